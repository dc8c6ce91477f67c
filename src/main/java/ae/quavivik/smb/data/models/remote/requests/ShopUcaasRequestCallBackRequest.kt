/*
 * Holds a callback request: a contact's first and last name, mobile number, email, party id and
 * reason, plus the shared request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

/**
 * The base model goes to the superclass constructor and is not stored here, and the private fields
 * have no getters.
 */
class ShopUcaasRequestCallBackRequest(private val firstName: String,
                                      private val lastName: String,
                                      private val mobileNumber: String,
                                      private val email: String,
                                      private val partyId: String,
                                      private val reason: String, baseRequestModel: BaseRequestModel) :
    BaseRequestModel(baseRequestModel)
