/*
 * Hosts the home fragment in the content frame, reusing one the fragment manager already holds so
 * a recreated activity does not add a second copy. Opening the screen sends a home-opened
 * analytics event. Going back clears the selected account both in the fragment's presenter and in
 * the logged-in user model.
 */
package ae.quavivik.smb.screens.home;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.utils.ActivityUtils;

import android.os.Bundle;

public class HomeActivity extends BaseActivity {

    HomeFragment homeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Only a newly created fragment receives the launching intent's extras as its arguments.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
            homeFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), homeFragment, R.id.contentFrame);
        }

        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_OPENED);
    }


    @Override
    public BaseActivity.ToolBarType getToolbarType() {
        return BaseActivity.ToolBarType.NONE;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Relies on homeFragment being set in onCreate and on its presenter having been injected
        // in the fragment's onActivityCreated.
        homeFragment.homePresenter.deleteSelectedAccount();
        SMBApplication.getInstance().getLoggedUserModel().setSelectedLinkedAccount(null);
    }
}
