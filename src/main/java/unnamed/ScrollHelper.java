/*
 * Defers a smooth vertical scroll by posting it to the scroll view, so the offset is measured when
 * the runnable runs on the UI thread.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

/** Scrolls a scroll view, once laid out, so that one of its views shows. */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void scrollToView(final ScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getDrawingRect(bounds);
                // Converts the view's own rect into the scroll view's coordinates, so bounds.top
                // is the view's offset inside the scrolled content.
                scrollView.offsetDescendantRectToMyCoords(view, bounds);
                scrollView.smoothScrollTo(0, bounds.top);
            }
        });
    }
}
