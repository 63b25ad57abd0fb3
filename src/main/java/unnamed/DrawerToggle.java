/*
 * Ties the action bar's home indicator to the start drawer, turning the arrow drawable as the
 * drawer moves and opening or closing the drawer when the home button is tapped. It receives slide
 * callbacks only after it is registered as a DrawerListener on the layout. The drawable's progress
 * runs from 0 when closed to 1 when open.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Ties the action bar's home button to the navigation drawer: shows the drawer indicator (or the
 * theme's up arrow), follows the drawer's slide and opens or closes the drawer on a click.
 */
public final class DrawerToggle implements DrawerLayout.DrawerListener {

    public final ActionBarDrawerToggle.Delegate delegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable sliderDrawable;
    public Drawable homeAsUpIndicator;
    /**
     * When false, the drawable still follows the drawer, but the up indicator and its description
     * are left alone.
     */
    public boolean indicatorEnabled = true;
    public final int openDescription = 0;
    public final int closeDescription = 0;

    public DrawerToggle(Activity activity, ActionBarDrawerToggle.DelegateProvider provider, DrawerLayout drawerLayout) {
        this.delegate = provider.getDrawerToggleDelegate();
        this.drawerLayout = drawerLayout;
        this.sliderDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        // Kept from the theme when the toggle is built; the methods shown do not apply it.
        this.homeAsUpIndicator = delegate.getThemeUpIndicator();
    }

    public final void setUpIndicator(Drawable drawable, int description) {
        delegate.setActionBarUpIndicator(drawable, description);
    }

    /**
     * Call after the drawer's state is restored, because no open or close callback runs for a
     * drawer that is already open.
     */
    public final void syncIndicator() {
        boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
        sliderDrawable.setProgress(open ? 1f : 0f);
        if (indicatorEnabled) {
            // The description is the action the button will take next: close while open, open
            // while closed.
            setUpIndicator(sliderDrawable, open ? closeDescription : openDescription);
        }
    }

    public final void toggleDrawer() {
        // A drawer locked closed ignores the button entirely.
        if (drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            return;
        }
        // isDrawerVisible is also true mid-slide, so a tap on a partly open drawer closes it.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset is clamped to 0..1 so the drawable never gets progress outside its range.
        sliderDrawable.setProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        sliderDrawable.setProgress(1f);
        if (indicatorEnabled) {
            delegate.setActionBarDescription(closeDescription);
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        sliderDrawable.setProgress(0f);
        if (indicatorEnabled) {
            delegate.setActionBarDescription(openDescription);
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
