/*
 * Turns RxJava stream events into three subclass callbacks: success, invalid session and a typed
 * error. With the constructor flag set, each item is read as a BaseResponse and routed by its
 * response code; otherwise every item counts as success.
 */
package ae.quavivik.smb.data.remote

import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.ConnectException

abstract class KotlinNetworkObserver<T>(private val isEtisalatServer: Boolean) : DisposableObserver<T>() {

    override fun onNext(o: T) {

        if (isEtisalatServer) {
            // The cast assumes T is a BaseResponse whenever the flag is set.
            val response = (o as BaseResponse)
            // "0000000" marks success, "0001034" an expired session
            when {
                response.responseCode != null && response.responseCode == "0000000" -> onSuccess(o)
                response.responseCode != null && response.responseCode == "0001034" -> onSessionInvalid()
                // A non-success code whose message is null falls to the else branch, so the
                // subclass gets onError(null, null, ERROR_IO) and the code is dropped.
                response.responseCode != null && response.responseMsg != null -> onError(response.responseCode, response.responseMsg!!, ERROR_TYPE.ERROR_IO)
                else -> onError(null, null, ERROR_TYPE.ERROR_IO)
            }
        } else {
            onSuccess(o)
        }

    }

    override fun onError(e: Throwable) {
        // ConnectException is an IOException, so it must be tested first or connection failures
        // would be reported as ERROR_IO.
        when (e) {
            is ConnectException -> onError(null, e.message, ERROR_TYPE.ERROR_CONNECTION)
            is IOException -> onError(null, e.message, ERROR_TYPE.ERROR_IO)
            else -> onError(null, "Something Went wrong.Please try again later", ERROR_TYPE.ERROR_GENERAL)
        }
    }

    override fun onComplete() {

    }

    abstract fun onError(code: String?, message: String?, type: ERROR_TYPE)
    abstract fun onSessionInvalid()
    abstract fun onSuccess(data: T)

    enum class ERROR_TYPE {
        ERROR_CONNECTION,
        ERROR_IO,
        ERROR_GENERAL
    }


}
