/*
 * Binds the home fragment's views and click handlers from its inflated layout after the base
 * fragment's binding has run. Each field lookup is required, so a missing view or a wrong type
 * fails at bind time with the field name in the message. The menu and news buttons get debouncing
 * listeners that call the fragment's openMenu and openNotification.
 */
package ae.quavivik.smb.screens.home;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.AccountsView;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  private View view2131362191;

  private View view2131362192;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs first, so inherited fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_home_tabs, "field 'mHomeTabLayout'", TabLayout.class);
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_usage, "field 'mHomeViewPager'", ViewPager.class);
    target.selectedAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'selectedAccountNumber'", AppCompatTextView.class);
    target.selectedAccountStatus = Utils.findRequiredViewAsType(source, R.id.tv_account_status, "field 'selectedAccountStatus'", AppCompatTextView.class);
    target.accountsLoader = Utils.findRequiredViewAsType(source, R.id.accounts_loader, "field 'accountsLoader'", ProgressBar.class);
    target.accountsView = Utils.findRequiredViewAsType(source, R.id.accounts_view, "field 'accountsView'", AccountsView.class);
    target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
    view2131362191 = Utils.findRequiredView(source, R.id.iv_menu, "method 'openMenu'");
    // Debouncing ignores further taps right after a handled one, so a quick double tap opens the
    // side menu once.
    view2131362191.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openMenu();
      }
    });
    view2131362192 = Utils.findRequiredView(source, R.id.iv_news_button, "method 'openNotification'");
    // Same debouncing as the menu button, forwarding to the notification history screen.
    view2131362192.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openNotification();
      }
    });
  }
}
