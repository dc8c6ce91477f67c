/*
 * Fragment-based counterpart of UsageCirclularProgress: each page is a
 * UsageCirclarProgressFragment whose StatModel travels in its arguments bundle, so
 * FragmentStatePagerAdapter can destroy off-screen pages and later recreate them with their saved
 * state.
 */
package ae.quavivik.smb.screens.usage.mobile.sections;

import ae.quavivik.smb.data.models.remote.responses.StatModel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class UsageCirclularProgressViewPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<StatModel> mStatModels;

    public UsageCirclularProgressViewPagerAdapter(FragmentManager fm, ArrayList<StatModel> mStatModels) {
        super(fm);
        this.mStatModels = mStatModels;
    }

    @Override
    public Fragment getItem(int position) {
        UsageCirclarProgressFragment mFragnent = UsageCirclarProgressFragment.newInstance();
        Bundle bundle = new Bundle();
        // The key must match the one the fragment reads in onCreateView; StatModel goes into the
        // bundle as a Parcelable.
        bundle.putParcelable("state_model", mStatModels.get(position));
        mFragnent.setArguments(bundle);
        return mFragnent;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public float getPageWidth(final int position) {
        // Same half-width rule as UsageCirclularProgress: two pages share the pager whenever there
        // is more than one model.
        return mStatModels.size() > 1 ? 0.5f : 1;
    }

    @Override
    public int getCount() {
        return mStatModels.size();
    }

}
