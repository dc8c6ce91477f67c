/*
 * Business layer for the profile screen; it passes image saving and loading to the repository and
 * path creation to ImageUtils.
 */
package ae.quavivik.smb.screens.account.profile.logic.business;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.utils.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;

import javax.inject.Inject;

public class ProfileBusiness extends SMBBaseBusiness {

    @Inject
    public ProfileBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    public void saveProfileImage(Context context, Bitmap bitmap, String path) {
        this.mSmbRepository.saveImage(context, bitmap, path);
    }

    public Bitmap getProfileImage() {
        // Uses the fixed USER_IMAGE key, so it only finds images that saveProfileImage stored with
        // that same path argument.
        return this.mSmbRepository.getImage("USER_IMAGE");
    }

    public String getImageUri(Context context, Bitmap bitmap) {
        return ImageUtils.getImageUri(context, bitmap);
    }
}
