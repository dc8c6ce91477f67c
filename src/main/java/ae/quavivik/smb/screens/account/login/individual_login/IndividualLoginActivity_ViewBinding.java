/*
 * Connects IndividualLoginActivity to its layout: after the base binding runs, the mobile number
 * field is filled from the layout, and taps on the continue button reach onContinueBtnClicked. A
 * lookup that finds no view fails with the description string, which names the field or method.
 */
package ae.quavivik.smb.screens.account.login.individual_login;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndividualLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private IndividualLoginActivity target;

    private View btContinue;

    public IndividualLoginActivity_ViewBinding(IndividualLoginActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mobileEditText = Utils.findRequiredViewAsType(view, R.id.et_mobile_number, "field 'mobileEditText'", EditText.class);

        view = Utils.findRequiredView(view, R.id.bt_continue, "method 'onContinueBtnClicked'");
        btContinue = view;
        // Debouncing collapses rapid repeated taps, which limits duplicate OTP requests from one
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueBtnClicked();
            }
        });
    }
}
