/*
 * Turns repository calls into RxJava Observables for the shop screens: it builds catalogue
 * sections for display and turns cart models into order requests. Every request is built around
 * the inherited baseRequestModel. The two getShopSections paths share sectionsModelList, and each
 * clears it and refills it inside its Rx callback. Admins get mobile plans, add-ons, roaming and
 * internet bundles from three zipped calls, while other users get add-on and roaming sections from
 * a single call. The order methods read the cart eagerly and use many non-null assertions, so bad
 * cart data throws when the method is called instead of arriving through the Observable.
 */
package ae.quavivik.smb.screens.shop

import ae.quavivik.smb.R
import ae.quavivik.smb.data.SMBBaseBusiness
import ae.quavivik.smb.data.SMBRepository
import ae.quavivik.smb.data.models.other.ShopCartModel
import ae.quavivik.smb.data.models.other.ShopCategoriesInfo
import ae.quavivik.smb.data.models.other.ShopItemModel
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.data.models.other.ShopUcaasCartModel
import ae.quavivik.smb.data.models.other.UcaasAdditionalLinesInfoModel
import ae.quavivik.smb.data.models.remote.requests.ShopAddressesRequest
import ae.quavivik.smb.data.models.remote.requests.ShopBadDebtRequest
import ae.quavivik.smb.data.models.remote.requests.ShopDeleteAddressesRequest
import ae.quavivik.smb.data.models.remote.requests.ShopDeliveryInfo
import ae.quavivik.smb.data.models.remote.requests.ShopSubmitOrderRequest
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasAdditionalLinesRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasCompatibleDevicesRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasLockMainNumberRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasNewAccountsRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasSubmitAddressRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasSubmitContactRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasValidateDomainRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasValidateUsernameRequestModel
import ae.quavivik.smb.data.models.remote.requests.ShopUcaasOrderSubItemInfoModel
import ae.quavivik.smb.data.models.remote.requests.ShopUcaasRequestCallBackRequest
import ae.quavivik.smb.data.models.remote.requests.ShopUcaasShipmentInfo
import ae.quavivik.smb.data.models.remote.requests.ShopUcaasSubmitOrderItem
import ae.quavivik.smb.data.models.remote.requests.ShopUcaasSubmitOrderRequest
import ae.quavivik.smb.data.models.remote.requests.UCaasContact
import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.LinkedParty
import ae.quavivik.smb.data.models.remote.responses.ShopAddressesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse
import ae.quavivik.smb.data.models.remote.responses.ShopCitiesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopEmiratesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopMainAddonsResponse
import ae.quavivik.smb.data.models.remote.responses.ShopMainInternetBundlesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopMainMobileResponse
import ae.quavivik.smb.data.models.remote.responses.ShopPlansNewAccountResponse
import ae.quavivik.smb.data.models.remote.responses.ShopSubmitOrderResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasAdditionalLinesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasCompatibilityPackagesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasCompatibleDevicesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasDomainsResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasNetworkEligibilityResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasNewAccountsResponse
import ae.quavivik.smb.screens.shop.main.ShopCategories

import io.reactivex.Observable
import io.reactivex.functions.Function3

import java.util.ArrayList

/**
 * The constructor's repository is stored in the inherited mSmbRepository, and every method below
 * calls through that field.
 */
class ShopBusiness(smbRepository: SMBRepository) : SMBBaseBusiness() {
    /**
     * Both getShopSections paths rebuild this list on each load and return a copy of it, so the
     * caller's list does not change on later loads.
     */
    private val sectionsModelList: ArrayList<ShopSectionModel> = ArrayList()

    /**
     * The assignment must run before any method is called, because each one reads mSmbRepository.
     */
    init {
        mSmbRepository = smbRepository
    }

    /**
     * Observable.just reads linkedParties when getParties is called, not on subscription, and no
     * network request is made.
     */
    fun getParties(): Observable<ArrayList<LinkedParty>> {
        return Observable.just(mSmbRepository.userProfile.linkedParties)
    }

