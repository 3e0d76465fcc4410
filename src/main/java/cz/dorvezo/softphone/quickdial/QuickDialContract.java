/*
 * Defines the string keys a quick-dial item stores its values under, the allowed edit modes, and
 * value types that carry those values in and out of a QuickDialItem. A Setup is either built with
 * its Builder or read from an item with getFrom, and is written back with applyTo. applyTo first
 * calls clearSetup, which blanks every key and account link it handles, and then merges the new
 * values with GUI attributes. Image wraps a portrait Uri and derives the stored portrait id and
 * extension from it. AssociatedAccount pairs an account with the scopes (BLF, calls) the item uses
 * it for, and clearFor wipes an item by applying an empty Setup's clearing step.
 */
package cz.dorvezo.softphone.quickdial;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.libsoftphone.filestorage.FileUtil;
import cz.dorvezo.libsoftphone.mergeable.MergeableNodeAttributes;
import cz.dorvezo.util.AccountExt;
import cz.dorvezo.util.Types;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public interface QuickDialContract {
    String INTENT_EXTRA_QUICKDIAL = "quickdial";

    /**
     * Keys used with mergeValue on a QuickDialItem: applyTo writes URI, DISPLAY_NAME, PORTRAIT,
     * PORTRAIT_EXT and IMPORTED, and clearSetup blanks all of them.
     */
    String ID = "id";
    String URI = "uri";
    String DISPLAY_NAME = "displayName";
    String PORTRAIT = "portrait";

    /**
     * Contains only the file extension of the portrait
     */
    String PORTRAIT_EXT = "portraitExt";

    /**
     * Never written by applyTo, but clearSetup blanks it along with the other portrait keys, so
     * after applyTo no portrait URL from an earlier setup remains.
     */
    String PORTRAIT_URL = "portraitUrl";

    /** Whether the item is true BLF and cannot be edited at all */
    String READ_ONLY = "readOnly";

    /** Whether the item can be edited / reordered */
    String EDITABLE = "editable";

    /** Whether the item has access to BLF but can be edited */
    String BLF_READ_ONLY = "blfReadOnly";

    /**
     * Holds value indicating if the item was imported or added using the New Contact dialog.
     */
    String IMPORTED = "imported";

    /**
     * Only the two factories and Setup.getImage create instances, because the constructor is
     * private to this contract.
     */
    class Image {
        private final Uri uri;

        public static Image createFromBitmap(Bitmap bitmap) {
            return new Image(QuickDialUtil.saveImage(bitmap));
        }

        @Nullable
        public static Image createFromImageUri(Uri uri) {
            // saveImage may return null, and then this factory returns null rather than an Image
            // without a Uri, so callers must check the result.
            Uri resultUri = QuickDialUtil.saveImage(uri);
            return resultUri != null ? new Image(resultUri) : null;
        }

        private Image(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        public String getFileName() {
            String fileName = FileUtil.getFileNameFromUri(AndroidUtil.getContext(), getUri());
            // Returns "" rather than null when no file name can be resolved from the Uri.
            return fileName == null ? "" : fileName;
        }

        public String getFileId() {
            String fileName = FileUtil.getFileNameFromUri(AndroidUtil.getContext(), getUri());
            // The id is the file name without its extension; for a file named a.jpg the id is a,
            // which applyTo stores under PORTRAIT while the extension goes under PORTRAIT_EXT.
            return fileName != null ? FileUtil.getFileNameWithoutExtension(fileName) : "";
        }

        public String getFileExtension() {
            // Taken from the Uri itself, not from the resolved file name that getFileId uses.
            return FileUtil.getFileExtension(getUri());
        }
    }

    /**
     * The scopes decide whether the item uses the account for BLF, for calls, for both or for
     * neither, and applyTo maps each scope onto the item's matching flag.
     */
    class AssociatedAccount {
        public final AccountExt.AccountInfo account;
        public final Set<Scope> scopes;

        public static AssociatedAccount getDefault() {
            // The default account with an empty scope set, or null when there is no default
            // account.
            return getDefault(new Scope[]{});
        }

        @Nullable
        public static AssociatedAccount getDefault(Scope... scopes) {
            // Set.of throws on a duplicate or null scope, so each scope may be passed at most
            // once.
            return AccountExt.findDefaultAccount()
                    .map(account -> new AssociatedAccount(account, Set.of(scopes)))
                    .orElse(null);
        }

        public AssociatedAccount(AccountExt.AccountInfo account, Set<Scope> scopes) {
            this.account = account;
            this.scopes = scopes;
        }

        public boolean hasScope(Scope scope) {
            return scopes.contains(scope);
        }

        public enum Scope {Blf, Calls}
    }

    /**
     * Snapshot of the editable part of a quick-dial item; a null image or associatedAccount means
     * the item has none.
     */
    class Setup {
        public final String uri;
        public final String displayName;
        public final Image image;
        public final AssociatedAccount associatedAccount;
        public final boolean isImported;

        private Setup(String uri, String displayName, Image image, AssociatedAccount associatedAccount, boolean isImported) {
            this.uri = uri;
            this.displayName = displayName;
            this.image = image;
            this.associatedAccount = associatedAccount;
            this.isImported = isImported;
        }

        public void applyTo(QuickDialItem item) {
            // clearSetup must run first, so anything this setup lacks (an image, an account) ends
            // up blank or unlinked instead of keeping the item's old value.
            clearSetup(item);

            item.mergeValue(URI, uri, MergeableNodeAttributes.gui());
            item.mergeValue(DISPLAY_NAME, displayName, MergeableNodeAttributes.gui());

            // With no image, PORTRAIT and PORTRAIT_EXT stay "" from clearSetup.
            if (image != null) {
                item.mergeValue(PORTRAIT, image.getFileId(), MergeableNodeAttributes.gui());
                item.mergeValue(PORTRAIT_EXT, image.getFileExtension(), MergeableNodeAttributes.gui());
            }

            // An account with an empty scope set stays linked but is used for neither BLF nor
            // calls.
            if (associatedAccount != null) {
                item.setAssociatedAccount(associatedAccount.account.getId());
                item.useAssociatedAccountForBlf(associatedAccount.hasScope(AssociatedAccount.Scope.Blf));
                item.useAssociatedAccountForCalls(associatedAccount.hasScope(AssociatedAccount.Scope.Calls));
            }

            // IMPORTED holds the text form of the boolean from Types.toString, which isImported
            // reads back through Types.toBool; requireNonNull throws if the conversion gives null.
            item.mergeValue(IMPORTED, Objects.requireNonNull(Types.toString(isImported)), MergeableNodeAttributes.gui());
        }

        public static Setup getFrom(QuickDialItem item) {
            // The avatar becomes an Image and the account is looked up by id together with its
            // scope flags, so toBuilder plus applyTo can change one field and write the rest back.
            return new Builder()
                    .setUri(item.getUri())
                    .setDisplayName(item.getDisplayName())
                    .setImage(getImage(item))
                    .setAccount(getAssociatedAccount(item))
                    .setImported(item.isImported())
                    .build();
        }

        public static void clearFor(QuickDialItem item) {
            // An empty setup only gives access to clearSetup; having no image, it deletes the
            // item's portrait file.
            new Builder().build().clearSetup(item);
        }

        public Builder toBuilder() {
            // The new Builder gets the same Image and AssociatedAccount objects, so a Setup
            // rebuilt from it refers to the same portrait Uri.
            return new Builder()
                    .setUri(uri)
                    .setDisplayName(displayName)
                    .setImage(image)
                    .setAccount(associatedAccount)
                    .setImported(isImported);
        }

        /**
         * Fields are overwritten with "" rather than removed, and the portrait file is deleted
         * before the keys are blanked, unless it is this setup's own image.
         */
        private void clearSetup(QuickDialItem item) {
            // For example, a Setup from getFrom wraps the item's own avatar Uri, so the Uris match
            // and reapplying it keeps the file; a Setup with a newly saved image, or with none,
            // removes it.
            if (image == null || !image.getUri().equals(item.getAvatar().orElse(null))) {
                QuickDialUtil.clearImageFile(item);
            }

            // The account link and both scope flags are reset, so applyTo sets them again only
            // when the new setup has an account.
            item.useAssociatedAccountForBlf(false);
            item.useAssociatedAccountForCalls(false);
            item.removeAssociatedAccount();

            item.mergeValue(URI, "", MergeableNodeAttributes.gui());
            item.mergeValue(DISPLAY_NAME, "", MergeableNodeAttributes.gui());
            item.mergeValue(PORTRAIT, "", MergeableNodeAttributes.gui());
            item.mergeValue(PORTRAIT_URL, "", MergeableNodeAttributes.gui());
            item.mergeValue(PORTRAIT_EXT, "", MergeableNodeAttributes.gui());
            item.mergeValue(IMPORTED, "", MergeableNodeAttributes.gui());
        }

        @Nullable
        private static Image getImage(QuickDialItem item) {
            // The avatar Uri, which comes from either the stored file or the avatar URL, is
            // wrapped directly without going through saveImage.
            Uri avatar = item.getAvatar().orElse(null);
            return avatar != null ? new Image(avatar) : null;
        }

        @Nullable
        private static AssociatedAccount getAssociatedAccount(QuickDialItem item) {
            // Null when findAccount knows no account with the stored id; the Setup then carries no
            // account, and applyTo leaves the item unlinked.
            return AccountExt.findAccount(item.getAssociatedAccount())
                    .map(accountInfo -> {
                        Set<AssociatedAccount.Scope> scopes = new HashSet<>();
                        if (item.usesAssociatedAccountForBlf()) {
                            scopes.add(AssociatedAccount.Scope.Blf);
                        }
                        if (item.usesAssociatedAccountForCalls()) {
                            scopes.add(AssociatedAccount.Scope.Calls);
                        }
                        // The scope set is empty if no scopes are set
                        return new AssociatedAccount(accountInfo, scopes);
                    })
                    .orElse(null);
        }

        /**
         * The defaults give an empty setup (blank uri and name, no image, no account, not
         * imported), which is what clearFor builds.
         */
        public static class Builder {
            private String uri = "";
            private String displayName = "";
            private Image image = null;
            private AssociatedAccount account = null;
            private boolean isImported = false;

            public Builder setUri(String uri) {
                this.uri = uri;
                return this;
            }

            public Builder setDisplayName(String displayName) {
                this.displayName = displayName;
                return this;
            }

            public Builder setImage(Image image) {
                this.image = image;
                return this;
            }

            public Builder setAccount(AssociatedAccount account) {
                this.account = account;
                return this;
            }

            public Builder setImported(boolean imported) {
                isImported = imported;
                return this;
            }

            public Setup build() {
                return new Setup(uri, displayName, image, account, isImported);
            }


        }
    }

    /**
     * Source-only lint annotation that limits a String to one of the three edit-mode keys; it has
     * no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({QuickDialContract.BLF_READ_ONLY, QuickDialContract.EDITABLE, QuickDialContract.READ_ONLY})
    @interface QuickDialEditMode {
    }
}
