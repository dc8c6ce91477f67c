/*
 * Shows one notification's details by copying string extras from the intent into four text views
 * when the base activity calls initView, using today's date when no date extra is present.
 */
package ae.quavivik.smb.screens.notification.notification_details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.utils.DateUtils;

import android.widget.TextView;

import java.util.Calendar;

public class NotificationDetailsActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755413);
        // getExtras() returns null for an intent with no extras, hence this check; missing title,
        // subTitle or description extras give null text, which TextView shows as empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("date"))
            ((TextView) findViewById(R.id.notif_date)).setText(getIntent().getStringExtra("date"));
        else
            ((TextView) findViewById(R.id.notif_date)).setText(DateUtils.getInstance().formatDate(Calendar.getInstance().getTime(), DateUtils.FORMAT_DAY_FULL_MONTH_YEAR));

        ((TextView) findViewById(R.id.notif_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.notif_sub_title)).setText(getIntent().getStringExtra("subTitle"));
        ((TextView) findViewById(R.id.notif_desc)).setText(getIntent().getStringExtra("description"));

    }

    @Override
    public int getLayoutId() {
        return 2131558442;
    }
}
