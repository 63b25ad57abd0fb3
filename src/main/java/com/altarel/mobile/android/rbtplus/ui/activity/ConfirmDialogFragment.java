/*
 * Builds and runs confirmation and error popups whose whole configuration travels in the
 * fragment's argument Bundle. PopupBuilder writes the title, message, layout, button labels,
 * per-button DialogButton actions, the cancel DismissMode and the tracking page name into that
 * Bundle, and applyTo attaches it to a fragment. createDialog later reads the same keys to
 * assemble an AlertDialog. Each button, and through onCancel three of the cancel modes, funnels
 * into onClick, which tracks the press, looks up the stored action and then dismisses, finishes,
 * exits, notifies a PopupListener or calls a subclass hook. The static show helpers are preset
 * error popups built the same way.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.tmobile.android.app.rbt.R;

import java.util.Map;

import unnamed.BaseDialogFragment;
import unnamed.ResourceHelper;

/**
 * Subclasses customize content through onBuildDialog, react to SUBCLASS buttons through the three
 * on...Click hooks, and refresh buttons through updateButtonState. createDialog, onClick and
 * onCancel are final, so the routing stays the same in every subclass.
 */
public class ConfirmDialogFragment extends TrackedDialogActivity implements
        android.content.DialogInterface.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Set by the first handled click, so later clicks, or a cancel that arrives after a click, are
     * ignored. It is saved in onSaveInstanceState and restored in createDialog, so a recreated
     * dialog keeps the guard.
     */
    public boolean hasPreviousClickEvent = false;
    /**
     * Created lazily by subclasses and shared by their inputs, so any text or check change reruns
     * updateButtonState.
     */
    public InputWatcher checkChangeListener = null;

    /**
     * Starts on an empty Bundle. builderWithArgs writes into the caller's Bundle instead, so keys
     * already in it count toward the id/text conflict checks.
     */
    public static PopupBuilder newBuilder() {
        return new PopupBuilder(new Bundle());
    }

    public static PopupBuilder builderWithArgs(Bundle args) {
        return new PopupBuilder(args);
    }

    /**
     * Error popup with literal message text and a single negative OK button that carries the given
     * action. Cancel is routed to that same button, so going back behaves like pressing OK; code
     * becomes the tracking page name resource.
     */
    public static void showErrorWithMessage(CharSequence message, DialogButton action, int code, FragmentManager manager) {
        PopupBuilder builder = newBuilder();
        builder.setTitleId2(R.string.common_error_popup_title);
        builder.setMessageText2(message);
        builder.setCancelAction(DismissMode.NEGATIVE);
        builder.setNegativeButton(action, R.string.common_error_popup_button_ok);
        builder.setPageNameId2(code);
        BaseDialogFragment dialog = builder.build();
        dialog.show(manager, "errorDialog");
    }

    public static PopupBuilder createBuilder(Bundle args) {
        return builderWithArgs(args);
    }

    public static void showErrorMessage(CharSequence message, DialogButton action, int code, FragmentManager manager) {
        showErrorWithMessage(message, action, code, manager);
    }

    public static void showErrorWithMessage(int messageId, int code, FragmentManager manager) {
        showError(messageId, code, manager);
    }

    /**
     * Uses the shared error message together with the shared error tracking page name.
     */
    public static void showCommonError(FragmentManager manager) {
        showError(R.string.common_error_popup_message, R.string.tracker_common_error_popup, manager);
    }

    public static void showError(int messageId, int code, FragmentManager manager) {
        showErrorDialog(R.string.common_error_popup_title, messageId, DialogButton.DISMISS, code, manager);
    }

    /**
     * Same shape as the text variant, but with resource ids for title and message. showError fixes
     * the title and uses DISMISS, so its OK button only closes the popup.
     */
    public static void showErrorDialog(int titleId, int messageId, DialogButton action, int code, FragmentManager manager) {
        PopupBuilder builder = newBuilder();
        builder.setTitleId2(titleId);
        builder.setMessageId2(messageId);
        builder.setCancelAction(DismissMode.NEGATIVE);
        builder.setNegativeButton(action, R.string.common_error_popup_button_ok);
        builder.setPageNameId2(code);
        BaseDialogFragment dialog = builder.build();
        dialog.show(manager, "errorDialog");
    }

    /**
     * Hook for subclasses to customize the dialog builder.
     */
    public void onBuildDialog(final AlertDialog.Builder builder) {
        // nothing by default
    }

    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        // Restoring the click guard here keeps a click made before recreation from running its
        // action a second time.
        if (savedInstanceState != null) {
            hasPreviousClickEvent = savedInstanceState.getBoolean("hasPreviousClickEvent");
        }
        final Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // For both title and message, literal text takes precedence over a resource id, and
        // nothing is set when neither key is present.
        CharSequence titleText = args.getCharSequence("titleText");
        if (titleText != null) {
            builder.setTitle(titleText);
        } else if (args.containsKey("titleId")) {
            int titleId = args.getInt("titleId");
            AlertDialog.Builder params = builder;
            params.setTitle(titleId);
        }
        CharSequence messageText = args.getCharSequence("messageText");
        if (messageText != null) {
            builder.setMessage(messageText);
        } else if (args.containsKey("messageId")) {
            int messageId = args.getInt("messageId");
            AlertDialog.Builder params = builder;
            params.setMessage(messageId);
        }
        // Zero means no custom layout. With a link view id, the layout is inflated here so that
        // TextView can get LinkMovementMethod, which makes links in its text respond to taps;
        // otherwise the builder inflates the layout itself.
        int layoutId = args.getInt("layoutId", 0);
        if (layoutId != 0) {
            int clickableHtmlLinksTextViewId = args.getInt("clickableHtmlLinksTextViewId", 0);
            if (clickableHtmlLinksTextViewId != 0) {
                Activity container = getBaseActivity();
                View innerContent = container.getLayoutInflater().inflate(layoutId, null);

                TextView aboutContentText = innerContent.findViewById(clickableHtmlLinksTextViewId);
                aboutContentText.setMovementMethod(LinkMovementMethod.getInstance());

                builder.setView(innerContent);
            } else {
                AlertDialog.Builder params = builder;
                params.setView(layoutId);
            }
        }
        // Runs after the content view and before the buttons, so a subclass that calls setView
        // here replaces any layoutId view.
        onBuildDialog(builder);
        // A label id of 0 leaves that button out; every button that is present reports to onClick
        // on this fragment.
        int positiveId = args.getInt("positiveId", 0);
        if (positiveId != 0) {
            AlertDialog.Builder params = builder;
            params.setPositiveButton(positiveId, this);
        }
        int negativeId = args.getInt("negativeId", 0);
        if (negativeId != 0) {
            AlertDialog.Builder params = builder;
            params.setNegativeButton(negativeId, this);
        }
        int neutralId = args.getInt("neutralId", 0);
        if (neutralId != 0) {
            AlertDialog.Builder params = builder;
            params.setNeutralButton(neutralId, this);
        }
        Dialog dialog = builder.create();
        // Touch-outside cancelling is only configured for cancelable popups, and even then it
        // defaults to off.
        if (cancelable) {
            dialog.setCanceledOnTouchOutside(args.getBoolean("allowCancelByTouchOutside", false));
        }
        return dialog;
    }

    /**
     * Maps the stored DismissMode to an action. POSITIVE, NEGATIVE and NEUTRAL replay a click on
     * that button, so a cancel runs the same action and tracking and also sets the click guard. A
     * missing mode returns at once, and IGNORE, which has no case, does nothing either.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        Bundle args = getArguments();
        DismissMode action = (DismissMode) args.getSerializable("cancelAction");

        if (action == null) {
            return;
        }

        switch (action) {
            case DISMISS:
                // noop
                break;

            case FINISH:
                // The activity may already be gone, hence the null check.
                Activity activity = getBaseActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;

            case POSITIVE:
                onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                break;

            case NEGATIVE:
                onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                break;

            case NEUTRAL:
                onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Returns before any tracking when the activity is gone or a click was already handled, so
        // at most one action runs per dialog.
        Activity activity = getBaseActivity();
        if (activity == null) {
            return;
        }
        if (hasPreviousClickEvent) {
            return;
        }
        hasPreviousClickEvent = true;
        String buttonType;
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. Any other value,
        // including BUTTON_NEUTRAL, is tracked and handled as neutral; buttonType names the args
        // key the builder wrote that button's action under.
        switch (which) {
            case -2:
                trackAction(R.string.tracker_common_alert_negative);
                buttonType = "negativeAction";
                break;
            case -1:
                trackAction(R.string.tracker_common_alert_positive);
                buttonType = "positiveAction";
                break;
            default:
                trackAction(R.string.tracker_common_alert_neutral);
                buttonType = "neutralAction";
                break;
        }
        Bundle args = getArguments();
        DialogButton action = (DialogButton) args.getSerializable(buttonType);

        // A button without a stored action is still tracked but does nothing else.
        if (action == null) {
            return;
        }

        Object listener;

        switch (action) {
            case DISMISS:
                // noop
                break;

            case FINISH:
                activity.finish();
                break;

            case EXIT:
                int NONE = ExitApplicationActivity.noneValue;
                // Starts ExitApplicationActivity in a new task that clears the current one.
                Intent intent = new Intent(activity, ExitApplicationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;

            case CALLBACK:
                listener = activity;
                // a target fragment, when set, receives the result instead of the activity
                String fragmentTag = args.getString("fragmentTag");
                if (fragmentTag != null) {
                    listener = requireFragmentManager().findFragmentByTag(fragmentTag);
                }
                // Both the activity and a fragment found by tag are skipped unless they implement
                // PopupListener; a tag that matches no fragment gives null and is skipped the same
                // way. The listener gets the raw button constant and this dialog's tag.
                if (listener instanceof PopupListener) {
                    ((PopupListener) listener).onDialogResult(this, which, getTag());
                }
                break;

            case SUBCLASS:
                // Dispatches to the hook for the pressed button; a value outside the three
                // constants calls none of them.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    onPositiveClick();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    onNegativeClick();
                } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                    onNeutralClick();
                }
                break;
        }

    }

    public final String getTrackerName() {
        return getPageName();
    }

    @Override
    public final String getPageName() {
        // The tracking name is taken in this order: a literal pageName string, then the pageNameId
        // resource, then the common alert name.
        Bundle args = getArguments();
        if (args.containsKey("pageName")) {
            return args.getString("pageName");
        }
        if (args.containsKey("pageNameId")) {
            return getString(args.getInt("pageNameId"));
        }
        return getString(R.string.tracker_common_alert);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hasPreviousClickEvent", hasPreviousClickEvent);
    }

    public void onPositiveClick() {
        // nothing by default
    }

    public void onNegativeClick() {
        // nothing by default
    }

    public void onNeutralClick() {
        // nothing by default
    }

    public void updateButtonState() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Button recoloring and updateButtonState run here rather than in createDialog, because
        // the dialog's buttons are only reachable once it has started. getButton returns null when
        // no negative label was set.
        AlertDialog dialog = (AlertDialog) this.dialog;
        if (dialog != null) {
            Button negBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negBtn != null) {
                negBtn.setTextColor(ResourceHelper.ColorCompat.getColor(negBtn.getContext(), R.color.alert_cancel_button_text));
            }
        }
        updateButtonState();
    }

    /**
     * Receives CALLBACK results: the calling dialog, the pressed DialogInterface button constant
     * and the dialog's fragment tag, so one listener can tell several popups apart.
     */
    public interface PopupListener {
        void onDialogResult(ConfirmDialogFragment caller, int actionId, String who);
    }

    @Override
    public Map<String, Object> getTrackingData() {
        return null;
    }

    /**
     * The action onClick runs for a button. DISMISS only lets the dialog close, FINISH finishes
     * the activity, EXIT starts ExitApplicationActivity and clears the task, CALLBACK notifies a
     * PopupListener, and SUBCLASS calls the matching on...Click hook.
     */
    public enum DialogButton {
        DISMISS,
        FINISH,
        EXIT,
        CALLBACK,
        SUBCLASS
    }

    /**
     * What onCancel does. DISMISS does nothing further, FINISH finishes the activity, and
     * POSITIVE, NEGATIVE and NEUTRAL replay that button's click. IGNORE also makes setCancelAction
     * mark the popup as not cancelable.
     */
    public enum DismissMode {
        IGNORE,
        DISMISS,
        FINISH,
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    /**
     * Collects popup settings into args. Setters return the builder for chaining, and each title,
     * message and page name setter refuses to mix a resource id with literal text for the same
     * item.
     */
    public static final class PopupBuilder {
        public final Bundle args;
        /**
         * Stays false unless setCancelAction is called with a mode other than IGNORE; applyTo
         * copies it onto the fragment.
         */
        public boolean cancelable = false;

        public PopupBuilder(Bundle args) {
            this.args = args;
        }

        /**
         * Lets a subclass instance take the configuration. If that fragment's dialog already
         * exists, the cancelable flag is also pushed to it directly.
         */
        public final BaseDialogFragment applyTo(ConfirmDialogFragment fragment) {
            boolean cancelable = this.cancelable;
            fragment.cancelable = cancelable;
            Dialog dialog = fragment.dialog;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            fragment.setArguments(args);
            return fragment;
        }

        public final ConfirmDialogFragment build() {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            applyTo(fragment);
            return fragment;
        }

        /**
         * Only the fragment's tag is stored, so the target is looked up again by that tag in the
         * dialog's fragment manager when CALLBACK fires. The argument must be a Fragment, or the
         * cast throws ClassCastException.
         */
        public final PopupBuilder setTargetFragment(final PopupListener fragment) {
            args.putString("fragmentTag", ((Fragment) fragment).getTag());
            return this;
        }

        /**
         * code is the label string resource; a value of 0 would make createDialog leave the button
         * out.
         */
        public final PopupBuilder setNegativeButton(DialogButton action, int code) {
            args.putSerializable("negativeAction", action);
            args.putInt("negativeId", code);
            return this;
        }

        public final PopupBuilder setCancelAction(DismissMode action) {
            args.putSerializable("cancelAction", action);
            this.cancelable = action != DismissMode.IGNORE;
            return this;
        }

        public final PopupBuilder setLayoutId(int code) {
            args.putInt("layoutId", code);
            return this;
        }

        /**
         * Example: setMessageText2 followed by setMessageId2 throws IllegalStateException because
         * messageText is already in args. Calling the same setter twice just overwrites the value.
         */
        public final PopupBuilder setMessageId2(int messageId) {
            if (args.containsKey("messageText")) {
                throw new IllegalStateException("cannot use setMessageId() and setMessageText() on the same builder");
            }
            args.putInt("messageId", messageId);
            return this;
        }

        public final PopupBuilder setMessageText2(CharSequence message) {
            if (args.containsKey("messageId")) {
                throw new IllegalStateException("cannot use setMessageId() and setMessageText() on the same builder");
            }
            args.putCharSequence("messageText", message);
            return this;
        }

        /**
         * Only a pageName key already present in args, such as one in a Bundle given to
         * builderWithArgs, triggers the exception, because no setter here writes pageName.
         */
        public final PopupBuilder setPageNameId2(int pageNameId) {
            if (args.containsKey("pageName")) {
                throw new IllegalStateException("cannot use setPageNameId() and setPageName() on the same builder");
            }
            args.putInt("pageNameId", pageNameId);
            return this;
        }

        public final PopupBuilder setPositiveButton(DialogButton action, int code) {
            args.putSerializable("positiveAction", action);
            args.putInt("positiveId", code);
            return this;
        }

        public final PopupBuilder setTitleId2(int titleId) {
            if (args.containsKey("titleText")) {
                throw new IllegalStateException("cannot use setTitleId() and setTitleText() on the same builder");
            }
            args.putInt("titleId", titleId);
            return this;
        }

        /**
         * The unsuffixed and short-named setters only delegate to the ...2 methods, so they share
         * the same conflict checks.
         */
        public final PopupBuilder setTitleId(int titleId) {
            return setTitleId2(titleId);
        }

        public final PopupBuilder setTitleText(CharSequence title) {
            return setTitleText2(title);
        }

        public final PopupBuilder setMessageId(int messageId) {
            return setMessageId2(messageId);
        }

        public final PopupBuilder setMessageText(CharSequence message) {
            return setMessageText2(message);
        }

        public final PopupBuilder setPageNameId(int pageNameId) {
            return setPageNameId2(pageNameId);
        }

        public final PopupBuilder setTitleText2(CharSequence title) {
            if (args.containsKey("titleId")) {
                throw new IllegalStateException("cannot use setTitleId() and setTitleText() on the same builder");
            }
            args.putCharSequence("titleText", title);
            return this;
        }

        public final PopupBuilder setTitle(int titleId) {
            return setTitleId2(titleId);
        }

        public final PopupBuilder setMessage(int messageId) {
            return setMessageId2(messageId);
        }

        public final PopupBuilder setMessage(CharSequence message) {
            return setMessageText2(message);
        }

        public final PopupBuilder setPageName(int pageNameId) {
            return setPageNameId2(pageNameId);
        }
    }

    /**
     * Inner class bound to its dialog: each finished text edit or check change recomputes button
     * state through updateButtonState. The before- and during-change text callbacks are left
     * empty.
     */
    public final class InputWatcher implements TextWatcher,
            android.widget.CompoundButton.OnCheckedChangeListener {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            updateButtonState();
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateButtonState();
        }
    }


}
