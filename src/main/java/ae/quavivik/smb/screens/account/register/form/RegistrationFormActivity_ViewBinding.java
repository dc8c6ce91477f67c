/*
 * Binds the registration form's views and clicks. The constructor first calls the base binding,
 * then finds each required view in source and casts it into the activity's fields. Clickable views
 * get a listener that calls the activity's matching click method. Every view given a listener is
 * also kept in a field of this binding.
 */
package ae.quavivik.smb.screens.account.register.form;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;
import ae.quavivik.smb.screens.customviews.EditTextWithIcon;
import ae.quavivik.smb.screens.customviews.cells.DocumentAttachView;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled and whose click methods are called.
   */
  private RegistrationFormActivity target;

  /**
   * Views that got a click listener here, one field per clickable id.
   */
  private View view2131361987;

  private View view2131361991;

  private View view2131361986;

  private View view2131361990;

  private View view2131362357;

  private View view2131362447;

  public RegistrationFormActivity_ViewBinding(final RegistrationFormActivity target, View source) {
    // The base binding runs first, so views the parent class declares are bound before this form's
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, when the id is missing from
    // the layout or the view has another type; the layout must contain every id used here.
    target.et_BusinessCXD = Utils.findRequiredViewAsType(source, R.id.et_business_card_expiry_date, "field 'et_BusinessCXD'", EditTextWithIcon.class);
    target.et_tradeLXD = Utils.findRequiredViewAsType(source, R.id.et_trade_license_expiry_date, "field 'et_tradeLXD'", EditTextWithIcon.class);
    View view;
    // Each document slot is both a field and a click target, so its view is found once, cast into
    // the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.da_bussiness_card, "field 'businessCardDocView' and method 'onBusinessCardClicked'");
    target.businessCardDocView = Utils.castView(view, R.id.da_bussiness_card, "field 'businessCardDocView'", DocumentAttachView.class);
    view2131361987 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens one document dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.da_trade_license_card, "field 'tradeLicenseDocView' and method 'onTradeLicenseCardClicked'");
    target.tradeLicenseDocView = Utils.castView(view, R.id.da_trade_license_card, "field 'tradeLicenseDocView'", DocumentAttachView.class);
    view2131361991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradeLicenseCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.da_authority_letter, "field 'authorityLetterDocView' and method 'onAuthorityCardClicked'");
    target.authorityLetterDocView = Utils.castView(view, R.id.da_authority_letter, "field 'authorityLetterDocView'", DocumentAttachView.class);
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorityCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.da_emirates_id, "field 'emiratesIDDocView' and method 'onEmiratesIDCardClicked'");
    target.emiratesIDDocView = Utils.castView(view, R.id.da_emirates_id, "field 'emiratesIDDocView'", DocumentAttachView.class);
    view2131361990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmiratesIDCardClicked();
      }
    });
    target.et_businessCard = Utils.findRequiredViewAsType(source, R.id.et_business_card_id, "field 'et_businessCard'", AppCompatEditText.class);
    target.et_trade_license_id = Utils.findRequiredViewAsType(source, R.id.et_trade_license_id, "field 'et_trade_license_id'", AppCompatEditText.class);
    // The owner selector and the terms button are looked up only for clicks; no activity field is
    // set for them.
    view = Utils.findRequiredView(source, R.id.register_owner_selector, "method 'onOwnerSelectorClicked'");
    view2131362357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerSelectorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_condition_btn, "method 'onTermsAndConditionsClicked'");
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClicked();
      }
    });
  }
}
