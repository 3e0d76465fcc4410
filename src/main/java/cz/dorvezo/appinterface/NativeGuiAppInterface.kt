/*
 * Exposes GUI actions to native code through @JNI entry points: alerts, option lists, URL-path
 * commands, notifications, opening URLs and file sharing. Each service is fetched through
 * Embryo.getService on every property access rather than cached. Dialog methods give native code a
 * NativeDisposable. The wrapped Disposable is extended with alsoRun, so that disposal closes the
 * native callbacks before the dialog is disposed. The onDismiss handlers also close them, so
 * callbacks are released whether the dialog is dismissed or disposed.
 */
package cz.dorvezo.appinterface

import android.content.Intent
import android.net.Uri

import cz.dorvezo.ali.AndroidUtil
import cz.dorvezo.ali.JNI
import cz.dorvezo.ali.Log
import cz.dorvezo.app.Activity
import cz.dorvezo.appinterface.GuiAppInterfaceService.DialogButton
import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.commons.Disposable
import cz.dorvezo.data.MimeType
import cz.dorvezo.dialog.ShareFileDialogService
import cz.dorvezo.forms.activity.WebViewActivity
import cz.dorvezo.gui.R
import cz.dorvezo.libsoftphone.callback.NativeCallback
import cz.dorvezo.libsoftphone.callback.NativeDisposable
import cz.dorvezo.libsoftphone.data.push.NotificationRequest
import cz.dorvezo.notification.GuiNotificationService
import cz.dorvezo.startup.Embryo
import cz.dorvezo.util.Util

import java.io.File

class NativeGuiAppInterface @JNI private constructor() {
	/**
	 * Custom getters run on each access, so the service is resolved anew at every call.
	 */
	private val guiAppInterfaceService: GuiAppInterfaceService
		get() = Embryo.getService(GuiAppInterfaceService::class.java)

	private val mUrlCommandService: UrlCommandService
		get() = Embryo.getService(UrlCommandService::class.java)

	private val mNotificationService: GuiNotificationService
		get() = Embryo.getService(GuiNotificationService::class.java)

	private val mShareFileDialogService: ShareFileDialogService
		get() = Embryo.getService(ShareFileDialogService::class.java)

	@JNI
	fun showAlert(title: String, message: String): NativeDisposable {
		// Only an OK button that dismisses; there are no native callbacks to close, so no alsoRun
		// wrapper is needed.
		return guiAppInterfaceService.scheduleDialog(
			title,
			message,
			positiveButton = DialogButton(R.string.ok, { it.dismiss() }),
		).toNative()
	}

	@JNI
	fun showAlertYesNo(
		title: String,
		message: String,
		yesCallback: NativeCallback,
		noCallback: NativeCallback,
	): NativeDisposable {
		return guiAppInterfaceService.scheduleDialog(
			title,
			message,
			positiveButton = DialogButton(R.string.yes, {
				// The native callback runs before dismiss, so it has already fired by the time
				// onDismiss closes the callbacks.
				yesCallback()
				it.dismiss()
			}),
			negativeButton = DialogButton(R.string.no, {
				noCallback()
				it.dismiss()
			}),
			onDismiss = {
				yesCallback.close()
				noCallback.close()
			},
		).alsoRun {
			// A native-side dispose closes both callbacks first, then disposes the wrapped dialog
			// Disposable.
			yesCallback.close()
			noCallback.close()
		}.toNative()
	}

	@JNI
	fun showAlertOkCancel(
		title: String,
		message: String,
		okCallback: NativeCallback,
		cancelCallback: NativeCallback,
	): NativeDisposable {
		return guiAppInterfaceService.scheduleDialog(
			title,
			message,
			positiveButton = DialogButton(R.string.ok, {
				okCallback()
				it.dismiss()
			}),
			negativeButton = DialogButton(R.string.cancel, {
				cancelCallback()
				it.dismiss()
			}),
			onDismiss = {
				okCallback.close()
				cancelCallback.close()
			},
		).alsoRun {
			// Same close-then-dispose order as in showAlertYesNo.
			okCallback.close()
			cancelCallback.close()
		}.toNative()
	}

