/*
 * Connects SecurityCodeActivity to its layout. The constructor looks up the pin entry field and
 * the three clickable views in source, and routes their clicks to nextButtonClick,
 * cancelButtonClick and resendOTPCLick. Each lookup is required, so a layout lacking one of these
 * ids fails at bind time rather than on first use. Clicks pass through Butterknife's
 * DebouncingOnClickListener, which drops a rapid repeat tap, so a double press does not start two
 * requests.
 */
package ae.quavivik.smb.screens.account.securitycode;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;
import ae.quavivik.smb.screens.customviews.PinEntryEditText;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecurityCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SecurityCodeActivity target;

    /**
     * Each holds one clicked view, assigned in the constructor in the order next, cancel,
     * request-code.
     */
    private View view7f080141;
    private View view7f08011f;
    private View view7f0801d7;

    @UiThread
    public SecurityCodeActivity_ViewBinding(final SecurityCodeActivity target, View source) {
        // The base binding handles the views it owns before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        target.securityCodeEntry = Utils.findRequiredViewAsType(source, R.id.security_code_entry, "field 'securityCodeEntry'", PinEntryEditText.class);
        view = Utils.findRequiredView(source, R.id.next_button, "method 'nextButtonClick'");
        view7f080141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelButtonClick'");
        view7f08011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sc_request_code, "method 'resendOTPCLick'");
        view7f0801d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendOTPCLick();
            }
        });
    }

}
