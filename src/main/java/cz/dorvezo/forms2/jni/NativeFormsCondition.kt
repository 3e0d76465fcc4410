package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.ali.belts.BeltJNI
import cz.dorvezo.belts.asFlow
import cz.dorvezo.forms2.FormsCondition
import cz.dorvezo.util.closeAutoCloseable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * JNI-friendly wrapper for [FormsCondition] implementations.
 * 
 * This class provides a native implementation of the [FormsCondition] interface
 * that can be used across JNI boundaries. It wraps a [BeltJNI] of boolean values
 * and provides a [Flow] interface for reactive condition evaluation.
 * 
 * @param belt The underlying belt containing boolean condition values
 */
class NativeFormsCondition @JNI private constructor(private val belt: BeltJNI<Boolean>) : FormsCondition, AutoCloseable {

    /**
     * Provides a flow of boolean values representing the condition state.
     * 
     * This flow emits boolean values that indicate whether the condition
     * is currently met or not. The flow is derived from the underlying
     * belt.
     */
    override val flow: Flow<Boolean>
        get() = belt.asFlow().map { it!! }

    /**
     * Releases the belt behind flow, which is private and closed only here. Each read of flow
     * builds a new flow over it, which throws NullPointerException if the belt yields null.
     */
    override fun close() {
        closeAutoCloseable(belt)
    }
}
