/*
 * Acts on the upload fragment only while it is added, so a failure that arrives after the screen
 * has gone does nothing.
 */
package unnamed;

import com.altarel.mobile.android.rbtplus.ui.activity.UgcUploadFragment;

import de.tmobile.android.app.rbt.R;

/**
 * Ends an upload that could not be sent: the progress goes away and the user is told, or a
 * background upload finishes without a tone.
 */
public final class UploadFailureAction implements Runnable {
    public final UgcUploadFragment fragment;

    public UploadFailureAction(UgcUploadFragment fragment, UgcUploadFragment.UploadResult result, String outputPath, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        // The flag defaults to false, so the progress is dismissed unless the fragment was started
        // with this argument set to true. The error dialog below shows in either case.
        if (!fragment.getArguments().getBoolean("Ugc_Upload_Run_In_Background", false)) {
            UgcUploadFragment.dismissProgress(fragment);
        }
        fragment.showErrorDialog(R.string.record_upload_error_popup_message);
    }
}
