package ae.quavivik.smb.screens.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapContentListView extends ListView {
  public WrapContentListView(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

  /**
   * A MeasureSpec keeps its mode in the top two bits. Shifting MAX_VALUE right by two gives the
   * largest size that fits, so the list grows to its full content height.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

      // Measure with the largest AT_MOST height so every row is laid out
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

  }
}
