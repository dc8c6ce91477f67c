/*
 * Compound view that inflates its own layout and shows a header above a vertical list with one
 * group per line string. ButterKnife binds the fields in the constructor, so setData can run any
 * time after construction. setData builds a LinesUsageAdapter from the strings, or hides the
 * header when there are none.
 */
package ae.quavivik.smb.screens.usage.bib.views;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageGroup;
import ae.quavivik.smb.screens.usage.bib.adapter.LinesUsageAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class LinesView extends LinearLayout {


    @BindView(R.id.ll_lines_data)
    RecyclerView mrcLinesData;

    @BindView(R.id.tv_lines_header)
    AppCompatTextView header;

    public LinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated content becomes a child of this LinearLayout and v
        // is this view itself.
        View v = inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, v);
    }

    @SuppressLint("StringFormatMatches")
    public void setData(AppCompatActivity appCompatActivity, FragmentManager fragmentManager, List<String> mLines) {
        // Null and empty lists take the same path: the header is hidden, and the RecyclerView
        // keeps whatever adapter it had before.
        if (mLines != null && !mLines.isEmpty()) {
            // header text resource, formatted with the number of lines
            header.setText(getContext().getResources().getString(2131755564, mLines.size()));
            // Groups keep the input order; for example, three strings give three groups, first to
            // last.
            List<BIBUsageGroup> bibUsageGroups = new ArrayList<>();
            for (String s : mLines) {
                bibUsageGroups.add(new BIBUsageGroup(s));
            }
            LinesUsageAdapter paymentBillsListService = new LinesUsageAdapter(appCompatActivity, fragmentManager, bibUsageGroups);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mrcLinesData.setLayoutManager(linearLayoutManager);
            mrcLinesData.setAdapter(paymentBillsListService);
        } else {
            header.setVisibility(GONE);
        }

    }

    public int getLayoutId() {
        // layout resource id
        return 2131558636;
    }
}
