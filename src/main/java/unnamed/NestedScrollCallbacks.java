/*
 * Callback contract between a nested-scrolling child and its parent. In onNestedPreScroll the
 * implementer fills the consumed array with the distances it used before the target scrolls.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
		boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);
		void onNestedScrollAccepted(View v, View child, int axes, int type);
		void onStopNestedScroll(View target, int type);
		void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

		void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
