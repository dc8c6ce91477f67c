/*
 * Binds the fragment's RecyclerView from the inflated view after the base class has bound its own
 * fields.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

public class HomeSubscriptionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeSubscriptionFragment target;

    public HomeSubscriptionFragment_ViewBinding(HomeSubscriptionFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws, naming the field, if the subscriptionList view is absent or is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subscriptionList, "field 'mRecyclerView'", RecyclerView.class);
    }
}
