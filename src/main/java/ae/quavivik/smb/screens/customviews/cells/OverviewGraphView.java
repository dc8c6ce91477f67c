/*
 * Inflates a layout holding two pie charts, a details container and three text views, and binds
 * them to package-private fields so that code in the same package can fill them. Within this class
 * it holds no data and does nothing beyond inflating and binding.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.customviews.graph.pie.PieChart;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OverviewGraphView extends LinearLayout {

    private LayoutInflater inflater;

    public OverviewGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = this.inflater.inflate(getLayoutId(), this, true);
        // Binding must follow inflation, since the lookups search the tree that inflate just
        // attached to this view.
        ButterKnife.bind(this, rootView);
    }

    @BindView(R.id.pc_account)
    PieChart pc_account;
    @BindView(R.id.pc_amount)
    PieChart pc_amount;
    @BindView(R.id.overview_details_container)
    LinearLayout mLLDetaiLsContainer;
    @BindView(R.id.tv_total_amount)
    AppCompatTextView tv_totalAmount;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_date;
    @BindView(R.id.tv_accountCount)
    AppCompatTextView tv_accountCount;

    public int getLayoutId() {
        return R.layout.layout_overview_graph;
    }
}
