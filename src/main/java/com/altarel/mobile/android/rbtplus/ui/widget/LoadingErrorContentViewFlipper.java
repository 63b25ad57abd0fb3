/*
 * View flipper whose layout supplies two children, with child 1 serving as the error container,
 * and whose content is inflated later as a third child. showError inflates the error layout into
 * child 1 on first use, fills it from an ErrorResult and switches the flipper to that child.
 */
package com.altarel.mobile.android.rbtplus.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import de.tmobile.android.app.rbt.R;

import unnamed.BaseViewFlipper;
import unnamed.ErrorResult;
import unnamed.ErrorViewHolder;

public class LoadingErrorContentViewFlipper extends BaseViewFlipper {

    /**
     * Created by the first showError call and reused afterwards, so the error layout is inflated
     * only once.
     */
    public ErrorViewHolder errorViewHolder;

    public LoadingErrorContentViewFlipper(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void inflateContent(final int layoutResId) {
        // Content may only be added while exactly two children exist, which puts it at index 2 and
        // blocks a second inflation.
        if (getChildCount() != 2) {
            throw new IllegalStateException();
        }
        // With this as root, the inflated layout is attached as the next child.
        View.inflate(getContext(), layoutResId, this);
    }

    public final void showError(final View.OnClickListener retryClickListener,
            final ErrorResult response) {
        if (errorViewHolder == null) {
            final View errorContainer = View.inflate(getContext(), R.layout.fragment_base_error,
                    (ViewGroup) getChildAt(1));
            errorViewHolder = new ErrorViewHolder(errorContainer);
        }

        // The retry button is optional in the error layout; when present it gets the new listener
        // on every call and is made visible.
        if (errorViewHolder.retryButton != null) {
            errorViewHolder.retryButton.setOnClickListener(retryClickListener);
            errorViewHolder.retryButton.setVisibility(View.VISIBLE);
        }

        // A null response leaves the title and message from any earlier call unchanged.
        if (response != null) {
            if (errorViewHolder.titleView != null) {
                errorViewHolder.titleView.setText(errorViewHolder.titleView.getContext().getString(
                        R.string.common_error_popup_message));
            }

            if (errorViewHolder.messageView != null) {
                errorViewHolder.messageView.getContext();
                // detail must be a String or null for this cast.
                final String message = (String) response.detail;
                // A null or empty message hides the message view instead of leaving a blank line.
                if (!TextUtils.isEmpty(message)) {
                    errorViewHolder.messageView.setVisibility(View.VISIBLE);
                    errorViewHolder.messageView.setText(message);
                } else {
                    errorViewHolder.messageView.setVisibility(View.GONE);
                }
            }
        }

        // Switches to the error child even when response is null.
        setDisplayedChild(1);
    }

}
