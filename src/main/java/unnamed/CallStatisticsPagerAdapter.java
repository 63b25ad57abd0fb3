/*
 * Pager adapter with three fixed pages, each a centred TextView built on demand that queries the
 * call log for one call type and shows the title with the count. The count is read whenever a page
 * is instantiated, so it reflects the log at that moment and not later calls.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per kind of call (incoming, outgoing, missed) with the number of such calls in the call
 * log; without access to the call log the count is 0.
 */
public final class CallStatisticsPagerAdapter extends PagerAdapter {

    public static final int[] CALL_TYPES = {CallLog.Calls.INCOMING_TYPE, CallLog.Calls.OUTGOING_TYPE, CallLog.Calls.MISSED_TYPE};
    /**
     * Index-aligned with CALL_TYPES: position 1 pairs "Outgoing" with OUTGOING_TYPE.
     */
    public static final String[] TITLES = {"Incoming", "Outgoing", "Missed"};

    public final Context context;
    public final Activity activity;

    public CallStatisticsPagerAdapter(Context context, FragmentManager fragmentManager, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public int countCalls(int type) {
        // Only the _ID column is fetched, since only the row count matters; the type is bound as a
        // selection argument.
        try (Cursor cursor = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID},
                CallLog.Calls.TYPE + " = ?", new String[]{String.valueOf(type)}, null)) {
            // A null cursor counts as 0; try-with-resources skips closing a null resource.
            return cursor == null ? 0 : cursor.getCount();
        } catch (SecurityException e) {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return CALL_TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextSize(24);
        // For example, position 2 shows "Missed: " followed by the count; the query runs on the
        // thread that builds the page.
        page.setText(TITLES[position] + ": " + countCalls(CALL_TYPES[position]));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so identity decides the match.
        return view == object;
    }
}
