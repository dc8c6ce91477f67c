/*
 * Pager adapter over a fragment array and a title array supplied by the caller, with a factory for
 * custom tab labels.
 */
package ae.quavivik.smb.screens.forgotpassword;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.widget.TextView;

public class ForgotPasswordPageAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] tabTitles;
    private final Context context;

    public ForgotPasswordPageAdapter(FragmentManager fm, Context c,
                                     Fragment[] fragments, String[] tabTitles) {
        super(fm);
        this.context = c;
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so callers must pass arrays of equal length, because
        // getItem indexes fragments by the same positions.
        return tabTitles.length;
    }

    public TextView getTabView(int position) {
        // Inflated with no parent, so each call returns a new unattached view; the cast requires
        // the layout's root to be a text view.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(
                2131558511, null, false);
        tv.setText(tabTitles[position]);
        return tv;
    }
}
