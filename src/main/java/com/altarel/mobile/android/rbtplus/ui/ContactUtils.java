/*
 * Reads names and ids from the Android contacts provider, turns phone numbers into digit-only
 * international form, and defines a parcelable name and number pair. normalizePhoneNumber reads
 * the country code and the domestic trunk prefix from AppConfig on each call, and Contact.create
 * limits names to AppConfig's caller-name length, so both follow the stored config. Both queries
 * close their cursors through try-with-resources.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.Objects;

import unnamed.SettingsProto;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.TextBuilder;

public final class ContactUtils
{
    public static final String[] PROJECTION = {ContactsContract.Data.DISPLAY_NAME};

    /**
     * Reads the display name of the device owner's profile; a null cursor, no rows or an empty
     * name all fall back to the given number with a plus sign in front.
     */
    public static String getProfileName(Context context, String fallback)
    {
        try(Cursor cursor = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI,
                                                               PROJECTION,
                                                               null,
                                                               null,
                                                               null))
        {
            String profileName = "";
            if (cursor != null && cursor.moveToFirst())
            {
                profileName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            }

            return TextUtils.isEmpty(profileName) ? withPlusPrefix(fallback) : profileName;
        }
    }

    public static String withPlusPrefix(String number)
    {
        return Strings.concat("+",number);
    }

    /**
     * Normalize a potential phone number by removing all non-digit characters and possibly adding a prefix.
     * @param input the input number as provided by the user or the phone contact list.
     * @return a normalized number with only digits and without any spaces, or null if it cannot be normalized.
     */
    public static String normalizePhoneNumber(String input)
    {
        if (TextUtils.isEmpty(input))
        {
            return null;
        }
        else
        {
            // These values are read on each call, so a stored config change takes effect at once.
            // With the defaults "49" and "0": "+49 170 12" gives "4917012", "0049 170" gives
            // "49170", "0170 12" drops the trunk "0" and gives "4917012", and "170 12" gives null
            // because it lacks the trunk prefix.
            String countryCode = AppConfig.countryCode.getString();
            String msisdnTrunkPrefix = AppConfig.msisdnDomesticTrunkPrefix.getString();
            String trimmedInput = input.trim();
            boolean startsWithPlus = trimmedInput.startsWith("+");
            // Every non-digit is removed, the plus sign included, which is why the plus is
            // detected on the trimmed text beforehand.
            String number = input.replaceAll("[^\\d]","");
            if (startsWithPlus)
            {
                return number; // already international, only the digits are kept
            }
            else if (number.startsWith("00"))
            {
                return number.substring(2);
            }
            else if (!TextUtils.isEmpty(msisdnTrunkPrefix))
            {
                if (number.startsWith(msisdnTrunkPrefix))
                {
                    number = number.substring(msisdnTrunkPrefix.length());
                    return Strings.concat(countryCode, number);
                }
                else
                {
                    return null; // does not appear to be a national number
                }

            }
            else if (number.startsWith("0") || number.startsWith(countryCode))
            {
                return number;
            }
            else
            {
                // concat the country code
                return Strings.concat(countryCode,number);
            }
        }
    }
    /**
     * Returns the _ID of the first row that the phone lookup yields for the number, or null when
     * there is none; further matches are ignored.
     */
    public static Long lookupContactId(Context context, String number)
    {
        Uri query = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(query,
                                         new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone._ID},
                                          null,
                                          null,
                                          null);
        // The cursor is taken into try-with-resources so it is closed on every return path; a null
        // cursor is simply skipped at close.
        try (Cursor ignored = cursor)
        {
            if (cursor != null && cursor.moveToFirst()) // assume we have only one
            {
                long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                return contactId;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * A contact that can be passed in a Parcel.
     */
    public static class Contact implements Parcelable
    {
        public final String name;
        public final String number;

        public Contact(String name, String number)
        {
            this.name = name;
            this.number = number;
        }

        /**
         * Angle brackets are removed and the name is trimmed, then cut to maxLengthOfCallerName
         * (50 by default) and trimmed again; if nothing is left, the raw number also serves as the
         * name. Example: "<Ann Lee> " becomes "Ann Lee".
         */
        public static Contact create(String rawNumber, String name)
        {
            name = name == null ? "" : name.replace("<","").replace(">","").trim();
            int maxNameLength = AppConfig.maxLengthOfCallerName.getInt();
            if (name.length() > maxNameLength)
            {
                name = name.substring(0,maxNameLength).trim();
            }

            return new Contact(TextUtils.isEmpty(name) ? rawNumber : name, rawNumber);
        }

        /**
         * The entry's value becomes the display name, and its name becomes the number.
         */
        public Contact(SettingsProto.NameEntry tup)
        {
            this.name = tup.getValue();
            this.number = tup.getName();
        }

        @Override
        public final boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (!(o instanceof Contact))
            {
                return false;
            }
            Contact contact = (Contact) o;
            // Equality compares the name only, so two contacts with the same name and different
            // numbers are equal; hashCode follows the same rule.
            return Objects.equals(name, contact.name);
        }

        @Override
        public final int hashCode()
        {

            return name != null ? name.hashCode() : 0;
        }

        @Override
        public final String toString()
        {
            return StringUtils.joinStrings(TextBuilder.create("Contact[").append(name).append(", '"),number,"']");
        }

        @Override
        public final int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The write order must match the Parcel constructor, which reads name first and then
            // number.
            dest.writeString(name);
            dest.writeString(number);
        }

        /**
         * Parcelable requires this creator to rebuild Contact instances from a Parcel.
         */
        public static final Creator<Contact> CREATOR = new Creator<Contact>()
        {
            @Override
            public Contact createFromParcel(Parcel source)
            {
                return new Contact(source);
            }

            @Override
            public Contact[] newArray(int size)
            {
                return new Contact[size];
            }
        };

        public Contact(Parcel src)
        {
            this.name = src.readString();
            this.number = src.readString();
        }
    }
}
