/*
 * Hosts the splash screen with no toolbar and the activity_splash layout. It reports a
 * splash-opened analytics event each time the activity is created, including recreation after a
 * configuration change.
 */
package ae.quavivik.smb.screens.splash;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.base.BaseActivity;

import android.os.Bundle;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.SPLASH_OPENED);
    }

    @Override
    public ToolBarType getToolbarType() {
        return ToolBarType.NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
