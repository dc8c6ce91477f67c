/*
 * Drives a screen that lists VSaaS cameras grouped by site, fetching everything through
 * VSaasMainViewModel in a strict chain: access token, then web client domain, then sites, then
 * cameras for one site. Each step starts only from the previous step's success callback and reads
 * the TOKEN and userDomain fields it set, so the calls must stay in that order. A lookup failure,
 * or a lookup response without a found customer, sends the user to VsaasSubscriptionActivity.
 * Later site clicks reload only the camera list into the same adapter.
 */
package ae.quavivik.smb.screens.vSaas.cameras

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasAuthResponseModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCamerasInfo
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasDomainModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasSiteModel
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.vSaas.cameras.Adapters.SitesFiltrationAdapter
import ae.quavivik.smb.screens.vSaas.cameras.Adapters.VsaasCamerasAdapter
import ae.quavivik.smb.screens.vSaas.cameras.listeners.OnChangeLayoutListener
import ae.quavivik.smb.screens.vSaas.subscription.VsaasSubscriptionActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import dagger.android.AndroidInjection

import java.util.ArrayList
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vsaas_main.*

class VsaasMainActivity : BaseActivityWithDagger(), SitesFiltrationAdapter.OnItemClickListener, OnChangeLayoutListener {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var vSaasMainViewModel: VSaasMainViewModel
    var vsaasCamerasAdapter: VsaasCamerasAdapter? = null
    // Overwritten with the fetched access token before any domain, site or camera request is made.
    var TOKEN = "VSAAS_ACCESS_TOKEN_PLACEHOLDER"
    private var gridLayoutManager: GridLayoutManager?=null
    // Holds the most recent site asked for, so that camera responses for older requests can be
    // dropped.
    private var requestedSiteId: String? = null
    // Assigned only once the domain loads, so site and camera loading, including onSiteClick,
    // depend on loadDomain having succeeded.
    lateinit var userDomain:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        vSaasMainViewModel = ViewModelProviders.of(this, viewModelFactory).get(VSaasMainViewModel::class.java)
        // Starts the whole loading chain; the adapter and list content only appear once every step
        // succeeds.
        generateToken()


    }

     override fun getLayoutId(): Int {
        return R.layout.activity_vsaas_main
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.vsaas_cameras)

        // Two columns, so in grid mode ordinary camera items sit two per row.
        gridLayoutManager = GridLayoutManager(this,2)
        // Headers and list mode span the full width; grid items take one column
        gridLayoutManager!!.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Only called once an adapter is attached, which happens in loadSites right after
            // vsaasCamerasAdapter is set. In grid mode a header at position 0 returns 2 and fills
            // its row, while the cameras after it return 1 each; in list mode every item returns
            // 2, giving one per row.
            override fun getSpanSize(position: Int): Int {
                return if (!vsaasCamerasAdapter!!.isList) {
                    if (vsaasCamerasAdapter!!.getItemViewType(position) == VsaasCamerasAdapter.Companion.ViewType.HEADER.value) 2 else 1
                } else 2
            }
        })
        rc_cameras.layoutManager = gridLayoutManager
        rc_cameras.setHasFixedSize(true)


    }

    //region Utils

    private fun generateToken() {
            vSaasMainViewModel.getToken(vSaasMainViewModel.getCustomerId())
                    .observe(this, object : LiveDataObserver<VsaasAuthResponseModel>(this, true) {
                        override fun onError(error: String?) {
                            ActivitySwipeHandler.openActivity(this@VsaasMainActivity, VsaasSubscriptionActivity::class.java, true)
                        }

                        override fun onSuccess(t: VsaasAuthResponseModel?) {
                            // A found customer with an empty token matches neither branch, so the
                            // screen stays empty.
                            if (t != null && t.isCustomerFound && !t.accessToken.isNullOrEmpty()) {
                                TOKEN = t.accessToken!!
                                loadDomain()
                            } else if (!t!!.isCustomerFound) {
                                ActivitySwipeHandler.openActivity(this@VsaasMainActivity, VsaasSubscriptionActivity::class.java, true)
                            }
                        }
                    })
    }

    private fun loadDomain() {
        vSaasMainViewModel.getDomain(TOKEN).observe(this, object : LiveDataObserver<VsaasDomainModel>(this) {
            override fun onSuccess(t: VsaasDomainModel?) {
                if (!t!!.webClientUrl.isNullOrEmpty()) {
                    userDomain = "https:" + t.webClientUrl!!
                    loadSites()
                }
            }

        })
    }

    private fun loadSites() {
        vSaasMainViewModel.getSites(userDomain, TOKEN)
                .observe(this, object : LiveDataObserver<ArrayList<VsaasSiteModel>>(this) {
                    override fun onSuccess(t: ArrayList<VsaasSiteModel>?) {
                        if (t != null && t.isNotEmpty()) {
                            // The adapter is created only here, with the sites and the token; a
                            // null or empty site list leaves the screen without an adapter.
                            vsaasCamerasAdapter = VsaasCamerasAdapter(userDomain, t, TOKEN ,false,this@VsaasMainActivity, this@VsaasMainActivity)
                            rc_cameras.adapter = vsaasCamerasAdapter
                            // The first site is shown by default.
                            loadCamera(userDomain, t[0].Id!!)
                        }

                    }
                })

    }

    private fun loadCamera(domain: String, siteID: String) {
        requestedSiteId = siteID
        vSaasMainViewModel.getCameraList(domain, siteID, TOKEN)
                .observe(this, object : LiveDataObserver<VsaasCamerasInfo>(this) {
                    override fun onSuccess(t: VsaasCamerasInfo?) {
                        // If the user picked another site while this request was running, this
                        // late response is ignored so it cannot overwrite the newer one.
                        if (siteID != requestedSiteId) return
                        vsaasCamerasAdapter!!.cameraList = t!!.cameraList
                        vsaasCamerasAdapter!!.activeCamera = t!!.activeCamera!!
                        vsaasCamerasAdapter!!.inactiveCamera = t!!.inactiveCamera!!
                        // Replaces the adapter's three camera fields in place instead of building
                        // a new adapter.
                        vsaasCamerasAdapter!!.notifyDataSetChanged()
                    }
                })
    }
    //endregion

    //region ON CLICK

    override fun onSiteClick(siteId: String?, siteName: String?) {
        loadCamera(userDomain , siteId!!)
    }

    // Setting the same adapter again makes the RecyclerView rebind every item, so the span lookup
    // and views take on the adapter's current isList mode.
    override fun onChangeLayoutClick() {
        rc_cameras.adapter=vsaasCamerasAdapter
    }
    //endregion


}
