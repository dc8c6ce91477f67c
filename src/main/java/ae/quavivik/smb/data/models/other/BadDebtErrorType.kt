/*
 * Lists the two error kinds a BadDebtErrorModel can carry.
 */
package ae.quavivik.smb.data.models.other

enum class BadDebtErrorType {
    BAD_DEBT,
    DOCUMENT_EXPIRED
}
