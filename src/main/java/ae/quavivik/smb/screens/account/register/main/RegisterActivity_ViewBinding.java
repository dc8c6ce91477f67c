/*
 * Binds RegisterActivity's views from a source view. It looks up the input and the button by id
 * and casts them to their widget types, then attaches click listeners that call the activity's
 * three handler methods. Every lookup is required, so a layout missing any of these ids fails
 * while binding rather than when a click happens.
 */
package ae.quavivik.smb.screens.account.register.main;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RegisterActivity target;

    /**
     * Keep a reference to each view that received a click listener, one per handler.
     */
    private View view2131361911;
    private View view2131362358;
    private View view2131362356;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.accountID = Utils.findRequiredViewAsType(source, R.id.et_party_account_id, "field 'accountID'", AppCompatEditText.class);
        // The continue button is looked up once and used both for the continueBtn field and for
        // its listener; the description names both uses so a failed lookup reports them.
        view = Utils.findRequiredView(source, R.id.btn_continue_with_account_id, "field 'continueBtn' and method 'onContinueBtnClicked'");
        target.continueBtn = Utils.castView(view, R.id.btn_continue_with_account_id, "field 'continueBtn'", AppCompatButton.class);
        view2131361911 = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that follows another too
        // quickly, so a quick double tap runs onContinueBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_party_id, "method 'onPartyIDBtnClicked'");
        view2131362358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPartyIDBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_account_no, "method 'onAccountNumberBtnClicked'");
        view2131362356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAccountNumberBtnClicked();
            }
        });
    }

}
