/*
 * Connects SideMenuActivity's fields and click handlers to views found under a source view. The
 * constructor first runs the BaseActivity binding. It then looks up each required view by id,
 * casts it to the field's type and, for clickable views, attaches a debouncing listener that calls
 * the matching activity method.
 */
package ae.quavivik.smb.screens.sidemenu;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SideMenuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SideMenuActivity target;

  private View avatarView;
  private View usernameView;
  private View numberView;
  private View closeButtonView;
  private View notificationView;

  public SideMenuActivity_ViewBinding(SideMenuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarImg' and method 'openProfileScreen'");
    target.avatarImg = Utils.castView(view, R.id.avatar, "field 'avatarImg'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens the profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfileScreen();
      }
    });
    target.mRCMenuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'mRCMenuList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loader, "field 'progressBar'", ProgressBar.class);
    // The avatar, username and number all route to openProfileScreen, matching the activity's
    // @OnClick on those three ids.
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'openProfileScreen'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfileScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.number, "field 'tv_number' and method 'openProfileScreen'");
    target.tv_number = Utils.castView(view, R.id.number, "field 'tv_number'", TextView.class);
    numberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfileScreen();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Views bound only for clicks are looked up without a cast because no activity field receives
    // them; their references are kept in the fields above.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseScreenClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseScreenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notification, "method 'openNotification'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotification();
      }
    });
  }
}
