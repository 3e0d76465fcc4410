/*
 * Hands an already resolved asset Uri to a Glide request builder and returns the builder for
 * chaining.
 */
package cz.dorvezo.data.assetExt

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.RequestBuilder

/**
 * Loads resolved image assets with Glide.
 */
object ImageAssetLoaderGlideExt {
	fun loadImageAsset(builder: RequestBuilder<Drawable>, asset: Uri): RequestBuilder<Drawable> =
		builder.load(asset)
}
