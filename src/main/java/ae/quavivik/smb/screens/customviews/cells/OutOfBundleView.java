/*
 * Shows a list of out-of-bundle usage rows with a summed total and headings built from a usage
 * type. The constructor inflates the layout into this view and binds the annotated fields through
 * ButterKnife, so those fields are set before setData can run. setData rebuilds the rows in
 * mLLUsageData from the models, adds up their volumes and writes the total and two headings, or
 * hides the whole cell when there is nothing to show.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleStatModel;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class OutOfBundleView extends LinearLayout {

    View rootView;

    public OutOfBundleView(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate returns the root passed in, so rootView is this view
        // itself and changing its visibility hides or shows the whole cell.
        rootView = inflater.inflate(getLayoutId(), this, true);
        // Binding must come after inflation because each lookup searches the tree just attached to
        // this view.
        ButterKnife.bind(this, rootView);
    }

    @BindView(R.id.tv_out_of_bundle_header)
    AppCompatTextView mTVOutOfBundleHeader;
    @BindView(R.id.tv_total_value)
    AppCompatTextView mTVTotalValue;
    @BindView(R.id.tv_total_unit)
    AppCompatTextView mTVTotalUnit;
    @BindView(R.id.tv_total)
    AppCompatTextView mTVTotal;
    @BindView(R.id.ll_usage_data)
    LinearLayout mLLUsageData;

    /**
     * A null or empty list sets the cell GONE, so it takes no space. Each call replaces the rows in
     * mLLUsageData.
     */
    public void setData(ArrayList<OutOfBundleStatModel> models, UsageTypeEnum usageTypeEnum) {
        if (models != null && models.size() > 0) {
            rootView.setVisibility(VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            double totalOutOfbbundle = 0;
            mLLUsageData.removeAllViews();
            for (int x = 0; x < models.size(); x++) {
                // The sum uses the raw volumes, not the rounded row text: volumes 1.234 and 2.5
                // show as 1.23 and 2.50, while the total 3.734 shows as 3.73.
                totalOutOfbbundle = totalOutOfbbundle + models.get(x).getmVolume();
                // Inflated with no parent, the row's own layout attributes are not applied, and
                // addView gives it default LinearLayout parameters.
                View v = inflater.inflate(R.layout.li_dashboard_usage, null, false);

                ((AppCompatTextView) v.findViewById(R.id.tv_key)).setText(models.get(x).getmUsageTitle());
                ((AppCompatTextView) v.findViewById(R.id.tv_value)).setText(String.format("%.2f", models.get(x).getmVolume()));
                ((AppCompatTextView) v.findViewById(R.id.tv_value_unit)).setText(models.get(x).getmUnit());
                // Only the last row hides its divider; INVISIBLE keeps the divider's space, so
                // every row keeps the same height.
                if (x == models.size() - 1) {

                    v.findViewById(R.id.border).setVisibility(INVISIBLE);
                }
                mLLUsageData.addView(v);
            }

            mTVTotalValue.setText(String.format("%.2f", totalOutOfbbundle));
            // Both headings fill a string resource pattern with the usage type's toString in lower
            // case, which follows the default locale's case rules.
            mTVOutOfBundleHeader.setText(String.format(getContext().getString(R.string.total_out_of), usageTypeEnum.toString().toLowerCase()));
            mTVTotal.setText(String.format(getContext().getString(R.string.total), usageTypeEnum.toString().toLowerCase()));
        } else {
            rootView.setVisibility(GONE);
        }

    }


    public int getLayoutId() {
        return R.layout.layout_out_of_bundle_view;
    }

}
