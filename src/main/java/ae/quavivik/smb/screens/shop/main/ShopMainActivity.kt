/*
 * Shows the shop home screen. On create it injects dependencies, gets ShopMainViewModel through
 * the injected factory, requests the shop sections and sends a screen analytics event. The
 * sections come back through LiveData and are set on rc_shop_items as a new ShopSectionsAdapter,
 * after which the loading view is hidden. Retry runs the same request again.
 */
package ae.quavivik.smb.screens.shop.main

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.shop.main.adapters.ShopSectionsAdapter

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import dagger.android.AndroidInjection

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.shop_main_activity.*

class ShopMainActivity : BaseActivityWithDagger() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var shopMainViewModel: ShopMainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next line, because viewModelFactory is lateinit and gets
        // read there.
        AndroidInjection.inject(this)
        shopMainViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopMainViewModel::class.java)
        getShopItems()
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.ShopHomeScreen)
    }

    private fun getShopItems() {
        // Mobile info is requested only for users who are not in quick access; the same flag goes
        // to the adapter unnegated.
        shopMainViewModel.getShopItem(!SMBApplication.getInstance().getLoggedUserModel().isQuickAccess())
                .observe(this, object : LiveDataObserver<ArrayList<ShopSectionModel>>(this) {
                    override fun onSuccess(item: ArrayList<ShopSectionModel>?) {
                        // Every successful load sets a new adapter instead of updating the
                        // existing one.
                        rc_shop_items.adapter = ShopSectionsAdapter(
                                true, item!!, SMBApplication.getInstance().getLoggedUserModel().isQuickAccess()
                        )

                        hideLoadingView()
                    }
                })
    }

    override fun retry() {
        super.retry()
        // The view model hands back the same LiveData each time, so this observes it again and the
        // request starts over with a loading state.
        getShopItems()
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.shop)
        rc_shop_items.layoutManager = LinearLayoutManager(this)
        // Keeps up to three off-screen rows cached; a fixed size is turned off because section
        // rows may change the list's size.
        rc_shop_items.setItemViewCacheSize(3)
        rc_shop_items.setHasFixedSize(false)
    }

    override fun getLayoutId(): Int = R.layout.shop_main_activity
    override fun isLoadingHideContent(): Boolean = true

}
