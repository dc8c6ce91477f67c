/*
 * Holds a contact's name, mobile number, email and type string, and data class equality compares
 * all five fields.
 */
package ae.quavivik.smb.data.models.remote.requests

data class UCaasContact(private val firstName: String,
                        private val lastName: String,
                        private val mobileNumber: String,
                        private val email: String,
                        private val type: String)
