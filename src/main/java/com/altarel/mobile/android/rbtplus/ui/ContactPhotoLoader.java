package com.altarel.mobile.android.rbtplus.ui;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;

import unnamed.AppUtils;
import unnamed.DefaultContactPhoto;
import unnamed.PhotoEntry;

/**
 * This class handles loading (and caching) contact photos, which takes place asynchronously on a background thread.
 * If no contact photo can be located, a default drawable is shown instead.
 */
public final class ContactPhotoLoader {

    /**
     * An interface which defines an object that receives callbacks when an image load has completed.
     * To use these objects, see the notes in {@link #loadPhoto(ImageCallback, String, String, boolean, Context)}.
     */
    public interface ImageCallback {

        /**
         * A callback method invoked when a drawable (a default image) has been loaded.
         *
         * @param result The {@code Drawable} to apply.
         */
        public void onDrawableLoaded(Drawable result);

        /**
         * A callback method invoked when a bitmap (an actual contact photo) has been loaded.
         *
         * @param result The {@code Bitmap} to apply.
         */
        public void onBitmapLoaded(Bitmap result);

    }

    /**
     * This ImageCallback implementation represents a view which is to be updated upon the asynchronous retrieval of
     * an image. The container for the view is assumed to use view recycling, in which case a simple verification that
     * the view's tag matches the primary key passed to the callback is sufficient to check whether the view has
     * already been recycled.
     */
    public static final class ImageViewTarget implements ImageCallback {
        public final String key;
        public final ImageView view;

        public ImageViewTarget(final String key, final ImageView view) {
            this.key = key;
            this.view = view;
            // Tagging the view with the key is what lets the callbacks reject a result meant for
            // an earlier row once the view has been recycled for another key.
            view.setTag(key); // mark current view with matching id
        }

        @Override
        public final void onDrawableLoaded(final Drawable drawable) {
            // Only apply the image if the view still carries this key; a recycled view holds a
            // newer key and must not receive a stale photo.
            if (key.equals(view.getTag())) {
                view.setImageDrawable(drawable);
            }
        }

        @Override
        public final void onBitmapLoaded(final Bitmap bitmap) {
            // Same recycling check as for drawables: a bitmap for an old key is dropped.
            if (key.equals(view.getTag())) {
                view.setImageBitmap(bitmap);
            }
        }
    }

    // The static LRU cache for contact photos.
    public static final LruCache<String, PhotoEntry> cache;
    static {
        // use no more than 1/128th of the maximum allotted heap space for all contact photos
        final int size = (int) (Runtime.getRuntime().maxMemory() / 128L);
        // The LRU capacity is counted in bytes as measured by sizeOf, not in entries, so the limit
        // is 1/128 of max heap in bytes.
        cache = new LruCache<String, PhotoEntry>(size) {
            @Override
            public final int sizeOf(final String key, final PhotoEntry entry) {
                /*
                 * Our size of the contact photo is given by:
                 *   [K] = primary key length string (number of bytes)
                 *   [V1] = thumbnail bitmap byte count (number of bytes)
                 *   [V2] = large-scale bitmap byte count (number of bytes)
                 */
                return ((key.length() * 16) / 8) + (entry.thumbnail == null ? 0 : entry.thumbnail.getByteCount()) +
                        (entry.photo == null ? 0 : entry.photo.getByteCount());
            }
        };
    }

    /**
     * Loads the requested photo, from cache if possible and otherwise on a background thread.
     *
     * @param target       The object to which this image should be delivered.
     * @param primaryKey   The primary id of the object such as a contact, phone number, etc.
     * @param throttleKey  The key passed to the default photo when no contact photo is available.
     * @param asThumbnail  A flag which indicates whether the image can be loaded as a low-res thumbnail.
     * @param applicationContext The context used for loading.
     */
    public static void loadPhoto(final ImageCallback target, final String primaryKey, final String throttleKey,
                                        final boolean asThumbnail, final Context applicationContext) {
        // An entry with both bitmaps null is a cached "no photo" result, which is different from a
        // missing entry.
        final PhotoEntry entry = cache.get(primaryKey);
        if (entry != null) {
            // this photo has already been fetched and is cached
            if ((entry.thumbnail != null) || (entry.photo != null)) {
                // a photo was cached successfully
                final Bitmap large = asThumbnail ? entry.thumbnail : entry.photo;
                // A cached entry may hold only one size, so a request for the other size still
                // goes to the background fetch.
                if (large != null) {
                    target.onBitmapLoaded(large);
                } else {
                    // the request is for a size that wasn't cached
                    fetchPhoto(target, primaryKey, throttleKey, asThumbnail, applicationContext);
                }
            } else {
                // no photo was cached previously, so show a default photo
                target.onDrawableLoaded(new DefaultContactPhoto(applicationContext, throttleKey));
            }
        } else {
            // this photo can't be found in the cache, so start the request
            fetchPhoto(target, primaryKey, throttleKey, asThumbnail, applicationContext);
        }
    }

    /**
     * Loads the requested photo, potentially from cache. This is a convenience method for portrait ImageView
     * instances.
     *
     * @param target       The ImageView which should be loaded.
     * @param primaryKey   The primary id of the object such as a contact, phone number, etc.
     * @param throttleKey  The key passed to the default photo when no contact photo is available.
     * @param asThumbnail  A flag which indicates whether the image can be loaded as a low-res thumbnail.
     */
    public static void showPhoto(final ImageView target, final String primaryKey, final String throttleKey,
                                 final boolean asThumbnail) {
        final ImageViewTarget smart = new ImageViewTarget(primaryKey, target);
        loadPhoto(smart, primaryKey, throttleKey, asThumbnail, target.getContext());
    }

