package cz.dorvezo.data

import android.net.Uri
import cz.dorvezo.startup.ApplicationServices

/**
 * Turns the asset requests the core hands out (avatars...) into what the image loader can load.
 */
interface AssetRequestResolverService : ApplicationServices.Service {
	/**
	 * @return a request with a scheme as it is, a bare name as the file of that name in the file
	 * storage; null for a blank request or a missing file
	 */
	fun resolveImageAssetRequest(request: String, theming: Theming): Uri?

	enum class Theming { Light, Dark }
}
