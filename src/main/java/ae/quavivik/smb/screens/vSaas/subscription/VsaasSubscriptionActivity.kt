/*
 * Builds the video-surveillance subscription screen. initView, an override from the base activity,
 * fills two fixed lists of VsaasSubscriptionInfoModel entries and hands both to
 * VsaasSubscriptionPagerAdapter, which backs a ViewPager linked to a TabLayout. Two buttons each
 * open the same external web page through ActivitySwipeHandler.openURl. The activity registers
 * itself as the tab listener, but none of its three tab callbacks contains code.
 */
package ae.quavivik.smb.screens.vSaas.subscription

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.VsaasSubscriptionInfoModel
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatButton

class VsaasSubscriptionActivity : BaseActivityWithDagger(), TabLayout.OnTabSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both the enter and exit animation turns off the window transition
        // animation when this screen opens.
        overridePendingTransition(0, 0)

    }


    override fun initView() {
        super.initView()
        setToolBarTitle(2131755605)
        // The capacity of 5 matches the five strings added below. The trailing commas and spaces
        // are part of the text that is shown.
        val benefitsList: ArrayList<String> = ArrayList(5)
        benefitsList.add("Cameras (Dome & Bullet), ")
        benefitsList.add("NVR with 45 days local storage,")
        benefitsList.add("Free 7 days cloud storage,")
        benefitsList.add("Video Analytics")
        benefitsList.add("Managed services ")

        val subscriptionInfoBeanList1: ArrayList<VsaasSubscriptionInfoModel> = ArrayList()
        // Only this entry uses the four-argument constructor, so it is the only entry in either
        // list that carries benefitsList as its points.
        subscriptionInfoBeanList1.add(VsaasSubscriptionInfoModel("End-to-end solution", "Acme Telecom to provide all components for a complete CCTV solution i.e.", 2131230992, benefitsList))
        subscriptionInfoBeanList1.add(VsaasSubscriptionInfoModel("Easy access", "Access cameras from virtually anywhere using desktop and mobile apps", 2131230989))
        subscriptionInfoBeanList1.add(VsaasSubscriptionInfoModel("Business Intelligence", "Get daily reports with footfall analysis and statistics with analytical data", 2131230971))
        subscriptionInfoBeanList1.add(VsaasSubscriptionInfoModel("Flexible & Scalable", "Easy plug and play upgrades. Easily add cameras, NVRS and storage at any point in time of the contract. ", 2131230998))
        subscriptionInfoBeanList1.add(VsaasSubscriptionInfoModel("OPEX Model", "Manage costs with monthly rentals instead of paying upfront costs. ", 2131230968))


        // These entries use the three-argument form, so the adapter's null check on pointsArray
        // decides whether any bullet rows appear for them.
        val subscriptionInfoBeanList2: ArrayList<VsaasSubscriptionInfoModel> = ArrayList()
        subscriptionInfoBeanList2.add(VsaasSubscriptionInfoModel("Easy onboarding and use", "A turnkey solution for all your business surveillance needs. Acme Telecom dedicated teams will survey, install and support the solution. ", 2131230992))
        subscriptionInfoBeanList2.add(VsaasSubscriptionInfoModel("Productivity", "Allows the customer to focus on their core business services while allowing Acme Telecom to deploy, manage, troubleshoot and support the solution.", 2131231041))
        subscriptionInfoBeanList2.add(VsaasSubscriptionInfoModel("Cost reduction", "Minimal monthly charges with no hidden costs. Reduces Customers internal resource allocation.", 2131230982))
        subscriptionInfoBeanList2.add(VsaasSubscriptionInfoModel("Business Improvement ", "Business intelligence from video surveillance helps making important business decisions for marketing, operations and merchandising with the help of  different analytics, like People count, Heat map, Queue Management and demographics",
                2131230970))

        // Keeps one page on each side of the visible page alive instead of destroying it when the
        // user swipes away.
        findViewById<ViewPager>(R.id.vp_vsaas_info).offscreenPageLimit = 1
        // The tabs are linked to the pager before the pager has an adapter. The support TabLayout
        // rebuilds its tabs when the adapter is assigned below.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.vp_vsaas_info))
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(this)
        // Both lists and this activity go to the pager adapter, which builds the pages from them.
        findViewById<ViewPager>(R.id.vp_vsaas_info).adapter = VsaasSubscriptionPagerAdapter(supportFragmentManager, this@VsaasSubscriptionActivity,
                subscriptionInfoBeanList1, subscriptionInfoBeanList2)


        // This button and btn_get_more_info open the same address, so either one leads to the same
        // page.
        findViewById<AppCompatButton>(R.id.btn_get_info).setOnClickListener {
            ActivitySwipeHandler.openURl(this@VsaasSubscriptionActivity, "https://www.acme-telecom.example/vsaas")

        }

        findViewById<AppCompatButton>(R.id.btn_get_more_info).setOnClickListener {
            ActivitySwipeHandler.openURl(this@VsaasSubscriptionActivity, "https://www.acme-telecom.example/vsaas")
        }

    }


    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * The pager already follows tab clicks through setupWithViewPager, so selecting a tab needs no
     * extra handling here.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    /**
     * Returns the layout as a raw resource ID. That layout must contain vp_vsaas_info, tab_layout,
     * btn_get_info and btn_get_more_info, because initView looks up each of them.
     */
    override fun getLayoutId(): Int {
        return 2131558480
    }
}
