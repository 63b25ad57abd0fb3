/*
 * Turns a touch held near a view's edge into a scroll speed and feeds it to a list one animation
 * frame at a time. onTouch gets a per-axis speed from computeScrollVelocity, stores it in the
 * shared ScrollState and, when canScroll agrees, starts ScrollRunnable either after
 * activationDelay or at once. The runnable scrolls by elapsed time times an eased factor times
 * deltaY, and reposts itself until the list can no longer move or the ramp-down that
 * updateAnimation starts on release has run out. The animating, justStarted and delayPosted flags
 * keep the touch handler and the runnable in step.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

/* Scrolls a list automatically while a touch stays near one of its edges. */
public abstract class AutoScroller implements View.OnTouchListener {
    /**
     * Default for activationDelay, so a press near an edge waits one tap timeout before scrolling
     * begins.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public int activationDelay;
    public boolean animating;
    public boolean delayPosted;
    /**
     * Types 0 and 1 scale speed by depth inside the edge zone, and 1 also keeps full speed past
     * the edge while animating; type 2 scales only by distance beyond the edge; any other value
     * gives no speed.
     */
    public int edgeType;
    public boolean enabled;
    public boolean justStarted;
    public boolean needsCancel;
    public ScrollRunnable scrollRunnable;
    public final View view;
    public final ScrollState scrollState = new ScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Per-axis settings, index 0 horizontal and 1 vertical, matching the direction argument
     * onTouch passes; the constructor overwrites these starting values.
     */
    public float[] edgeRatio = {0.0f, 0.0f};
    public float[] maxEdge = {Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] velocityScale = {0.0f, 0.0f};
    public float[] minVelocity = {0.0f, 0.0f};
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    public static final class ScrollState {
        public float cachedFactor;
        public int currentDuration;
        public int rampDownDuration;
        public int rampUpDuration;
        public float deltaX = 0.0f;
        public float deltaY = 0.0f;
        public long startTime = Long.MIN_VALUE;
        /**
         * A stopTime of -1 means the scroll has not been released; a lastUpdate of 0 means no
         * start has been recorded, which ScrollRunnable rejects with an exception.
         */
        public long stopTime = -1;
        public long lastUpdate = 0;

        /* Ramps up towards 0.5 after start and down from the cached factor after stop. */
        public final float computeInterpolation(long now) {
            // With rampUpDuration 500, 250 ms after start gives 0.25 and 500 ms or later gives
            // 0.5. After stop the result starts at 1 minus cachedFactor and climbs to 1 over
            // currentDuration, so with cachedFactor 0.5 it goes from 0.5 to 1.
            long start = this.startTime;
            if (now < start) {
                return 0.0f;
            }
            long stop = this.stopTime;
            if (stop < 0 || now < stop) {
                return AutoScroller.clamp((float) (now - start) / this.rampUpDuration, 0.0f, 1.0f) * 0.5f;
            }
            float clamped = AutoScroller.clamp((float) (now - stop) / this.currentDuration, 0.0f, 1.0f);
            float factor = this.cachedFactor;
            return (clamped * factor) + (1.0f - factor);
        }
    }

    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            AutoScroller scroller = AutoScroller.this;
            if (!scroller.animating) {
                return;
            }
            // The first run stamps the start at the current frame time, so any activation delay is
            // not counted in the ramp-up.
            if (scroller.justStarted) {
                scroller.justStarted = false;
                ScrollState startedState = scroller.scrollState;
                long startTime = startedState.startTime = AnimationUtils.currentAnimationTimeMillis();
                startedState.stopTime = -1L;
                startedState.lastUpdate = startTime;
                startedState.cachedFactor = 0.5f;
            }
            ScrollState state = AutoScroller.this.scrollState;
            // True only once released and the ramp-down window has passed; before release stopTime
            // is -1 and this stays false.
            boolean finished = state.stopTime > 0L
                    && AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.currentDuration;
            if (!finished && AutoScroller.this.canScroll()) {
                AutoScroller current = AutoScroller.this;
                if (current.needsCancel) {
                    current.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Cancels the touch so the list does not treat it as a click.
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    current.view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (state.lastUpdate == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long now = AnimationUtils.currentAnimationTimeMillis();
                float value = state.computeInterpolation(now);
                long elapsed = now - state.lastUpdate;
                state.lastUpdate = now;
                // value*4 - 4*value² is 0 at 0 and at 1 and peaks at 1 when value is 0.5, so
                // ramp-up takes the speed from nothing to full and ramp-down brings it back to
                // nothing. Example: 16 ms elapsed, value 0.25, deltaY 0.5 px/ms gives 16 * 0.75 *
                // 0.5 = 6 px.
                int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * state.deltaY);
                ((ListViewAutoScroller) AutoScroller.this).listView.scrollListBy(delta);
                View target = AutoScroller.this.view;
                WeakHashMap<View, ViewPropertyAnimation> propertyAnimators = ViewUtils.propertyAnimators;
                target.postOnAnimation(this);
                return;
            }
            // Clearing animating lets the next touch event start a fresh run.
            AutoScroller.this.animating = false;
        }
    }

    /**
     * Speeds are kept in pixels per millisecond: 1575 dp/s at density 2 rounds to 3150 px and
     * becomes 3.15, and 315 dp/s becomes 0.63. Edge zones are 20% of the touched view's size with
     * no cap, and both ramps last 500 ms.
     */
    public AutoScroller(View view) {
        this.view = view;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int maxPixels = (int) ((1575.0f * displayMetrics.density) + 0.5f);
        float[] maxVelocityValues = this.maxVelocity;
        float maxValue = maxPixels / 1000.0f;
        maxVelocityValues[0] = maxValue;
        maxVelocityValues[1] = maxValue;
        int minPixels = (int) ((315.0f * displayMetrics.density) + 0.5f);
        float[] minVelocityValues = this.minVelocity;
        float minValue = minPixels / 1000.0f;
        minVelocityValues[0] = minValue;
        minVelocityValues[1] = minValue;
        this.edgeType = 1;
        float[] maxEdgeValues = this.maxEdge;
        maxEdgeValues[0] = Float.MAX_VALUE;
        maxEdgeValues[1] = Float.MAX_VALUE;
        float[] edgeRatioValues = this.edgeRatio;
        edgeRatioValues[0] = 0.2f;
        edgeRatioValues[1] = 0.2f;
        float[] velocityScaleValues = this.velocityScale;
        velocityScaleValues[0] = 0.001f;
        velocityScaleValues[1] = 0.001f;
        int delay = tapTimeout;
        this.activationDelay = delay;
        ScrollState scrollState = this.scrollState;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Returns a strength from 0 to 1 for a touch delta pixels from one edge whose zone is leading
     * wide. For types 0 and 1, 50 px into a 200 px zone gives 1 - 50/200 = 0.75 and the edge
     * itself gives 1; a zero-width zone gives 0.
     */
    public final float computeEdgeOffset(float delta, float leading) {
        if (leading == 0.0f) {
            return 0.0f;
        }
        int type = this.edgeType;
        if (type != 0 && type != 1) {
            if (type == 2 && delta < 0.0f) {
                return delta / (-leading);
            }
            return 0.0f;
        } else if (delta < leading) {
            if (delta >= 0.0f) {
                return 1.0f - (delta / leading);
            }
            if (this.animating && type == 1) {
                return 1.0f;
            }
            return 0.0f;
        } else {
            return 0.0f;
        }
    }

    /**
     * Trailing minus leading strength makes a touch near the top or left negative and one near the
     * bottom or right positive. Example: height 1000, zone 200, y 50 gives -0.75, squared by the
     * default AccelerateInterpolator to -0.5625; the target speed uses this.view's size, so a 1000
     * px view gives 1 px/ms and -0.5625 px/ms before the min and max clamp.
     */
    public final float computeScrollVelocity(int direction, float coordinate, float size, float viewSize) {
        float ratio = this.edgeRatio[direction];
        float edgeSize = size * ratio;
        float clampedEdge = clamp(edgeSize, 0.0f, this.maxEdge[direction]);
        float leadingOffset = computeEdgeOffset(coordinate, clampedEdge);
        float trailingOffset = computeEdgeOffset(size - coordinate, clampedEdge);
        float difference = trailingOffset - leadingOffset;
        float clampedValue;
        if (difference < 0.0f) {
            float interpolated = -this.interpolator.getInterpolation(-difference);
            clampedValue = clamp(interpolated, -1.0f, 1.0f);
        } else if (!(difference > 0.0f)) {
            clampedValue = 0.0f;
        } else {
            float interpolated = this.interpolator.getInterpolation(difference);
            clampedValue = clamp(interpolated, -1.0f, 1.0f);
        }
        if (clampedValue == 0.0f) {
            return 0.0f;
        }
        float scale = this.velocityScale[direction];
        float min = this.minVelocity[direction];
        float max = this.maxVelocity[direction];
        float targetVelocity = viewSize * scale;
        if (clampedValue > 0.0f) {
            return clamp(clampedValue * targetVelocity, min, max);
        }
        // Any nonzero result is held at least at minVelocity in magnitude, so a touch just inside
        // the zone already scrolls at the minimum speed.
        return -clamp((-clampedValue) * targetVelocity, min, max);
    }

    /* Only vertical scrolling of the list is supported. */
    public final boolean canScroll() {
        ScrollState scrollState = this.scrollState;
        float verticalDelta = scrollState.deltaY;
        // Dividing by the absolute value yields the sign; a zero delta gives 0/0, which is NaN and
        // casts to 0, so no vertical speed means no scroll.
        int verticalDirection = (int) (verticalDelta / Math.abs(verticalDelta));
        float horizontalDelta = scrollState.deltaX;
        int horizontalDirection = (int) (horizontalDelta / Math.abs(horizontalDelta));
        if (verticalDirection != 0) {
            ListViewAutoScroller scroller = (ListViewAutoScroller) this;
            ListView listView = scroller.listView;
            int count = listView.getCount();
            int canScrollList = 0;
            // An empty list cannot scroll. Downward needs items past the last visible child or a
            // last child reaching below the list; upward needs a first visible position above 0 or
            // a first child starting above the top.
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (verticalDirection > 0) {
                    if (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                        canScrollList = 1;
                    }
                } else if (verticalDirection < 0) {
                    if (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0) {
                        canScrollList = 1;
                    }
                }
            }
            if (canScrollList != 0) {
                return true;
            }
        }
        return false;
    }

    public final void updateAnimation() {
        // Released before the runnable's first run: only animating is cleared, and the already
        // posted runnable returns at once when it sees that.
        if (this.justStarted) {
            this.animating = false;
            return;
        }
        ScrollState scrollState = this.scrollState;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // The ramp-down lasts as long as the scroll has run, capped at rampDownDuration: released
        // after 200 ms it takes 200 ms, after 800 ms it takes 500 ms.
        int elapsed = (int) (currentAnimationTimeMillis - scrollState.startTime);
        int rampDown = scrollState.rampDownDuration;
        int duration = 0;
        if (elapsed > rampDown) {
            duration = rampDown;
        } else if (elapsed >= 0) {
            duration = elapsed;
        }
        scrollState.currentDuration = duration;
        // Caching the current value keeps the speed continuous at release: stopping at 0.25 makes
        // the ramp-down start at 0.75, and the easing gives 0.75 for both.
        scrollState.cachedFactor = scrollState.computeInterpolation(currentAnimationTimeMillis);
        scrollState.stopTime = currentAnimationTimeMillis;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Down (0) arms the one-time cancel and the activation delay, move (2) joins it to
        // recompute the speed, up (1) and cancel (3) start the ramp-down, and other actions are
        // ignored. Every path returns false so the view still receives the events.
        if (actionMasked == 0) {
            this.needsCancel = true;
            this.delayPosted = false;
        } else if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                updateAnimation();
                return false;
            }
        } else {
            updateAnimation();
            return false;
        }
        float velocityX = computeScrollVelocity(0, motionEvent.getX(), view.getWidth(), this.view.getWidth());
        float velocityY = computeScrollVelocity(1, motionEvent.getY(), view.getHeight(), this.view.getHeight());
        ScrollState scrollState = this.scrollState;
        scrollState.deltaX = velocityX;
        scrollState.deltaY = velocityY;
        if (!this.animating && canScroll()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new ScrollRunnable();
            }
            this.animating = true;
            this.justStarted = true;
            int delay;
            // Only the first start after a down waits activationDelay; delayPosted then makes
            // restarts within the same gesture run at once.
            if (!this.delayPosted && (delay = this.activationDelay) > 0) {
                View target = this.view;
                ScrollRunnable runnable = this.scrollRunnable;
                WeakHashMap<View, ViewPropertyAnimation> propertyAnimators = ViewUtils.propertyAnimators;
                target.postOnAnimationDelayed(runnable, delay);
            } else {
                this.scrollRunnable.run();
            }
            this.delayPosted = true;
        }
        return false;
    }
}
