/*
 * Holds a nullable array of cities, and the generated equals compares arrays by reference.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.City

data class ShopCitiesResponse(val cities: Array<City>?) : BaseResponse()
