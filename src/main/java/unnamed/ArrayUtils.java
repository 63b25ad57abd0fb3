/*
 * Holds shared constant arrays (empty arrays and groups of attribute ids), a task continuation
 * that always succeeds, and small array helpers. The binary searches and the size-rounding helpers
 * are independent static functions with no shared state. The searches return an index on a hit and
 * a negative encoded insertion point on a miss.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import de.tmobile.android.app.rbt.R;

public final class ArrayUtils implements SuccessContinuation {

	public static ArrayUtils instance;
	
	public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    
    public static final int[] FAB_PLUS_ICON_ATTRS = new int[] {R.attr.fab_plusIconColor};
    
    public static final int[] FAB_ATTRS = new int[] {
        	R.attr.backgroundTint,
        	R.attr.backgroundTintMode,
        	R.attr.borderWidth,
        	R.attr.elevation,
        	R.attr.fabCustomSize,
        	R.attr.fabSize,
        	R.attr.fab_colorDisabled,
        	R.attr.fab_colorNormal,
        	R.attr.fab_colorPressed,
        	R.attr.fab_icon,
        	R.attr.fab_size,
        	R.attr.fab_stroke_visible,
        	R.attr.fab_title,
        	R.attr.hideMotionSpec,
        	R.attr.hoveredFocusedTranslationZ,
        	R.attr.maxImageSize,
        	R.attr.pressedTranslationZ,
        	R.attr.rippleColor,
        	R.attr.showMotionSpec,
        	R.attr.useCompatPadding
    };
    
    public static final int[] FAB_ADD_BUTTON_ATTRS = new int[] {
    	R.attr.fab_addButtonColorNormal,
    	R.attr.fab_addButtonColorPressed,
    	R.attr.fab_addButtonPlusIconColor,
    	R.attr.fab_addButtonSize,
    	R.attr.fab_addButtonStrokeVisible,
    	R.attr.fab_expandDirection,
    	R.attr.fab_labelStyle,
    	R.attr.fab_labelsPosition
    };
	
	/**
	 * Ignores its input and returns an already completed task whose result is Boolean.TRUE.
	 */
	@Override
	public Task then(Object v1) {
		return Tasks.forResult(Boolean.TRUE);
	}
	
	/**
	 * Searches only the first size elements, which must be sorted ascending; arr itself may be
	 * longer. For example, with {1,3,5}, size 3 and value 4: mid=1 (3<4) sets lo=2, then mid=2
	 * (5>4) sets hi=1, the loop ends, and the result is ~2 = -3.
	 */
	public static int binarySearchInt(int[] arr, int size, int value){
		int lo = 0, hi = size - 1;
		while (lo <= hi) {
			// The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
			final int mid = (lo + hi) >>> 1;
			final int midVal = arr[mid];
			if (midVal < value) {
				lo = mid + 1;
			} else if (midVal > value) {
				hi = mid - 1;
			} else {
				return mid;  // value found
			}
		}
		// Always negative on a miss; the caller applies ~ to the result to recover the insertion
		// point.
		return ~lo;  // value not present
	}
	
	/**
	 * Same algorithm and return encoding as binarySearchInt, applied to long values.
	 */
	public static int binarySearchLong(long[] arr, int size, long value) {
        int lo = 0, hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = arr[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }
	
	public static boolean objectEquals(Object one, Object two) {
        // Two nulls count as equal; a null first argument never calls equals.
        return (one == two) || (one != null && one.equals(two));
    }
	
	// Rounds the byte size up to the next (2^n - 12) and converts back to elements.
	public static int idealIntArraySize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++)
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }

        return bytes / 4;
    }
	
	/**
	 * For example, need=3 gives 24 bytes; 2^5-12=20 is too small and 2^6-12=52 fits, so the result
	 * is 52/8=6.
	 */
	public static int idealLongArraySize(int need) {
        int bytes = need * 8;
        for (int i = 4; i < 32; i++)
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }

        return bytes / 8;
    }
}
