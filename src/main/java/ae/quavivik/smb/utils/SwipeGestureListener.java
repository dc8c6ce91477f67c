/*
 * Turns gesture-detector callbacks into vertical swipe and single-tap events, passed to one
 * SwipeListener with a short text label. setOnSwipeListener must be called before events arrive,
 * since the callbacks use the listener directly.
 */
package ae.quavivik.smb.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	public interface SwipeListener {
		public void onSwipeUp(String sensor);

		public void onSwipeDown(String sensor);

		public void onSingleTap(String sensor);
	}

	private static int MIN_SWIPE_DISTANCE_X = 100;
	private static int MAX_SWIPE_DISTANCE_X = 1000;
	private static int MIN_SWIPE_DISTANCE_Y = 100;
	private static int MAX_SWIPE_DISTANCE_Y = 1000;
	private SwipeListener listener = null;

	public void setOnSwipeListener(SwipeListener listener) {
		this.listener = listener;
	}

	/**
	 * Double taps are consumed with no callback; the detector calls onSingleTapConfirmed only when
	 * no second tap follows.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		listener.onSingleTap("Single tap occurred.");
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		float distanceX = e1.getX() - e2.getX();
		float distanceY = e1.getY() - e2.getY();
		float absX = Math.abs(distanceX);
		float absY = Math.abs(distanceY);
		if (absX >= MIN_SWIPE_DISTANCE_X) {
			if (absX < MAX_SWIPE_DISTANCE_X) {
				// Horizontal swipes are ignored.
			}
		}
		// Only vertical travel of 100 to 1000 px inclusive counts; y grows downward, so starting
		// at y=800 and ending at y=500 gives distanceY 300 and a swipe up. Horizontal travel fires
		// nothing.
		if (absY >= MIN_SWIPE_DISTANCE_Y) {
			if (absY <= MAX_SWIPE_DISTANCE_Y) {
				if (distanceY > 0) { // Swiped to up
					listener.onSwipeUp("Swipe to up");
				}
				if (distanceY <= 0) { // Swiped to down
					listener.onSwipeDown("Swipe to down");
				}
			}
		}
		return true;
	}
}
