/*
 * Runs the company-details registration form: two expiry-date fields filled from date pickers,
 * four document slots, an owner toggle and a terms link. When a slot is tapped and storage and
 * camera permissions are granted, the activity records the slot's index and offers a dialog to
 * take a photo or pick an image. onActivityResult hands the result and the stored index to the
 * presenter. The presenter calls onGetImagePath with the path, which marks the matching slot
 * attached. onCreate injects the presenter through a Dagger component built on the application's
 * repository component.
 */
package ae.quavivik.smb.screens.account.register.form;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.screens.account.register.form.logic.DaggerRegisterFormComponent;
import ae.quavivik.smb.screens.account.register.form.logic.RegisterFormContract;
import ae.quavivik.smb.screens.account.register.form.logic.dagger.RegisterFormModule;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.customviews.EditTextWithIcon;
import ae.quavivik.smb.screens.customviews.cells.DocumentAttachView;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsAndConditionsActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.DateUtils;
import ae.quavivik.smb.utils.Dialogs;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatEditText;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.Calendar;

public class RegistrationFormActivity extends BaseActivity implements RegisterFormContract.View {

    /**
     * Picker request code, 16 in decimal; it differs from the camera's 1888, so onActivityResult
     * can tell the two results apart.
     */
    private final int REQUEST_IMAGE_SELECT = 0b00010000;
    /**
     * Slot indexes 1 to 4 go through the presenter and come back to onGetImagePath, which switches
     * on them to choose the document view.
     */
    private final int INDEX_DOC_BUSINESS_CARD = 0b00000001;
    private final int INDEX_DOC_TRADE_LICENSE = 0b00000010;
    private final int INDEX_DOC_AUTHORITY_LETTER = 0b00000011;
    private final int INDEX_DOC_EMIRATES_ID = 0b00000100;
    /**
     * Created on the first tap that gets permissions, then reused for later taps.
     */
    Dialog DocumentProviderDialog;
    /**
     * Index of the slot whose image is being fetched. It is 0 until a slot is tapped, and 0
     * matches no slot.
     */
    int currentProcessingDocumentIndex = 0;
    @BindView(R.id.et_business_card_expiry_date)
    EditTextWithIcon et_BusinessCXD;
    @BindView(R.id.et_trade_license_expiry_date)
    EditTextWithIcon et_tradeLXD;

    @BindView(R.id.da_bussiness_card)
    DocumentAttachView businessCardDocView;
    @BindView(R.id.da_trade_license_card)
    DocumentAttachView tradeLicenseDocView;
    @BindView(R.id.da_authority_letter)
    DocumentAttachView authorityLetterDocView;
    @BindView(R.id.da_emirates_id)
    DocumentAttachView emiratesIDDocView;

    @BindView(R.id.et_business_card_id)
    AppCompatEditText et_businessCard;
    @BindView(R.id.et_trade_license_id)
    AppCompatEditText et_trade_license_id;

    /**
     * Filled by RegistrationFormActivity_MembersInjector during the inject call in onCreate.
     */
    RegisterFormPresenter presenter;

