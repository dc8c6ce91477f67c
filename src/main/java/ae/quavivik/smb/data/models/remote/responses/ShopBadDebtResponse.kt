/*
 * Reports two flags, registration and bad-debt status, each paired with a nullable error message.
 */
package ae.quavivik.smb.data.models.remote.responses

data class ShopBadDebtResponse(
    val isRegistered: Boolean,
    val isBadDebt: Boolean,
    val registrationErrorMessage: String?,
    val badDebtErrorMessage: String?
) : BaseResponse()
