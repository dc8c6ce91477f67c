/*
 * Turns registration photos into file paths and wraps them in Observables for callers to subscribe
 * to.
 */
package ae.quavivik.smb.screens.account.register.business;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.utils.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RegisterBusiness extends SMBBaseBusiness {

    @Inject
    public RegisterBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    /**
     * The path is worked out when this method is called, not on subscription; a null path gives an
     * empty Observable that completes without emitting.
     */
    public Observable<String> getImagePath(Context context, Bitmap photo) {
        String path = ImageUtils.getImageUri(context, photo);
        return path == null ? Observable.<String>empty() : Observable.just(path);
    }

    public Observable<String> getImagePath(Context context, Uri photo) {
        return Observable.just(ImageUtils.getRealPathFromURI(context, photo));
    }
}
