/*
 * Builds the home screen's tab pages from a list of HomeTabsEnum values, where each position maps
 * by its enum value to a bill, subscription or usage fragment. A created fragment is kept in a
 * SparseArray keyed by position, so later getItem calls for that position reuse it. The tab count
 * follows the list size. instantiateItem and destroyItem defer to FragmentStatePagerAdapter
 * unchanged.
 */
package ae.quavivik.smb.screens.home.adapters;

import ae.quavivik.smb.screens.home.logic.business.HomeTabsEnum;
import ae.quavivik.smb.screens.home.sections.bill.HomeBillFragment;
import ae.quavivik.smb.screens.home.sections.subscription.HomeSubscriptionFragment;
import ae.quavivik.smb.screens.home.sections.usage.HomeUsageFragment;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HomeTabsViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Position-to-fragment cache filled by getItem. Entries are only added, never removed here, so
     * a fragment outlives its destroyed page and is handed back when the page returns.
     */
    SparseArray<Fragment> mCurrentPagerFragment;
    private ArrayList<HomeTabsEnum> homeTabsEnums;

    public HomeTabsViewPagerAdapter(FragmentManager fm, Activity activity, ArrayList<HomeTabsEnum> homeTabsEnums) {
        super(fm);
        this.homeTabsEnums = homeTabsEnums;

        mCurrentPagerFragment = new SparseArray<Fragment>();

    }


    @Override
    public Fragment getItem(int position) {
        // An enum value with no matching case leaves this null, and null is what getItem returns.
        Fragment returnedFragment = null;

        // Fragments are cached per position so each tab is created only once
        switch (homeTabsEnums.get(position)) {
            case BILLING:
                returnedFragment = mCurrentPagerFragment.get(position);
                if (returnedFragment == null) {
                    returnedFragment = HomeBillFragment.newInstance();
                    // Suppose the list is [USAGE, BILLING]. Position 0 caches a HomeUsageFragment
                    // and position 1 a HomeBillFragment, and a second getItem(0) finds the cached
                    // usage fragment and creates nothing.
                    mCurrentPagerFragment.append(position, returnedFragment);
                }
                break;

            case SUBSCRIPTION:
                returnedFragment = mCurrentPagerFragment.get(position);
                if (returnedFragment == null) {
                    returnedFragment = HomeSubscriptionFragment.newInstance();
                    mCurrentPagerFragment.append(position, returnedFragment);
                }
                break;

            case USAGE:
                returnedFragment = mCurrentPagerFragment.get(position);
                if (returnedFragment == null) {
                    returnedFragment = HomeUsageFragment.newInstance();
                    mCurrentPagerFragment.append(position, returnedFragment);
                }
                break;


            default:
                break;
        }
        return returnedFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return homeTabsEnums.size();
    }

    @Override
    public Parcelable saveState() {
        // Returns no pager state, so the fragment states the superclass would save are not handed
        // back on restore.
        return null;
    }
}
