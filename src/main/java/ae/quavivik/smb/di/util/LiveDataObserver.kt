/*
 * Translates DataObserverCallback states arriving through LiveData into calls on a BaseView, so a
 * screen only supplies onSuccess and, optionally, onError. Loading, session and empty states go
 * straight to the view, SUCCESS hands the payload to the subclass, and NO_NOTIFICATION is ignored.
 */
package ae.quavivik.smb.di.util

import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.screens.base.BaseView
import android.arch.lifecycle.Observer

abstract class LiveDataObserver<T>(private val view: BaseView, private val customErrorHandling: Boolean = false) : Observer<DataObserverCallback<T>> {

    override fun onChanged(dataObserverCallback: DataObserverCallback<T>?) {
        // A null emission throws here.
        when (dataObserverCallback!!.intgrationStatusEnum) {
            IntgrationStatusEnum.SHOW_LOADING -> view.showLoadingView()
            IntgrationStatusEnum.HIDE_LOADING -> view.hideLoadingView()
            IntgrationStatusEnum.INVALID_SESSION -> view.onInvalidUserSession()
            // Loading is hidden before either error path; without custom handling a present
            // message is shown, otherwise the generic error view.
            IntgrationStatusEnum.ERROR -> {
                view.hideLoadingView()
                if (customErrorHandling) {
                    onError(dataObserverCallback.message)
                } else {
                    if (dataObserverCallback.message != null) {
                        view.showMessage(null, dataObserverCallback.message)
                    } else {
                        view.showErrorView()
                    }
                }
            }
            IntgrationStatusEnum.NO_DATA -> view.showEmptyView()
            // SUCCESS leaves the loading view as it is, so hiding it is up to the subclass.
            IntgrationStatusEnum.SUCCESS -> onSuccess(dataObserverCallback.data)
            else -> {
            }
        }
    }

    abstract fun onSuccess(data: T?)


    /**
     * Called only when customErrorHandling is true; the default does nothing.
     */
    open fun onError(msg: String?) {}
}