    /**
     * A null isAdmin throws NullPointerException right here, before any Observable exists, so the
     * caller gets no onError for it.
     */
    fun getShopSections(isAdmin: Boolean?): Observable<ArrayList<ShopSectionModel>> {
        return if (isAdmin!!) {
            getAdminShopItem()
        } else {
            getShopMainAddonsItems()
        }
    }

    private fun getAdminShopItem(): Observable<ArrayList<ShopSectionModel>> {
        // zip emits only once the mobile plans, add-ons and internet bundles requests have all
        // emitted; an error from any one fails the whole result.
        return Observable.zip(
                (mSmbRepository.getShopMobilePlansItems(baseRequestModel)),
                (mSmbRepository.getShopAddonsItems(baseRequestModel)),
                (mSmbRepository.getShopInternetBundlesItems(baseRequestModel)),
                Function3<ShopMainMobileResponse, ShopMainAddonsResponse, ShopMainInternetBundlesResponse, ArrayList<ShopSectionModel>> { shopMobileResponse, shopAddonsResponse, shopInternetBundlesResponse ->
                    sectionsModelList.clear()
                    // "0000000" is the only response code treated as success. The mobile plans
                    // section is added only when its catalogue is non-null and non-empty.
                    if (shopMobileResponse.responseCode == "0000000") {
                        val mobilePlansCatalogueResponse = shopMobileResponse.mobilePlansCatalogueResponse
                        if (mobilePlansCatalogueResponse != null && mobilePlansCatalogueResponse.isNotEmpty())
                            sectionsModelList.add(ShopSectionModel(ShopCategories.MOBILE_PLANS, getStringResource(R.string.shop_mobile_plans),
                                    R.drawable.ic_mobile_plans, getStringResource(R.string.mobile_plans_desc), R.drawable.mobile_list_icon,
                                    mobilePlansCatalogueResponse, R.layout.item_shop_mobile_plan))
                    }

                    if (shopAddonsResponse.responseCode == "0000000") {
                        // Add-on and roaming sections are added only if the mobile plans section
                        // was already added. An admin whose mobile plans call fails or returns
                        // nothing therefore sees at most the internet bundles section. With
                        // everything present the order is mobile plans, add-ons, roaming, internet
                        // bundles.
                        if (!sectionsModelList.isEmpty()) {
                            prepareAddonsList(sectionsModelList, shopAddonsResponse)
                        }}

                    // Internet bundles are appended last whatever happened to the earlier
                    // sections, and they reuse the mobile plan item layout.
                    val internetBundlesCatalogueResponse = shopInternetBundlesResponse.internetBundlesCatalogueResponse
                    if (shopInternetBundlesResponse.responseCode == "0000000" && internetBundlesCatalogueResponse != null && internetBundlesCatalogueResponse.isNotEmpty())
                        sectionsModelList.add(ShopSectionModel(ShopCategories.INTERNET_BUNDLES, getStringResource(R.string.shop_internet_bundles),
                                R.drawable.ic_internet_bundles, getStringResource(R.string.internet_bundles_desc), R.drawable.ic_internet_bundles_list,
                                internetBundlesCatalogueResponse, R.layout.item_shop_mobile_plan))

                    // Unlike the non-admin path, this path can emit an empty list when every
                    // response fails.
                    return@Function3 ArrayList(sectionsModelList)
                })
    }

    private fun getShopMainAddonsItems(): Observable<ArrayList<ShopSectionModel>> {
        return mSmbRepository.getShopAddonsItems(baseRequestModel).map {
            // This path does not check responseCode; whatever catalogue the response carries goes
            // straight to prepareAddonsList.
            sectionsModelList.clear()
            prepareAddonsList(sectionsModelList, it)

            // Throwing inside map turns "no sections" into onError with a bare Throwable, so
            // subscribers must treat an error as an empty shop as well as a failed request.
            if (sectionsModelList.isEmpty())
                throw Throwable()
            return@map ArrayList(sectionsModelList)
        }
    }

