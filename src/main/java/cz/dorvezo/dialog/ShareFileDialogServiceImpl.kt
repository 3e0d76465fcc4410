/*
 * Shares a file through the system chooser, exposing it to other apps as a content Uri from the
 * app's FileProvider.
 */
package cz.dorvezo.dialog

import android.content.Intent

import androidx.core.content.FileProvider

import cz.dorvezo.startup.ApplicationServices

class ShareFileDialogServiceImpl : ApplicationServices.ServiceImpl(), ShareFileDialogService {
	override fun showShareFileDialog(request: ShareFileDialogService.ShareFileRequest) {
		// getUriForFile throws IllegalArgumentException unless the file lies under a path
		// configured for this authority.
		val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", request.file)
		val intent = Intent(Intent.ACTION_SEND)
			.setType(request.mimeType?.toString() ?: "*/*")
			.putExtra(Intent.EXTRA_STREAM, uri)
			.putExtra(Intent.EXTRA_SUBJECT, request.title)
			.putExtra(Intent.EXTRA_TEXT, request.description)
			.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		// The service context is not an activity, so it needs NEW_TASK to start the chooser.
		startActivity(Intent.createChooser(intent, request.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}
}
