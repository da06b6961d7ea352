package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Watches touches on a source view and, once a drag leaves the view or a medium press fires, sends
 * the rest of the gesture to the popup's list view.
 */
public abstract class ForwardingListener2 implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View view;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public boolean isForwarding;
    public int activePointerId;
    public DisallowInterceptRunnable disallowRunnable;
    public LongPressRunnable longPressRunnable;
    public final int[] locationBuffer = new int[2];

    public ForwardingListener2(View view) {
        this.view = view;
        view.setLongClickable(true);
        // Registered so that detaching the view clears forwarding state and the pending disallow
        // callback.
        view.addOnAttachStateChangeListener(this);

        final ViewConfiguration config = ViewConfiguration.get(view.getContext());
        touchSlop = config.getScaledTouchSlop();
        // longPressTimeout below is the midpoint of the two timeouts: a 100 ms tap and a 500 ms
        // long-press give 300 ms.
        tapTimeout = ViewConfiguration.getTapTimeout();

        // Use a medium-press timeout. Halfway between tap and long-press.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * @return The popup displayed by forwarding events.
     */
    public abstract PopupHandle getPopup();

    /**
     * @return True if the popup was shown as a result of forwarding the
     * current event, false otherwise.
     */
    public abstract boolean onForwardingTriggered();

    /**
     * Called when a touch event stops forwarding.
     *
     * @return {@code true} if the forwarding was stopped in a clean state and
     * can continue normal touch event dispatching.
     */
    public boolean dismissPopup() {
        final PopupHandle popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Captured before the update so the event that ends forwarding is still reported as
        // consumed.
        final boolean wasForwarding = isForwarding;
        final boolean forwarding;
        if (wasForwarding) {
            // Forwarding carries on if the target stops handling events but dismissPopup reports
            // an unclean stop.
            forwarding = onTouchForwarded(event) || !dismissPopup();
        } else {
            // onForwardingTriggered is only asked once observation reports a drag out of the view.
            forwarding = onTouchObserved(event) && onForwardingTriggered();
            if (forwarding) {
                // Make sure we cancel any ongoing touch events.
                final long now = SystemClock.uptimeMillis();
                // The source view gets a synthetic cancel so it drops its own gesture once the
                // popup takes over.
                final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(e);
                e.recycle();
            }
        }
        isForwarding = forwarding;
        return forwarding || wasForwarding;
    }

    private boolean onTouchForwarded(MotionEvent ev) {
        final View src = view;
        final PopupHandle popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            // The popup isn't showing, cancel forwarding on the next event.
            return false;
        }

        final PopupListView dst = popup.getAnchor();
        if (dst == null || !dst.isShown()) {
            // Dst isn't showing, cancel forwarding on the next event.
            return false;
        }

        // Translate the event into the destination's coordinates.
        final MotionEvent srcEvent = MotionEvent.obtainNoHistory(ev);
        // Screen offsets move the event into destination coordinates: with the source at (100,200)
        // and the destination at (40,500), a touch at (10,10) becomes (70,-290).
        final int[] locationBuffer = this.locationBuffer;
        src.getLocationOnScreen(locationBuffer);
        srcEvent.offsetLocation(locationBuffer[0], locationBuffer[1]);
        dst.getLocationOnScreen(locationBuffer);
        srcEvent.offsetLocation(-locationBuffer[0], -locationBuffer[1]);

        final boolean handled = dst.forwardEvent(srcEvent, activePointerId);
        srcEvent.recycle();

        final int action = ev.getActionMasked();
        // UP or CANCEL is still delivered, but it ends the gesture, so forwarding stops
        // afterwards.
        final boolean keepForwarding = (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);

        return handled && keepForwarding;
    }

    private boolean onTouchObserved(MotionEvent event) {
        final View src = view;
        if (!src.isEnabled()) {
            return false;
        }

        // Holds the pointer id from before this event; DOWN replaces the field with the new
        // gesture's first pointer.
        final int activePointerId = this.activePointerId;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = event.getPointerId(0);

                if (disallowRunnable == null) {
                    disallowRunnable = new DisallowInterceptRunnable();
                }
                // After tapTimeout the parent is stopped from intercepting; after longPressTimeout
                // forwarding may start.
                src.postDelayed(disallowRunnable, tapTimeout);
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                src.postDelayed(longPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                // Returns -1 once the tracked pointer is gone, and such moves are ignored.
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0) {
                    final float x = event.getX(activePointerIndex);
                    final float y = event.getY(activePointerIndex);

                    // Has the pointer has moved outside of the view?
                    if (x < -touchSlop || y < -touchSlop || x >= src.getRight() - src.getLeft() + touchSlop || y >= src.getBottom() - src.getTop() + touchSlop) {
                        // Stop waiting to disallow intercept.
                        cancelCallbacks();

                        // Don't allow the parent to intercept touch events.
                        src.getParent().requestDisallowInterceptTouchEvent(true);
                        // True makes onTouch ask onForwardingTriggered and, if it agrees, start
                        // forwarding.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Stop waiting for the delayed callbacks.
                cancelCallbacks();
                break;
        }

        return false;
    }

    /**
     * Clears pending callbacks.
     */
    public final void cancelCallbacks() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }

        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // A reattached view starts again in observing mode with no tracked pointer.
        isForwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    /**
     * Runnable used to prevent the parent from intercepting touch events.
     */
    public final class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Runnable used to trigger forwarding on long-press.
     */
    public final class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            // Also drops the pending disallow callback, because this path disallows interception
            // itself.
            cancelCallbacks();

            final View src = view;
            if (src.isEnabled() && !src.isLongClickable()) {
                // Src is enabled, can't be long-pressed, and we haven't been
                // canceled. The later is guaranteed by removing our callbacks.
                if (onForwardingTriggered()) {
                    // Don't allow the parent to intercept touch events.
                    src.getParent().requestDisallowInterceptTouchEvent(true);

                    // Make sure we cancel any ongoing source event stream.
                    final long now = SystemClock.uptimeMillis();
                    final MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    src.onTouchEvent(event);
                    event.recycle();

                    // From the next event on, onTouch routes straight to onTouchForwarded.
                    isForwarding = true;
                }
            }
        }
    }
}
