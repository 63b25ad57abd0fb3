package com.altarel.mobile.android.rbtplus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;

import de.tmobile.android.app.rbt.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AudioFilterParams;
import unnamed.FilterType;

/** The voice filter screen: a tile turns to its name and apply button, which hands the filter back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class ApplyAudioFilterTest {

    @Test
    public void applyingTheEchoTileReturnsTheEchoFilter() {
        ApplyAudioFilterActivity activity = Robolectric.buildActivity(ApplyAudioFilterActivity.class).setup().get();
        ViewGroup tiles = activity.findViewById(R.id.tiles_container);
        ViewGroup echo = (ViewGroup) ((ViewGroup) tiles.getChildAt(FilterType.ECHO.ordinal())).getChildAt(0);
        echo.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        echo.findViewById(R.id.btn_apply).performClick();

        assertTrue(activity.isFinishing());
        AudioFilterParams chosen = shadowOf(activity).getResultIntent().getParcelableExtra("Audio_Filter");
        assertEquals(FilterType.ECHO, chosen.type);
    }
}
