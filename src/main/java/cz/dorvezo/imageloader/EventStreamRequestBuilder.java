package cz.dorvezo.imageloader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

import cz.dorvezo.libsoftphone.event.EventStream;
import cz.dorvezo.libsoftphone.event.StreamParty;
import cz.dorvezo.softphone.graphics.drawable.DrawableUtil;

/**
 * The avatar of a stream with several other parties: the circle of its first other party's
 * avatar, that party's default avatar while loading or when it has none.
 */
class EventStreamRequestBuilder extends RequestBuilder<Drawable> {
    EventStreamRequestBuilder(ImageLoader imageLoader, EventStream eventStream, RequestBuilder<Drawable> other) {
        super(Drawable.class, other);
        StreamParty first = firstOtherParty(eventStream);
        Drawable placeholder = DrawableUtil.getDefaultAvatarForStreamParty(first);
        placeholder(placeholder);
        error(imageLoader.asStreamPartyAvatar(first, null)
                .placeholder(placeholder)
                .circleCrop());
    }

    private static StreamParty firstOtherParty(EventStream eventStream) {
        for (int i = 0; i < eventStream.getStreamPartyCount(); i++) {
            StreamParty party = eventStream.getStreamParty(i);
            if (!party.hasAttribute("isMe"))
                return party;
        }
        throw new IllegalArgumentException("No other party in the stream");
    }
}
