/*
 * Builds a swipeable pager of up to two warning pages, one for a bad-debt state and one for
 * expired documents, from the flags given to setData. The pager and dot views come from the layout
 * inflated and bound in the constructor, so setData must come after construction; each call
 * replaces the pager's adapter.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.other.BadDebtErrorModel;
import ae.quavivik.smb.data.models.other.BadDebtErrorType;
import ae.quavivik.smb.screens.shop.base.adapters.BadDebtErrorAdapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class BadDebtErrorView extends LinearLayout {

    @BindView(R.id.vp_errors)
    ViewPager tv_totalUnit;
    @BindView(R.id.tl_dots)
    TabLayout tl_dots;

    private LayoutInflater inflater;

    public BadDebtErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(getLayoutId(), this, true));
    }


    public void setData(boolean isBadDebt, String badDebtMsg, boolean isDocumentsValid, String documentMsg, boolean hideGoToButton) {
        // Keeps both possible pages alive off-screen, so swiping between them does not rebuild
        // them.
        tv_totalUnit.setOffscreenPageLimit(2);

        ArrayList<BadDebtErrorModel> errors = new ArrayList<>();
        if (isBadDebt) {
            errors.add(new BadDebtErrorModel(BadDebtErrorType.BAD_DEBT, badDebtMsg));
        }
        if (!isDocumentsValid) {
            errors.add(new BadDebtErrorModel(BadDebtErrorType.DOCUMENT_EXPIRED, documentMsg));
        }
        tv_totalUnit.setAdapter(new BadDebtErrorAdapter(getContext(), errors, hideGoToButton));

        // Dots are linked to the pager only when there is more than one page; with one error or
        // none, no indicator setup is done.
        if (errors.size() > 1) {
            tl_dots.setupWithViewPager(tv_totalUnit,true);
        }
    }


    public int getLayoutId() {
        return 2131558612;
    }
}
