/*
 * Routes a view's touches through a gesture detector and maps single taps and four-way flings to
 * overridable callbacks, whose boolean results become the detector's result. Subclasses must
 * handle taps, right swipes and up swipes; left and down swipes report unhandled by default.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector detector;

    public SwipeTouchListener(Context context)
    {
        detector = new GestureDetector(context, new GestureListener(context));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return detector.onTouchEvent(event);
    }

    public abstract boolean onSingleTap();

    public abstract boolean onSwipeRight();

    public boolean onSwipeLeft() {
        return false;
    }

    public abstract boolean onSwipeUp();

    public boolean onSwipeDown() {
        return false;
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        private final Context context;

        public GestureListener(Context context)
        {
            this.context = context;
        }

        @Override
        public boolean onDown(MotionEvent e)
        {
            // Returning true for the down event keeps the rest of the gesture coming to this view.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The dominant axis picks the branch, and ties go to vertical. A move must exceed
                // 100 px, and its speed along that axis must exceed 100 px/s. For example, dx 20
                // and dy -200 at -500 px/s calls onSwipeUp.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0)
                            result = onSwipeRight();
                        else
                            result = onSwipeLeft();
                    }
                }
                else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0)
                            result = onSwipeDown();
                        else
                            result = onSwipeUp();
                    }
                }
            } catch (Exception exception) {
                // Any exception from the event reads or callbacks is printed, and the fling is
                // reported as false.
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            return SwipeTouchListener.this.onSingleTap();
        }
    }
}
