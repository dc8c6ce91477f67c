/*
 * Text field whose end-side icon comes from the first EditTextIcon attribute and reports taps on
 * that icon to an onDrawableClick callback. The constructor reads the attribute, hands it to
 * addDrawableIcon and recycles the TypedArray. addDrawableIcon places the icon and installs the
 * touch listener only when a drawable is present. The callback can be set at any time, since the
 * listener reads the field on each tap.
 */
package ae.quavivik.smb.screens.customviews;

import ae.quavivik.smb.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EditTextWithIcon extends TextInputEditText{

    private onDrawableClick onDrawableClick;

    /**
     * Makes the field read-only when editable is false.
     *
     * @param editable whether the field stays editable
     */
    public void setEditable(boolean editable) {
        // Removing the key listener blocks keyboard input; passing true leaves the current key
        // listener unchanged.
        if (!editable)
            setKeyListener(null);
    }

    /**
     * Reads the icon from the EditTextIcon attributes and shows it.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public EditTextWithIcon(final Context context, AttributeSet attrs) {
        super( context, attrs );
        // Default style attribute and resource are 0, so only XML attributes and the theme supply
        // values.
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditTextIcon, 0, 0);

        // A missing attribute yields null, so no icon and no touch listener are added.
        addDrawableIcon(styledAttrs.getDrawable( 0 ));
        styledAttrs.recycle();
    }

    public void addDrawableIcon(Drawable drawable) {
        if (drawable!=null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            // Tap zone is the icon's minimum width inside the right padding.
            this.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() > v.getWidth() - v.getPaddingRight() - getCompoundDrawables()[2].getMinimumWidth()) {
                        if (onDrawableClick != null)
                            onDrawableClick.onClick();
                    }
                }
                // Returning false keeps normal text-field touch handling.
                return false;
            });
        }
    }


    public void setOnDrawableClick(EditTextWithIcon.onDrawableClick onDrawableClick) {
        this.onDrawableClick = onDrawableClick;
    }

    public interface  onDrawableClick {
        void  onClick();
    }
}
