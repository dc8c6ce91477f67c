/*
 * Lists top called or messaged numbers under a header chosen by usage type. The constructor
 * inflates the layout and binds the row container and header; setData then sets the header and
 * replaces the rows with one per model, showing its account number, its unit and, for calls and
 * messages, its volume as a whole number.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.TopCalledStat;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class TopCalledView extends LinearLayout {

    View rootView;

    public TopCalledView(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, rootView);
    }


    @BindView(R.id.ll_usage_data)
    LinearLayout mLLUsageData;
    @BindView(R.id.tv_top_called_header)
    AppCompatTextView mTVTopCalledHeader;

    public void setData(ArrayList<TopCalledStat> models, UsageTypeEnum usageTypeEnum) {
        // A null or empty list changes nothing: the header and any rows from an earlier call stay,
        // and the view stays visible.
        if (models != null && models.size() > 0) {
            // Messages put the my_contacts text into their header pattern; every other type puts
            // its lowercased toString there.
            if (usageTypeEnum == UsageTypeEnum.MESSAGES)
                mTVTopCalledHeader.setText(getResources().getString(R.string.number_rec_sms_top, getResources().getString(R.string.my_contacts)));
            else
                mTVTopCalledHeader.setText(getResources().getString(R.string.number_rec_calls_top, usageTypeEnum.toString().toLowerCase()));
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLLUsageData.removeAllViews();
            for (int x = 0; x < models.size(); x++) {
                View v = inflater.inflate(R.layout.li_dashboard_usage, null, false);

                ((AppCompatTextView) v.findViewById(R.id.tv_key)).setText(models.get(x).getAccountNumber());
                ((AppCompatTextView) v.findViewById(R.id.tv_value_unit)).setText(models.get(x).getUnit());

                // Types are matched by getValue rather than by identity; for any other type
                // tv_value keeps whatever text the row layout gives it.
                if (usageTypeEnum.getValue() == UsageTypeEnum.CALLS.getValue() || usageTypeEnum.getValue() == UsageTypeEnum.MESSAGES.getValue()) {

                    ((AppCompatTextView) v.findViewById(R.id.tv_value)).setText(String.valueOf(models.get(x).getVolume().intValue()));
                }
                // Only the last row hides its divider, keeping its space so all rows match in
                // height.
                if (x == models.size() - 1) {
                    v.findViewById(R.id.border).setVisibility(INVISIBLE);
                }

                mLLUsageData.addView(v);

            }

        }

    }


    public int getLayoutId() {
        return R.layout.layout_top_called;
    }

}
