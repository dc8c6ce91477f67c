/*
 * Supplies a ViewPager with one circular-progress fragment per StatModel in the given list. The
 * page count is the list size, and each page gets its StatModel as a Parcelable argument under the
 * "state_model" key.
 */
package ae.quavivik.smb.screens.home.adapters;

import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.screens.home.sections.HomeCirclerProgressFragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeCirclularProgressViewPagerAdapter extends FragmentStatePagerAdapter {

    Activity mActivity;
    ArrayList<StatModel> statModelArrayList;

    public HomeCirclularProgressViewPagerAdapter(FragmentManager fm, Activity activity, ArrayList<StatModel> statModelArrayList) {
        super(fm);
        mActivity = activity;
        this.statModelArrayList = statModelArrayList;

    }


    @Override
    public Fragment getItem(int position) {

        HomeCirclerProgressFragment mHomeCirclerProgressFragment = HomeCirclerProgressFragment.newInstance();
        Bundle bundle = new Bundle();
        // A new fragment is built on each call, and the position indexes straight into the list.
        // For that reason the list must not shrink while the pager shows it.
        bundle.putParcelable("state_model", statModelArrayList.get(position));
        mHomeCirclerProgressFragment.setArguments(bundle);

        return mHomeCirclerProgressFragment;
    }

    @Override
    public int getCount() {
        return statModelArrayList.size();
    }

}
