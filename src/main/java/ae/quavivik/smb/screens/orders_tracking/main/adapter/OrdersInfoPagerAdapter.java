/*
 * Supplies a two-page pager: position 0 is an OpenOrderFragment and position 1 is an
 * OrdersHistoryFragment. Each is created by class name and given the shared OrderTrackingPresenter
 * before it is returned. Fragments made in getItem are recorded by position in
 * mCurrentPagerFragment and dropped in destroyItem, so getCurrentFragment can hand back a page
 * that is still live.
 */
package ae.quavivik.smb.screens.orders_tracking.main.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingPresenter;
import ae.quavivik.smb.screens.orders_tracking.main.fragments.OpenOrderFragment;
import ae.quavivik.smb.screens.orders_tracking.main.fragments.OrdersHistoryFragment;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class OrdersInfoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps a page position to the fragment getItem last created for it. An entry exists only
     * between getItem and destroyItem for that position.
     */
    SparseArray<Fragment> mCurrentPagerFragment;
    private Context context;
    private OrderTrackingPresenter orderTrackingPresenter;

    public OrdersInfoPagerAdapter(FragmentManager fm, Context context, OrderTrackingPresenter orderTrackingPresenter) {
        super(fm);
        this.context = context;
        this.orderTrackingPresenter = orderTrackingPresenter;

        this.mCurrentPagerFragment = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Fragment.instantiate builds the fragment from its class name. The presenter is
                // set right after, before getItem returns the fragment to the pager.
                Fragment openOrderFragment = Fragment.instantiate(context, OpenOrderFragment.class.getName());
                ((OpenOrderFragment) openOrderFragment).setOrderTrackingPresenter(orderTrackingPresenter);
                mCurrentPagerFragment.put(position, openOrderFragment);
                return openOrderFragment;
            case 1:

                Fragment orderHistoryFragment = Fragment.instantiate(context, OrdersHistoryFragment.class.getName());
                ((OrdersHistoryFragment) orderHistoryFragment).setOrderTrackingPresenter(orderTrackingPresenter);
                mCurrentPagerFragment.put(position, orderHistoryFragment);
                return orderHistoryFragment;
        }
        // Positions other than 0 and 1 yield null; getCount keeps the pager to those two
        // positions.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.open_orders);
            case 1:
                return context.getString(R.string.order_history);

        }
        // Positions other than 0 and 1 get an empty title.
        return "";
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Drops the record once the pager has released the page, so getCurrentFragment returns
        // null for that position afterwards.
        mCurrentPagerFragment.remove(position);
    }

    public Fragment getCurrentFragment(int position) {
        // Compares position with the number of recorded fragments, not with the recorded keys, and
        // any position at or above that count returns null.
        if (position < mCurrentPagerFragment.size()) {
            return mCurrentPagerFragment.get(position);
        } else {
            return null;
        }
    }

}
