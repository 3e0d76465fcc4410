package cz.dorvezo.imageloader;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class ImageLoaderFactory {
    private ImageLoaderFactory() {}

    /**
     * @return a loader whose requests follow the fragment's lifecycle
     */
    public static ImageLoader create(Fragment fragment) {
        return new ImageLoaderImpl(fragment.requireContext(), Glide.with(fragment));
    }
}
