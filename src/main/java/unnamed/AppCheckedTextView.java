/*
 * A CheckedTextView that builds on a theme-checked context, loads its text attributes and check
 * mark from checkedTextViewStyle, and applies the text tint again whenever the drawable state
 * changes. Text appearance changes, selection action-mode callbacks and new input connections are
 * each passed through AppTextHelper, ActionModeHelper or InputConnectionHelper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public final class AppCheckedTextView extends android.widget.CheckedTextView {
    public static final int[] CHECK_MARK_ATTRS = {android.R.attr.checkMark};

    public final AppTextHelper textHelper;

    public AppCheckedTextView(Context context, AttributeSet attrs) {
        super(ThemeHelper.checkTheme(context), attrs, android.R.attr.checkedTextViewStyle);
        ViewHelper.setup(this, getContext());

        textHelper = new AppTextHelper(this);
        textHelper.loadFromAttributes(attrs, android.R.attr.checkedTextViewStyle);
        textHelper.applyTint();

        // The check mark is read on its own as index 0 of CHECK_MARK_ATTRS, and the typed array is
        // recycled once that single drawable has been taken.
        TypedArrayHelper a = TypedArrayHelper.obtainStyled(getContext(), attrs, CHECK_MARK_ATTRS, android.R.attr.checkedTextViewStyle);
        setCheckMarkDrawable(a.getDrawable(0));
        a.recycle();
    }

    //region OVERRIDES

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // textHelper is still null if this runs from the superclass constructor, before the field
        // is assigned, so the guard keeps that early call from failing.
        if(textHelper != null)
            textHelper.applyTint();
    }

    @Override
    public void setCheckMarkDrawable(int resid) {
        // The resource id is resolved through DrawableHelper, then handed to the Drawable
        // overload.
        setCheckMarkDrawable(DrawableHelper.getDrawable(getContext(), resid));
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        super.setCustomSelectionActionModeCallback(ActionModeHelper.wrap(this, callback));
    }

    @Override
    public final void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // Same null guard as drawableStateChanged, for calls made during superclass construction.
        if(textHelper != null)
            textHelper.applyTextAppearance(context, resid);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // The helper sees outAttrs after the superclass has filled it, and the connection is
        // returned as the superclass made it.
        InputConnectionHelper.attach(ic, outAttrs, this);
        return ic;
    }

    //endregion
}
