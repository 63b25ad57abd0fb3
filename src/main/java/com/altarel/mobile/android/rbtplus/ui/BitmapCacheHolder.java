/*
 * Volley image cache backed by an in-memory LRU map keyed by request URL; lookups and stores go
 * straight to that map.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapCacheHolder implements ImageLoader.ImageCache {
    /**
     * No sizeOf override, so each bitmap counts as 1 and the cache holds at most 100 entries,
     * whatever their byte sizes.
     */
    public final LruCache<String, Bitmap> bitmapCache = new LruCache<>(100);

    public BitmapCacheHolder() {
    }

    @Override
    public final Bitmap getBitmap(String url) {
        return bitmapCache.get(url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        bitmapCache.put(url, bitmap);
    }
}
