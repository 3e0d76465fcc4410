// Stands in for the native core's quick dial items (QuickDialItem's natives).
package stubs.core;

import cz.dorvezo.libsoftphone.filestorage.FileStorageManager;
import cz.dorvezo.libsoftphone.mergeable.MergeableNodeAttributes;
import cz.dorvezo.softphone.quickdial.QuickDialContract;
import cz.dorvezo.softphone.quickdial.QuickDialItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.UUID;

@Implements(QuickDialItem.class)
public class QuickDialItemShadow extends QuickDialMergeableXmlShadow {
    private static final String ACCOUNT = "associatedAccount";
    private static final String FOR_BLF = "useAssociatedAccountForBlf";
    private static final String FOR_CALLS = "useAssociatedAccountForCalls";
    private static final String LABEL = "label";
    private static final String PRIORITY = "priority";

    @Implementation
    protected void construct(MergeableNodeAttributes attrs) {
        id = UUID.randomUUID().toString();
    }

    @Implementation
    protected QuickDialItem clone() {
        QuickDialItem copy = ReflectionHelpers.callConstructor(QuickDialItem.class);
        QuickDialItemShadow shadow = Shadow.extract(copy);
        shadow.id = id;
        shadow.values.putAll(values);
        shadow.origins.putAll(origins);
        return copy;
    }

    @Implementation
    protected String getDisplayName() {
        return getOrEmpty(QuickDialContract.DISPLAY_NAME);
    }

    @Implementation
    protected File getAvatarFile() {
        String portrait = getOrEmpty(QuickDialContract.PORTRAIT);
        if (portrait.isEmpty())
            return null;
        String ext = getOrEmpty(QuickDialContract.PORTRAIT_EXT);
        return new File(FileStorageManager.getInstance().getDirectory(), ext.isEmpty() ? portrait : portrait + "." + ext);
    }

    @Implementation
    protected String getAvatarUrl() {
        return getOrEmpty(QuickDialContract.PORTRAIT_URL);
    }

    @Implementation
    protected String getUri() {
        return getOrEmpty(QuickDialContract.URI);
    }

    @Implementation
    protected String getLabel() {
        return getOrEmpty(LABEL);
    }

    @Implementation
    protected int getItemPriority() {
        String priority = getOrEmpty(PRIORITY);
        return priority.isEmpty() ? 0 : Integer.parseInt(priority);
    }

    @Implementation
    protected String getAssociatedAccount() {
        String account = getOrEmpty(ACCOUNT);
        return account.isEmpty() ? null : account;
    }

    @Implementation
    protected void setAssociatedAccount(String accountId) {
        put(ACCOUNT, accountId, "gui");
    }

    @Implementation
    protected void removeAssociatedAccount() {
        values.remove(ACCOUNT);
        origins.remove(ACCOUNT);
    }

    @Implementation
    protected boolean usesAssociatedAccountForBlf() {
        return Boolean.parseBoolean(values.get(FOR_BLF));
    }

    @Implementation
    protected void useAssociatedAccountForBlf(boolean use) {
        put(FOR_BLF, String.valueOf(use), "gui");
    }

    @Implementation
    protected boolean usesAssociatedAccountForCalls() {
        return Boolean.parseBoolean(values.get(FOR_CALLS));
    }

    @Implementation
    protected void useAssociatedAccountForCalls(boolean use) {
        put(FOR_CALLS, String.valueOf(use), "gui");
    }
}
