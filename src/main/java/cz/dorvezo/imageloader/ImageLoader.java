package cz.dorvezo.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Size;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;

import cz.dorvezo.libsoftphone.event.StreamParty;

/**
 * Loads avatars and images of the app. Get one from {@link ImageLoaderFactory}.
 */
public interface ImageLoader {
    /**
     * @return the image, or null on the main thread or when it cannot be loaded
     */
    @Nullable
    Bitmap loadImageInWorker(Uri uri, Size requestSize);

    RequestBuilder<Drawable> asStreamPartyAvatar(StreamParty party, @Nullable AvatarParams params);

    RequestBuilder<Drawable> asQuickDialAvatar(String id, @Nullable AvatarParams params);

    class AvatarParams {
        /** Load at screen width instead of the thumbnail size */
        public final boolean largeImage;

        public AvatarParams(boolean largeImage) {
            this.largeImage = largeImage;
        }
    }
}
