/*
 * showProgress stores the two string ids as arguments and shows a non-cancelable dialog under a
 * fixed tag; onCreateDialog later builds an indeterminate ProgressDialog from those ids.
 * dismissProgress looks the dialog up by the same tag and dismisses it, so a show and its dismiss
 * must use the same fragment manager.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A modal dialog with a title, a message and a spinner, shown while a request runs.
 */
public class ProgressDialogFragment extends DialogFragment {
    public static final String TAG = "progressDialog";

    public static void showProgress(int titleId, int messageId, FragmentManager manager) {
        final Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putInt("messageId", messageId);

        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        // Back presses and outside taps do not close the dialog; only dismissProgress does.
        fragment.setCancelable(false);
        fragment.show(manager, TAG);
    }

    public static void dismissProgress(FragmentManager manager) {
        // the show may still be pending when the request answers
        manager.executePendingTransactions();
        // If nothing is found, or the tag belongs to some other kind of fragment, nothing is
        // dismissed.
        final Fragment fragment = manager.findFragmentByTag(TAG);

        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(requireContext());
        // Both the title and the message are read as string resource ids, so callers must pass ids
        // that resolve to strings.
        dialog.setTitle(requireArguments().getInt("titleId"));
        dialog.setMessage(getText(requireArguments().getInt("messageId")));
        dialog.setIndeterminate(true);
        return dialog;
    }
}
