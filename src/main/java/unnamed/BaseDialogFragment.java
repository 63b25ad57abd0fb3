/*
 * Keeps the cancelable flag across recreation: builders set the field before showing,
 * onSaveInstanceState stores it under a fixed key, and onCreate restores it and applies it to the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialog fragments: keeps the dialog it created and the cancelable flag that
 * the popup builders set before the fragment is shown.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Dialog dialog;
    public Dialog m;
    public boolean cancelable = true;

    public final void showPopup(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The field's current value is the fallback, so a bundle without the key keeps what
            // the builder set.
            cancelable = savedInstanceState.getBoolean("baseDialog.cancelable", cancelable);
        }
        // Applied in onCreate, before the dialog exists, so it holds from the moment the dialog is
        // created.
        setCancelable(cancelable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("baseDialog.cancelable", cancelable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view so the fragment does not keep a destroyed dialog alive.
        dialog = null;
        m = null;
    }
}
