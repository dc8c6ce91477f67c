/*
 * Turns a prepared UsageTabsWithData into one UsageTabFragment per entry of its tab enum list, so
 * the page count and each page's content follow that list's order. Each page receives as arguments
 * its tab's usage stats, out-of-bundle stats and numeric usage type, plus the shared last-updated
 * text.
 */
package ae.quavivik.smb.screens.usage.mobile;

import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.other.UsageTabsWithData;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabFragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class UsageTabsViewPagerAdapter extends FragmentStatePagerAdapter {

    Activity mActivity;
    UsageTabsWithData mUsageTabsWithData;

    SparseArray<Fragment> mCurrentPagerFragment;

    public UsageTabsViewPagerAdapter(FragmentManager fm, Activity activity, UsageTabsWithData usageTabsWithData) {
        super(fm);
        this.mActivity = activity;
        this.mUsageTabsWithData = usageTabsWithData;
        mCurrentPagerFragment = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment usageTabFragment = UsageTabFragment.newInstance();
        Bundle bundle = new Bundle();
        // The enum at this position picks the lists to pack. For example, with tabs [CALLS, DATA],
        // position 1 packs the data stats, the data out-of-bundle list and DATA's value. An enum
        // outside these three cases leaves only the last-updated text.
        switch (mUsageTabsWithData.getmTabsEnums().get(position)) {
            case DATA:
                bundle.putParcelableArrayList("usage_tab_data", mUsageTabsWithData.getmDataStats());
                bundle.putParcelableArrayList("usage_tab_out_of_bundle", mUsageTabsWithData.getOutOfBundleStatModelsForData());
                bundle.putInt("USAGE_TAB_TYPE", UsageTypeEnum.DATA.getValue());
                break;
            case CALLS:
                bundle.putParcelableArrayList("usage_tab_data", mUsageTabsWithData.getmCallsStats());
                bundle.putParcelableArrayList("usage_tab_out_of_bundle", mUsageTabsWithData.getOutOfBundleStatModelsForCalls());
                bundle.putInt("USAGE_TAB_TYPE", UsageTypeEnum.CALLS.getValue());
                break;
            case MESSAGES:
                bundle.putParcelableArrayList("usage_tab_data", mUsageTabsWithData.getmSmsStats());
                bundle.putParcelableArrayList("usage_tab_out_of_bundle", mUsageTabsWithData.getOutOfBundleStatModelsForMessages());
                bundle.putInt("USAGE_TAB_TYPE", UsageTypeEnum.MESSAGES.getValue());
                break;
        }

        bundle.putString("last_updated_desc", mUsageTabsWithData.getmLastUpdatedDescription());

        usageTabFragment.setArguments(bundle);
        return usageTabFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // Matches the tabs the fragment adds from the same list, so pager pages and tab positions
        // line up.
        return mUsageTabsWithData.getmTabsEnums().size();
    }

    /**
     * Returning null gives the pager no saved page states, so restored pages are built again
     * through getItem.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
