package com.altarel.mobile.android.rbtplus.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import unnamed.ImageCache;

/**
 * Holds an LRU cache of up to 100 bitmaps keyed by string.
 */
public final class BitmapCacheHolder implements ImageCache.BitmapCache {
    public final LruCache<String, Bitmap> bitmapCache = new LruCache<>(100);

    public BitmapCacheHolder() {
    }
}
