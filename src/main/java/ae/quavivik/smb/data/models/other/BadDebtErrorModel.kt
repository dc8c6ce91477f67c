/*
 * Pairs a BadDebtErrorType category with its message text.
 */
package ae.quavivik.smb.data.models.other

data class BadDebtErrorModel(val errorType: BadDebtErrorType, val message: String)
