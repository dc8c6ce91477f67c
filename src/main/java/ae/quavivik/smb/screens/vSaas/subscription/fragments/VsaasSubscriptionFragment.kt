/*
 * Shows a list of VsaasSubscriptionInfoModel in a vertical RecyclerView. newInstance stores the
 * list in the fragment arguments, onCreate reads it back into infoList, and onActivityCreated sets
 * up the list with VsaasSubscriptionAdapter. The fragment must be created through newInstance,
 * because onActivityCreated expects infoList to be set.
 */
package ae.quavivik.smb.screens.vSaas.subscription.fragments

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.VsaasSubscriptionInfoModel
import ae.quavivik.smb.screens.base.BaseFragment
import ae.quavivik.smb.screens.vSaas.subscription.adapter.VsaasSubscriptionAdapter

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class VsaasSubscriptionFragment : BaseFragment() {
    private var infoList : ArrayList<VsaasSubscriptionInfoModel>? = null

    companion object {
        private val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(array: ArrayList<VsaasSubscriptionInfoModel>): VsaasSubscriptionFragment {
            val fragment = VsaasSubscriptionFragment()
            val args = Bundle()
            // The model must be Parcelable to go into the Bundle. Keeping it in the arguments lets
            // the list come back when the framework re-creates the fragment.
            args.putParcelableArrayList(ARG_PARAM1, array)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            infoList = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<RecyclerView>(R.id.lv_subsc_info).layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        // Fixed size tells RecyclerView that changes to the adapter's content never change the
        // RecyclerView's own size, so it can skip a relayout.
        view!!.findViewById<RecyclerView>(R.id.lv_subsc_info).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.lv_subsc_info).adapter = VsaasSubscriptionAdapter(infoList!!)
    }

    override fun getLayoutId(): Int {
        return 2131558562
    }


}
