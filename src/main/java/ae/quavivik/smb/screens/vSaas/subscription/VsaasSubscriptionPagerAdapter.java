/*
 * getItem builds a VsaasSubscriptionFragment from the features list for position 0 and from the
 * benefits list for any other position. The page count and the titles both come from TAB_TITLES,
 * so a new tab needs a title there and a case in getItem.
 */
package ae.quavivik.smb.screens.vSaas.subscription;

import ae.quavivik.smb.data.models.other.VsaasSubscriptionInfoModel;
import ae.quavivik.smb.screens.vSaas.subscription.fragments.VsaasSubscriptionFragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Two pages of VSaaS cards: the features list first, then the benefits list. The tab titles come
 * from getPageTitle; the context is not needed for them.
 */
public class VsaasSubscriptionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Order must match getItem: index 0 is features and index 1 is benefits.
     */
    private static final String[] TAB_TITLES = {"Features", "Benefits"};

    private final ArrayList<VsaasSubscriptionInfoModel> featuresList;
    private final ArrayList<VsaasSubscriptionInfoModel> benefitsList;

    public VsaasSubscriptionPagerAdapter(FragmentManager fm, Context context,
                                         ArrayList<VsaasSubscriptionInfoModel> featuresList,
                                         ArrayList<VsaasSubscriptionInfoModel> benefitsList) {
        super(fm);
        this.featuresList = featuresList;
        this.benefitsList = benefitsList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the position
        // yet, so each list is read when its page's fragment is first created.
        return VsaasSubscriptionFragment.newInstance(position == 0 ? featuresList : benefitsList);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position other than 0 or 1.
        return TAB_TITLES[position];
    }
}
