/*
 * Gives subclasses one shared CompositeDisposable whose subscriptions are disposed once the
 * ViewModel is cleared.
 */
package ae.quavivik.smb.screens.base

import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    protected val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
