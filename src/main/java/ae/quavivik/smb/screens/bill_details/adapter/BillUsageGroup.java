/*
 * Wraps a BillUsage as an expandable group whose title and child list come from the usage's title
 * and sub-usages. The whole BillUsage is kept so the header can read its colour and total.
 */
package ae.quavivik.smb.screens.bill_details.adapter;

import ae.quavivik.smb.data.models.remote.responses.BillSubUsage;
import ae.quavivik.smb.data.models.remote.responses.BillUsage;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public class BillUsageGroup extends ExpandableGroup<BillSubUsage> {
    private BillUsage billUsage;

    public BillUsageGroup(BillUsage billUsage) {
        super(billUsage.getTitle(), billUsage.getSubUsages());
        this.billUsage = billUsage;
    }

    public BillUsage getBillUsage() {
        return billUsage;
    }
}