    /**
     * Holds the date from when initView ran; both date pickers open on that day.
     */
    private Calendar myCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the component from the application's shared repository component and a module
        // holding this activity, then injects presenter.
        DaggerRegisterFormComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .registerFormModule(new RegisterFormModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(R.string.company_details);
        // Alias used inside the lambdas below as the dialog context and to reach the activity's
        // fields.
        RegistrationFormActivity this_ = this;

        myCalendar = Calendar.getInstance();

        // The expiry fields can't be typed into; their text comes only from the date pickers
        // opened by tapping the drawable.
        et_BusinessCXD.setEditable(false);
        et_tradeLXD.setEditable(false);

        et_BusinessCXD.setOnDrawableClick(() -> {
            new DatePickerDialog(this_, (view, year, month, dayOfMonth) -> {
                // DatePickerDialog reports the month zero-based (January is 0), so getDate
                // receives it plus one.
                this_.et_BusinessCXD.setText(DateUtils.getInstance().getDate(dayOfMonth, month + 1, year));
            }, this_.myCalendar.get(Calendar.YEAR), this_.myCalendar.get(Calendar.MONTH),
                    this_.myCalendar.get(Calendar.DAY_OF_MONTH)).show();

        });

        // Same picker as the business card field, with the same month shift, writing into the
        // trade license expiry field.
        et_tradeLXD.setOnDrawableClick(() -> {
            new DatePickerDialog(this_, (view, year, month, dayOfMonth) -> {
                this_.et_tradeLXD.setText(DateUtils.getInstance().getDate(dayOfMonth, month + 1, year));
            }, this_.myCalendar.get(Calendar.YEAR), this_.myCalendar.get(Calendar.MONTH),
                    this_.myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        // Labels shown on the four document slots.
        tradeLicenseDocView.setName(getString(R.string.trade_license));
        businessCardDocView.setName(getString(R.string.business_card_front));
        authorityLetterDocView.setName(getString(R.string.authority_letter));
        emiratesIDDocView.setName(getString(R.string.emirates_id));

    }

    @OnClick(R.id.da_bussiness_card)
    void onBusinessCardClicked() {
        openDocumentDialog(INDEX_DOC_BUSINESS_CARD);
    }

    @OnClick(R.id.da_trade_license_card)
    void onTradeLicenseCardClicked() {
        openDocumentDialog(INDEX_DOC_TRADE_LICENSE);
    }

    @OnClick(R.id.da_authority_letter)
    void onAuthorityCardClicked() {
        openDocumentDialog(INDEX_DOC_AUTHORITY_LETTER);
    }

    @OnClick(R.id.da_emirates_id)
    void onEmiratesIDCardClicked() {
        openDocumentDialog(INDEX_DOC_EMIRATES_ID);
    }

    /**
     * state is one of the INDEX_DOC values. The handler acts only in onGranted, so without both
     * permissions no dialog opens and the stored index is left as it was.
     */
    public void openDocumentDialog(int state) {

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        Permissions.check(this, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {

                // The dialog and its two button listeners are built once; later taps only update
                // the index and show it again.
                if (DocumentProviderDialog == null) {
                    DocumentProviderDialog = Dialogs.createDialog(RegistrationFormActivity.this, R.layout.dialog_document_upload, R.style.BottomDialogStyle, 2131820786,
                            true, 0.7f, true, true, true);
                    DocumentProviderDialog.findViewById(R.id.capture_doc_btn).setOnClickListener(v -> {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 1888 is the request code onActivityResult checks to treat the result as
                        // a camera photo.
                        startActivityForResult(cameraIntent, 1888);
                        DocumentProviderDialog.dismiss();
                    });

                    DocumentProviderDialog.findViewById(R.id.upload_doc_btn).setOnClickListener(v -> {
                        ActivitySwipeHandler.openImagePicker(RegistrationFormActivity.this, REQUEST_IMAGE_SELECT);
                        DocumentProviderDialog.dismiss();
                    });
                }
                // Stored on the activity because the result arrives later, in onActivityResult;
                // set on every call, since the reused dialog's buttons keep the first call's state.
                currentProcessingDocumentIndex = state;
                DocumentProviderDialog.show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without an Intent are ignored, so the slot stays as it
        // was.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1888) {
                // ACTION_IMAGE_CAPTURE with no output Uri returns a small Bitmap under the "data"
                // extra.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                presenter.getImagePath(this, photo, currentProcessingDocumentIndex);
            } else if (requestCode == REQUEST_IMAGE_SELECT) {
                // The picker returns the chosen image as a content Uri in getData.
                presenter.getImagePath(this, data.getData(), currentProcessingDocumentIndex);
            }
        }

    }

    @Override
    public void onGetImagePath(String imagePath, int currentProcessingDocumentIndex) {
        Log.i("ImagePath", imagePath);
        switch (currentProcessingDocumentIndex) {
            case INDEX_DOC_BUSINESS_CARD:
                businessCardDocView.setDocumentPath(imagePath);
                businessCardDocView.setDocAttached(true);
                break;
            case INDEX_DOC_TRADE_LICENSE:
                tradeLicenseDocView.setDocumentPath(imagePath);
                tradeLicenseDocView.setDocAttached(true);
                break;
            case INDEX_DOC_AUTHORITY_LETTER:
                authorityLetterDocView.setDocumentPath(imagePath);
                authorityLetterDocView.setDocAttached(true);
                break;
            case INDEX_DOC_EMIRATES_ID:
                emiratesIDDocView.setDocumentPath(imagePath);
                emiratesIDDocView.setDocAttached(true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_form;
    }


    @OnClick(R.id.register_owner_selector)
    void onOwnerSelectorClicked() {
        // Toggles the selector's selected state. Selecting it hides the authority letter slot, and
        // deselecting it shows the slot again.
        if (findViewById(R.id.register_owner_selector).isSelected()) {
            findViewById(R.id.register_owner_selector).setSelected(false);
            authorityLetterDocView.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.register_owner_selector).setSelected(true);
            authorityLetterDocView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.terms_condition_btn)
    void onTermsAndConditionsClicked() {
        // Opens the general terms screen; the false flag goes to ActivitySwipeHandler unchanged.
        ActivitySwipeHandler.openActivity(this, GeneralTermsAndConditionsActivity.class, false);
    }
}
