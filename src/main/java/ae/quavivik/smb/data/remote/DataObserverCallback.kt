package ae.quavivik.smb.data.remote

/**
 * Used to wrap messages and data in one object, this is a generic object where
 * [type]     : The expected data from server
 * @property intgrationStatusEnum : The current Integration state
 * @property message     : The message body received from server
 * @property data        : Actual data
 */
data class DataObserverCallback<T>(val intgrationStatusEnum: IntgrationStatusEnum, val message: String? = null, val data: T? = null)