    /**
     * Asynchronously fetches the requested photo from the Android contacts storage.
     *
     * @param target            The ImageCallback which should be loaded.
     * @param primaryKey        The primary id of the object such as a contact, phone number, etc.
     * @param secondaryKey      The key passed to the default photo when no contact photo is available.
     * @param asThumbnail       A flag which indicates whether the image is to be loaded as a low-res thumbnail.
     * @param applicationContext            The context for the requestor.
     */
    public static void fetchPhoto(final ImageCallback target, final String primaryKey, final String secondaryKey,
                                   final boolean asThumbnail, final Context applicationContext) {
        // kick off a new AsyncTask to fetch the contact photo in the background
        new ContactPhotoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new PhotoRequest(target, primaryKey, secondaryKey, asThumbnail, applicationContext));
    }

    /**
     * The AsyncTask for fetching the contact photo (if present). This task returns an empty entry if the
     * contact doesn't have a recognized contact photo.
     */
    public static final class ContactPhotoTask extends AsyncTask<PhotoRequest, Void, PhotoEntry> {
        // the request values are kept here for use in onPostExecute
        public ImageCallback target;
        public Context context;
        public String cacheKey;
        public String fallbackId;
        public boolean thumbnail;

        @Override
        public final PhotoEntry doInBackground(final PhotoRequest... requests) {
            // Only the first request is read; any further requests passed to execute are ignored.
            final PhotoRequest r = requests[0];  // our request will be the first (and only) object in the array
            PhotoEntry entry = null;

            // The request fields are copied onto the task here because onPostExecute gets only the
            // entry and needs the target, size flag and fallback id.
            thumbnail = r.thumbnail;
            fallbackId = r.fallbackId;
            target = r.target;
            cacheKey = r.key;
            context = r.context;

            // common case followup: some contacts are usually stored w/o a country code
            Long contactId = ContactUtils.lookupContactId(context, r.key);
            // If the number matches no contact, strip a leading country code and try again, e.g. a
            // key "+491701234" with code "+49" retries as "1701234". The length check skips a key
            // that is only the code.
            if (contactId == null) {
                final String s = AppConfig.countryCode.getString();
                if (r.key.startsWith(s) && (r.key.length() > s.length())) {
                    // starts with country code, but remove and re-check just in case
                    contactId = ContactUtils.lookupContactId(context, r.key.substring(s.length()));
                }
            }

            // if we have a valid contact id, fetch it
            if (contactId != null) {
                final Context c = context;
                final boolean fullres = !thumbnail;

                // look up the contact photo stored in the Android storage
                final Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);

                Bitmap image;
                try {
                    // The flag asks the contacts provider for the full-size photo rather than the
                    // thumbnail.
                    final InputStream s = ContactsContract.Contacts.openContactPhotoInputStream(
                            c.getContentResolver(), uri, fullres);
                    try {
                        image = BitmapFactory.decodeStream(s);
                    } finally {
                        if (s != null) {
                            s.close();
                        }
                    }
                } catch (Throwable t) {
                    // if anything unexpected happened, log the error, and move on
                    AppUtils.logError(t);

                    // Any failure while opening or decoding is treated as no photo, so the caller
                    // falls back to the default drawable.
                    image = null;
                }

                // if the photo is valid, cache it
                if (image != null) {
                    // keep any other size already cached for this key
                    final PhotoEntry e = cache.get(cacheKey);
                    // Copy the cached entry so that a bitmap of the other size stored earlier is
                    // kept, and only the requested size is replaced.
                    entry = e == null ? new PhotoEntry() : new PhotoEntry(e);
                    if (thumbnail) {
                        entry.thumbnail = image;
                    } else {
                        entry.photo = image;
                    }
                }
            }

            // if the entry wasn't set, it is empty so at least we cache something to show that it's cached
            if (entry == null) {
                // An empty entry is still cached so later loads show the default photo without
                // querying contacts again. As a result, a missing photo is only looked up once
                // until the entry is evicted.
                entry = new PhotoEntry();
            }

            // cache this result
            cache.put(cacheKey, entry);

            return entry;
        }

        @Override
        public final void onPostExecute(final PhotoEntry entry) {
            // Runs on the main thread, so the callback may touch views.
            if ((entry.thumbnail != null) || (entry.photo != null)) {
                // we have a photo, so fetch the proper one and load into the target
                final Bitmap r = thumbnail ? entry.thumbnail : entry.photo;
                // This can be null when only the other size is set, for example if the cache
                // already held that size.
                target.onBitmapLoaded(r);
            } else {
                // no contact image was found, so fallback on the default
                target.onDrawableLoaded(new DefaultContactPhoto(context, fallbackId));
            }
        }
    }

    /**
     * A simple object for a given photo request.
     */
    public static final class PhotoRequest {
        public final ImageCallback target;
        public final String fallbackId;
        public final boolean thumbnail;
        public final String key;
        public final Context context;

        public PhotoRequest(final ImageCallback t, final String primary, final String secondary,
                            final boolean isThumb, final Context context) {
            target = t;
            fallbackId = secondary;
            thumbnail = isThumb;
            key = primary;
            this.context = context;
        }
    }

}
