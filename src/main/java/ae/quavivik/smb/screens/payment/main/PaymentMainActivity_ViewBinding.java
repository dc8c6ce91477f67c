/*
 * Finds each bound view of the payment screen in the source view and assigns it to the activity's
 * package-visible fields. It fails with the quoted field description when a view is missing or of
 * the wrong type. It also routes the pay button's clicks to onPayClicked, and the pay button view
 * is kept in a field after binding.
 */
package ae.quavivik.smb.screens.payment.main;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PaymentMainActivity target;

    private View view2131361903;

    public PaymentMainActivity_ViewBinding(final PaymentMainActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.creditCardsListView = Utils.findRequiredViewAsType(source, R.id.payment_cards_list, "field 'creditCardsListView'", ListView.class);
        target.billAmountET = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'billAmountET'", AppCompatTextView.class);
        target.amountDuoValue = Utils.findRequiredViewAsType(source, R.id.amount_duo_value, "field 'amountDuoValue'", AppCompatTextView.class);
        target.amountDuoV = Utils.findRequiredViewAsType(source, R.id.bill_amount_duo, "field 'amountDuoV'", AppCompatTextView.class);
        // The pay button is looked up once as a plain View so the same instance can be cast into
        // payBtn and receive the click listener.
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'payBtn' and method 'onPayClicked'");
        target.payBtn = Utils.castView(view, R.id.bt_pay, "field 'payBtn'", AppCompatButton.class);
        view2131361903 = view;
        // Clicks go through a debouncing listener, so a rapid repeat tap does not call
        // onPayClicked a second time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayClicked();
            }
        });
    }
}
