package cz.dorvezo.libsoftphone.filestorage;

import android.net.Uri;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;

import java.io.File;

/**
 * The app's private folder for files the core refers to by name (quick dial portraits...).
 */
public class FileStorageManager {
    private static FileStorageManager sInstance;

    private final File mDirectory;

    private FileStorageManager(File directory) {
        mDirectory = directory;
    }

    public static synchronized FileStorageManager getInstance() {
        if (sInstance == null)
            sInstance = new FileStorageManager(new File(AndroidUtil.getApplicationContext().getFilesDir(), "filestorage"));
        return sInstance;
    }

    /**
     * @return the folder, created when missing
     */
    public File getDirectory() {
        mDirectory.mkdirs();
        return mDirectory;
    }

    /**
     * @return the Uri of an existing file, null for a null or missing one
     */
    @Nullable
    public Uri getUri(@Nullable File file) {
        return file != null && file.isFile() ? Uri.fromFile(file) : null;
    }
}
