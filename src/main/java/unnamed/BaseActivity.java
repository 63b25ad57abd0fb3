/*
 * Shared base for activities: it wraps the base context with ViewPump before attachment and offers
 * helpers for full-screen windows, required intent extras and the action bar.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's activities: an AppCompat activity whose views are inflated through the
 * application's InflationPump (fonts), with helpers for the window, the intent extras and the
 * action bar of the screens without a drawer.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before super attaches the context, is what routes every later inflation
        // through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Full-screen window without a title, used by the splash and tutorial screens. A screen that
     * calls it after its content view (the tutorial search) can no longer request window features;
     * hiding the action bar removes the title there.
     */
    public final void setupWindow() {
        // A null decor view means no content has been set yet, the only time a window feature may
        // be requested; later calls skip the request so the framework does not throw.
        if (getWindow().peekDecorView() == null) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * True, after finishing the activity, when the intent lacks the extra the screen needs.
     */
    public final boolean isMissingExtra(String name) {
        if (getIntent().hasExtra(name)) {
            return false;
        }
        // finish does not stop the rest of onCreate, so a caller should return at once when this
        // is true.
        finish();
        return true;
    }

    public final FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Action bar of the screens without a drawer: the title, and "up" for the other screen types.
     */
    public final void setupActionBar(ScreenType type, boolean searchEnabled, CharSequence title) {
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // Only MAIN screens lack the up arrow; the title goes to both the activity and the
            // action bar so either display shows it.
            actionBar.setDisplayHomeAsUpEnabled(type != ScreenType.MAIN);
        }
    }
}
