/*
 * Backs the list of saved credit cards, building each row anew on every getView call and tracking
 * one selected position. Tapping a row stores its index, reports that card to the listener and
 * redraws the list so only that row's card image is in the selected state. The row count comes
 * straight from the list passed to the constructor.
 */
package ae.quavivik.smb.screens.payment.main;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.CreditCardInfo;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class CardsAdapter extends BaseAdapter {
    private ArrayList<CreditCardInfo> cardsList;
    private OnCreditItemClickedListener onCreditItemClickedListener;
    /**
     * Starts at -1 so no row matches it (positions begin at 0) until the first tap.
     */
    private int selectedItemIndex = -1;

    public interface OnCreditItemClickedListener {
        void onCardSelected(CreditCardInfo creditCardInfo);
    }

    public CardsAdapter(ArrayList<CreditCardInfo> cardsList, OnCreditItemClickedListener onCreditItemClickedListener) {
        this.cardsList = cardsList;
        this.onCreditItemClickedListener = onCreditItemClickedListener;
    }

    @Override
    public int getCount() {
        return cardsList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call rather than reusing the passed view, so each row
        // starts from the layout's defaults.
        view = inflater.inflate(2131558579, viewGroup, false);
        AppCompatTextView creditName = view.findViewById(R.id.tv_credit_name);
        creditName.setText(cardsList.get(i).getTitle());
        // The second line shows the masked card number when it is non-null and non-empty; a card
        // whose masked number is "" shows its subtitle instead.
        if (cardsList.get(i).getMaskedCardNumber() != null && !cardsList.get(i).getMaskedCardNumber().isEmpty()) {
            ((AppCompatTextView) view.findViewById(R.id.tv_credit_number)).setText(cardsList.get(i).getMaskedCardNumber());
        } else {
            ((AppCompatTextView) view.findViewById(R.id.tv_credit_number)).setText(cardsList.get(i).getSubTitle());
        }

        view.findViewById(R.id.credit_card_image).setVisibility(View.VISIBLE);
        // Only the row whose position equals selectedItemIndex is marked selected; every other row
        // is explicitly cleared.
        if (selectedItemIndex == i) {
            view.findViewById(R.id.credit_card_image).setSelected(true);
        } else {
            view.findViewById(R.id.credit_card_image).setSelected(false);
        }

        // The index is stored before notifyDataSetChanged so the redraw that follows highlights
        // the tapped row.
        view.setOnClickListener(view1 -> {
            selectedItemIndex = i;
            onCreditItemClickedListener.onCardSelected(cardsList.get(i));
            notifyDataSetChanged();
        });
        return view;
    }
}
