/*
 * Queries the contacts provider for phone rows in random order, twice: first rows with a photo,
 * then rows without one. Both queries fill a single insertion-ordered set until it holds maxCount
 * contacts. Each row's number is normalized; rows whose number comes out empty are dropped, and
 * the others become contacts made from the number and the display name. The background result is
 * passed on as a list only while the loader is started, and every start forces a new load, so each
 * start queries the provider again.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BackgroundLoader;

/**
 * Loads up to maxCount distinct phone contacts in random order, preferring those that have a
 * photo.
 */
public final class RandomContactsLoader extends BackgroundLoader
{

    /**
     * Column order matters: index 0 is read as the display name and index 1 as the number; the
     * photo column is never read from the cursor, only named in the selection.
     */
    public final static String[] PROJECTION = {ContactsContract.Data.DISPLAY_NAME,
                                               ContactsContract.CommonDataKinds.Phone.NUMBER,
                                               ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
    /**
     * Upper bound on the result size; with 0 or less, neither query runs and the result is an
     * empty list.
     */
    public final int maxCount;

    public RandomContactsLoader(Context context, int maxCount)
    {
        super(context);

        this.maxCount = maxCount;
    }

    @Override
    public final void deliverResult(Object data)
    {
        // Results that arrive while the loader is not started are dropped.
        if (started)
        {
            super.deliverResult((List<ContactUtils.Contact>) data);
        }
    }

    @Override
    public final void onStartLoading()
    {
        // Every start runs a new query instead of returning an earlier result.
        forceLoad();
    }

    @Override
    public final Object loadInBackground()
    {
        final Set<ContactUtils.Contact> set = new LinkedHashSet<ContactUtils.Contact>();

        // Contacts with photos are added first; the second query only fills the remaining room,
        // and the set keeps first-seen order and drops duplicates.
        addContacts(set, true);
        addContacts(set, false);

        // Copying into a list keeps the set's order, so contacts with photos come first.
        return new ArrayList<ContactUtils.Contact>(set);
    }

    public final void addContacts(Set<ContactUtils.Contact> set, boolean includeContactsWithPhoto)
    {
        // Skips the query entirely once the set is full.
        if (set.size() < maxCount)
        {
            // The selection keeps only phone-number rows and, according to the flag, those with or
            // without a photo; the RANDOM() sort order shuffles the rows inside the provider's
            // query.
            try (final Cursor cursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,

                    PROJECTION,
                    ContactsContract.CommonDataKinds.Phone.MIMETYPE + "='" +
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'" +
                    " AND " +
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI +
                    (includeContactsWithPhoto ? " IS NOT NULL" : " IS NULL"),
                    null,
                    "RANDOM()"))
            {

                if (cursor != null)
                {
                    // The size check stops reading as soon as the set is full: with maxCount 5 and
                    // 3 contacts found in the photo query, the second query adds at most 2.
                    while (cursor.moveToNext() && set.size() < maxCount)
                    {
                        // Rows whose number normalizes to empty are skipped.
                        final String number = ContactUtils.normalizePhoneNumber(cursor.getString(1));
                        final ContactUtils.Contact contact = !TextUtils.isEmpty(number)
                                                             ? ContactUtils.Contact.create(number, cursor.getString(0)) : null;

                        if (contact != null)
                        {
                            set.add(contact);
                        }
                    }
                }
            }
        }
    }
}
