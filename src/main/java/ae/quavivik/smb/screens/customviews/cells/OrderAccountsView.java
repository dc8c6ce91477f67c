/*
 * Lists order accounts as rows of mobile number and status inside a vertical container, and hides
 * itself when there are none. The constructor inflates the layout and keeps the container. setData
 * clears and refills the container on each call, so it can be called repeatedly with new lists.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.OrderAccount;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class OrderAccountsView extends LinearLayout {

    private View rootView;
    private LinearLayout llUsageLayout;

    public OrderAccountsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(getLayoutId(), this, true);
        llUsageLayout = (LinearLayout) rootView.findViewById(R.id.ll_usage_data);


    }

    public void setData(ArrayList<OrderAccount> orderAccounts) {
        if (orderAccounts == null || orderAccounts.size() <= 0) {
            // A null or empty list hides the view; a later call with accounts shows it again.
            rootView.setVisibility(GONE);
        } else {
            llUsageLayout.removeAllViews();
            rootView.setVisibility(VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < orderAccounts.size(); i++) {

                View usageItemView = inflater.inflate(R.layout.order_account_item_view, null, false);
                ((AppCompatTextView) usageItemView.findViewById(R.id.tv_account_number))
                        .setText(orderAccounts.get(i).getMobileNumber());

                // getStatus is dereferenced here, so it must be non-null. An empty status hides
                // the status text rather than showing a blank.
                if (!orderAccounts.get(i).getStatus().isEmpty()) {
                    ((AppCompatTextView) usageItemView.findViewById(R.id.tv_account_status))
                            .setText(orderAccounts.get(i).getStatus());
                } else {
                    usageItemView.findViewById(R.id.tv_account_status).setVisibility(GONE);
                }

                // The last row's divider is made INVISIBLE rather than GONE, so it keeps its space
                // in the layout.
                if (i == orderAccounts.size() - 1) {
                    usageItemView.findViewById(R.id.border).setVisibility(INVISIBLE);
                }

                llUsageLayout.addView(usageItemView);


            }
        }
    }


    public int getLayoutId() {
        return R.layout.order_accounts_view_layout;
    }

}
