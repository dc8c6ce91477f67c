/*
 * Binds the overview activity's views by id and wires its click handlers. The constructor looks up
 * each required view in source, and a missing one fails with a message naming the field. The
 * status and category filter buttons and the attention layout are each looked up once, assigned to
 * their field and given a ButterKnife debouncing listener, which ignores rapid repeat clicks and
 * calls the matching activity method. The account list and balance view are only assigned. The
 * superclass constructor runs first and binds BaseActivity's own views.
 */
package ae.quavivik.smb.screens.overview;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OverviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OverviewActivity target;

    /**
     * These hold the three views that receive click listeners, each assigned once in the
     * constructor.
     */
    private View view2131362424;

    private View view2131361934;

    private View view2131362211;

    public OverviewActivity_ViewBinding(final OverviewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.attentionAccountsCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_account_counts, "field 'attentionAccountsCount'", AppCompatTextView.class);
        // The lookup and the cast are separate because the same view is reused below to attach its
        // click listener.
        view = Utils.findRequiredView(source, R.id.status_filt_btn, "field 'statusFiltrationBtn' and method 'onStatusFiltrationBtnClick'");
        target.statusFiltrationBtn = Utils.castView(view, R.id.status_filt_btn, "field 'statusFiltrationBtn'", AppCompatTextView.class);
        view2131362424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusFiltrationBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.category_filt_btn, "field 'categoryFiltrationBtn' and method 'onCategoryFiltrationBtnClick'");
        target.categoryFiltrationBtn = Utils.castView(view, R.id.category_filt_btn, "field 'categoryFiltrationBtn'", AppCompatTextView.class);
        view2131361934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoryFiltrationBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attention_layout, "field 'attentionAccountsLayout' and method 'onAttentionLayoutClick'");
        target.attentionAccountsLayout = Utils.castView(view, R.id.ll_attention_layout, "field 'attentionAccountsLayout'", LinearLayout.class);
        view2131362211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttentionLayoutClick();
            }
        });
        // These two views get no listener; the activity only configures them later, in
        // displayAccounts and displayBalance.
        target.mLSAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_accounts, "field 'mLSAccountsRecyclerView'", RecyclerView.class);
        target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
    }
}
