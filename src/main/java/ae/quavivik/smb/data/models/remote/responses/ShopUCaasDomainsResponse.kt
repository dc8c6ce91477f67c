/*
 * Carries domain categories; unlike the other responses here, this field has no default.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.DomainInfoModel

data class ShopUCaasDomainsResponse(
        val domainCategories:Array<DomainInfoModel>?
): BaseResponse()
