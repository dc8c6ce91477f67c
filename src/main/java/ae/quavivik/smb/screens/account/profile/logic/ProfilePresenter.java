/*
 * Drives the profile screen: it shows the stored or a newly cropped profile picture, pushes
 * profile data to the view, and runs logout over the network. ProfileBusiness is set through
 * setProfileBusiness after construction, so that setter must run before logout,
 * getStoredProfileImage, handleCrop or getUserProfile. Changing the picture takes two steps:
 * beginCrop starts the crop screen, then the activity passes the returned result code and intent
 * to handleCrop. handleCrop fixes the orientation, then shows and saves the bitmap. The logout
 * request's disposable stays in subscriptions until unSubscribe clears it.
 */
package ae.quavivik.smb.screens.account.profile.logic;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.UserProfiles;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.account.profile.logic.business.ProfileBusiness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.soundcloud.android.crop.Crop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ProfilePresenter implements ProfileContract.Presenter {
    private ProfileContract.View view;
    /**
     * Holds the logout request's disposable; clear() in unSubscribe disposes it but keeps the
     * container usable for later requests.
     */
    private CompositeDisposable subscriptions;
    private ProfileBusiness profileBusiness;

    public ProfilePresenter(ProfileContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    public void setProfileBusiness(ProfileBusiness profileBusiness) {
        this.profileBusiness = profileBusiness;
    }

    @Override
    public void unSubscribe() {
        this.subscriptions.clear();
    }

    public void logout() {

        view.showLoadingView();

        // The request runs on the io scheduler while the callbacks below are delivered on the main
        // thread, which is what lets them touch the view.
        profileBusiness.logoutUser().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new NetworkObserver<BaseResponse>() {

            @Override
            public void onNSubscribe(Disposable d) {
                subscriptions.add(d);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return profileBusiness;
            }

            @Override
            public void onSuccess(BaseResponse response) {
                view.hideLoadingView();
                // A successful logout hides the loader and then takes the same view path as an
                // expired session.
                view.onInvalidUserSession();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                view.hideLoadingView();
                // The error code is ignored; only the message reaches the view, with an empty
                // first argument.
                view.showMessage("", errorMessage);
            }
        });
    }

    public void getStoredProfileImage() {
        // Reads the bitmap that handleCrop saved under the USER_IMAGE key.
        view.setUserProfileImage(profileBusiness.getProfileImage());
    }

    public void beginCrop(Activity activity, Uri source) {
        try {
            // Every crop writes to the same cache file, so a new crop replaces the previous one.
            Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped"));
            // The result comes back to the activity under Crop.REQUEST_CROP, and handleCrop must
            // be called with it.
            Crop.of(source, destination).asSquare().start(activity, Crop.REQUEST_CROP);
        } catch (Exception e) {
            Log.i("Crop Error", e.getMessage());
        }
    }

    public void handleCrop(Activity activity, int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                Uri urii = Crop.getOutput(result);
                // With no crop output path, this falls back to a bitmap in the "data" extra
                // and writes it out to get a path.
                String picturePath = urii != null ? urii.getPath() : null;
                if (picturePath == null) {
                    Bitmap photo = (Bitmap) result.getExtras().get("data");
                    picturePath = profileBusiness.getImageUri(activity, photo);
                }
                // Orientation is read from the file's EXIF data; a missing tag counts as normal
                // and leaves rotate at 0.
                ExifInterface ei = new ExifInterface(picturePath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                int rotate = 0;
                // Only the three plain rotations are matched; mirrored and any other values leave
                // rotate at 0, so the matrix below is the identity. For example,
                // ORIENTATION_ROTATE_90 gives 90, and a 500x400 decoded bitmap comes out 400x500.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }

                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at about half the width and height, so a 1000x800 file gives a 500x400
                // bitmap with a quarter of the pixels.
                options.inSampleSize = 2;
                Bitmap selectedImage = BitmapFactory.decodeFile(picturePath, options);
                Bitmap rotatedBitmap = Bitmap.createBitmap(selectedImage, 0, 0,
                        selectedImage.getWidth(), selectedImage.getHeight(), matrix, true);
                view.setUserProfileImage(rotatedBitmap);
                // Saved under the key that getStoredProfileImage reads, so the new picture comes
                // back on the next load.
                profileBusiness.saveProfileImage(activity, rotatedBitmap, "USER_IMAGE");
                // The analytics event is sent only after both the view update and the save have
                // succeeded.
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PROFILE_PP_CHANGE_SUCCESS);
            } catch (Exception e) {
                // Any exception, from EXIF reading through decoding to saving, clears the view's
                // picture with null and reports no error; if saving fails, the picture that was
                // just shown is replaced.
                view.setUserProfileImage(null);
            }

        }
    }

    /**
     * Runs on the calling thread with no loading view, and hands whatever getUserProfiles returns
     * to the view as it is.
     */
    public void getUserProfile() {
        UserProfiles obj = profileBusiness.getUserProfile().getUserProfiles();
        view.setUserProfileData(obj);
    }
}