	@JNI
	fun showOptionsAlert(
		title: String,
		message: String,
		options: Array<NativeAlertOption>,
	): NativeDisposable {
		// The names keep the array order, so the click index maps straight back to the same
		// option. For example, with options [A, B], tapping B gives index 1, which calls
		// options[1].onClick. The message parameter is not passed on.
		return guiAppInterfaceService.scheduleOptionsDialog(
			title,
			options.map { it.name },
			{ dialog, index ->
				options[index].onClick.invoke()
				dialog.dismiss()
			},
			{
				// Dismissal closes every option's callback, whichever option was chosen.
				options.forEach { it.onClick.close() }
			},
		).alsoRun {
			options.forEach { it.onClick.close() }
		}.toNative()
	}

	@JNI
	fun onAppPathCalled(appPath: String) {
		val uri = Uri.parse(appPath)
		val command = mUrlCommandService.parseURLCommand(uri)
		// A null result ends the call without logging anything.
		if (command == null) {
			return
		}

		// The command is handled only once some activity is active, with that activity passed to
		// tryHandleCommand.
		Activity.awaitAnyActive {
			mUrlCommandService.tryHandleCommand(it, command)
		}
	}

	@JNI
	fun showNotification(notificationRequest: NotificationRequest) {
		mNotificationService.showNotificationRequest(notificationRequest)
	}

	@JNI
	fun openUrlInBrowser(
		url: String,
		title: String?,
		inAppBrowser: Boolean,
	) {
		if (inAppBrowser) {
			// The URL and title go as extras extra_url and extra_title. FLAG_ACTIVITY_NEW_TASK is
			// added because the activity is started from AndroidUtil.getContext() rather than from
			// an Activity, and the platform requires that flag for a non-Activity context.
			val intent = Intent(AndroidUtil.getContext(), WebViewActivity::class.java)
			intent.putExtra("extra_url", url)
			intent.putExtra("extra_title", title)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			AndroidUtil.getContext().startActivity(intent)
		} else {
			Util.openUrl(AndroidUtil.getContext(), url)
		}
	}

	@JNI
	fun showFileSharingDialog(
		title: String?,
		description: String?,
		contentType: String?,
		filePath: String?,
	) {
		// There are three checks in order: null path, missing file, then bad MIME type. Each one
		// logs and returns without showing a dialog.
		if (filePath == null) {
			LOG.error("File path is null")
			return
		}

		val file = File(filePath)
		if (!file.exists()) {
			LOG.error("File does not exist: $filePath")
			return
		}

		// A null contentType passes through as a null mimeType. A non-null string that
		// MimeType.fromString rejects returns from the whole function, because let is inline and
		// the return is non-local.
		val mimeType = contentType?.let {
			val type = MimeType.fromString(it)
			if (type == null) {
				LOG.error("Invalid mime type: $contentType")
				return
			}

			type
		}

		mShareFileDialogService.showShareFileDialog(
			ShareFileDialogService.ShareFileRequest(
				title = title,
				description = description,
				mimeType = mimeType,
				file = file,
			),
		)
	}

	/**
	 * The returned Disposable first runs onDispose and then disposes the receiver; inside the
	 * lambda, dispose() is called on the extension receiver.
	 */
	private fun Disposable.alsoRun(onDispose: () -> Unit = {}): Disposable {
		return Disposable.fromRunnable {
			onDispose()
			dispose()
		}
	}

	/**
	 * Wraps the Disposable so that native code can hold it and dispose it.
	 */
	private fun Disposable.toNative(): NativeDisposable {
		return NativeDisposable(this)
	}

	companion object {
		private val LOG = Log(NativeGuiAppInterface::class.java)

		/**
		 * Implemented in native code and callable as a static method from Java.
		 */
		@JNI
		@JvmStatic
		external fun resetIfRequested()
	}
}
