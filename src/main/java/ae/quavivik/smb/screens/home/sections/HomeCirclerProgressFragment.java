/*
 * Shows one usage stat as a circular progress ring with value, unit and description texts. The
 * stat comes from the "state_model" parcelable argument and is drawn in onCreateView; setData can
 * be called again later to redraw it. setData takes one of three paths: unlimited, individual (a
 * full ring with the usage label), or a regular remaining-out-of-total ring whose number format
 * and colors depend on the stat's type and usage type.
 */
package ae.quavivik.smb.screens.home.sections;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.GenericProgressCirlce;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

public class HomeCirclerProgressFragment extends BaseFragment {

    @BindView(R.id.donut_progress)
    GenericProgressCirlce mCircularProgressBar;
    @BindView(R.id.tv_progress_value)
    AppCompatTextView mTVPrgressValue;
    @BindView(R.id.tv_progress_value_type)
    AppCompatTextView mTVProgressValueType;
    @BindView(R.id.tv_progress_type)
    AppCompatTextView mTVProgressType;
    @BindView(R.id.tv_progress_Type_value)
    AppCompatTextView mTVProgressTypeValue;
    @BindView(R.id.tv_auto_renewal)
    AppCompatTextView mTVAutoRenewal;

    /**
     * The stat last drawn; each setData call replaces it.
     */
    StatModel mStatModel;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_circler_progress;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setData writes to the bound views, so it runs only after this base call has produced the
        // root view.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        // getParcelable returns null for a missing key, and setData then fails on its first
        // getter.
        mStatModel = getArguments().getParcelable("state_model");
        setData(mStatModel);
        return rootView;
    }

    public void setData(StatModel model){
        mStatModel = model;
        // Unlimited: the ring still follows total and remaining, but the value text becomes the
        // unlimited label, gets larger, and is pushed down, and the unit text is hidden. No stat
        // colors are applied on this path.
        if(mStatModel.ismIsInfinit()){

            mCircularProgressBar.progressSetMaxValue(mStatModel.getTotal());
            mCircularProgressBar.setProgress(mStatModel.getRemaining());
            mCircularProgressBar.SetCircularProgressBar(mStatModel.getTotal(), mStatModel.getRemaining());

            mTVPrgressValue.setText(getString(R.string.unlimited));
            mTVPrgressValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_large));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A text-size dimension is reused as the top margin; the cast truncates it to whole
            // pixels.
            layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.text_huge), 0, 0);
            mTVPrgressValue.setLayoutParams(layoutParams);
            mTVProgressValueType.setVisibility(View.GONE);
        }else if(mStatModel.isIndividual()){
            mTVPrgressValue.setText(getString(R.string.usage));
            mTVPrgressValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_large));
            mTVPrgressValue.setTextColor(Color.parseColor(mStatModel.getFontColor()));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.text_huge), 0, 0);
            mTVPrgressValue.setLayoutParams(layoutParams);
            mTVProgressValueType.setVisibility(View.GONE);
            mCircularProgressBar.setInnerBackgroundColor(Color.parseColor(mStatModel.getBackgroundColor()));
            // Max and progress are both 100, so the ring always shows as complete.
            mCircularProgressBar.progressSetMaxValue(100.0);
            mCircularProgressBar.setProgress((float) 100);
            mCircularProgressBar.setFinishedStrokeColor(Color.parseColor(mStatModel.getBarColor()));
            mCircularProgressBar.SetCircularProgressBar((float) 100, (float) 100);
            mTVProgressType.setText(mStatModel.getTotalDescription());
        } else {
            mCircularProgressBar.progressSetMaxValue(mStatModel.getTotal());
            mCircularProgressBar.setProgress(mStatModel.getRemaining());
            mCircularProgressBar.SetCircularProgressBar(mStatModel.getTotal(), mStatModel.getRemaining());
            // Type 1: calls and messages are cast to int, so 12.7 shows "12", while data is
            // rounded to one decimal, so 2.46 shows "2.5". Any other usage type keeps the previous
            // text. String.format uses the default locale, so the separator may be a comma.
            if(model.getType() == 1)
            {
                if (model.getUsageType() == UsageTypeEnum.CALLS.getValue())
                    mTVPrgressValue.setText(String.valueOf((int) mStatModel.getRemaining()));
                else if (model.getUsageType() == UsageTypeEnum.MESSAGES.getValue())
                    mTVPrgressValue.setText(String.valueOf((int) mStatModel.getRemaining()));
                else if (model.getUsageType() == UsageTypeEnum.DATA.getValue())
                    mTVPrgressValue.setText(String.format("%.1f", mStatModel.getRemaining()));
                // The bar color is optional on this path; when it is null, the ring keeps its
                // current finished color.
                if (mStatModel.getBarColor() != null)
                    mCircularProgressBar.setFinishedStrokeColor(Color.parseColor(mStatModel.getBarColor()));
            }else
            {
                // Other types show two decimals, so 15.5 becomes "15.50". The finished, unfinished
                // and inner colors all take the background color.
                mTVPrgressValue.setText(String.format("%.2f",mStatModel.getRemaining()));
                mCircularProgressBar.setFinishedStrokeColor(Color.parseColor(mStatModel.getBackgroundColor()));
                mCircularProgressBar.setUnfinishedStrokeColor(Color.parseColor(mStatModel.getBackgroundColor()));
                mCircularProgressBar.setInnerBackgroundColor(Color.parseColor(mStatModel.getBackgroundColor()));
            }
            // These three texts are set for both type cases, but not on the unlimited or
            // individual paths.
            mTVProgressType.setText(mStatModel.getTotalDescription());
            mTVAutoRenewal.setText(mStatModel.getPackageExpiryDateDescription());
            mTVProgressValueType.setText(mStatModel.getRemainingDescription());

            // Applied only when present; otherwise both texts keep their current color.
            if(mStatModel.getFontColor() != null){
                mTVPrgressValue.setTextColor(Color.parseColor(mStatModel.getFontColor()));
                mTVProgressValueType.setTextColor(Color.parseColor(mStatModel.getFontColor()));
            }
        }
    }

    /**
     * Returns a fragment with no arguments, so the caller must set a bundle holding "state_model"
     * before onCreateView runs.
     */
    public static HomeCirclerProgressFragment newInstance() {
        return new HomeCirclerProgressFragment();
    }

}
