/*
 * Binds one linked account to a list row. The constructor binds the row's views through
 * ButterKnife and records the title's original colors. onBind fills in the texts, picks an icon by
 * account type, and restyles the title, status badge and icon by status code. A click on the row
 * reports the bound account to the listener passed with it.
 */
package ae.quavivik.smb.screens.overview.logic.views;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.business.enumuration.AccountStatusType;
import ae.quavivik.smb.app.business.enumuration.AccountType;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;

import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OverviewChildHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_title_main)
    AppCompatTextView title;
    @BindView(R.id.item_title_sub)
    AppCompatTextView subTitle;
    @BindView(R.id.item_status)
    AppCompatTextView status;
    @BindView(R.id.item_img)
    ImageView accountImg;
    @BindView(R.id.item_amount)
    AppCompatTextView amount;

    private final ColorStateList defaultTitleColors;

    public OverviewChildHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Captured before any onBind changes the color, so the fallback status branch can restore
        // the layout's original title colors on a reused row.
        defaultTitleColors = title.getTextColors();
    }

    public void onBind(LinkedAccount account, onAccountClickListener clickListener) {
        // Replaced on each bind, so a recycled row reports the account it currently shows.
        itemView.setOnClickListener(view -> clickListener.onAccountClick(account));
        title.setText(account.getAccountNumber());
        subTitle.setText(account.getProductName());
        // Compares the account type with each enum's value in turn; a type matching none leaves
        // the image as it was.
        if (account.getAccountType() == AccountType.MOBILE.getValue()) {
            accountImg.setImageResource(2131231112);
        } else if (account.getAccountType() == AccountType.BQS.getValue()) {
            accountImg.setImageResource(2131231104);
        } else if (account.getAccountType() == AccountType.BAIB.getValue()) {
            accountImg.setImageResource(2131231102);
        }
        status.setText(account.getAccountStatusCode());
        // Formats with two decimal places in the default locale, e.g. 1234.5 is shown as
        // "1234.50".
        amount.setText(String.format("%.2f",account.getAmount()));

        // Compares the status by string equality with the enum values. ACTIVE clears the icon's
        // selected state, while INACTIVE and any other code set it.
        if (account.getAccountStatusCode().equals(AccountStatusType.ACTIVE.getValue())) {
            title.setTextColor(itemView.getContext().getResources().getColor(2131099744));
            status.setTextColor(itemView.getContext().getResources().getColor(2131099743));
            status.setBackgroundResource(2131230819);
            accountImg.setSelected(false);
        } else if (account.getAccountStatusCode().equals(AccountStatusType.INACTIVE.getValue())) {
            title.setTextColor(itemView.getContext().getResources().getColor(2131099853));
            status.setTextColor(itemView.getContext().getResources().getColor(2131099853));
            status.setBackgroundResource(2131230818);
            accountImg.setSelected(true);
        }else{
            title.setTextColor(defaultTitleColors);
            accountImg.setSelected(true);
            status.setTextColor(itemView.getContext().getResources().getColor(2131099838));
            status.setBackgroundResource(2131230821);
        }
    }

    public interface onAccountClickListener {
        void onAccountClick(LinkedAccount linkedAccount);
    }
}
