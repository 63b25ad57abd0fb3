/*
 * Checks the call statistics pager against a call log provider registered under the CallLog
 * authority. That provider returns one row per call, and the number of rows comes from the first
 * selection argument, so each page's count is predictable.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallStatisticsActivityTest {

    /** A call log with calls of the given type, 1 + the type number of them. */
    public static class CallLogProvider extends unnamed.ReadOnlyProvider {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows run from 0 through args[0] inclusive: "1" gives 2 rows and "3" gives 4. A
            // missing or non-numeric argument throws.
            for (int i = 0; i <= Integer.parseInt(args[0]); i++) cursor.addRow(new Object[]{i});
            return cursor;
        }
    }

    /** One page per kind of call, each with the number of such calls in the call log. */
    @Test
    public void eachPageCountsItsKindOfCall() {
        // The provider is registered before setup, so the activity's queries reach it.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        CallStatisticsActivity activity = Robolectric.setupActivity(CallStatisticsActivity.class);
        assertEquals(3, activity.pagerAdapter.getCount());
        // Incoming calls are type 1, so their page reads 2. Missed calls are type 3, on page index
        // 2, and read 4.
        assertEquals("Incoming: 2", ((TextView) activity.pagerAdapter.instantiateItem(activity.viewPager, 0)).getText().toString());
        assertEquals("Missed: 4", ((TextView) activity.pagerAdapter.instantiateItem(activity.viewPager, 2)).getText().toString());
    }
}
