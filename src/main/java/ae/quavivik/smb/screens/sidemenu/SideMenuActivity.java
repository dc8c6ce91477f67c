/*
 * Shows the side menu screen: a header with the user's name, number and avatar sits above a list
 * of menu entries, and each entry opens another screen. onCreate builds the Dagger component,
 * injects the presenter and then asks the presenter for user info and menu items. The
 * SideMenuContract.View methods here fill the header, the list, the avatar and the loading
 * spinner. Item taps go through onItemClick, which may collapse or expand the app bar, logs an
 * analytics event and routes by item id.
 */
package ae.quavivik.smb.screens.sidemenu;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;
import ae.quavivik.smb.screens.account.profile.ProfileActivity;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.chat.ChatInitiationAcitivity;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.shop.main.ShopMainActivity;
import ae.quavivik.smb.screens.sidemenu.adapter.MenuGroup;
import ae.quavivik.smb.screens.sidemenu.adapter.SideMenuAdapter;
import ae.quavivik.smb.screens.sidemenu.listener.OnMenuItemClickListener;
import ae.quavivik.smb.screens.sidemenu.logic.SideMenuContract;
import ae.quavivik.smb.screens.sidemenu.logic.SideMenuPresenter;
import ae.quavivik.smb.screens.sidemenu.logic.dagger.DaggerSideMenuComponent;
import ae.quavivik.smb.screens.sidemenu.logic.dagger.SideMenuModule;
import ae.quavivik.smb.screens.store_locator.StoreLocatorActivity;
import ae.quavivik.smb.screens.support.SupportAdvancedActivity;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsAndConditionsActivity;
import ae.quavivik.smb.screens.vSaas.cameras.VsaasMainActivity;
import ae.quavivik.smb.screens.webpage.WebPageActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SideMenuActivity extends BaseActivity implements OnMenuItemClickListener, SideMenuContract.View {

    /**
     * Holds the app bar state that handleExpandCollapseStatus last requested; it starts as true,
     * so the first toggle collapses the bar.
     */
    private boolean isBarExpanded = true;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.number)
    TextView tv_number;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.menu_list)
    RecyclerView mRCMenuList;
    @BindView(R.id.loader)
    ProgressBar progressBar;
    @BindView(R.id.avatar)
    ImageView avatarImg;

    /**
     * Stays null until the Dagger inject call in onCreate; any use of the presenter before that
     * call would throw a NullPointerException.
     */
    @Inject
    SideMenuPresenter presenter;

    @Override
    public int getLayoutId() {
        return 2131558467;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.MENU_OPENED);
        // The toolbar has to be set as the support action bar first, or getSupportActionBar below
        // could return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Injection must happen before the presenter calls below, because this is the only place
        // presenter is filled; the module is given this activity.
        DaggerSideMenuComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .sideMenuModule(new SideMenuModule(this))
                .build().inject(this);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.MENU_STARTED);
        presenter.getUserInfo();
        presenter.loadSideMenuList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the stored profile image is requested each
        // time the screen comes back, not only on creation.
        presenter.getStoredProfileImage();

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setUserInfo(String name, String number) {
        username.setText(name);
        tv_number.setText(number);
    }

    @Override
    public BaseActivity.ToolBarType getToolbarType() {
        return ToolBarType.NONE;
    }

    @Override
    public void loadMenuItems(List<ProfileMenu> menuItems) {
        // Wraps each ProfileMenu in a MenuGroup in the same order and installs a fresh adapter and
        // layout manager, replacing any earlier list. An empty input gives an empty menu, and a
        // null input throws in the loop.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        List<MenuGroup> MENU_ITEMS_LIST = new ArrayList<>();
        for (ProfileMenu profileMenu : menuItems) {
            MENU_ITEMS_LIST.add(new MenuGroup(profileMenu));
        }
        SideMenuAdapter adapter = new SideMenuAdapter(MENU_ITEMS_LIST, this);
        mRCMenuList.setLayoutManager(layoutManager);
        mRCMenuList.setAdapter(adapter);

    }

    @OnClick(R.id.close_btn)
    void onCloseScreenClicked() {
        finish();
    }

    @OnClick(R.id.img_notification)
    void openNotification() {
        ActivitySwipeHandler.openActivity(this, NotificationHistoryActivity.class, false);
    }

    @OnClick({R.id.avatar, R.id.username, R.id.number})
    void openProfileScreen() {
        ActivitySwipeHandler.openActivity(this, ProfileActivity.class, false);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.MENU_PROFILE_PRESSED);
    }

    @Override
    public void showLoadingView() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(ProfileMenu item, boolean isExpandableAction, int itemId) {
        handleExpandCollapseStatus(item, isExpandableAction);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.MENU_ITEM_SELECTED.replace("@", item.getId() + ""));
        switch (itemId) {
            case 1:
                // The selected linked account is cleared before going home, so HomeActivity starts
                // without a linked-account selection.
                SMBApplication.getInstance().getLoggedUserModel().setSelectedLinkedAccount(null);
                ActivitySwipeHandler.openActivityAndClearTop(this, HomeActivity.class);
                break;
            case 2:
                ActivitySwipeHandler.openActivityAndClearTop(this, OverviewActivity.class);
                break;
            case 3:
                ActivitySwipeHandler.openActivity(this, ShopMainActivity.class, true);
                break;
            case 4:  // orders tracking
                ActivitySwipeHandler.openActivity(this, OrderTrackingActivity.class, true);
                break;
            case 5:
                ActivitySwipeHandler.openActivity(this, ChatInitiationAcitivity.class, true);
                break;

            case 6:
                ActivitySwipeHandler.openActivity(this, SupportAdvancedActivity.class, true);
                break;

            // Ids 5 and 4001 open the same chat screen, and ids 6 and 4002 both open
            // SupportAdvancedActivity.
            case 4001:  // Live Chat
                ActivitySwipeHandler.openActivity(this, ChatInitiationAcitivity.class, true);
                break;
            case 4002:  // Complaint
                ActivitySwipeHandler.openActivity(this, SupportAdvancedActivity.class, true);
                break;
            case 4003:   // Customer feedback survey
                // The web page screen receives a title from a string resource under "SCREEN_TITLE"
                // and a fixed survey address under "url".
                Bundle params3 = new Bundle();
                params3.putString("SCREEN_TITLE", getString(2131755494));
                params3.putString("url", "https://au1.qualtrics.com/jfe/form/SV_79RZCPuhEt3OUyF");
                ActivitySwipeHandler.openActivityWithBundle(this, WebPageActivity.class, params3, true);
                break;
            case 4004:     // Support, store locator
                ActivitySwipeHandler.openActivity(this, StoreLocatorActivity.class, true);
                break;

            case 4005: // Video cameras
                ActivitySwipeHandler.openActivity(this, VsaasMainActivity.class, true);
                break;
            case 4006: // general terms and conditions
                ActivitySwipeHandler.openActivity(this, GeneralTermsAndConditionsActivity.class, true);
                break;

            default:
                break;

        }
    }

    /**
     * Toggles the app bar only when the tap is an expandable action on an item whose submenu list
     * is non-null and empty. A null or non-empty submenu, or a non-expandable tap, leaves both the
     * bar and isBarExpanded unchanged. For example, starting from true, two such taps first
     * collapse and then expand the bar.
     */
    private void handleExpandCollapseStatus(ProfileMenu item, boolean isExpandableAction) {
        if (isExpandableAction) {
            if (item.getmSubMenu() != null && item.getmSubMenu().isEmpty()) {
                if (isBarExpanded) {
                    appBarLayout.setExpanded(false);
                    // The flag is updated together with the call so that the next toggle goes the
                    // other way.
                    isBarExpanded = false;
                } else {
                    appBarLayout.setExpanded(true);
                    isBarExpanded = true;
                }
            }
        }
    }

    @Override
    public void setUserProfile(Bitmap profilePicture) {
        // A null bitmap is ignored, and the avatar keeps whatever it already shows.
        if (profilePicture != null)
            avatarImg.setImageBitmap(profilePicture);

    }

    @Override
    public void onStop() {
        // Releases the presenter's subscriptions while the screen is stopped. On return, onResume
        // only requests the profile image again; user info and the menu are requested only in
        // onCreate.
        presenter.unSubscribe();
        super.onStop();
    }
}
