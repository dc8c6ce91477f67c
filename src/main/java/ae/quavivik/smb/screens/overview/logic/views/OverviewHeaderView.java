/*
 * Draws the overview header: two pie charts of account count and amount per category, a total
 * amount, an account count, a date and a list of per-category rows. onBind rebuilds the charts and
 * rows from the category map each time it is called. Each category row and the clear-filter label
 * report back through the listener passed to onBind. That listener is kept in a field so click
 * handlers added later can reach it. The clear label is shown when onBind asks for it and hidden
 * by its own click.
 */
package ae.quavivik.smb.screens.overview.logic.views;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.other.OverviewCategorySectionInfo;
import ae.quavivik.smb.screens.customviews.graph.pie.PieChart;
import ae.quavivik.smb.screens.customviews.graph.pie.PieModel;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class OverviewHeaderView extends RecyclerView.ViewHolder {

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
    @BindView(R.id.tv_account_count)
    AppCompatTextView tv_accountCount;
    @BindView(R.id.tv_clear_filter)
    AppCompatTextView tv_clear_filtration;

    private onCategoryFiltrationListener onCategoryFiltrationListener;
    /**
     * Obtained once from the item view's context and reused to inflate a row for each category.
     */
    private LayoutInflater inflater;

    public OverviewHeaderView(View itemView) {
        super(itemView);
        inflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(HashMap<String, OverviewCategorySectionInfo> sectionList, int totalAccount, double totalSum,
                       String date, onCategoryFiltrationListener listener, Boolean showClear) {
        // Stored before the rows are built, because the row click lambdas read this field at click
        // time rather than capturing the argument.
        onCategoryFiltrationListener = listener;
        tv_date.setText(date);
        // Only turns the label on; it is hidden again in onClearFiltrationClicked, not here.
        if (showClear)
            tv_clear_filtration.setVisibility(View.VISIBLE);

        // With zero accounts nothing below runs, so the charts, totals and rows keep what the
        // previous bind drew. This check also keeps the account share computation from dividing by
        // zero.
        if (totalAccount != 0) {
            // Cleared first so that repeated binds do not stack slices and rows.
            pc_account.clearChart();
            pc_amount.clearChart();
            if (mLLDetaiLsContainer.getChildCount() > 0)
                mLLDetaiLsContainer.removeAllViews();

            // Shows totals above 10000 or below -5000 in thousands. For example, 12345.6 becomes
            // "12.35 K" and -6000 becomes "-6.00 K", while 9000 stays "9000.00".
            if ( totalSum > 10000 || totalSum < -5000){
                tv_totalAmount.setText(String.format("%.2f",  totalSum / 1000) + " K");
            }else{
                tv_totalAmount.setText(String.format("%.2f",totalSum));
            }
            tv_accountCount.setText(String.valueOf(totalAccount));

            // Iterates in HashMap order, which is not insertion order, so rows and slices may
            // appear in any order.
            for(OverviewCategorySectionInfo sectionInfo : sectionList.values()){
                String color = sectionInfo.getColor();
                String categoryName = sectionInfo.getProductName();
                // Chooses between two string resources depending on whether the count is above
                // one, passing the count as the format argument.
                if(sectionInfo.getCategoryAccountsCount() > 1){
                    fillTotalDataContainer(categoryName,
                            itemView.getContext().getString(2131755435, sectionInfo.getCategoryAccountsCount()),
                            sectionInfo.getTotalAmount(), color);

                }else{
                    fillTotalDataContainer(categoryName,
                            itemView.getContext().getString(2131755434, sectionInfo.getCategoryAccountsCount()),
                            sectionInfo.getTotalAmount(), color);
                }

                // The slice value is the category's share of all accounts as a percentage, e.g. 2
                // of 8 accounts gives 25. Color.parseColor throws IllegalArgumentException if the
                // category's color string cannot be parsed.
                pc_account.addPieSlice(new PieModel(categoryName, (sectionInfo.getCategoryAccountsCount()*100) / totalAccount,
                        Color.parseColor(color)));

                // Skips the amount slice for empty categories and when the overall sum is zero,
                // which avoids dividing by zero. For example, 250 out of a total of 1000 gives
                // 25.0.
                if(sectionInfo.getCategoryAccountsCount() > 0 && totalSum != 0){
                    pc_amount.addPieSlice(new PieModel(categoryName, (float) ((sectionInfo.getTotalAmount()*100) / totalSum),
                            Color.parseColor(color)));
                }

            }


        }

    }

    /**
     * Notifies the listener first, then hides the label.
     */
    @OnClick(R.id.tv_clear_filter)
    void onClearFiltrationClicked() {
        onCategoryFiltrationListener.OnClearFiltration();
        tv_clear_filtration.setVisibility(View.GONE);
    }

    /**
     * Inflates one category row against the details container without attaching it, fills in the
     * color swatch, name, count text and two-decimal total, and then appends the row at the end.
     */
    private void fillTotalDataContainer(String categoryName, String accountCount, double categoryTotalAmount,
                                        String categoryColor) {

        View productAccountView = inflater.inflate(2131558628, mLLDetaiLsContainer, false);
        productAccountView.findViewById(R.id.price_layout).setVisibility(View.VISIBLE);
        ((ImageView) productAccountView.findViewById(R.id.item_color)).setBackgroundColor(Color.parseColor(categoryColor));
        ((AppCompatTextView) productAccountView.findViewById(R.id.tv_product_account)).setText(categoryName);
        ((AppCompatTextView) productAccountView.findViewById(R.id.tv_count)).setText(accountCount);
        ((AppCompatTextView) productAccountView.findViewById(R.id.tv_graph_item_total))
                .setText(String.format("%.2f",categoryTotalAmount));
        // The null check covers a bind that passed no listener.
        productAccountView.setOnClickListener(v -> {
            if(onCategoryFiltrationListener != null)
                onCategoryFiltrationListener.onCategoryClicked(categoryName);
        });

        mLLDetaiLsContainer.addView(productAccountView);
    }

    public interface onCategoryFiltrationListener {
        void onCategoryClicked(String typeCode);

        void OnClearFiltration();
    }
}
