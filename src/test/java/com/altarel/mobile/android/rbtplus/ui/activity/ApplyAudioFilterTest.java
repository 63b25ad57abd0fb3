/*
 * Drives the audio filter screen under Robolectric. The backend is started and the client config
 * loaded first, because the tab count is asserted on the screen as it is built after them. The
 * test then finds the tile container of the filter tab and clicks the echo tile. It lets the tile
 * change, presses that tile's apply button, and reads the chosen filter from the result intent.
 */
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

/** The filter screen, with the client config's background-noise shop: two tabs; a voice filter tile turns to its
 *  name and apply button, which hands the filter back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RbtPlusApplication.class)
public class ApplyAudioFilterTest {

    @Test
    public void applyingTheEchoTileReturnsTheEchoFilter() throws Exception {
        backend.Backend.startForApp();
        unnamed.BackendSession.loadConfig();
        ApplyAudioFilterActivity activity = Robolectric.buildActivity(ApplyAudioFilterActivity.class).setup().get();
        // The pager must hold exactly two pages before the tiles are searched.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.fragment_container)).getAdapter().getCount());
        // tiles stays null unless an ApplyAudioFilterFragment is attached. If several are
        // attached, the last one wins. If none is, the next dereference throws
        // NullPointerException.
        ViewGroup tiles = null;
        for (androidx.fragment.app.Fragment tab : activity.getSupportFragmentManager().getFragments())
            if (tab instanceof unnamed.ApplyAudioFilterFragment) tiles = tab.requireView().findViewById(R.id.tiles_container);
        // Tiles are indexed by FilterType ordinal, so reordering the enum changes which tile is
        // clicked. Each tile's first child is the view that takes the click.
        ViewGroup echo = (ViewGroup) ((ViewGroup) tiles.getChildAt(FilterType.ECHO.ordinal())).getChildAt(0);
        echo.performClick();
        // Two seconds of main-looper time let the tile finish changing, so btn_apply is in place
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        echo.findViewById(R.id.btn_apply).performClick();

        assertTrue(activity.isFinishing());
        // The extra key must match the one the activity writes, or chosen is null and the next
        // line throws.
        AudioFilterParams chosen = shadowOf(activity).getResultIntent().getParcelableExtra("Audio_Filter");
        assertEquals(FilterType.ECHO, chosen.type);
    }
}
