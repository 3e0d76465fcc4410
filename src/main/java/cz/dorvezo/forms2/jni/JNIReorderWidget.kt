/*
 * Carries a reorder widget's option entries, optional translated title and description with HTML
 * flags, icon, key, minimum count and enabled/disabled titles, all fixed at construction. The
 * owner calls close when finished, which hands every property to closeAutoCloseable in declaration
 * order.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsEntry
import cz.dorvezo.forms2.FormsWidgetOption
import cz.dorvezo.forms2.FormsWidgetReorder
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

import java.util.ArrayList

data class JNIReorderWidget @JNI constructor(
	override val entries: ArrayList<FormsEntry<FormsWidgetOption>>,
	override val title: TranslationRequest?,
	override val isTitleHTML: Boolean?,
	override val description: TranslationRequest?,
	override val isDescriptionHTML: Boolean?,
	override val icon: String?,
	override val key: String,
	override val minCount: Int?,
	override val titleEnabled: TranslationRequest?,
	override val titleDisabled: TranslationRequest?,
	override val hasDisabled: Boolean?
) : NativeFormsWidget, AutoCloseable, FormsWidgetReorder {
	/**
	 * Every property goes through closeAutoCloseable, even the Boolean, Int and String ones, and
	 * each keeps its reference afterwards.
	 */
	override fun close() {
		closeAutoCloseable(entries)
		closeAutoCloseable(title)
		closeAutoCloseable(isTitleHTML)
		closeAutoCloseable(description)
		closeAutoCloseable(isDescriptionHTML)
		closeAutoCloseable(icon)
		closeAutoCloseable(key)
		closeAutoCloseable(minCount)
		closeAutoCloseable(titleEnabled)
		closeAutoCloseable(titleDisabled)
		closeAutoCloseable(hasDisabled)
	}
}
