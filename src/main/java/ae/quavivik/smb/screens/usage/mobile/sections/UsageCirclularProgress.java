/*
 * Pager adapter that builds each usage ring page as a plain inflated view rather than a fragment,
 * one page per StatModel in the list. instantiateItem inflates the layout, fills it through
 * setData and adds it to the pager, returning the view itself as the page key; isViewFromObject
 * matches by identity and destroyItem removes that view. setData repeats the fragment's rendering
 * logic but looks up each child with findViewById. With more than one model, each page is half the
 * pager width, so two rings sit side by side.
 */
package ae.quavivik.smb.screens.usage.mobile.sections;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.screens.customviews.GenericProgressCirlce;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class UsageCirclularProgress extends PagerAdapter {
    /**
     * Used as the inflater context and for the string and dimension lookups in setData.
     */
    private Activity activity;
    /**
     * Holds whichever model setData bound last, which is the last page instantiated, not
     * necessarily the one on screen.
     */
    StatModel mStatModel;
    /**
     * Kept by reference; if the list changes, notifyDataSetChanged must be called so getCount and
     * the pages stay in step.
     */
    ArrayList<StatModel> mStatModels;

    public UsageCirclularProgress(Activity activity, ArrayList<StatModel> mStatModels) {
        this.mStatModels = mStatModels;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false so the view is added exactly once, by addView below,
        // after it has been filled.
        View view = inflater.inflate(2131558641, container, false);
        setData(view, mStatModels.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        View view = (View) object;
        // Pages are not recycled: a removed view is dropped and inflated again if its position
        // comes back into range.
        container.removeView(view);
    }

    public void setData(View view, StatModel mStatModel) {
        this.mStatModel = mStatModel;
        // Same two paths as UsageCirclarProgressFragment.setData; a rendering change has to be
        // made in both to keep the two pagers alike.
        if (this.mStatModel.ismIsInfinit()) {
            ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).progressSetMaxValue(this.mStatModel.getTotal());
            ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).setProgress(this.mStatModel.getRemaining());
            ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).SetCircularProgressBar(this.mStatModel.getTotal(), this.mStatModel.getRemaining());
            ((AppCompatTextView) view.findViewById(R.id.tv_progress_value)).setText(activity.getString(2131755571));
            ((AppCompatTextView) view.findViewById(R.id.tv_progress_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(2131165428));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) activity.getResources().getDimension(2131165394), 0, 0);
            // The replacement LinearLayout params drop any earlier layout attributes and need a
            // LinearLayout parent.
            view.findViewById(R.id.tv_progress_value).setLayoutParams(params);
            view.findViewById(R.id.tv_progress_value_type).setVisibility(View.GONE);

        } else {
            ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).progressSetMaxValue(this.mStatModel.getTotal());
            ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).setProgress(this.mStatModel.getRemaining());
            ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).SetCircularProgressBar(this.mStatModel.getTotal(), this.mStatModel.getRemaining());

            // Type 1: calls and messages show the integer part (12.9 shows 12) and data one
            // decimal (3.46 shows 3.5), other usage kinds leave the text as it was; any other type
            // shows two decimals and uses the background colour for both strokes and the fill.
            if (mStatModel.getType() == 1) {
                if (mStatModel.getUsageType() == UsageTypeEnum.CALLS.getValue())
                    ((AppCompatTextView) view.findViewById(R.id.tv_progress_value)).setText(String.valueOf((int) this.mStatModel.getRemaining()));
                else if (mStatModel.getUsageType() == UsageTypeEnum.MESSAGES.getValue())
                    ((AppCompatTextView) view.findViewById(R.id.tv_progress_value)).setText(String.valueOf((int) this.mStatModel.getRemaining()));
                else if (mStatModel.getUsageType() == UsageTypeEnum.DATA.getValue())
                    ((AppCompatTextView) view.findViewById(R.id.tv_progress_value)).setText(String.format("%.1f", this.mStatModel.getRemaining()));

                // Only the finished stroke is recoloured on this path; the other stroke and the
                // fill keep their current colours.
                if (this.mStatModel.getBarColor() != null) {
                    ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).setFinishedStrokeColor(Color.parseColor(this.mStatModel.getBarColor()));
                }

            } else {
                ((AppCompatTextView) view.findViewById(R.id.tv_progress_value)).setText(String.format("%.2f", this.mStatModel.getRemaining()));
                ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).setFinishedStrokeColor(Color.parseColor(this.mStatModel.getBackgroundColor()));
                ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).setUnfinishedStrokeColor(Color.parseColor(this.mStatModel.getBackgroundColor()));
                ((GenericProgressCirlce) view.findViewById(R.id.donut_progress)).setInnerBackgroundColor(Color.parseColor(this.mStatModel.getBackgroundColor()));
            }
            ((AppCompatTextView) view.findViewById(R.id.tv_progress_type)).setText(this.mStatModel.getTotalDescription());
            ((AppCompatTextView) view.findViewById(R.id.tv_auto_renewal)).setText(this.mStatModel.getPackageExpiryDateDescription());
            ((AppCompatTextView) view.findViewById(R.id.tv_progress_value_type)).setText(this.mStatModel.getRemainingDescription());
            // Font colour is optional and, when set, colours the value and its unit label;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (this.mStatModel.getFontColor() != null) {
                ((AppCompatTextView) view.findViewById(R.id.tv_progress_value)).setTextColor(Color.parseColor(this.mStatModel.getFontColor()));
                ((AppCompatTextView) view.findViewById(R.id.tv_progress_value_type)).setTextColor(Color.parseColor(this.mStatModel.getFontColor()));
            }
        }

    }

    @Override
    public float getPageWidth(final int position) {
        // With 2 or more models each page takes half the width, so two show at once; with 0 or 1 a
        // page fills the pager.
        return mStatModels.size() > 1 ? 0.5f : 1;
    }

    @Override
    public int getCount() {
        return mStatModels.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
