package cz.dorvezo.softphone.quickdial;

import android.net.Uri;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.filestorage.FileStorageManager;
import cz.dorvezo.libsoftphone.mergeable.MergeableNodeAttributes;
import cz.dorvezo.libsoftphone.mergeable.MergeableXml;
import cz.dorvezo.util.Types;

import java.io.File;
import java.util.Optional;

/**
 * A wrapper around Quickdial items
 */
public class QuickDialItem extends MergeableXml {
    /**
     * Public construction goes through native construct; the no-argument constructor below is only
     * for native code.
     */
    public QuickDialItem(MergeableNodeAttributes attrs) {
        construct(attrs);
    }

    /**
     * <b>This constructor is called internally</b>
     * Use {@link #QuickDialItem(MergeableNodeAttributes)} instead
     */
    @JNI
    protected QuickDialItem() {}

    @Override
    @JNI
    public native QuickDialItem clone();

    @JNI
    private native void construct(MergeableNodeAttributes attrs);

    @JNI
    public native String getDisplayName();
    @JNI
    public native File getAvatarFile();
    @JNI
    public native String getAvatarUrl();
    @JNI
    public native String getUri();
    @JNI
    public native String getLabel();
    @JNI
    public native int getItemPriority();

    /**
     * Get the associated account id
     * @return accountId string or null if not set
     */
    @JNI
    public native String getAssociatedAccount();

    @JNI
    public native void setAssociatedAccount(String accountId);

    /**
     * Unset the associated account ids
     */
    @JNI
    public native void removeAssociatedAccount();

    /**
     * Whether the item should be enabled in BLF lists for the given account
     *
     * @return true if enabled for given BLF function
     */
    @JNI
    public native boolean usesAssociatedAccountForBlf();

    @JNI
    public native void useAssociatedAccountForBlf(boolean use);

    /**
     * Whether the item should be enabled in GUI for the given account
     *
     * @return true if enabled for given GUI function
     */
    @JNI
    public native boolean usesAssociatedAccountForCalls();

    @JNI
    public native void useAssociatedAccountForCalls(boolean use);

    public boolean isImported() {
        // A missing or unparsable IMPORTED value yields null from toBool, and this method reports
        // it as false.
        Boolean result = Types.toBool(getString(QuickDialContract.IMPORTED));
        return result != null && result;
    }

    public Optional<Uri> getAvatar() {
        // Prefers a Uri for the local avatar file. Only when that is null does it fall back to the
        // avatar URL; an empty URL gives an empty Optional. Optional.of requires getAvatarUrl to
        // be non-null here.
        return Optional.ofNullable(FileStorageManager.getInstance().getUri(getAvatarFile()))
                .or(() -> Optional.of(getAvatarUrl())
                        .filter(url -> !url.isEmpty())
                        .map(Uri::parse));
    }
}
