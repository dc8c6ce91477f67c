/*
 * Looks up a subscription row holder's container and header views when constructed. unbind() then
 * sets both fields back to null, so the holder no longer references those views.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubscriptionAdapter$SubscriptionViewHolder_ViewBinding implements Unbinder {
    private SubscriptionAdapter.SubscriptionViewHolder target;

    public SubscriptionAdapter$SubscriptionViewHolder_ViewBinding(SubscriptionAdapter.SubscriptionViewHolder target, View source) {
        this.target = target;

        // Both views are required, and a missing or wrongly typed view throws at bind time with
        // the field name in the message.
        target.rootview = Utils.findRequiredViewAsType(source, R.id.ll_usage_data, "field 'rootview'", LinearLayout.class);
        target.groupHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'groupHeader'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SubscriptionAdapter.SubscriptionViewHolder target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes this binding single-use.
        this.target = null;

        target.rootview = null;
        target.groupHeader = null;
    }
}
