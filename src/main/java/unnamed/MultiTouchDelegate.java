package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

/**
 * Wraps a list of 'TouchDelegate's in a single delegate that manages hit testing.
 *
 * The first delegate that accepts a down event receives the rest of the gesture.
 */
public final class MultiTouchDelegate extends TouchDelegate {

    /**
     * The base class bounds are never used, because onTouchEvent never calls super; hit testing
     * comes only from the delegates.
     */
    public static final Rect EMPTY_RECT = new Rect();

    public final ArrayList<TouchDelegate> delegates = new ArrayList<>();

    public TouchDelegate currentDelegate;

    public boolean enabled;

    public MultiTouchDelegate(View view) {
        super(EMPTY_RECT, view);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {

        // While disabled, no event reaches any delegate and none is consumed.
        if (!enabled) {
            return false;
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Delegates are tried in list order, so where bounds overlap the earlier delegate wins
            // the gesture.
            for (int i = 0; i < delegates.size(); i++) {
                TouchDelegate candidate = delegates.get(i);
                if (candidate.onTouchEvent(ev)) {
                    currentDelegate = candidate;
                    return true;
                }
            }
            return false;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Dispatch to the current delegate, but reset for the next event.
            TouchDelegate current = currentDelegate;
            // An up or cancel with no captured delegate returns false.
            currentDelegate = null;

            return current != null && current.onTouchEvent(ev);
        case MotionEvent.ACTION_MOVE:
            // Dispatch to the current delegate.
            return currentDelegate != null && currentDelegate.onTouchEvent(ev);
        // getAction() keeps the pointer index bits, so extra-finger down and up events land here
        // and are not forwarded.
        default:
            return false;
        }
    }
}
