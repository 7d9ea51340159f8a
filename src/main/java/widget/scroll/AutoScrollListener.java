/*
 * Touch listener that scrolls a ListView while the pointer stays near its top or bottom edge,
 * going faster the closer it is to the edge. onTouch turns each down or move event into signed
 * per-axis velocities through computeTargetVelocity and getEdgeValue and stores them in the shared
 * ScrollState. Once the list can move that way, it starts ScrollRunnable, waiting one tap timeout
 * only before the first scroll of a gesture. The runnable re-posts itself every animation frame
 * and scales velocity by a ramp curve read from ScrollState. Lifting the finger or disabling calls
 * update to begin a ramp-down, after which the runnable stops. The list is reached by casting this
 * to ListViewAutoScrollListener, so instances must be of that type.
 */
package widget.scroll;

import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public abstract class AutoScrollListener implements View.OnTouchListener {

    /**
     * Delay before the first scroll of a gesture, so a quick tap near an edge does not start
     * scrolling.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    /**
     * Modes for getEdgeValue. In INSIDE the zone lies within the view edge. INSIDE_EXTEND also
     * keeps full strength once the pointer leaves the view while scrolling. OUTSIDE reacts only
     * past the edge.
     */
    private static final int EDGE_TYPE_INSIDE = 0;
    private static final int EDGE_TYPE_INSIDE_EXTEND = 1;
    private static final int EDGE_TYPE_OUTSIDE = 2;

    /**
     * Shared by onTouch, setEnabled and ScrollRunnable; it holds the velocities, the ramp timing
     * and the per-frame deltas.
     */
    public final ScrollState scroller = new ScrollState();
    public final Interpolator interpolator;
    public final View view;
    /**
     * enabled gates onTouch. pendingStart stays true from scheduling until the runnable first runs
     * and calls scroller.start(), and it decides whether ending a gesture just cancels the scroll
     * or ramps it down.
     */
    public boolean enabled, pendingStart;
    public int edgeType;
    /**
     * Per-axis settings, where index 0 is horizontal and 1 is vertical, matching the direction
     * argument of computeTargetVelocity.
     */
    public float[] edgeRatio, maxEdgeSize, velocityScale, minVelocity, maxVelocity;
    public int delay;
    public boolean alwaysConsume;
    /**
     * isDown makes the runnable send one cancel event on its first step. scrolling is true while
     * the runnable is scheduled or active. hasDelayed lets later starts within the same gesture
     * run at once.
     */
    public boolean isDown, scrolling, hasDelayed;
    /**
     * Created on the first start and reused afterwards.
     */
    public Runnable runnable;

    public AutoScrollListener(View view) {
        interpolator = new AccelerateInterpolator();

        // Initial state.
        edgeRatio = new float[]{0f, 0f};
        maxEdgeSize = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        velocityScale = new float[]{0f, 0f};

        minVelocity = new float[]{0f, 0f};
        // Velocity limits are in pixels per millisecond and derived from screen density. At
        // density 2, 1575 dp/s gives (int)3150.5 = 3150 px/s, a 3.15 px/ms maximum, and 315 dp/s
        // gives 630 px/s, a 0.63 px/ms minimum.
        float dps = Resources.getSystem().getDisplayMetrics().density;
        float[] valueDp = new float[]{dps * 1575f + 0.5f, dps * 315f + 0.5f};
        maxVelocity = new float[]{(int) valueDp[0] / 1000f, (int) valueDp[0] / 1000f};
        for (int i = 0; i < minVelocity.length; i++)
            minVelocity[i] = (int) valueDp[1] / 1000f;

        // These override the initial values above. Edge zones are 20% of each side.
        edgeType = EDGE_TYPE_INSIDE_EXTEND;
        edgeRatio = new float[]{0.2f, 0.2f};
        maxEdgeSize = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        // Target velocity per pixel of target size: a 1000 px tall list gives 1 px/ms before
        // clamping to the minimum and maximum.
        velocityScale = new float[]{0.001f, 0.001f};

        delay = tapTimeout;

        // Speed takes 500 ms to reach full strength after start and at most 500 ms to ramp down
        // after release.
        scroller.rampUpDuration = 500;
        scroller.rampDownDuration = 500;
        this.view = view;
    }

    /**
     * Set the enabled state if necessary.
     */
    public AutoScrollListener setEnabled(boolean value) {
        // Disabling during a scroll behaves like ACTION_UP: a scroll not yet started is dropped,
        // and a running one ramps down.
        if (enabled && !value) {
            if (pendingStart) {
                scrolling = false;
            } else {
                scroller.update();
            }
        }
        this.enabled = value;
        return this;
    }

    /**
     * Returns whether the target can scroll in the current scroll direction.
     */
    public boolean canTargetScroll() {
        // Takes the sign of each delta. A zero delta gives 0/0 = NaN, which casts to 0, so an axis
        // with no movement has no direction.
        int cmpY = (int) (scroller.deltaY / Math.abs(scroller.deltaY));
        int cmpX = (int) (scroller.deltaX / Math.abs(scroller.deltaX));
        if (cmpY != 0) {
            // The cast to ListViewAutoScrollListener fails for any other subclass.
            ListView absTarget = ((ListViewAutoScrollListener) AutoScrollListener.this).target;
            boolean toScrollY = false;
            // Don't scroll if there are no items.
            int count = absTarget.getCount();
            if (count != 0) {
                int childCount = absTarget.getChildCount();
                final int firstPosition = absTarget.getFirstVisiblePosition();
                // Position one past the last visible item.
                final int lastPosition = firstPosition + childCount;
                if (cmpY > 0) {
                    // Scrolling down is possible while items remain below the visible range or the
                    // last child's bottom extends past the list height. Example: with count 50,
                    // first position 40 and 10 children, lastPosition is 50, so only the bottom
                    // check decides.
                    toScrollY = (lastPosition < count || absTarget.getChildAt(childCount - 1).getBottom() > absTarget.getHeight());
                } else if (cmpY < 0) {
                    // Scrolling up is possible while the first item is off screen or the top child
                    // sits partly above the list.
                    toScrollY = (firstPosition > 0 || absTarget.getChildAt(0).getTop() < 0);
                }
            }
            if (toScrollY) return true;
        }
        if (cmpX != 0) {
            // The list target never scrolls horizontally.
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A disabled listener returns false and leaves the touch to other handlers.
        if (!enabled) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This case has no break, so a down event also runs the move logic and computes
                // velocities right away.
                isDown = true;
                hasDelayed = false;
            case MotionEvent.ACTION_MOVE:
                // Pointer position is measured against the touched view v, while speed scales with
                // the size of the scrolled view.
                float xt = computeTargetVelocity(0, event.getX(), v.getWidth(), view.getWidth());
                float yt = computeTargetVelocity(1, event.getY(), v.getHeight(), view.getHeight());
                scroller.deltaX = xt;
                scroller.deltaY = yt;
                // Only one runnable loop runs at a time, because scrolling stays true until that
                // loop stops.
                if (!scrolling && canTargetScroll()) {
                    if (runnable == null)
                        runnable = new ScrollRunnable();
                    scrolling = true;
                    pendingStart = true;
                    // Only the first scroll of a gesture waits for the delay.
                    if (hasDelayed || delay <= 0) {
                        runnable.run();
                    } else {
                        view.postDelayed(runnable, delay);
                    }
                    hasDelayed = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If the runnable hasn't run yet, clearing scrolling makes it return at once when
                // it fires.
                if (pendingStart) {
                    scrolling = false;
                } else {
                    // The motion ended while scrolling - ramp the scrolling down.
                    scroller.update();
                }
                break;
        }

        // Touches are consumed only when alwaysConsume is set and a scroll is active; otherwise
        // they pass on to the view.
        return alwaysConsume && scrolling;
    }

    /**
     * Computes the target velocity in a single axis, horizontal or vertical.
     *
     * @param direction             0 = horizontal, 1 = vertical.
     * @param coordinate            Current pointer coordinate on the axis.
     * @param size                  Size of the touched view on the axis.
     * @param target                Size of the target view on the axis.
     * @return The signed velocity, 0 outside the edge zones.
     */
    public final float computeTargetVelocity(
            int direction, float coordinate, float size, float target) {
        // Edge zone size is the edgeRatio share of the touched size, capped by maxEdgeSize.
        final float edgeSize = clamp(edgeRatio[direction] * size, 0f, maxEdgeSize[direction]);

        float startEdgeValue = getEdgeValue(coordinate, edgeSize);
        float endEdgeValue = getEdgeValue(size - coordinate, edgeSize);
        // A positive value means the pointer is nearer the end edge and a negative one nearer the
        // start; when both zones overlap the two values can cancel. Example: size 1000, edge 200,
        // pointer at 950 gives start 0, end 1 - 50/200 = 0.75, so relativeEdge is 0.75.
        float relativeEdge = endEdgeValue - startEdgeValue;
        float x;
        if (relativeEdge < 0) {
            // AccelerateInterpolator with its default factor returns t squared, so 0.75 becomes
            // 0.5625 and speed rises sharply near the edge.
            x = clamp(-interpolator.getInterpolation(-relativeEdge), -1f, 1f);
        } else if (relativeEdge > 0) {
            x = clamp(interpolator.getInterpolation(relativeEdge), -1f, 1f);
        } else {
            return 0;
        }

        if (x == 0) return 0;
        // Continuing the example with a 1000 px target: 0.5625 * 1 = 0.5625 px/ms, raised to the
        // 0.63 minimum at density 2. The magnitude is clamped first and the sign reapplied
        // afterwards.
        final float targetVelocity = velocityScale[direction] * target;
        final float minimumVelocity = minVelocity[direction];
        final float maximumVelocity = maxVelocity[direction];
        if (x > 0) {
            return clamp(x * targetVelocity, minimumVelocity, maximumVelocity);
        } else {
            return -clamp(-x * targetVelocity, minimumVelocity, maximumVelocity);
        }
    }

    /**
     * Returns the scroll strength for a pointer at the given distance from an edge.
     *
     * @param coordinate    Distance of the pointer from the edge.
     * @param relativeValue Size of the edge zone.
     * @return The strength for this edge, or 0 if relativeValue is 0 or the pointer is outside the active zone.
     */
    public final float getEdgeValue(float coordinate, float relativeValue) {
        // A zero-size zone never triggers scrolling.
        if (relativeValue == 0f) return 0f;
        switch (edgeType) {
            case EDGE_TYPE_INSIDE:
            case EDGE_TYPE_INSIDE_EXTEND:
                if (coordinate < relativeValue) {
                    if (coordinate >= 0) {
                        // Falls linearly from 1 at the edge to 0 at the inner boundary of the
                        // zone.
                        return 1 - coordinate / relativeValue;
                    }
                    // Past the edge while already scrolling, keep full strength.
                    if (scrolling && edgeType == EDGE_TYPE_INSIDE_EXTEND) return 1f;
                }
                return 0f;
            case EDGE_TYPE_OUTSIDE:
                // Past the edge, the strength grows with the distance.
                if (coordinate < 0) return coordinate / -relativeValue;
                return 0f;
        }
        return 0f;
    }

    /**
     * Sends a cancel event to the target view.
     */
    public void cancelTargetEvent() {
        long now = SystemClock.uptimeMillis();
        // A cancel event with zero coordinates, so the view stops treating the current gesture as
        // a press once auto-scrolling takes over.
        MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        view.onTouchEvent(e);
        // The event comes from the MotionEvent pool, so it is returned once the synchronous
        // dispatch is done.
        e.recycle();
    }

    /**
     * Checks max first, so if min is greater than max the result is max.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max)
            return max;
        else if (value < min)
            return min;
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max)
            return max;
        else if (value < min)
            return min;
        return value;
    }

    /**
     * Timing for the speed ramp. After start() the value climbs from 0 to 0.5 over rampUpDuration.
     * After update() it runs from the frozen value toward 1 over effectiveDuration.
     */
    private static class ScrollState {
        public float deltaX, deltaY;
        public float multiplier;
        public int rampUpDuration;
        public int effectiveDuration;
        public long startTime = Long.MIN_VALUE;
        public long effectiveStartTime = -1;
        public int rampDownDuration;
        public long lastUpdate = 0;
        public int deltaScrollX = 0;
        public int deltaScrollY = 0;

        public void start() {
            startTime = AnimationUtils.currentAnimationTimeMillis();
            effectiveStartTime = -1;
            // lastUpdate becomes non-zero here, which the runnable checks before computing any
            // delta.
            lastUpdate = startTime;
            multiplier = 0.5f;
            deltaScrollX = 0;
            deltaScrollY = 0;
        }

        public final float getValueAt(long currentTime) {
            if (currentTime < startTime)
                return 0f;
            // Before update() takes effect, the value ramps linearly from 0 to 0.5. Example: 250
            // ms after start with a 500 ms ramp, the value is 0.5 * 0.5 = 0.25.
            if ((effectiveStartTime < 0) || (currentTime < effectiveStartTime)) {
                return 0.5f * clamp((float) (currentTime - startTime) / rampUpDuration, 0f, 1f);
            }

            float value = clamp((float) (currentTime - effectiveStartTime) / effectiveDuration, 0f, 1f);
            // After update() the value moves from 1 - multiplier to 1. With multiplier 0.5 it runs
            // from 0.5 to 1, which the runnable's 4v(1-v) curve turns into a speed falling from 1
            // to 0.
            return value * multiplier + (1f - multiplier);
        }

        public void update() {
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            // Ramp-down lasts as long as scrolling has run, capped at rampDownDuration. Released
            // after 200 ms it takes 200 ms; released after 2 s it takes 500 ms.
            effectiveDuration = clampInt((int) (currentTime - startTime), 0, rampDownDuration);
            // Freezes the current ramp value as the start of the ramp-down. This must come before
            // effectiveStartTime is set, since that switches getValueAt to its ramp-down branch.
            multiplier = getValueAt(currentTime);
            effectiveStartTime = currentTime;
        }

    }

    /**
     * Scrolls the target by one step per animation frame while scrolling lasts.
     */
    private class ScrollRunnable implements Runnable {

        public ScrollRunnable() {
        }

        @Override
        public void run() {
            // A cancel before the first run, or any stop, ends the loop here without re-posting.
            if (!scrolling) return;
            if (pendingStart) {
                pendingStart = false;
                // Timing starts at the first run rather than at scheduling, so the delay does not
                // eat into the ramp-up.
                scroller.start();
            }
            // Ends once the ramp-down window has fully passed; effectiveStartTime stays -1 until
            // update() runs.
            boolean toEndTime = (scroller.effectiveStartTime > 0) && (AnimationUtils.currentAnimationTimeMillis() > (scroller.effectiveStartTime + scroller.effectiveDuration));
            if (toEndTime || !canTargetScroll()) {
                scrolling = false;
                return;
            }
            if (isDown) {
                isDown = false;
                // Sent once per gesture, on the first frame that actually scrolls.
                cancelTargetEvent();
            }
            int consY, consX;
            if (scroller.lastUpdate == 0)
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();

            final float valueAt = scroller.getValueAt(currentTime);
            final long elapsed = currentTime - scroller.lastUpdate;
            scroller.lastUpdate = currentTime;
            // Per-frame distance factor: elapsed milliseconds times 4v(1-v), which peaks at 1 when
            // v is 0.5. Example: 16 ms at full speed with deltaY 2 px/ms gives a scale of 16 and a
            // 32 px scroll.
            final float scale = elapsed * ((-4f * valueAt * valueAt) + (4f * valueAt));

            // Truncating to int drops the fraction, so a very slow speed can move 0 px on a frame.
            scroller.deltaScrollX = (int) (scroller.deltaX * scale);
            scroller.deltaScrollY = (int) (scroller.deltaY * scale);

            consX = scroller.deltaScrollX;
            consY = scroller.deltaScrollY;
            ListView target = ((ListViewAutoScrollListener) AutoScrollListener.this).target;
            // scrollListBy exists only from API 19. Older versions get the same effect by
            // re-selecting the first visible item with its top shifted by the delta.
            if (Build.VERSION.SDK_INT >= 19) {
                target.scrollListBy(consY);
            } else {
                int first = target.getFirstVisiblePosition();
                if (first != -1) {
                    View top = target.getChildAt(0);
                    if (top != null) {
                        target.setSelectionFromTop(first, top.getTop() - consY);
                    }
                }
            }
            // Re-posts for the next animation frame; the loop ends only through the early returns
            // above.
            view.postOnAnimation(this);
        }

    }

}
