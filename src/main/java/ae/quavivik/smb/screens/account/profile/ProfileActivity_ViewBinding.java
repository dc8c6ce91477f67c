/*
 * Binds ProfileActivity's fields to views looked up in the layout and wires its click handlers.
 * The avatar and change_img_btn both call onChangeImageClicked, and logoutbtn calls onLogoutClick.
 * Every lookup is required, so a missing view or a wrong type fails while this constructor runs.
 * The base binding runs first, and the three clickable views are kept in fields.
 */
package ae.quavivik.smb.screens.account.profile;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivity target;

  /**
   * These three fields hold the views that received click listeners.
   */
  private View view7f0a0050;

  private View view7f0a01ba;

  private View view7f0a0095;

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The avatar is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarImg' and method 'onChangeImageClicked'");
    target.avatarImg = Utils.castView(view, R.id.avatar, "field 'avatarImg'", ImageView.class);
    view7f0a0050 = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after a previous one, so rapid
    // repeats do not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeImageClicked();
      }
    });
    target.mTvHeader = Utils.findRequiredViewAsType(source, 2131362620, "field 'mTvHeader'", TextView.class);
    target.mTVusername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTVusername'", TextView.class);
    target.mTvFullNameHeading = Utils.findRequiredViewAsType(source, R.id.tv_name_heading, "field 'mTvFullNameHeading'", TextView.class);
    target.mTVemail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTVemail'", TextView.class);
    target.mTVmobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTVmobile'", TextView.class);
    target.mTVBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'mTVBusinessAddress'", TextView.class);
    target.mllUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'mllUsername'", LinearLayout.class);
    target.mllAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mllAddress'", LinearLayout.class);
    // The logout button has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.logoutbtn, "method 'onLogoutClick'");
    view7f0a01ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoutClick();
      }
    });
    // change_img_btn calls the same handler as the avatar, so both lead to the same permission
    // check.
    view = Utils.findRequiredView(source, R.id.change_img_btn, "method 'onChangeImageClicked'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeImageClicked();
      }
    });
  }
}
