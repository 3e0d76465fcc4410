/*
 * Builds Glide requests for images and avatars on top of one shared RequestManager. Avatar lookups
 * narrow step by step: an event stream is reduced to its parties, a party to a quick-dial item or
 * a contact, and a contact to an image asset request. Whenever a step finds nothing, the method
 * returns an empty-drawable request, so callers can still chain options such as placeholder or
 * circleCrop. loadImageInWorker is the one blocking entry point and returns a Bitmap directly.
 */
package cz.dorvezo.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Json;
import cz.dorvezo.ali.Log;
import cz.dorvezo.contact.Contact;
import cz.dorvezo.contact.ContactFilterHelper;
import cz.dorvezo.data.AssetRequestResolverService;
import cz.dorvezo.data.assetExt.ImageAssetLoaderGlideExt;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.contacts.ContactId;
import cz.dorvezo.libsoftphone.event.EventStream;
import cz.dorvezo.libsoftphone.event.StreamParty;
import cz.dorvezo.softphone.graphics.drawable.DrawableUtil;
import cz.dorvezo.softphone.quickdial.QuickDialItem;
import cz.dorvezo.softphone.quickdial.QuickDialUtil;
import cz.dorvezo.startup.Embryo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageLoaderImpl implements ImageLoader{
    private static final Log LOG = new Log(ImageLoaderImpl.class);
    private final Context mContext;
    private final RequestManager mGlide;

    ImageLoaderImpl(Context context, RequestManager glide) {
        mContext = context;
        mGlide = glide;
    }

    @Override
    public Bitmap loadImageInWorker(Uri uri, Size requestSize) {
        // Refuses the main thread, because the get() call below blocks until Glide finishes the
        // load.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            return null;

        Bitmap bitmap = null;
        try {
            bitmap = mGlide
                .asBitmap()
                .load(uri)
                .submit(requestSize.getWidth() , requestSize.getHeight())
                .get();
        } catch (Exception e) {
            LOG.debug("Failed to load image : " + uri);
        }
        return bitmap;
    }
    public RequestBuilder<Drawable> asStreamPartyAvatar(StreamParty party, @Nullable AvatarParams params) {
        if (party == null)
            return asEmptyDrawable();

        // The priority string picks which source supplies the avatar; a value not listed here
        // falls through to the empty request.
        switch (party.resolveContactPriority(null)) {
            case "qd": {
                // A missing record id, or an id whose item is no longer in storage, breaks out to
                // the empty request instead of trying contacts.
                QuickDialItem item = party.quickDialRecordId == null ? null : QuickDialUtil.getStorage().getItem(party.quickDialRecordId);
                if (item != null)
                    return asQuickDialAvatar(item.getId(), params);
                break;
            }
            case "contacts":
            case "smartContacts": {
                if (party.contactId != null)
                    return asContactAvatar(party.contactId, params);
                break;
            }
        }

        return asEmptyDrawable();
    }

    public RequestBuilder<Drawable> asContactAvatar(ContactId id, @Nullable AvatarParams params) {
        if (id == null)
            return asEmptyDrawable();

        // Null params means the thumbnail is used.
        boolean isLargeImage = params != null && params.largeImage;

        // The contact store is queried only for sources the filter accepts; other sources end in
        // the empty request.
        final Json.Dict dict = ContactFilterHelper.isValidContactSource(id.source) ? Instance.Contacts.get(id) : null;
        final var contact = dict != null ? new Contact(dict) : null;
        if (contact == null)
            return asEmptyDrawable();

        // A large image prefers the full avatar and falls back to the thumbnail when there is
        // none; the chosen reference is resolved with Light theming.
        final var assetRequest = (isLargeImage ? contact.getAvatar().or(contact::getAvatarThumbnail) : contact.getAvatarThumbnail())
                .map(thumbnailRequest -> Embryo.getService(AssetRequestResolverService.class).resolveImageAssetRequest(thumbnailRequest, AssetRequestResolverService.Theming.Light))
                .orElse(null);

        if (assetRequest == null)
            return asEmptyDrawable();

        return ImageAssetLoaderGlideExt.INSTANCE.loadImageAsset(mGlide.asDrawable(), assetRequest);
    }

    public RequestBuilder<Drawable> asQuickDialAvatar(String id, @Nullable ImageLoader.AvatarParams params) {
        if (id == null)
            return asEmptyDrawable();

        final var quickdialItem = QuickDialUtil.getStorage().getItem(id);
        if (quickdialItem == null)
            return asEmptyDrawable();

        // The value is passed to override(int), so the decoded image is sized to this square edge:
        // screen width for large images, the quick-dial icon dimension otherwise.
        int requestSize;
        if (params != null && params.largeImage) {
            requestSize = AndroidUtil.getScreenWidth();
        } else { // Load thumbnail
            requestSize = (int) mContext.getResources().getDimension(cz.dorvezo.gui.softphone.R.dimen.dimen_qd_icon);
        }

        Uri avatar = quickdialItem.getAvatar().orElse(null);
        return mGlide
            .load(avatar)
            .override(requestSize);
    }
    public RequestBuilder<Drawable> asEventStreamAvatar(EventStream eventStream) {
        // Parties marked with the "isMe" attribute are skipped, so only the other participants
        // decide the avatar.
        List<StreamParty> parties = new ArrayList<>();
        for (int i = 0; i < eventStream.getStreamPartyCount(); i++) {
            StreamParty party = eventStream.getStreamParty(i);
            if (!party.hasAttribute("isMe")) {
                parties.add(party);
            }
        }

        if (parties.isEmpty()) {
            return asEmptyDrawable();
        } else if (parties.size() == 1) {
            return asStreamPartyAvatar(parties.get(0), new AvatarParams(false))
                .placeholder(DrawableUtil.getDefaultAvatarForStreamParty(parties.get(0)))
                .circleCrop();
        } else {
            // Two or more other parties are handed to EventStreamRequestBuilder together with this
            // loader and the stream, using a null Drawable model.
            return new EventStreamRequestBuilder(this, eventStream, mGlide.asDrawable()).load((Drawable) null);
        }
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return mGlide.load(uri);
    }
    public RequestBuilder<Drawable> load(String path) {
        return mGlide.load(path);
    }

    public RequestBuilder<Drawable> load(File file) {
        return mGlide.load(file);
    }
    public RequestBuilder<Bitmap> asBitmap() {
        return mGlide.asBitmap();
    }
    public void clear(View view) {
        mGlide.clear(view);
    }
    public void clear(Target<Drawable> target) {
        mGlide.clear(target);
    }

    /**
     * A request with a null model; this is the common fallback for every avatar that cannot be
     * resolved.
     */
    private RequestBuilder<Drawable> asEmptyDrawable() {
        return mGlide.asDrawable().load((Drawable)null);
    }
}
