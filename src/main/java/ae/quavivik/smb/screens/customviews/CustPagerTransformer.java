package ae.quavivik.smb.screens.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Carousel pages: the page in the middle keeps its size, and pages further from the middle shrink
 * and move towards it. offsetRateFactor sets how fast, e.g. 0.3 shrinks a page one pager width
 * away to 70%.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {

    private int maxTranslateOffsetX;

    private float offsetRateFactor;

    private ViewPager viewPager;

    public CustPagerTransformer(Context context, float offsetRateFactor) {
        this.maxTranslateOffsetX = (int) (180 * context.getResources().getDisplayMetrics().density + 0.5f);
        this.offsetRateFactor = offsetRateFactor;
    }

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }
        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        float offsetRate = (float) offsetX * offsetRateFactor / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }
}
