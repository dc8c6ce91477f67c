/*
 * Offers a spinner of bill months and, when the download button is tapped, asks the bill presenter
 * to download the bill for the chosen month. setMonthsList keeps the raw month strings and shows
 * formatted copies in the same order, so a spinner position maps back to its raw value. That raw
 * value is what reaches downloadBill.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.home.sections.bill.presenter.BillPresenter;
import ae.quavivik.smb.utils.DateUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class BillDownloadPDFView extends LinearLayout implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.months_spinner)
    Spinner monthsSpinner;

    private LayoutInflater inflater;
    private BillPresenter billPresenter;
    /**
     * The month strings as passed to setMonthsList; their indexes match the spinner items.
     */
    private ArrayList<String> monthsList;
    /**
     * Null until the spinner reports a selection.
     */
    private String selectedMonth;

    public BillDownloadPDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(getLayoutId(), this, true));
    }

    public void setBillPresenter(BillPresenter billPresenter) {
        this.billPresenter = billPresenter;
    }

    public void setMonthsList(ArrayList<String> monthsList) {
        this.monthsList = monthsList;
        ArrayList<String> dates = new ArrayList<>(monthsList.size());
        for (String month : monthsList) {
            dates.add(DateUtils.getInstance().convertDateWithDateFormat(DateUtils.getInstance().convertDateWithServerFormat(month), DateUtils.FORMAT_SHORT_MONTH_YEAR_));
        }

        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, dates);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthsSpinner.setAdapter(dataAdapter);
        monthsSpinner.setOnItemSelectedListener(this);
    }
    public int getLayoutId() {
        return 2131558615;
    }

    /**
     * Wired by ButterKnife.bind in the constructor; setBillPresenter must have been called before
     * the button is tapped.
     */
    @OnClick(R.id.download_pdf_btn)
    void onDownloadPDF() {
        billPresenter.downloadBill(selectedMonth);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the raw list, not the formatted labels, which works because both
        // lists have the same order and size.
        selectedMonth = monthsList.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
