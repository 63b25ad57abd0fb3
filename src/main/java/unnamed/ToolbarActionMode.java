/*
 * Action mode that shows its title, subtitle, custom view and menu through an ActionBarContextView
 * and forwards lifecycle events to a callback. Menu changes and invalidate both ask the callback
 * to prepare the mode again. Item selections go to onActionItemClicked, and finish calls
 * onDestroyActionMode once. The menu is built against the context view's context, while the
 * resource-id setters resolve text through the context passed in.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuBuilder.Callback
{

    public ActionBarContextView contextView;
    public ActionModeBase.ActionModeCallback callback;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public Context context;
    public MenuBuilder menu;

    public ToolbarActionMode(Context context, ActionBarContextView contextView, ActionModeBase.ActionModeCallback callback)
    {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        MenuBuilder defaultMenu = new MenuBuilder(contextView.getContext());
        defaultMenu.l = 1;
        this.menu = defaultMenu;
        defaultMenu.e = this;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu)
    {
        // The menu is prepared again first, and the popup step is skipped when the context view
        // has none.
        invalidate();
        androidx.appcompat.widget.a popup = contextView.f;
        if (popup != null)
        {
            popup.m();
        }
    }

    @Override
    public final void finish()
    {
        // The finished flag makes repeated calls do nothing, so the callback's destroy hook runs
        // at most once.
        if (finished)
        {
            return;
        }
        finished = true;
        contextView.sendAccessibilityEvent(32);
        callback.onDestroyActionMode(this);
    }

    @Override
    public final boolean isTitleOptional()
    {
        return contextView.t;
    }

    @Override
    public final void invalidate()
    {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final void setCustomView(View view)
    {
        contextView.setCustomView(view);
        // The view is kept only weakly, so getCustomView returns null once the view is collected
        // or after null is set.
        customViewRef = (view != null) ? new WeakReference<>(view) : null;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item)
    {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public final Menu getMenu()
    {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater()
    {
        // A new inflater is created on each call, bound to the context view's context.
        return new ActionMenuInflater(contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle()
    {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle()
    {
        return contextView.getTitle();
    }

    @Override
    public final View getCustomView()
    {
        Reference customViewReference = customViewRef;
        return customViewReference != null ? (View) customViewReference.get() : null;
    }

    @Override
    public final void setSubtitle(CharSequence subtitle)
    {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(int resId)
    {
        String subtitle = context.getString(resId);
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(CharSequence title)
    {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitle(int resId)
    {
        String title = context.getString(resId);
        contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional)
    {
        // Stores the hint in the inherited field as well as passing it to the view.
        this.titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }

}
