/*
 * Shows an amount due with two decimals and a pay-now control that, when the amount is positive,
 * opens the payment screen and first logs an analytics action if one is set. Either setData
 * overload sets the text and the visibility of the pay-now view. overrideClickListener swaps in a
 * caller's listener, but a later positive setData puts the default listeners back, so it must be
 * called after setData.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.screens.payment.main.PaymentMainActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class BalancePaymentView extends LinearLayout {
    View rootView;
    /**
     * Analytics action name; when null, clicks open the payment screen without logging.
     */
    private String keyEvent;

    public BalancePaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(getLayoutId(), this, true);
    }

    public void setData(AvailableBalanceResponseModel model) {
        AppCompatTextView tv_amount = rootView.findViewById(R.id.tv_balance_amount);
        // Formatted with the device's default locale: 7.5 shows as 7.50, with that locale's
        // decimal mark.
        tv_amount.setText(String.format("%.2f", model.getAmountDue()));

        // A zero or negative amount hides pay now and installs no new listeners.
        if (model.getAmountDue() <= 0) {
            rootView.findViewById(R.id.tv_pay_now).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.tv_pay_now).setVisibility(View.VISIBLE);
            setPaymentOnClickListener();
        }


    }

    public void setData(double totalAmount) {
        AppCompatTextView tv_amount = rootView.findViewById(R.id.tv_balance_amount);
        tv_amount.setText(String.format("%.2f", totalAmount));

        if (totalAmount <= 0) {
            rootView.findViewById(R.id.tv_pay_now).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.tv_pay_now).setVisibility(View.VISIBLE);
            setPaymentOnClickListener();
        }
    }

    private void setPaymentOnClickListener() {
        // The pay-now text and the price row get the same behaviour. keyEvent is read at click
        // time, so setKeyEvent may also be called after setData.
        rootView.findViewById(R.id.tv_pay_now).setOnClickListener(view -> {
            if (keyEvent != null) {
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(keyEvent);
            }
            ActivitySwipeHandler.openActivity(getContext(), PaymentMainActivity.class);
        });
        rootView.findViewById(R.id.ll_price).setOnClickListener(view -> {
            if (keyEvent != null) {
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(keyEvent);
            }
            ActivitySwipeHandler.openActivity(getContext(), PaymentMainActivity.class);
        });
    }

    public void overrideClickListener(View.OnClickListener clickListener) {
        rootView.findViewById(R.id.tv_pay_now).setOnClickListener(clickListener);
        rootView.findViewById(R.id.ll_price).setOnClickListener(clickListener);
    }

    public void setKeyEvent(String data) {
        keyEvent = data;
    }

    public int getLayoutId() {
        return 2131558613;
    }
}
