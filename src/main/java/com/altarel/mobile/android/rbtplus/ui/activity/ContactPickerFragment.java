/*
 * Opens the system picker on phone numbers once, on first creation, and reads the picked row when
 * the result arrives. A cancelled pick, missing data, or a number that does not normalize finishes
 * the activity without a result. Otherwise the activity's own action decides: ACTION_PICK hands
 * the contact back, and any other action first fetches the profile and then opens that caller's
 * settings.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;

import unnamed.BaseActivity;
import unnamed.ShareJoyHost;

/**
 * Headless fragment of PickContactActivity: lets the user pick a phone number from the device's
 * contacts. Started with the pick action, it hands the contact back as the result extra "contact";
 * otherwise it opens the settings of the picked caller. The activity ends either way.
 */
public class ContactPickerFragment extends ShareJoyHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated fragment does not open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final BaseActivity activity = (BaseActivity) requireActivity();
        // requestCode is not checked, because this fragment starts only one request.
        ContactUtils.Contact contact = resultCode == Activity.RESULT_OK && data != null ? readContact(data) : null;
        if (contact == null) {
            activity.finish();
        } else if (Intent.ACTION_PICK.equals(activity.getIntent().getAction())) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("contact", contact));
            activity.finish();
        } else {
            final ContactUtils.Contact picked = contact;
            // The activity finishes both after the settings open and when the profile fetch fails,
            // so this branch always closes the screen.
            CallerUtils.fetchProfile(profile -> {
                CallerUtils.openCallerSettings(picked, profile, activity);
                activity.finish();
            }, error -> activity.finish());
        }
    }

    /**
     * Reads the picked row's number and name; null when the number is not a phone number.
     */
    public final ContactUtils.Contact readContact(Intent data) {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        // Queries the content URI returned by the picker, with the number at column 0 and the name
        // at column 1; try-with-resources closes the cursor on every path, including the early
        // null return.
        try (Cursor cursor = requireContext().getContentResolver().query(data.getData(), projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String number = ContactUtils.normalizePhoneNumber(cursor.getString(0));
            // Name comes first and number second in this constructor, unlike Contact.create in
            // RandomContactsLoader, which takes the number first.
            return number == null ? null : new ContactUtils.Contact(cursor.getString(1), number);
        }
    }
}
