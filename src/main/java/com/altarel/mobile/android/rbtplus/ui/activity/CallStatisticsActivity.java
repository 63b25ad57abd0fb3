/*
 * Screen that shows call statistics as pages in a ViewPager backed by CallStatisticsPagerAdapter,
 * with the action bar titled from call_stats_title.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.altarel.mobile.android.rbtplus.R;

import unnamed.BaseActivity;
import unnamed.CallStatisticsPagerAdapter;
import unnamed.ScreenType;

public class CallStatisticsActivity extends BaseActivity {

    CallStatisticsPagerAdapter pagerAdapter;
    ViewPager viewPager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_statistics);
        // The adapter gets this activity twice, as context and as the third argument, along with
        // the framework fragment manager.
        pagerAdapter = new CallStatisticsPagerAdapter(this, getFragmentManager(), this);
        viewPager = (ViewPager) findViewById(R.id.fragment_container);
        viewPager.setAdapter(pagerAdapter);
        setupActionBar(ScreenType.MAIN, false, getText(R.string.call_stats_title));
    }
}