    /**
     * Appends up to two sections, ADD_ONS from addon and ROAMING_ADD_ONS from roaming, and each is
     * checked on its own. Each section flattens the categoryPackages of every category into one
     * item list and also keeps the original category list and individualEiligableFlag. For
     * example, categories holding 3 and 2 packages give one section of 5 items. A non-null but
     * empty category list still adds a section with no items.
     */
    private fun prepareAddonsList(list: java.util.ArrayList<ShopSectionModel>, addonsResponse: ShopMainAddonsResponse){
        val addonsCatalogueResponse = addonsResponse.addonsCatalogueResponse
        if (addonsCatalogueResponse != null && addonsCatalogueResponse.addon != null) {
            val packages = java.util.ArrayList<ShopItemModel>()

            val addons: java.util.ArrayList<ShopCategoriesInfo> = addonsCatalogueResponse.addon!!
            for (info in addons) {
                // A category with null categoryPackages throws NullPointerException; inside the
                // zip function or map, RxJava delivers it as onError.
                packages.addAll(info.categoryPackages!!)
            }
            list.add(ShopSectionModel(ShopCategories.ADD_ONS, getStringResource(R.string.shop_addons),
                    R.drawable.ic_addons, getStringResource(R.string.addons_desc), R.drawable.ic_addons_list,
                    packages, R.layout.item_shop_addon, true, addonsCatalogueResponse.addon, addonsCatalogueResponse.individualEiligableFlag))
        }

        // Roaming is handled whether or not the addon block was present, so a response carrying
        // only roaming yields a roaming section alone.
        if (addonsCatalogueResponse != null && addonsCatalogueResponse.roaming != null) {
            val packages = java.util.ArrayList<ShopItemModel>()
            val addons: java.util.ArrayList<ShopCategoriesInfo> = addonsCatalogueResponse.roaming!!
            for (info in addons) {
                packages.addAll(info.categoryPackages!!)
            }
            list.add(ShopSectionModel(ShopCategories.ROAMING_ADD_ONS, getStringResource(R.string.shop_roaming),
                    R.drawable.ic_roaming_addons, getStringResource(R.string.roaming_addons_desc), R.drawable.ic_roaming_list,
                    packages, R.layout.item_shop_addon, true, addonsCatalogueResponse.roaming, addonsCatalogueResponse.individualEiligableFlag))
        }
    }

    fun getShopPlansNewAccounts(): Observable<ShopPlansNewAccountResponse> {
        return mSmbRepository.getShopPlansNewAccounts(baseRequestModel)
    }

    /**
     * The whole request is built before the Observable is returned, so a failure in the cart reads
     * throws to the caller synchronously.
     */
    fun submitOrder(shopCartModel: ShopCartModel): Observable<ShopSubmitOrderResponse> {
        val orderRequest = ShopSubmitOrderRequest(baseRequestModel)
        orderRequest.billEmail = shopCartModel.billEmail
        orderRequest.billingLanguage = shopCartModel.billingLanguage
        // Only the first cart item is sent. An empty cart throws IndexOutOfBoundsException.
        orderRequest.partyId = shopCartModel.items[0].partyid
        orderRequest.productCode = shopCartModel.items[0].productCode
        orderRequest.selectedAccounts = shopCartModel.items[0].selectedAccounts
        orderRequest.orgId = userProfile.organizationId
        orderRequest.productType = shopCartModel.items[0].productType
        orderRequest.ratePlanId = shopCartModel.items[0].ratePlanId
        orderRequest.productName = shopCartModel.items[0].productName
        orderRequest.adminEmail = userProfile.userProfiles.contact.email
        orderRequest.isAddon = shopCartModel.items[0].isAddon
        // Price is sent as "<whole amount>/<frequency>"
        orderRequest.price=
            String.format("%d/%s", shopCartModel.items[0].price?.toDouble()!!.toInt(),
                shopCartModel.items[0].frequency)
        // Delivery info is optional. When present, the country is fixed to "UAE", the bill email
        // is reused from the cart, and the numeric emirate is sent as a string.
        if (shopCartModel.deliveryInfo != null) {
            val deliveryInfo = shopCartModel.deliveryInfo!!
            orderRequest.deliveryInfo = ShopDeliveryInfo(deliveryInfo.emirateName, "UAE", deliveryInfo.address, null, deliveryInfo.mobile,
                shopCartModel.billEmail, deliveryInfo.isNew, true, deliveryInfo.recipient, deliveryInfo.emirate.toString(),
                deliveryInfo.pobox, deliveryInfo.street, deliveryInfo.officeNo
            )
        }
        return mSmbRepository.submitShopOrder(orderRequest)
    }

