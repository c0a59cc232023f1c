/*
 * Groups the media items, settings, cache and content resolver passed to the constructor into
 * final fields; it holds no logic of its own.
 */
package app.media;

import android.content.ContentResolver;

import java.util.ArrayList;

import cache.MediaCache;

public final class MediaSource {
    public final MediaCache cache;
    public final ContentResolver resolver;
    public final MediaSettings settings;
    public final ArrayList items;

    public MediaSource(ArrayList items, MediaSettings settings, MediaCache cache, ContentResolver resolver) {
        this.settings = settings;
        this.cache = cache;
        this.resolver = resolver;
        // Stores the caller's list reference itself, so later changes to that list show through
        // here.
        this.items = items;
    }
}
