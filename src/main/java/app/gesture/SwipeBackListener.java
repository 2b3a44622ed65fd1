/*
 * Turns horizontal flings on a view into swipe callbacks. Touches go to a gesture detector whose
 * listener calls onSwipeLeft, which subclasses must supply, or onSwipeRight, which does nothing
 * unless overridden.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeBackListener implements View.OnTouchListener {

    private final GestureDetector detector;

    public SwipeBackListener(Context context)
    {
        this.detector = new GestureDetector(context, new FlingListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return detector.onTouchEvent(event);
    }

    public abstract void onSwipeLeft();

    public void onSwipeRight() { }

    private final class FlingListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes onTouch return true for it, so the view keeps getting
            // the rest of the gesture and a fling can be seen.
            return true;
        }

        @Override
        public boolean onFling(
                MotionEvent e1,
                MotionEvent e2,
                float velocityX,
                float velocityY
        ) {
            final float diffX = e2.getX() - e1.getX();
            final float diffY = e2.getY() - e1.getY();
            // Only mostly horizontal flings of over 100 px at over 100 px/s count. For example, a
            // move of -150 x 30 at -400 px/s calls onSwipeLeft, while a move of 80 px or an equal
            // x and y returns false.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        SwipeBackListener.this.onSwipeRight();
                    } else {
                        SwipeBackListener.this.onSwipeLeft();
                    }

                    return true;
                }
            }

            return false;
        }
    }
}