    fun getEmirates(): Observable<ShopEmiratesResponse> {
        return mSmbRepository.getEmirates(baseRequestModel)
    }

    /**
     * The organization id comes from the user profile, so the caller passes nothing.
     */
    fun getAddresses(): Observable<ShopAddressesResponse> {
        val request = ShopAddressesRequest(baseRequestModel)
        request.orgId = userProfile.organizationId
        return mSmbRepository.getAddresses(request)
    }

    /**
     * The caller supplies only the address id; the organization is not added to this request.
     */
    fun deleteAddresses(addressID: String): Observable<BaseResponse> {
        val request = ShopDeleteAddressesRequest(baseRequestModel)
        request.addressId = addressID
        return mSmbRepository.deleteAddresses(request)
    }

    /**
     * The party id goes into the request on its own; it is not read from the user profile.
     */
    fun checkPartyIDEligibility(partyId: String): Observable<ShopBadDebtResponse> {
        return mSmbRepository.checkPartyIdEligibility(ShopBadDebtRequest(partyId, baseRequestModel))
    }

    fun getCities(): Observable<ShopCitiesResponse> {
        return mSmbRepository.getUAECities(baseRequestModel)
    }

    /**
     * Latitude and longitude are written onto the object that baseRequestModel returns, and that
     * same object is sent; no separate request type is used.
     */
    fun checkNetworkEligibility(latitude: Double, longitude: Double): Observable<ShopUCaasNetworkEligibilityResponse> {
        baseRequestModel
        baseRequestModel.latitude = latitude
        baseRequestModel.longitude = longitude
        return mSmbRepository.checkUCaasNetworkEligibility(baseRequestModel)
    }

    /**
     * The party and rate plan ids pass through unchanged alongside the base request.
     */
    fun geUcaasNewAccounts(partyId: String, ratePlanId: String): Observable<ShopUCaasNewAccountsResponse> {
        return mSmbRepository.getUcaasNewAccounts(ShopUCaasNewAccountsRequestModel(partyId, ratePlanId, baseRequestModel))
    }

    /**
     * The lock flag is sent as given.
     */
    fun lockUcaasMainNumber(partyId: String, number: String, lock: Boolean): Observable<BaseResponse> {
        return mSmbRepository.lockUCaasMainNumber(ShopUCaasLockMainNumberRequestModel(partyId, number, lock, baseRequestModel))
    }

    fun submitUcaasAddress(
        siteName: String,
        buildingName: String,
        floorNo: String,
        flatNo: String,
        poBox: String,
        street: String,
        city: String,
    ): Observable<BaseResponse> {
        // The fields are passed in parameter order, and that order must match the request model's
        // constructor, since every field is a String and a swap would not fail to compile.
        return mSmbRepository.submitUCaasAddress(ShopUCaasSubmitAddressRequestModel(
            siteName, buildingName, floorNo, flatNo, poBox, street, city, baseRequestModel))
    }

    /**
     * The quantity goes through as the only extra field.
     */
    fun getUcaasAdditionalLines(quantity: Int): Observable<ShopUCaasAdditionalLinesResponse> {
        return mSmbRepository.getUCaasAdditionalLines(ShopUCaasAdditionalLinesRequestModel(quantity, baseRequestModel))
    }

    fun getUCaasDomains(): Observable<ShopUCaasDomainsResponse>{
        return mSmbRepository.getUCaasDomains(baseRequestModel)
    }

    /**
     * The domain name and category are sent together for validation; the result comes back only as
     * a BaseResponse.
     */
    fun validateDomains(domainName: String, domainCategory: String): Observable<BaseResponse> {
        return mSmbRepository.validUCaasDomains(ShopUCaasValidateDomainRequestModel(domainName, domainCategory, baseRequestModel))
    }

