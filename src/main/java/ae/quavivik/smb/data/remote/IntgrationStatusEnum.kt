package ae.quavivik.smb.data.remote

/**
 * Used to represent Integration states
 */
enum class IntgrationStatusEnum {
    SUCCESS, ERROR,
    /**
     * SHOW_LOADING and HIDE_LOADING only drive the view's loading indicator.
     */
    SHOW_LOADING,
    HIDE_LOADING,
    NO_DATA,
    INVALID_SESSION,
    NO_NOTIFICATION
}
