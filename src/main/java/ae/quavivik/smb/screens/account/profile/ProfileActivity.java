/*
 * Shows the signed-in user's profile and lets the user change the profile picture or log out.
 * onCreate injects a ProfilePresenter, logs an analytics event, and asks the presenter for the
 * stored image and the profile. The ProfileContract.View methods setUserProfileData and
 * setUserProfileImage put the results on screen. A picture change goes through a permission check,
 * a camera-or-gallery choice and onActivityResult, which forwards picked, cropped or captured
 * images to the presenter.
 */
package ae.quavivik.smb.screens.account.profile;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.UserProfiles;
import ae.quavivik.smb.screens.account.profile.logic.ProfileContract;
import ae.quavivik.smb.screens.account.profile.logic.ProfilePresenter;
import ae.quavivik.smb.screens.account.profile.logic.dagger.DaggerProfileComponent;
import ae.quavivik.smb.screens.account.profile.logic.dagger.ProfileModule;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.utils.Dialogs;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.soundcloud.android.crop.Crop;

public class ProfileActivity extends BaseActivity implements ProfileContract.View {
    @BindView(2131362620)
    TextView mTvHeader;
    @BindView(R.id.avatar)
    ImageView avatarImg;
    @BindView(R.id.tv_name_heading)
    TextView mTvFullNameHeading;
    @BindView(R.id.ll_username)
    LinearLayout mllUsername;
    @BindView(R.id.ll_address)
    LinearLayout mllAddress;
    @BindView(R.id.tv_business_address)
    TextView mTVBusinessAddress;
    @BindView(R.id.tv_username)
    TextView mTVusername;

    @BindView(R.id.tv_email)
    TextView mTVemail;

    @BindView(R.id.tv_mobile)
    TextView mTVmobile;

    /**
     * Package-private so that ProfileActivity_MembersInjector can assign it after construction.
     */
    ProfilePresenter presenter;
    /**
     * Positions in the chooser dialog's list: item 0 starts the camera and item 1 opens the
     * gallery picker. Any other index does nothing.
     */
    private final int INDEX_CAMERA = 0;
    private final int INDEX_GALLERY = 1;
    /**
     * Request code for the camera intent. It must differ from Crop.REQUEST_PICK and
     * Crop.REQUEST_CROP, or an earlier branch in onActivityResult would take the camera results.
     */
    private final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is set before any code in the base
        // class's onCreate can use it.
        DaggerProfileComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .profileModule(new ProfileModule(this))
                .build().inject(this);
        super.onCreate(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PROFILE_OPENED);

        // Both loads start on every creation, including when the activity is recreated.
        presenter.getStoredProfileImage();
        presenter.getUserProfile();

    }

    @Override
    public void initView() {
        super.initView();

        setToolBarTitle(2131755467);

    }


    @Override
    public boolean isLoadingHideContent() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131558450;
    }


    @Override
    public void setUserProfileData(UserProfiles model) {


        // The quick-access branch depends on the logged-in user model, not on the profile passed
        // in here.
        if (SMBApplication.getInstance().getLoggedUserModel().isQuickAccess()) {
            mTvHeader.setText(2131755129);

            mTvFullNameHeading.setText(2131755399);


            // The username text shows the contact's first and last names joined by one space:
            // first "A" and last "B" give "A B".
            mTVusername.setText(String.format("%s %s",
                    model.getContact().getFirstName(), model.getContact().getLastName()));

            mTVemail.setText(model.getContact().getEmail());

            mTVmobile.setText(model.getContact().getNumber());
            // The username goes into the business-address text, but that row is hidden just below,
            // so it is not shown.
            mTVBusinessAddress.setText(model.getUsername());

            // This branch leaves mllUsername's visibility as the layout set it.
            mllAddress.setVisibility(View.GONE);

        } else {
            mTvHeader.setText(2131755459);

            mTvFullNameHeading.setText(2131755322);


            mTVusername.setText(model.getUsername());

            mTVemail.setText(model.getContact().getEmail());

            mTVmobile.setText(model.getContact().getNumber());

            // Forces the username row visible and hides the address row, whatever the layout set.
            mllUsername.setVisibility(View.VISIBLE);
            mllAddress.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.logoutbtn)
    public void onLogoutClick() {
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PROFILE_LOUOUT_PRESSED);
        // The Runnable passed with the first button label logs the confirm event and then calls
        // logout. The second label is paired with null, so that choice runs no code here.
        Dialogs.showQuestionDialog(this, getString(2131755363), getString(2131755066), false, getString(2131755613), new Runnable() {
            @Override
            public void run() {
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PROFILE_LOUOUT_CONFIRM);
                presenter.logout();
            }
        }, getString(2131755135), null).show();
    }

    /**
     * Both the avatar and the change-image button trigger this.
     */
    @OnClick({R.id.avatar, R.id.change_img_btn})
    public void onChangeImageClicked() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // Both permissions must be granted before the chooser appears. Only onGranted is
        // overridden, so if a permission is refused nothing in this class reacts.
        Permissions.check(this/*context*/, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {

            @Override
            public void onGranted() {
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PROFILE_PP_CHANGE);
                // The list items come from a string array resource whose order must match
                // INDEX_CAMERA and INDEX_GALLERY.
                Dialogs.dialogWithList(ProfileActivity.this, getString(2131755381), getResources().getStringArray(2130903041), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == INDEX_CAMERA) {
                            dispatchTakePictureIntent();
                        } else if (which == INDEX_GALLERY) {
                            // Crop.pickImage opens the gallery under Crop.REQUEST_PICK, and its
                            // result comes back to onActivityResult.
                            Crop.pickImage(ProfileActivity.this);
                        }
                    }
                });


            }


        });

    }


    /**
     * Starts the camera only if some app can handle ACTION_IMAGE_CAPTURE; if none can, the tap
     * does nothing, where startActivityForResult would otherwise throw ActivityNotFoundException.
     * No EXTRA_OUTPUT is set, so the camera returns only a small bitmap in the result intent's
     * extras.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // picked images are cropped first; crop results and camera shots go straight to the presenter
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // Only a pick that ends with RESULT_OK is forwarded; a cancelled pick is ignored.
            presenter.beginCrop(this, result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            // Crop results are forwarded with any resultCode, including a cancel, so handleCrop
            // receives the code and must check it.
            presenter.handleCrop(this, resultCode, result);
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // handleCrop here receives the camera's result intent rather than a crop result.
            presenter.handleCrop(this, resultCode, result);
        }
    }

    @Override
    public void setUserProfileImage(Bitmap decodedByte) {
        // A null bitmap keeps whatever image the avatar already shows.
        if (decodedByte != null) {
            avatarImg.setImageBitmap(decodedByte);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are released once the base onDestroy has run.
        presenter.unSubscribe();
    }


}
