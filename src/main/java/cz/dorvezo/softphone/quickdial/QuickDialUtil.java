package cz.dorvezo.softphone.quickdial;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.filestorage.FileStorageManager;
import cz.dorvezo.libsoftphone.filestorage.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public final class QuickDialUtil {
    private static final Log LOG = new Log(QuickDialUtil.class);
    private static final Storage STORAGE = new Storage();

    private QuickDialUtil() {}

    /**
     * @return the core's quick dial items
     */
    public static Storage getStorage() {
        return STORAGE;
    }

    /**
     * Saves the bitmap as a PNG portrait in the file storage.
     *
     * @return the saved file's Uri, null when it cannot be written
     */
    @Nullable
    public static Uri saveImage(Bitmap bitmap) {
        File file = newPortraitFile("png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LOG.warning("Failed to save quick dial image", e);
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Copies the image into the file storage.
     *
     * @return the copy's Uri, null when the image cannot be read or written
     */
    @Nullable
    public static Uri saveImage(Uri uri) {
        File file = newPortraitFile(FileUtil.getFileExtension(uri));
        try (InputStream in = AndroidUtil.getContext().getContentResolver().openInputStream(uri)) {
            if (in == null)
                return null;
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | SecurityException e) {
            LOG.warning("Failed to save quick dial image", e);
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Deletes the item's portrait file, if it has one.
     */
    public static void clearImageFile(QuickDialItem item) {
        File file = item.getAvatarFile();
        if (file != null && file.exists() && !file.delete())
            LOG.warning("Failed to delete quick dial image %s", file);
    }

    private static File newPortraitFile(String extension) {
        String name = extension.isEmpty() ? UUID.randomUUID().toString() : UUID.randomUUID() + "." + extension;
        return new File(FileStorageManager.getInstance().getDirectory(), name);
    }

    /**
     * The core's store of quick dial items.
     */
    public static final class Storage {
        private Storage() {}

        /**
         * @return the item with the id, null when there is none
         */
        @JNI
        @Nullable
        public native QuickDialItem getItem(String id);

        /**
         * @return the items in their order
         */
        @JNI
        public native QuickDialItem[] getItems();
    }
}
