/*
 * Shows the audio filter screen in one of two forms. With no background noise shop configured, it
 * holds a single ApplyAudioFilterFragment. Otherwise it shows a two-tab pager that also offers
 * ApplyBackgroundNoiseFragment. AppConfig.backgroundNoiseTabIndex, clamped to 0 or 1, picks which
 * tab holds the background noise fragment; the other tab holds the filter fragment.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;

import de.tmobile.android.app.rbt.R;

import unnamed.ApplyAudioFilterFragment;
import unnamed.ApplyBackgroundNoiseFragment;
import unnamed.FragmentTabsAdapter;
import unnamed.ViewFinder;

/**
 * Activity to apply an audio filter to a content (e.g. a RBT)
 */
public class ApplyAudioFilterActivity extends SearchDrawerActivity {

    /**
     * Lower bound of the tab index clamp; the upper bound is this value plus one.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty shop id gives the single-fragment layout. The other branch needs a layout whose
        // fragment_container is a ViewPager, because it is cast to one.
        if (AppConfig.backgroundNoiseShopId.value().isEmpty()) {
            setContentView(R.layout.activity_fragment_container);

            final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            Object fragment = fragmentManager.findFragmentByTag("fragment.applyAudioFilter");

            if (fragment == null) {
                fragment = new ApplyAudioFilterFragment();
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(R.id.fragment_container, (ApplyAudioFilterFragment) fragment, "fragment.applyAudioFilter");
                ft.commit();
            }
        } else {
            setContentView(R.layout.activity_with_tabs_drawer);
            // The adapter creates its fragments through getItem, so this branch does no tag
            // lookup, unlike the single-fragment branch.
            AudioFilterPagerAdapter audioFilterPagerAdapter = new AudioFilterPagerAdapter(getSupportFragmentManager());
            ViewPager mViewPager = (ViewPager) ViewFinder.requireViewById(this, R.id.fragment_container);
            mViewPager.setAdapter(audioFilterPagerAdapter);
        }

        configureToolbar(3, false, getText(R.string.actionbar_filter_title));
    }

    public final class AudioFilterPagerAdapter extends FragmentTabsAdapter {

        public AudioFilterPagerAdapter(final androidx.fragment.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final int getItemPosition(final Object object) {
            // -1 is PagerAdapter.POSITION_NONE. It tells the ViewPager to treat every current item
            // as no longer present whenever the data set changes.
            return -1;
        }

        @Override
        public final Fragment getItem(final int position) {
            // Each position yields one of the two fragment types. Because the clamped index is 0
            // or 1, one tab always holds each type.
            return isBackgroundNoiseTab(position) ? new ApplyBackgroundNoiseFragment() : new ApplyAudioFilterFragment();
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            return ApplyAudioFilterActivity.this.getText(isBackgroundNoiseTab(position) ? R.string.apply_background_noise_tab : R.string
                    .apply_audio_filter_tab);
        }

        public final boolean isBackgroundNoiseTab(final int position) {
            // Clamps the configured index into 0..1. For example, 5 becomes 1 and -2 becomes 0, so
            // exactly one of the two positions is the background noise tab.
            final int backgroundNoiseTabIndex =
                    Math.max(DEFAULT_VALUE, Math.min(DEFAULT_VALUE + 1, AppConfig.backgroundNoiseTabIndex.value()));
            return position == backgroundNoiseTabIndex;
        }
    }
}
