/*
 * Fragment that shows the user's linked accounts and payment balance. Once the activity exists, it
 * builds its Dagger component, which injects the presenter. It then asks the presenter for linked
 * accounts, shows the logged user's payment amount, and sends an analytics event. The presenter
 * later calls setLinkedAccounts, which passes the list to LinesView together with the activity and
 * child fragment manager.
 */
package ae.quavivik.smb.screens.usage.bib;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.usage.bib.dagger.BIBUsageModule;
import ae.quavivik.smb.screens.usage.bib.dagger.DaggerBIBUsageComponent;
import ae.quavivik.smb.screens.usage.bib.views.LinesView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

public class UsageBIBFragment extends BaseFragment implements BIBUsageContract.View {

    @BindView(R.id.lines_view)
    LinesView linesView;
    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;

    @Inject
    BIBUsagePresenter bibUsagePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bib_usage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must finish before bibUsagePresenter is read below; BIBUsageModule receives
        // this fragment as the view.
        DaggerBIBUsageComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .bIBUsageModule(new BIBUsageModule(this))
                .build()
                .inject(this);
        // Exposes the injected presenter through the base fragment's mPresenter field.
        mPresenter = bibUsagePresenter;

        // The request is asynchronous, so the balance below is shown before any accounts arrive.
        bibUsagePresenter.getLinkedAccounts();

        displayBalance(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount());
        SMBApplication.getInstance().getFireBaseAnalyticsController()
                .sentAction(FireBaseEventsConstant.USAGE_BAIB_OVERVIEW);
    }

    @Override
    public void setLinkedAccounts(List<String> accounts) {
        // Casts the host to AppCompatActivity, so this screen must be hosted by one.
        linesView.setData((AppCompatActivity) getActivity(), getChildFragmentManager(), accounts);
    }

    /**
     * This method used to display account balance
     *
     * @param amount payment amount of the logged user
     */
    public void displayBalance(double amount) {
        balancePaymentView.setData(amount);
        // Tags the balance view's payment action with the usage-screen analytics key.
        balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_USAGE);
    }
}
