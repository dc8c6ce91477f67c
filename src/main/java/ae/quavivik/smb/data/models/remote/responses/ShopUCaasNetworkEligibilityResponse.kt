/*
 * Carries an array of flat details, defaulting to an empty array.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.UCaasFlatDetails

data class ShopUCaasNetworkEligibilityResponse(
        val flatDetails: Array<UCaasFlatDetails>? = arrayOf()
) : BaseResponse()
