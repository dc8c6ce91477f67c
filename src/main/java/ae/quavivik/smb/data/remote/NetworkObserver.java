/*
 * Turns an RxJava Observer into server-response callbacks. onNext routes each response by its
 * response code to success, session-invalid or error. onError maps a thrown exception to a display
 * message. Subclasses supply the callbacks and the SMBBaseBusiness used for logout and string
 * lookup.
 */
package ae.quavivik.smb.data.remote;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;

public abstract class NetworkObserver<T extends BaseResponse> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        onNSubscribe(disposable);
    }

    public abstract void onNSubscribe(@NonNull Disposable disposable);

    @Override
    public void onNext(@NonNull T response) {
        // Only the first code reaches onSuccess. The second code logs the user out and then calls
        // onSessionInvalid. Any other code with a message is passed on as it came.
        if (response != null && response.getResponseCode() != null && response.getResponseCode().equals("0000000")) {
            onSuccess(response);
        } else if (response != null && response.getResponseCode() != null && response.getResponseCode().equals("0001034")) {
            // logoutUser runs to completion before onSessionInvalid is called.
            getBusiness().logoutUser();
            onSessionInvalid();
        } else if ((response != null && response.getResponseCode() != null) && (response.getResponseMsg() != null)) {
            onError(response.getResponseCode(), response.getResponseMsg());
        } else {
            // Reached when the response, its code or its message is null, so a server code without
            // a message is dropped and the code passed is null.
            onError(null, getBusiness().getStringResource(R.string.api_general_error));
        }
    }

    public abstract void onSessionInvalid();

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // ConnectException is an IOException, so it must be tested first or it would get the
        // general error.
        if (e instanceof ConnectException) {
            onError(null, getBusiness().getStringResource(R.string.network_error));
        } else if (e instanceof IOException) {
            onError(null, getBusiness().getStringResource(R.string.api_general_error));
        } else {
            // getMessage may be null, and a null message is passed on unchanged.
            onError(null, e.getMessage());
        }
    }


    public abstract void onError(String errorCode, String errorMessage);

    public abstract void onSuccess(T response);

    public abstract SMBBaseBusiness getBusiness();
}
