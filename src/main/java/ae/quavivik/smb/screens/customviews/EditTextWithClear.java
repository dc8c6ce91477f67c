/*
 * Text field that can show a clear icon in its right compound-drawable slot and empties itself
 * when that icon is tapped. The four drawable fields hold resource ids for each slot. Each setter
 * stores one id and reapplies all four. addClearIcon and hideClearIcon replace only the right slot
 * and install or remove the touch listener. Taps clear text only after addClearIcon.
 */
package ae.quavivik.smb.screens.customviews;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EditTextWithClear extends TextInputEditText {

    private OnClearListener onClearListener;

    /**
     * Resource ids per side; 0 leaves that slot empty.
     */
    private int leftDrawable = 0;
    private int rightDrawable = 0;
    private int bottomDrawable = 0;
    private int TopDrawable = 0;

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addClearIcon() {
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, TopDrawable, 2131231064, bottomDrawable);
        this.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 is the right drawable; a tap counts when x falls within the icon's
                // minimum width inside the right padding. Example: width 300, padding 10, icon 24
                // means x above 266 clears.
                if (getCompoundDrawables()[2] != null && event.getX() > v.getWidth() - v.getPaddingRight() - getCompoundDrawables()[2].getMinimumWidth()) {
                    setText("");
                    if (onClearListener != null)
                        onClearListener.onClean();
                }
            }
            // Returning false lets the EditText still handle the touch, so cursor placement works
            // as usual.
            return false;
        });
    }

    public void hideClearIcon() {
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, TopDrawable, android.R.color.transparent, bottomDrawable);
        // No clear icon is shown, so a tap clears nothing.
        this.setOnTouchListener(null);
    }

    public void setLeftDrawable(int leftDrawable) {
        this.leftDrawable = leftDrawable;
        updateDrawables();
    }

    public void setRightDrawable(int rightDrawable) {
        this.rightDrawable = rightDrawable;
        updateDrawables();
    }

    public void setBottomDrawable(int bottomDrawable) {
        this.bottomDrawable = bottomDrawable;
        updateDrawables();
    }

    public void setTopDrawable(int topDrawable) {
        TopDrawable = topDrawable;
        updateDrawables();
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    /**
     * Reapplies all four ids, so a clear icon from addClearIcon is replaced by rightDrawable, and
     * the listener then sees no icon when that id is 0.
     */
    private void updateDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, TopDrawable, rightDrawable, bottomDrawable);
    }

    public interface OnClearListener {
        void onClean();
    }
}
