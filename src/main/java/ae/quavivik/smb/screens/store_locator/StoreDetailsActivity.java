/*
 * Shows one store's details: start() passes a StoreModel as a parcelable extra, onCreate injects
 * the presenter and reads the model back, and initUI fills the bound views, hides sections with no
 * data and wires the directions and favorite taps. A favorite tap flips the flag on the local
 * model, swaps the icon and asks the presenter to add or remove the store by its
 * points-of-interest id. The list callbacks of the shared contract do nothing here.
 */
package ae.quavivik.smb.screens.store_locator;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.other.StoreCategoryModel;
import ae.quavivik.smb.data.models.other.StoreModel;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.store_locator.dagger.DaggerStoreLocatorComponent;
import ae.quavivik.smb.screens.store_locator.dagger.StoreLocatorModule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.List;

public class StoreDetailsActivity extends BaseActivity implements StoreLocatorContract.View {
    /**
     * Extra key under which start() stores the model and onCreate reads it back; both must use
     * this same key.
     */
    public static String SELECTED_STORE = "selectedStore";
    StoreLocatorPresenter presenter;
    StoreModel model;
    @BindView(R.id.im_category)
    ImageView im_category;
    @BindView(R.id.im_favorite)
    ImageView im_favorite;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_get_directions)
    TextView tv_get_directions;
    @BindView(R.id.tv_contact_title)
    TextView tv_contact_title;
    @BindView(R.id.tv_contact_subtitle)
    TextView tv_contact_subtitle;
    @BindView(R.id.tv_working_hours_title)
    TextView tv_working_hours_title;
    @BindView(R.id.tv_working_hours_subtitle)
    TextView tv_working_hours_subtitle;
    @BindView(R.id.tv_available_services_title)
    TextView tv_available_services_title;
    @BindView(R.id.tv_available_services_subtitle)
    TextView tv_available_services_subtitle;
    /**
     * FLAG_ACTIVITY_NEW_TASK is always added, so a non-activity context can launch this screen;
     * with clearTask the existing task is also cleared, so this activity becomes its root and back
     * does not return to earlier screens.
     */
    public static void start (Context context, boolean clearTask, StoreModel model) {
        Intent starter = new Intent(context, StoreDetailsActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTask) {
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        starter.putExtra(SELECTED_STORE,model);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before initUI, because the favorite tap handler calls the
        // presenter.
        DaggerStoreLocatorComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .storeLocatorModule(new StoreLocatorModule(this))
                .build()
                .inject(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras the model stays null and the views keep their layout defaults.
        if (bundle != null) {
            model = bundle.getParcelable(SELECTED_STORE);
            initUI();
        }


    }

    @Override
    public int getLayoutId() {
        return 2131558469;
    }

    @Override
    public void initView() {
        setToolBarTitle(2131755541);
    }

    private void initUI() {
        setToolBarTitle(2131755541);
        if (model != null) {
            Glide.with(this).load(model.getCategoryImageUrlList()).into(im_category);
            // filled icon when favorite, empty icon otherwise
            if(model.isFavorite()){
                im_favorite.setImageResource(2131230941);
            }else {
                im_favorite.setImageResource(2131230942);
            }
            tv_title.setText(model.getName());
            tv_address.setText(model.getAddress());
            // Shows two decimals, so a distance of 3.456 becomes "3.46 km away".
            tv_distance.setText(String.format("%.2f km away", model.getDistance()));
            // Joins the phone number and the fax with ", " when both are non-empty, so "111" and
            // "222" give "111, 222"; if only one is non-empty it is shown alone, and if neither
            // is, the whole contact row is hidden.
            String contact = null;
            if(model.getContactNo()!=null && !model.getContactNo().isEmpty()) contact=model.getContactNo();
            if(model.getFax()!=null && !model.getFax().isEmpty()) contact=contact!=null ? contact+", "+model.getFax() : model.getFax();
            if(contact!=null && !contact.isEmpty()){
                contact.replaceFirst(", ","");
                tv_contact_subtitle.setText(contact);
            }else {
                findViewById(R.id.ll_contact).setVisibility(View.GONE);
            }
            // The description and working-hours rows follow the same rule: the text is shown when
            // it is non-empty, otherwise the whole row is hidden by its container id.
            if(model.getDescription()!=null && !model.getDescription().isEmpty()){
                tv_available_services_subtitle.setText(model.getDescription());
            }else {
                findViewById(R.id.ll_available_services).setVisibility(View.GONE);
            }
            if(model.getWorkingHours()!=null && !model.getWorkingHours().isEmpty()){
                tv_working_hours_subtitle.setText(model.getWorkingHours());
            }else {
                findViewById(R.id.ll_working_hours).setVisibility(View.GONE);
            }

            // Opens a maps URL with the store's latitude and longitude as the destination through
            // ACTION_VIEW, leaving the system to pick the app that handles it.
            tv_get_directions.setOnClickListener(view -> {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" + model.getLatitude() + "," + model.getLongitude()));
                startActivity(intent);

            });
            // The current flag is read on every tap, so repeated taps alternate; the icon and the
            // model flag are updated before the presenter is called.
            im_favorite.setOnClickListener(view -> {
                if(model.isFavorite()){
                    im_favorite.setImageResource(2131230942);
                    model.setFavorite(false);
                    presenter.removeFavorites(model.getPointsOfInterestsId());
                }else {
                    im_favorite.setImageResource(2131230941);
                    model.setFavorite(true);
                    presenter.addFavorites(model.getPointsOfInterestsId());
                }
            });
        }

    }

    /**
     * Required by StoreLocatorContract.View; this screen shows a single store, so the list
     * callbacks do nothing.
     */
    @Override
    public void onStoreClickListener(StoreModel model) {

    }

    @Override
    public void displayStores(List<StoreCategoryModel> categoryModels) {

    }
}
