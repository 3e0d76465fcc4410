package cz.dorvezo.dialog

import cz.dorvezo.data.MimeType
import cz.dorvezo.startup.ApplicationServices

import java.io.File

interface ShareFileDialogService : ApplicationServices.Service {
	data class ShareFileRequest(
		val title: String?,
		val description: String?,
		val mimeType: MimeType?,
		val file: File,
	)

	/** Offers the file to other apps through the system share chooser. */
	fun showShareFileDialog(request: ShareFileRequest)
}
