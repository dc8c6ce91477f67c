/*
 * Fragment that shows one usage statistic as a ring with labels, taking its StatModel from the
 * arguments bundle under "state_model". onCreateView reads the model before onViewCreated hands it
 * to setData, which fills the views bound by the generated binding class. setData has two paths:
 * an unlimited allowance shows a fixed string instead of a number, while a limited one formats the
 * remaining amount by type and usage kind and applies the model's colours.
 */
package ae.quavivik.smb.screens.usage.mobile.sections;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.GenericProgressCirlce;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

public class UsageCirclarProgressFragment extends BaseFragment {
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

    StatModel mStatModel;

    /**
     * Leaves the arguments empty; a bundle holding "state_model" must be set before the fragment
     * is attached, as UsageCirclularProgressViewPagerAdapter.getItem does.
     */
    public static UsageCirclarProgressFragment newInstance() {
        return new UsageCirclarProgressFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131558641;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The model is read here so it is already in place when onViewCreated calls setData; the
        // fragment must have been given an arguments bundle.
        mStatModel = getArguments().getParcelable("state_model");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(mStatModel);

    }


    /**
     * Needs the bound views, so it can only be used once onViewCreated has run; a later call
     * rebinds the same views to a new model.
     */
    public void setData(StatModel mStatModel) {
        this.mStatModel = mStatModel;
        // Unlimited allowance: the ring still gets total and remaining, but the label shows a
        // fixed string at a set size with a top margin, the unit label is hidden, and the
        // description and renewal labels are left unchanged.
        if (this.mStatModel.ismIsInfinit()) {
            mCircularProgressBar.progressSetMaxValue(this.mStatModel.getTotal());
            mCircularProgressBar.setProgress(this.mStatModel.getRemaining());
            mCircularProgressBar.SetCircularProgressBar(this.mStatModel.getTotal(), this.mStatModel.getRemaining());
            mTVPrgressValue.setText(getString(2131755571));
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it twice.
            mTVPrgressValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165428));
            // These params replace the view's existing ones, dropping its other layout attributes,
            // and they need a LinearLayout parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) getResources().getDimension(2131165394), 0, 0);
            mTVPrgressValue.setLayoutParams(params);
            mTVProgressValueType.setVisibility(View.GONE);

        } else {
            mCircularProgressBar.progressSetMaxValue(this.mStatModel.getTotal());
            mCircularProgressBar.setProgress(this.mStatModel.getRemaining());
            mCircularProgressBar.SetCircularProgressBar(this.mStatModel.getTotal(), this.mStatModel.getRemaining());

            // Type 1 formats by usage kind: calls and messages are cast to int, which truncates
            // (12.9 shows as 12), and data keeps one decimal (3.46 shows as 3.5); any other usage
            // kind leaves the text unchanged.
            if (mStatModel.getType() == 1) {
                if (mStatModel.getUsageType() == UsageTypeEnum.CALLS.getValue())
                    mTVPrgressValue.setText(String.valueOf((int) this.mStatModel.getRemaining()));
                else if (mStatModel.getUsageType() == UsageTypeEnum.MESSAGES.getValue())
                    mTVPrgressValue.setText(String.valueOf((int) this.mStatModel.getRemaining()));
                else if (mStatModel.getUsageType() == UsageTypeEnum.DATA.getValue())
                    mTVPrgressValue.setText(String.format("%.1f", this.mStatModel.getRemaining()));

                if (this.mStatModel.getBarColor() != null) {
                    mCircularProgressBar.setFinishedStrokeColor(Color.parseColor(this.mStatModel.getBarColor()));
                }

            } else {
                // Other types show two decimals (3.456 shows as 3.46) and paint both strokes and
                // the inner fill with the background colour.
                mTVPrgressValue.setText(String.format("%.2f", this.mStatModel.getRemaining()));
                mCircularProgressBar.setFinishedStrokeColor(Color.parseColor(this.mStatModel.getBackgroundColor()));
                mCircularProgressBar.setUnfinishedStrokeColor(Color.parseColor(this.mStatModel.getBackgroundColor()));
                mCircularProgressBar.setInnerBackgroundColor(Color.parseColor(this.mStatModel.getBackgroundColor()));
            }
            mTVProgressType.setText(this.mStatModel.getTotalDescription());
            mTVAutoRenewal.setText(this.mStatModel.getPackageExpiryDateDescription());
            mTVProgressValueType.setText(this.mStatModel.getRemainingDescription());
            if (this.mStatModel.getFontColor() != null) {
                mTVPrgressValue.setTextColor(Color.parseColor(this.mStatModel.getFontColor()));
                mTVProgressValueType.setTextColor(Color.parseColor(this.mStatModel.getFontColor()));
            }
        }

    }

}
