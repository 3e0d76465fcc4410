package cz.dorvezo.appinterface

import android.content.DialogInterface

import androidx.annotation.StringRes

import cz.dorvezo.commons.Disposable
import cz.dorvezo.startup.ApplicationServices

/**
 * Shows dialogs on the active Activity, or on the next one to become active. Disposing the returned
 * handle cancels the wait or dismisses the shown dialog.
 */
interface GuiAppInterfaceService : ApplicationServices.Service {
	class DialogButton(@StringRes val label: Int, val onClick: (DialogInterface) -> Unit)

	fun scheduleDialog(
		title: String?,
		message: String?,
		positiveButton: DialogButton? = null,
		negativeButton: DialogButton? = null,
		neutralButton: DialogButton? = null,
		onDismiss: (() -> Unit)? = null,
	): Disposable

	fun scheduleOptionsDialog(
		title: String?,
		options: List<String>,
		onOptionSelected: ((DialogInterface, Int) -> Unit)? = null,
		onDismiss: (() -> Unit)? = null,
	): Disposable
}
