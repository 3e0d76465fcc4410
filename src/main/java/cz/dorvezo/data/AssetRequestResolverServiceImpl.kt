/*
 * Resolves an asset request in order. A blank request gives null. A request that parses with a
 * scheme is returned as that Uri. Anything else is taken as a file name in the storage folder,
 * giving null when that file does not exist.
 */
package cz.dorvezo.data

import android.net.Uri
import cz.dorvezo.libsoftphone.filestorage.FileStorageManager
import cz.dorvezo.startup.ApplicationServices
import java.io.File

class AssetRequestResolverServiceImpl : ApplicationServices.ServiceImpl(), AssetRequestResolverService {
	override fun resolveImageAssetRequest(request: String, theming: AssetRequestResolverService.Theming): Uri? {
		if (request.isBlank()) {
			return null
		}
		val uri = Uri.parse(request)
		if (uri.scheme != null) {
			return uri
		}
		val storage = FileStorageManager.getInstance()
		return storage.getUri(File(storage.directory, request))
	}
}
