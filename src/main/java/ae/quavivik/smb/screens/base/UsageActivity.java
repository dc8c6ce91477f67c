/*
 * Usage screen built on BaseActivity. It places a fragment into the content frame, sets the
 * toolbar title, shows the selected linked account number, and logs an opened analytics event.
 */
package ae.quavivik.smb.screens.base;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

public class UsageActivity extends BaseActivity {

    @BindView(R.id.current_account)
    AppCompatTextView tv_accountNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instantiateFragment(R.id.contentFrame);
        setToolBarTitle(2131755581);
        // Requires a logged-in user model with a selected linked account; either being null would
        // throw here.
        tv_accountNumber.setText(((SMBApplication) getApplicationContext()).getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.USAGE_OPENED);
    }

    /**
     * A custom toolbar is what lets getToolbarExtraView supply the extra toolbar layout.
     */
    @Override
    public ToolBarType getToolbarType() {
        return ToolBarType.CUSTOM;
    }

    @Override
    public int getLayoutId() {
        return 2131558476;
    }

    @Override
    public int getToolbarExtraView() {
        return 2131558563;
    }

}