    fun validateUsername(username: String): Observable<BaseResponse> {
        return mSmbRepository.validUCaasUsername(ShopUCaasValidateUsernameRequestModel(username, baseRequestModel))
    }

    /**
     * The contact list is sent through the repository method named getUCaasContacts, though here
     * it submits contacts.
     */
    fun submitUcaasContacts(contactList: ArrayList<UCaasContact>): Observable<BaseResponse> {
        return mSmbRepository.getUCaasContacts(ShopUCaasSubmitContactRequestModel(contactList, baseRequestModel))
    }

    /**
     * getCompatibleDevices and getCompatiblePackage build the same request type from a rate plan
     * id and differ only in the repository call.
     */
    fun getCompatibleDevices(ratePlanId: String): Observable<ShopUCaasCompatibleDevicesResponse> {
        return mSmbRepository.getCompatibleDevices(ShopUCaasCompatibleDevicesRequestModel(ratePlanId, baseRequestModel))
    }
    fun getCompatiblePackage(ratePlanId: String): Observable<ShopUCaasCompatibilityPackagesResponse> {
        return mSmbRepository.getCompatiblePackage(ShopUCaasCompatibleDevicesRequestModel(ratePlanId, baseRequestModel))
    }

    fun requestShopCallback(firstName: String,
                            lastName:String,
                            mobileNumber:String,
                            email:String,
                            partyId:String,
                            reason:String
    ): Observable<BaseResponse> {
        // All callback details are positional Strings, so argument order matters in the same way
        // as for the address request.
        return mSmbRepository.shopRequestCallback(
            ShopUcaasRequestCallBackRequest(
                firstName,lastName, mobileNumber, email, partyId, reason, baseRequestModel
        ))
    }

    /**
     * Builds one top-level order item for the main shop item and nests every additional line's
     * sub-items under it, each with quantity "1". For example, two additional lines give four
     * sub-items: package, device, package, device, each tagged with its line's lineNumber. An
     * empty line list gives a main item with no sub-items. A null list, or a null in any field
     * read with !!, throws NullPointerException at call time.
     */
    fun submitUcaasOrder(shopCartModel: ShopUcaasCartModel): Observable<ShopSubmitOrderResponse> {

        val selectedOrderItems = java.util.ArrayList<ShopUcaasSubmitOrderItem>()
        val shopUcaasOrderSubItems = java.util.ArrayList<ShopUcaasOrderSubItemInfoModel>()

        // Each additional line contributes a package item and a device item
        for (item: UcaasAdditionalLinesInfoModel in shopCartModel.ucaasAdditionalLinesInfoModelList!!) {
            shopUcaasOrderSubItems.add(
                ShopUcaasOrderSubItemInfoModel(
                    item.selectedPackageInfo!!.ratePlanId!!,
                    item.selectedPackageInfo!!.productId!!,
                    "1", item.lineNumber!!))

            shopUcaasOrderSubItems.add(
                ShopUcaasOrderSubItemInfoModel(
                    item.selectedDeviceInfo!!.ratePlanId!!,
                    item.selectedDeviceInfo!!.productId!!,
                    "1", item.lineNumber!!))
        }
        selectedOrderItems.add(
            ShopUcaasSubmitOrderItem(
                shopCartModel.shopItem.ratePlanId!!,
                shopCartModel.shopItem.productId!!,
                "1", shopUcaasOrderSubItems))

        // Shipping details come from the site contact and site address, and the sixth field is
        // always an empty string.
        val shippingInfo =
            ShopUcaasShipmentInfo(
                shopCartModel.siteContactModel!!.firstName!!,
                shopCartModel.siteContactModel!!.lastName!!,
                shopCartModel.siteContactModel!!.mobile!!,
                shopCartModel.siteContactModel!!.email!!,
                shopCartModel.siteAddress!!.street!!,
                "",
                shopCartModel.siteAddress!!.city!!
            )
        // ebillMail must be non-null, and the request carries exactly one order item.
        return mSmbRepository.submitUcaasShopOrder(
            ShopUcaasSubmitOrderRequest(shopCartModel.ebillMail!!, selectedOrderItems, shippingInfo, baseRequestModel)
        )
    }
}
