/*
 * Wraps SMBRepository for the vSaaS screens. The token requests return Observables whose map step
 * saves the returned access and refresh tokens under fixed keys. The list requests return Retrofit
 * Calls that the caller executes. getEventList reads the stored access token itself, so auth or
 * refreshToken must have saved one first. The other list calls take the token as a parameter.
 */
package ae.quavivik.smb.screens.vSaas

import ae.quavivik.smb.data.SMBBaseBusiness
import ae.quavivik.smb.data.SMBRepository
import ae.quavivik.smb.data.models.remote.requests.VsaasAuthRequest
import ae.quavivik.smb.data.models.remote.requests.VsaasRefreshTokenRequest
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasAuthResponseModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCameraListResponseModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasDomainListResponseModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasEventListResponseModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasSitesListResponseModel

import io.reactivex.Observable
import io.reactivex.functions.Function

import retrofit2.Call

class VsaasBusiness constructor(smbRepository: SMBRepository) : SMBBaseBusiness() {
	init {
		// Sets the repository field inherited from SMBBaseBusiness, which every method here uses.
		mSmbRepository = smbRepository
	}
fun getStoredToken() : String {
	return mSmbRepository.getString("VSAAS_TOKEN")
}
fun getStoredRefreshToken() : String {
	return mSmbRepository.getString("VSAAS_REFRESH_TOKEN")
}
	fun auth(customerID : String): Observable<VsaasAuthResponseModel> {
		// The map runs for each response, so both tokens are saved before subscribers receive it.
		// On an error nothing is saved.
		return mSmbRepository.getToken(VsaasAuthRequest(customerID, getBaseRequestModel())).map(
			object : Function<VsaasAuthResponseModel, VsaasAuthResponseModel> {
				override fun apply(it: VsaasAuthResponseModel): VsaasAuthResponseModel {
					mSmbRepository.saveKeyValue("VSAAS_TOKEN", it.accessToken)
					mSmbRepository.saveKeyValue("VSAAS_REFRESH_TOKEN", it.refreshToken)
					return it
				}
			})
	}
	fun refreshToken(refreshToken : String): Observable<VsaasAuthResponseModel> {
		// The stored tokens are replaced by whatever the refresh response returns, as in auth.
		return mSmbRepository.refreshToken(VsaasRefreshTokenRequest(refreshToken, getBaseRequestModel())).map(
			object : Function<VsaasAuthResponseModel, VsaasAuthResponseModel> {
				override fun apply(it: VsaasAuthResponseModel): VsaasAuthResponseModel {
					mSmbRepository.saveKeyValue("VSAAS_TOKEN", it.accessToken)
					mSmbRepository.saveKeyValue("VSAAS_REFRESH_TOKEN", it.refreshToken)
					return it
				}
			})
	}
	fun  getCamerasList(domain:String,siteId:String,token:String):Call<VsaasCameraListResponseModel>{
		return mSmbRepository.getCameraList(domain,siteId,token)
	}
	fun  getSitesList(domain:String,token:String):Call<VsaasSitesListResponseModel>{
		return  mSmbRepository.getSites(domain,token)
	}
	fun getMainDomain(token:String):Call<VsaasDomainListResponseModel>{
		return mSmbRepository.getDomain(token)
	}
	fun  getEventList(userDomain: String,startDate:String,endTime:String,cameraID:String,limit:String, offset:String,eventType:String?):Call<VsaasEventListResponseModel>{
		// The repository takes cameraID before startDate and offset before limit, so this order
		// differs from this method's own parameters.
		return mSmbRepository.getEventList(userDomain,cameraID,startDate,endTime,offset ,limit,
			mSmbRepository.getString("VSAAS_TOKEN"),eventType)
	}
	/**
	 * Reads the customer id stored under the key "Customer_id".
	 */
	fun getCustomerId():String{
	return mSmbRepository.getString("Customer_id")
	}
}
