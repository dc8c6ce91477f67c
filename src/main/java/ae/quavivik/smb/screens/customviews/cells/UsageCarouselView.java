/*
 * Shows a usage header, a time-left text, the current month and year, and a pager of usage pages.
 * The constructor inflates and binds the layout; setData then sets the header's visibility and
 * both texts and, when models are present, gives the pager a new adapter built from the fragment
 * manager and the models.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.screens.usage.mobile.sections.UsageCirclularProgressViewPagerAdapter;
import ae.quavivik.smb.utils.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;

public class UsageCarouselView extends LinearLayout {

    View rootView;

    public UsageCarouselView(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, rootView);
    }

    @BindView(R.id.tv_time)
    AppCompatTextView mTVTime;

    @BindView(R.id.tv_date)
    AppCompatTextView mTVData;
    @BindView(R.id.vp_usage_carousel)
    ViewPager mVPUsage;

    public void setData(Activity context, FragmentManager mFragmentManager, ArrayList<StatModel> models, String timeLeft, boolean isShowTitle) {
        // The header is looked up by id on every call because it is not a bound field; GONE
        // removes its space as well as hiding it.
        if (isShowTitle)
            findViewById(R.id.tv_usage_header).setVisibility(VISIBLE);
        else
            findViewById(R.id.tv_usage_header).setVisibility(GONE);


        mTVTime.setText(timeLeft);
        // The month and year come from the device clock when setData runs, so the shown month
        // changes only when setData is called again.
        mTVData.setText(DateUtils.getInstance().convertDateWithDateFormat(Calendar.getInstance().getTime(), DateUtils.FORMAT_MONTH_YEAR_));

        // usage carousel
        if (models != null && models.isEmpty() == false) {
            // Each call builds a fresh adapter, replacing the pages from any earlier call.
            UsageCirclularProgressViewPagerAdapter mPagerAdapter = new UsageCirclularProgressViewPagerAdapter(mFragmentManager, models);
            mVPUsage.setAdapter(mPagerAdapter);
        }

    }


    public int getLayoutId() {
        return R.layout.layout_usage_carousel;
    }

}
