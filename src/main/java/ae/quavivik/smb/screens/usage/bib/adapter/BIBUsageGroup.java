/*
 * Expandable group titled with an account number. It holds exactly one LinkedAccount carrying that
 * same number, so each account expands into a single child row.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class BIBUsageGroup extends ExpandableGroup<LinkedAccount> {

    private List<LinkedAccount> linkedAccounts;

    public BIBUsageGroup(String account) {
        super(account, new ArrayList<LinkedAccount>(1));
        // getItems returns the list given to super, so adding to it fills the group itself.
        linkedAccounts = getItems();
        LinkedAccount linkedAccount = new LinkedAccount();
        linkedAccount.setAccountNumber(account);
        linkedAccounts.add(linkedAccount);
    }
}
