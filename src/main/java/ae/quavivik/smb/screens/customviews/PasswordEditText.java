/*
 * Password field that shows a toggle icon on its right side from construction and switches between
 * masked and plain text on each tap of that icon. isPasswordShown tracks the current mode and
 * starts false, matching a field that begins masked.
 */
package ae.quavivik.smb.screens.customviews;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PasswordEditText extends TextInputEditText {

    private boolean isPasswordShown = false;


    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addShowPassword();
    }


    public void addShowPassword() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231063, 0);
        PasswordEditText passwordField = this;
        this.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The tap zone is the right icon's minimum width inside the right padding.
                if (passwordField.getCompoundDrawables() != null)
                    if (passwordField.getCompoundDrawables()[2] != null)
                        if (event.getX() > v.getWidth() - v.getPaddingRight() - passwordField.getCompoundDrawables()[2].getMinimumWidth()) {
                            if (!isPasswordShown) {
                                // A null transformation method shows the raw characters; the else
                                // branch masks them again.
                                passwordField.setTransformationMethod(null);
                                isPasswordShown = true;
                            } else {
                                passwordField.setTransformationMethod(new PasswordTransformationMethod());
                                isPasswordShown = false;
                            }
                        }
            }
            // Returning false keeps normal touch handling, so the cursor still moves.
            return false;
        });
    }
}
