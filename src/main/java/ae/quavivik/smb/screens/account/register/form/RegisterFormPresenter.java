/*
 * Turns a camera Bitmap or a picked image Uri into an image path string through RegisterBusiness,
 * and passes that path back to the registration form view. Each getImagePath call runs the
 * business work on an IO thread and delivers its result on the Android main thread, along with the
 * unchanged document index. Every subscription is collected in one CompositeDisposable that
 * unSubscribe empties. setRegisterBusiness must run before either getImagePath overload is called.
 */
package ae.quavivik.smb.screens.account.register.form;

import ae.quavivik.smb.screens.account.register.business.RegisterBusiness;
import ae.quavivik.smb.screens.account.register.form.logic.RegisterFormContract;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterFormPresenter implements RegisterFormContract.Presenter {

    private RegisterFormContract.View view;
    private RegisterBusiness registerBusiness;

    /**
     * Holds the subscription of each image-path request so unSubscribe can cancel them all at
     * once.
     */
    private CompositeDisposable subscriptions;

    public RegisterFormPresenter(RegisterFormContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    public void setRegisterBusiness(RegisterBusiness registerBusiness) {
        this.registerBusiness = registerBusiness;
    }

    /**
     * The business call never sees docIndex; it is passed back so the view knows which document
     * slot the path belongs to.
     */
    public void getImagePath(Context context, Bitmap bitmap, int docIndex) {
        // subscribeOn puts the conversion on the IO scheduler, and observeOn moves onNext to the
        // main thread, so the view can update its widgets directly.
        registerBusiness.getImagePath(context, bitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> { })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.onGetImagePath(s, docIndex);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pipeline as the Bitmap overload, for an image the user picked by Uri.
     */
    public void getImagePath(Context context, Uri data, int docIndex) {
        registerBusiness.getImagePath(context, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> { })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.onGetImagePath(s, docIndex);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void unSubscribe() {
        // clear disposes the held subscriptions but keeps the container usable, so later
        // getImagePath calls can still add new ones.
        subscriptions.clear();
    }
}
