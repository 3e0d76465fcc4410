/*
 * Shows AlertDialogs for GuiAppInterfaceService callers once an activity is active, and returns a
 * Disposable that cancels the wait or dismisses the dialog. The two public methods only describe
 * how to set up an AlertDialog.Builder. scheduleDialogInternal waits through
 * Activity.awaitAnyActive, then builds and shows the dialog on that activity. It keeps only a weak
 * reference to the shown dialog for later disposal.
 */
package cz.dorvezo.appinterface

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import cz.dorvezo.app.Activity
import cz.dorvezo.commons.Disposable
import cz.dorvezo.startup.ApplicationServices

import java.lang.ref.WeakReference

class GuiAppInterfaceServiceImpl : ApplicationServices.ServiceImpl(), GuiAppInterfaceService {
	override fun scheduleDialog(
		title: String?,
		message: String?,
		positiveButton: GuiAppInterfaceService.DialogButton?,
		negativeButton: GuiAppInterfaceService.DialogButton?,
		neutralButton: GuiAppInterfaceService.DialogButton?,
		onDismiss: (() -> Unit)?,
	): Disposable {
		return scheduleDialogInternal { builder ->
			builder.setTitle(title)
			builder.setMessage(message)

			if (positiveButton != null) {
				// The which argument is dropped, so the button's onClick gets only the dialog and
				// must decide for itself whether to dismiss it.
				builder.setPositiveButton(positiveButton.label) { dialog, _ -> positiveButton.onClick(dialog) }
			}

			if (negativeButton != null) {
				builder.setNegativeButton(negativeButton.label) { dialog, _ -> negativeButton.onClick(dialog) }
			}

			if (neutralButton != null) {
				builder.setNeutralButton(neutralButton.label) { dialog, _ -> neutralButton.onClick(dialog) }
			}

			// The listener is set only when onDismiss is given. Dismissal through the returned
			// Disposable also reaches it, because dismiss() fires the dismiss listener.
			if (onDismiss != null) {
				builder.setOnDismissListener { onDismiss() }
			}
		}
	}

	override fun scheduleOptionsDialog(
		title: String?,
		options: List<String>,
		onOptionSelected: ((DialogInterface, Int) -> Unit)?,
		onDismiss: (() -> Unit)?,
	): Disposable {
		return scheduleDialogInternal { builder ->
			builder.setTitle(title)

			// Without onOptionSelected no items are set at all, so the dialog shows only its
			// title.
			if (onOptionSelected != null) {
				builder.setItems(options.toTypedArray(), onOptionSelected)
			}

			if (onDismiss != null) {
				builder.setOnDismissListener { onDismiss() }
			}
		}
	}

	private fun scheduleDialogInternal(
		build: (AlertDialog.Builder) -> Unit,
	): Disposable {
		// Weak so that a shown dialog is not kept alive by the returned disposable
		var ref: WeakReference<AlertDialog>? = null
		// The block receives the active activity as it, and the builder uses it as its context.
		val disposable = Activity.awaitAnyActive {
			val builder = AlertDialog.Builder(it)
			build(builder)
			// ref is set only inside the callback. If disposal happens before an activity became
			// active, ref is still null and only the wait is cancelled.
			ref = WeakReference(builder.show())
		}

		return Disposable.fromRunnable {
			// Exceptions from either step are swallowed. If dispose() throws, the dismiss on the
			// next line is skipped.
			runCatching {
				disposable.dispose()
				ref?.get()?.dismiss()
			}
		}
	}
}
