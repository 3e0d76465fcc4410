/*
 * Carries a select widget's option entries, optional translated title and description with HTML
 * flags, icon and key, all fixed at construction; close hands each property to closeAutoCloseable
 * in declaration order.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsEntry
import cz.dorvezo.forms2.FormsWidgetOption
import cz.dorvezo.forms2.FormsWidgetSelect
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

import java.util.ArrayList

data class JNISelectWidget @JNI constructor(
	override val entries: ArrayList<FormsEntry<FormsWidgetOption>>,
	override val title: TranslationRequest?,
	override val isTitleHTML: Boolean?,
	override val description: TranslationRequest?,
	override val isDescriptionHTML: Boolean?,
	override val icon: String?,
	override val key: String
) : NativeFormsWidget, AutoCloseable, FormsWidgetSelect {
	/**
	 * The Boolean and String properties are passed as well, and none of the properties is cleared
	 * afterwards.
	 */
	override fun close() {
		closeAutoCloseable(entries)
		closeAutoCloseable(title)
		closeAutoCloseable(isTitleHTML)
		closeAutoCloseable(description)
		closeAutoCloseable(isDescriptionHTML)
		closeAutoCloseable(icon)
		closeAutoCloseable(key)
	}
}
