/*
 * Replaces the EditText's own drawing: init removes the background and hides the cursor, and
 * onDraw does not call super, so only the slot lines and the typed characters appear. The slot
 * count comes from the LengthFilter present when init runs, which is where android:maxLength puts
 * its limit.
 */
package ae.quavivik.smb.screens.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * A code entry that draws one underlined slot per digit and each typed digit centred over its
 * slot. The number of slots is android:maxLength, or 4 without one; longer text gets more slots.
 */
public class PinEntryEditText extends AppCompatEditText {

    private static final int DEFAULT_NUM_CHARS = 4;

    /**
     * Set from the last LengthFilter found in init; stays 4 when there is none.
     */
    private int numChars = DEFAULT_NUM_CHARS;

    /**
     * Gap between slots: 16 dp in pixels.
     */
    private float space;

    private float lineStroke;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinEntryEditText(Context context) {
        super(context);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        space = 16 * density;
        lineStroke = 2 * density;
        linePaint.setStrokeWidth(lineStroke);
        // Lines take the text colour from construction time; the characters pick up the current
        // text colour on each draw.
        linePaint.setColor(getCurrentTextColor());
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                numChars = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        setBackgroundResource(0);
        setCursorVisible(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        // Text longer than numChars adds slots instead of being cut off; for example, 5 characters
        // with a limit of 4 draw 5 slots.
        int slots = Math.max(numChars, length);
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        // Worked example: 200 px wide with 4 slots and 16 px gaps gives (200 - 3 * 16) / 4 = 38 px
        // per slot.
        float charSize = (availableWidth - space * (slots - 1)) / slots;
        float bottom = getHeight() - getPaddingBottom();

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        float startX = getPaddingLeft();
        for (int i = 0; i < slots; i++) {
            canvas.drawLine(startX, bottom, startX + charSize, bottom, linePaint);
            if (i < length) {
                String digit = String.valueOf(text.charAt(i));
                float textWidth = textPaint.measureText(digit);
                // Each character is centred in its slot, with its baseline four line widths above
                // the underline.
                canvas.drawText(digit, startX + (charSize - textWidth) / 2, bottom - lineStroke * 4, textPaint);
            }
            startX += charSize + space;
        }
    }
}
