/*
 * Shows stores as clustered map markers and as a list under the map, filtered by category and by
 * typed search text. Dagger fills the presenter in onCreate. onMapReady sets up googleMap and
 * clusterManager and then asks the presenter for stores, which arrive in displayStores.
 * displayStores turns each category's points of interest into StoreModel objects in storeModels
 * and draws them. updateData and onResume rebuild filtered copies of storeModels from
 * selectedCategories and the search box, then redraw list and markers; updateMap dereferences
 * googleMap and clusterManager, so it must not run before onMapReady.
 */
package ae.quavivik.smb.screens.store_locator;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.other.PointsOfInterestModel;
import ae.quavivik.smb.data.models.other.StoreCategoryModel;
import ae.quavivik.smb.data.models.other.StoreModel;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.store_locator.adapter.FilterAdapter;
import ae.quavivik.smb.screens.store_locator.adapter.StoresListAdapter;
import ae.quavivik.smb.screens.store_locator.cluster.StoreClusterItem;
import ae.quavivik.smb.screens.store_locator.cluster.StoreClusterRenderer;
import ae.quavivik.smb.screens.store_locator.dagger.DaggerStoreLocatorComponent;
import ae.quavivik.smb.screens.store_locator.dagger.StoreLocatorModule;
import ae.quavivik.smb.utils.Dialogs;
import ae.quavivik.smb.utils.LocationUtil;
import ae.quavivik.smb.utils.SwipeGestureListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class StoreLocatorActivity extends BaseActivity implements StoreLocatorContract.View, OnMapReadyCallback {


    /**
     * Fallback position; onCreate assigns it to myPosition before the map or a device location
     * exists.
     */
    private static LatLng DUBAI_LOCATION = new LatLng(25.2308969, 55.2915187);
    private GoogleMap googleMap;
    /**
     * Scratch field that updateMap overwrites with each store's coordinates.
     */
    LatLng location;
    @Inject
    StoreLocatorPresenter presenter;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Camera centre and origin for store distances; starts as DUBAI_LOCATION and is replaced only
     * by a non-null last known device location.
     */
    LatLng myPosition;
    /**
     * Created in setupClusters; every updateMap call clears its items, re-adds them and
     * re-clusters.
     */
    private ClusterManager<StoreClusterItem> clusterManager;
    /**
     * Names toggled in the filter dialog, matched case-insensitively against store category names
     * and Constants.FAVORITE_STRING; an empty list means no category filter.
     */
    ArrayList<String> selectedCategories = new ArrayList();
    ArrayList<String> selectedStatus = new ArrayList();
    /**
     * Rows of the filter dialog: a favorites entry followed by the categories delivered to
     * displayStores.
     */
    ArrayList<StoreCategoryModel> storeTypes = new ArrayList<>();
    /**
     * Full, unfiltered store list rebuilt by displayStores; filters build new lists from it, but
     * favorite flags are set on these shared objects.
     */
    ArrayList<StoreModel> storeModels = new ArrayList<>();
    AppCompatTextView accountCategoryDoneBtn;
    /**
     * Built on the first filter click and reused, so its adapter and selection persist between
     * openings.
     */
    private Dialog categoryFiltrationDialog;
    /**
     * Set in handleSwipe; onTouchEvent feeds it, so it must exist before any touch reaches the
     * activity.
     */
    private GestureDetectorCompat gestureDetectorCompat = null;
    private boolean isAllCategorySelected = true;
    private boolean isAllStatusSelected = true;
    /**
     * Compared with the selection size when the dialog's Done button is pressed.
     */
    private int selectedCategoryMaxCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_locator;
    }

    @Override
    public void initView() {
        setToolBarTitle(R.string.title_store_locator);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter, which onResume uses right after onCreate, so it has to happen
        // here first.
        DaggerStoreLocatorComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .storeLocatorModule(new StoreLocatorModule(this))
                .build().inject(this);

        // The default position is set before the permission request, so myPosition has a value
        // even if location never arrives.
        setupDefaultLocation();
        getLocation();
        handleSwipe();

        // The map arrives asynchronously in onMapReady; until then googleMap is null, which
        // onResume and the location callbacks check for.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Favorites are re-read on each resume and every store's flag is reset from them, so the
        // flags follow the presenter's current favorites.
        ArrayList<Integer> favorites = presenter.getFavorites();
        ArrayList<StoreModel> storeModelsList = new ArrayList<>();
        // With a category filter, a store is kept if favorites are selected and it is a favorite,
        // or if its category name is selected; e.g. a favorite store in a selected category passes
        // the first test and the contains check stops the second from adding it again.
        if (selectedCategories.size() > 0) {
            for (StoreModel storeModel : storeModels) {
                if (favorites.contains(storeModel.getPointsOfInterestsId())) {
                    storeModel.setFavorite(true);
                } else {
                    storeModel.setFavorite(false);
                }
                if (containsCaseInsensitive(Constants.FAVORITE_STRING, selectedCategories) && storeModel.isFavorite()) {
                    storeModelsList.add(storeModel);
                }
                if (containsCaseInsensitive(storeModel.getCategoryName(), selectedCategories)) {
                    if (!storeModelsList.contains(storeModel)) {
                        storeModelsList.add(storeModel);
                    }
                }
            }
        } else {
            // Without a category filter every store is kept, only with refreshed favorite flags.
            for (StoreModel storeModel : storeModels) {
                if (favorites.contains(storeModel.getPointsOfInterestsId())) {
                    storeModel.setFavorite(true);
                } else {
                    storeModel.setFavorite(false);
                }
                storeModelsList.add(storeModel);
            }
        }


        EditText searchView = findViewById(R.id.et_search);
        // With search text and a ready map, updateData rebuilds list and markers from text plus
        // categories; it sees the flags set above because they live on the shared StoreModel
        // objects.
        if (googleMap != null && !searchView.getText().toString().isEmpty()) {
            updateData(searchView.getText().toString());
            return;
        }
        // Otherwise the category-filtered list is shown, and markers are redrawn only once the map
        // exists because updateMap dereferences googleMap.
        findViewById(R.id.rl_error).setVisibility(View.GONE);
        findViewById(R.id.rv_stores).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.rv_stores);
        recyclerView.setLayoutManager(new LinearLayoutManager(StoreLocatorActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new StoresListAdapter(StoreLocatorActivity.this, this, storeModelsList, null));
        if (googleMap != null) {
            updateMap(storeModelsList);
        }
    }

    @Override
    public void onBackPressed() {

        // While the map is hidden, back first brings the map back and closes the keyboard instead
        // of leaving the screen.
        if (findViewById(R.id.map).getVisibility() == View.GONE) {
            showMap();
            EditText searchView = (EditText) findViewById(R.id.et_search);
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        } else {
            super.onBackPressed();
        }

    }

    private void getLocation() {

        // Created before the permission check because getLastKnownLocation, reached from
        // onGranted, uses it.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Only a grant leads to a device location; denied, blocked and just-blocked outcomes each
        // fall back to the default position.
        Permissions.check(/*context*/this, Manifest.permission.ACCESS_FINE_LOCATION, /*rationale*/null, new PermissionHandler() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                getLastKnownLocation();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                setupDefaultLocation();
                super.onDenied(context, deniedPermissions);
            }

            @Override
            public boolean onBlocked(Context context, ArrayList<String> blockedList) {
                setupDefaultLocation();
                super.onBlocked(context, blockedList);
                return false;
            }

            @Override
            public void onJustBlocked(Context context, ArrayList<String> justBlockedList,
                                      ArrayList<String> deniedPermissions) {
                setupDefaultLocation();
                super.onJustBlocked(context, justBlockedList, deniedPermissions);
            }
        });

    }

    @SuppressLint("MissingPermission")
    private void getLastKnownLocation() {

        // getLastLocation can deliver null, in which case myPosition keeps its current value; on
        // success the camera moves only if the map is ready, otherwise onMapReady centres on
        // myPosition later.
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(this, location1 -> {
                    if (location1 != null) {
                        double latitude = location1.getLatitude();
                        double longitude = location1.getLongitude();
                        myPosition = new LatLng(latitude, longitude);
                        Timber.i("POSITION" + myPosition.toString());

                        if (googleMap != null) {
                            // Turns on the map's own position layer only after permission was
                            // granted and a location was found.
                            googleMap.setMyLocationEnabled(true);
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 10));
                        }

                    }

                });
    }

    /**
     * Resets myPosition and recentres at zoom 10 when the map exists; called from onCreate and
     * from each refused-permission path.
     */
    private void setupDefaultLocation() {
        myPosition = DUBAI_LOCATION;
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 10));
        }

    }

    /**
     * A tap toggles the map, a swipe down shows it and a swipe up hides it; the detector only sees
     * events passed in by onTouchEvent.
     */
    private void handleSwipe() {
        SwipeGestureListener swipeGestureListener = new SwipeGestureListener();
        swipeGestureListener.setOnSwipeListener(new SwipeGestureListener.SwipeListener() {
            @Override
            public void onSingleTap(String direction) {
                toggleMap();
            }

            @Override
            public void onSwipeDown(String orientation) {
                showMap();
            }

            @Override
            public void onSwipeUp(String orientation) {
                hideMap();
            }
        });
        gestureDetectorCompat = new GestureDetectorCompat(this, swipeGestureListener);
    }

    /**
     * Map and filter button change visibility together, so the filter button is only reachable
     * while the map is visible.
     */
    private void toggleMap() {
        if (findViewById(R.id.map).getVisibility() == View.VISIBLE) {
            findViewById(R.id.map).setVisibility(View.GONE);
            findViewById(R.id.fb_filter).setVisibility(View.GONE);
        } else {
            findViewById(R.id.map).setVisibility(View.VISIBLE);
            findViewById(R.id.fb_filter).setVisibility(View.VISIBLE);
        }
    }

    private void showMap() {
        findViewById(R.id.map).setVisibility(View.VISIBLE);
        findViewById(R.id.fb_filter).setVisibility(View.VISIBLE);
    }
    private void hideMap() {
        findViewById(R.id.map).setVisibility(View.GONE);
        findViewById(R.id.fb_filter).setVisibility(View.GONE);
    }
    private void initListeners() {
        // Returning false leaves touches on the list unconsumed by this listener.
        findViewById(R.id.ll_list).setOnTouchListener((view, motionEvent) -> false);
        findViewById(R.id.fb_filter).setOnClickListener((view -> onFilterClick()));
    }

    /*
     * 'onMapReady' is called when the map is ready to create markers or update the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        if (this.googleMap != null) {
            // myPosition already holds either the default centre or the device position, so the
            // distances computed below in this method are measured from it.
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 10));
            // Clears the map before the cluster manager is attached to it.
            this.googleMap.clear();
            // Must precede presenter.getStores, because displayStores calls updateMap, which uses
            // clusterManager.
            setupClusters();
            googleMap.getUiSettings().setMapToolbarEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Results come back through displayStores.
            presenter.getStores();
            // Replaces the cluster manager's marker-click listener set in setupClusters; the
            // marker title is parsed as an int and the first store with that id opens its details,
            // and returning true consumes the click.
            googleMap.setOnMarkerClickListener(marker -> {
                for (StoreModel storeModel : storeModels) {
                    try {
                        // Parsing happens inside the loop, so a non-numeric title logs one error
                        // per store.
                        int markerId = Integer.parseInt(marker.getTitle());
                        if ((markerId) == storeModel.getPointsOfInterestsId()) {
                            StoreDetailsActivity.start(StoreLocatorActivity.this, false, storeModel);
                            break;

                        }
                    } catch (NumberFormatException e) {
                        Timber.e(e.toString());
                    }
                }

                return true;
            });

            // Recomputes distances for stores already held, skipping those with a missing
            // coordinate.
            for (StoreModel storeModel : storeModels) {
                if (storeModel.getLatitude() != null && storeModel.getLongitude() != null && myPosition != null) {
                    double distance = LocationUtil.getDistance(myPosition.latitude, myPosition.longitude,
                            storeModel.getLatitude(), storeModel.getLongitude());
                    storeModel.setDistance(distance);

                }
            }

            // Shows the full, unfiltered store list.
            RecyclerView recyclerView = findViewById(R.id.rv_stores);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new StoresListAdapter(StoreLocatorActivity.this, this, storeModels, null));
        } else {
            Toast.makeText(this, "Map Null", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupClusters() {
        // The renderer draws markers, and the camera-idle hook lets the manager re-cluster after
        // zooming or panning.
        clusterManager = new ClusterManager<>(this, googleMap);
        clusterManager.setRenderer(new StoreClusterRenderer(this, googleMap, clusterManager));

        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);

    }


    @Override
    public void onDestroy() {
        // Stops presenter work and dismisses an open filter dialog before the activity window goes
        // away.
        presenter.unSubscribe();
        if (categoryFiltrationDialog != null && categoryFiltrationDialog.isShowing()) {
            categoryFiltrationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }

    @Override
    public void displayStores(List<StoreCategoryModel> storeCategoryModelList) {
        // Replaces the previous list, so each delivery redraws from scratch; null categories and
        // null points of interest are skipped.
        storeModels = new ArrayList<>();

        findViewById(R.id.ll_list).setVisibility(View.VISIBLE);
        ArrayList<Integer> favorites = presenter.getFavorites();

        for (StoreCategoryModel storeCategoryModel : storeCategoryModelList) {
            if (storeCategoryModel != null) {
                for (PointsOfInterestModel pointsOfInterestModel : storeCategoryModel.getPointsOfInterests()) {
                    if (pointsOfInterestModel != null) {
                        StoreModel storeModel = new StoreModel();
                        storeModel.setPointsOfInterestsId(pointsOfInterestModel.getPointsOfInterestsId());
                        storeModel.setCategoryId(pointsOfInterestModel.getCategoryId());
                        storeModel.setLatitude(pointsOfInterestModel.getLatitude());
                        storeModel.setLongitude(pointsOfInterestModel.getLongitude());
                        // Runs of two or more whitespace characters become one space, e.g. "City
                        // Mall" becomes "City Mall"; updateData normalises search text the same
                        // way so typed names match.
                        storeModel.setName(pointsOfInterestModel.getName().replaceAll("\\s{2,}", " "));
                        storeModel.setAddress(pointsOfInterestModel.getAddress());
                        storeModel.setCity(pointsOfInterestModel.getCity());
                        storeModel.setWorkingHours(pointsOfInterestModel.getWorkingHours());
                        // Stores the category name with the first letter upper case and the rest
                        // lower case, e.g. "GROCERY" becomes "Grocery"; a null or empty name
                        // leaves it unset.
                        if (storeCategoryModel.getCategoryName() != null && !storeCategoryModel.getCategoryName().isEmpty()) {
                            storeModel.setCategoryName(String.format("%s%s", String.valueOf(storeCategoryModel.getCategoryName().charAt(0)).toUpperCase(),
                                    storeCategoryModel.getCategoryName().substring(1, storeCategoryModel.getCategoryName().length()).toLowerCase()));
                        }

                        storeModel.setCategoryImageUrlMap(storeCategoryModel.getCategoryImageUrlMap());
                        storeModel.setCategoryImageUrlDetails(storeCategoryModel.getCategoryImageUrlDetails());
                        storeModel.setCategoryImageUrlList(storeCategoryModel.getCategoryImageUrlList());
                        // Favorite when the point's id is in the presenter's favorites list.
                        if (favorites.contains(pointsOfInterestModel.getPointsOfInterestsId())) {
                            storeModel.setFavorite(true);
                        } else {
                            storeModel.setFavorite(false);
                        }
                        storeModel.setContactNo(pointsOfInterestModel.getContactNo());
                        storeModel.setEmailAddress(pointsOfInterestModel.getEmailAddress());
                        storeModel.setFax(pointsOfInterestModel.getFax());
                        storeModel.setDescription(pointsOfInterestModel.getDescription());

                        // A distance is set only when both coordinates exist.
                        if (pointsOfInterestModel.getLatitude() != null && pointsOfInterestModel.getLongitude() != null && myPosition != null) {
                            double distance = LocationUtil.getDistance(myPosition.latitude, myPosition.longitude,
                                    pointsOfInterestModel.getLatitude(), pointsOfInterestModel.getLongitude());

                            storeModel.setDistance(distance);
                        }

                        storeModels.add(storeModel);
                    }
                }
            }
        }


        RecyclerView recyclerView = findViewById(R.id.rv_stores);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // No search text is passed, unlike updateData, which passes the lowercased query.
        recyclerView.setAdapter(new StoresListAdapter(StoreLocatorActivity.this, this, storeModels, null));

        // A favorites entry is added ahead of the real categories, named with the same constant
        // the filters test for.
        StoreCategoryModel favoriteStore = new StoreCategoryModel();
        favoriteStore.setCategoryId(7);
        favoriteStore.setCategoryName(Constants.FAVORITE_STRING);
        storeTypes.add(favoriteStore);
        storeTypes.addAll(storeCategoryModelList);
        // Search is wired once stores exist, since every keystroke filters storeModels.
        setupSearch();

        // Requires googleMap and clusterManager from onMapReady.
        updateMap();
    }

    @Override
    public void onStoreClickListener(StoreModel storeModel) {
        StoreDetailsActivity.start(this, false, storeModel);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch reaching the activity goes to the swipe detector and is reported as handled.
        gestureDetectorCompat.onTouchEvent(event);
        return true;
    }

    /**
     * Redraws markers for all of storeModels: one cluster item per store with both coordinates and
     * a non-empty name, then re-clustering.
     */
    private void updateMap() {
        googleMap.clear();
        clusterManager.clearItems();
        if (storeModels.size() > 0) {
            location = null;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (StoreModel storeModel : storeModels) {
                if (storeModel.getLatitude() != null && storeModel.getLongitude() != null) {
                    try {
                        location = new LatLng(storeModel.getLatitude(), storeModel.getLongitude());
                        if (location != null && storeModel.getName() != null && !storeModel.getName().isEmpty()) {

                            clusterManager.addItem(new StoreClusterItem(storeModel.getCategoryId(),storeModel.isFavorite(), storeModel.getLatitude(), storeModel.getLongitude(), /*snippet*/"", /* storeId */storeModel.getPointsOfInterestsId(),/* storeName */storeModel.getName()));
                            builder.include(location);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        location = new LatLng(storeModel.getLatitude(), storeModel.getLongitude());
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, (float) Math.floor(googleMap.getCameraPosition().zoom + 2)),
                                400, null);
                        Timber.e("Crash: project.getCoordinates(): " + storeModel.getLatitude() + ", " + storeModel.getLongitude());
                    }
                }
            }
        }
        // Runs even for an empty list, so the cleared markers disappear from the map.
        clusterManager.cluster();
    }


    /**
     * Same drawing as the no-argument updateMap, but for a filtered list from onResume or
     * updateData.
     */
    private void updateMap(ArrayList<StoreModel> storeModelsList) {
        googleMap.clear();
        clusterManager.clearItems();
        if (storeModelsList.size() > 0) {
            location = null;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (StoreModel storeModel : storeModelsList) {
                if (storeModel.getLatitude() != null && storeModel.getLongitude() != null) {
                    try {
                        location = new LatLng(storeModel.getLatitude(), storeModel.getLongitude());
                        if (location != null && storeModel.getName() != null && !storeModel.getName().isEmpty()) {

                            clusterManager.addItem(new StoreClusterItem(storeModel.getCategoryId(),storeModel.isFavorite(), storeModel.getLatitude(), storeModel.getLongitude(), /*snippet*/"", /* storeId */storeModel.getPointsOfInterestsId(),/* storeName */storeModel.getName()));
                            builder.include(location);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        location = new LatLng(storeModel.getLatitude(), storeModel.getLongitude());
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, (float) Math.floor(googleMap.getCameraPosition().zoom + 2)),
                                400, null);
                        Timber.e("Crash: project.getCoordinates(): " + storeModel.getLatitude() + ", " + storeModel.getLongitude());
                    }
                }
            }
        }
        clusterManager.cluster();
    }


    void onFilterClick() {
        FloatingActionButton fb_filter = (FloatingActionButton) findViewById(R.id.fb_filter);
        // The dialog, its adapter and its Done handler are created together only once; later
        // clicks only show it again.
        if (categoryFiltrationDialog == null) {

            categoryFiltrationDialog = Dialogs.createDialog(this, R.layout.dailog_filter, 2131821100,
                    2131820786, true, 0.7f, true, true, true);
            accountCategoryDoneBtn = categoryFiltrationDialog.findViewById(R.id.txt_done);


            RecyclerView rvTypes = categoryFiltrationDialog.findViewById(R.id.rv_types);
            rvTypes.setLayoutManager(new LinearLayoutManager(this));
            rvTypes.setHasFixedSize(true);

            // Each toggle adds or removes the row's name in selectedCategories; remove drops the
            // first equal entry.
            rvTypes.setAdapter(new FilterAdapter(storeTypes, (filterName, isSelected) -> {
                if (isSelected) {
                    selectedCategories.add(filterName);
                } else {
                    selectedCategories.remove(filterName);
                }
            }, true));

            accountCategoryDoneBtn.setOnClickListener(view12 -> {

                EditText    searchView = StoreLocatorActivity.this.findViewById(R.id.et_search);

                // Both branches re-run updateData with the current search text; only
                // isAllCategorySelected differs, depending on whether the selection is partial.
                if (selectedCategories.size() != selectedCategoryMaxCount && selectedCategories.size() != 0 ) {
                    isAllCategorySelected = false;
                    updateData(searchView.getText().toString());


                } else {
                   isAllCategorySelected = true;
                    updateData(searchView.getText().toString());


                }


                categoryFiltrationDialog.dismiss();
                // The filled filter icon marks any non-empty category selection.
                if (selectedCategories.size() > 0) {
                    fb_filter.setImageResource(R.drawable.ic_filter_applied);

                } else {
                    fb_filter.setImageResource(R.drawable.ic_filter);
                }
            });
        }

        // Shows the dialog only if it isn't already showing.
        if (!categoryFiltrationDialog.isShowing()) {
            categoryFiltrationDialog.show();
        }
    }

    private void setupSearch() {

        EditText    searchView = findViewById(R.id.et_search);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-filters list and markers, so results follow typing without a
                // submit.
                updateData(editable.toString());
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only closes the keyboard, since filtering already happened while
                // typing; other actions return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

    }

    private void updateData(String searchText) {

        // Collapses repeated whitespace the same way store names were cleaned in displayStores.
        searchText = searchText.replaceAll("\\s{2,}", " ");
        RecyclerView recyclerView = findViewById(R.id.rv_stores);

        ArrayList<StoreModel> storeModelsList = new ArrayList<>();
        // With search text and selected categories, a favorite is kept when favorites are selected
        // without checking its name, while a store of a selected category must contain the text
        // case-insensitively, e.g. "mall" matches "City Mall".
        if (!searchText.isEmpty()) {
            for (StoreModel storeModel : storeModels) {
                if (selectedCategories.size() > 0) {
                    if (containsCaseInsensitive(Constants.FAVORITE_STRING, selectedCategories) && storeModel.isFavorite()) {
                        storeModelsList.add(storeModel);
                    }
                    if (containsCaseInsensitive(storeModel.getCategoryName(), selectedCategories)) {
                        if (storeModel.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            if (!storeModelsList.contains(storeModel)) {
                                storeModelsList.add(storeModel);
                            }
                        }
                    }
                } else {
                    {
                        // Without a category filter only the case-insensitive name match counts.
                        if(storeModel.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            if (!storeModelsList.contains(storeModel)) {
                                storeModelsList.add(storeModel);
                            }

                        }
                    }
                }
            }
        } else {

            // Empty search text applies only the category rules used in onResume, or keeps every
            // store when nothing is selected.
            for (StoreModel storeModel : storeModels) {
                if (selectedCategories.size() > 0) {
                    if (containsCaseInsensitive(Constants.FAVORITE_STRING, selectedCategories) && storeModel.isFavorite()) {
                        storeModelsList.add(storeModel);
                    }
                    if (containsCaseInsensitive(storeModel.getCategoryName(), selectedCategories)) {
                        if (!storeModelsList.contains(storeModel)) {
                            storeModelsList.add(storeModel);
                        }
                    }
                } else {
                    if (!storeModelsList.contains(storeModel)) {
                        storeModelsList.add(storeModel);
                    }
                }
            }
        }

        // On an empty result the list is swapped for the error view and the map is cleared of
        // markers.
        if (storeModelsList.size() < 1) {
            findViewById(R.id.rl_error).setVisibility(View.VISIBLE);
            findViewById(R.id.rv_stores).setVisibility(View.GONE);
            updateMap(storeModelsList);

        } else {
            findViewById(R.id.rl_error).setVisibility(View.GONE);
            findViewById(R.id.rv_stores).setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(StoreLocatorActivity.this, LinearLayoutManager.VERTICAL, false));
            // The lowercased search text goes to the adapter together with the matching stores.
            recyclerView.setAdapter(new StoresListAdapter(StoreLocatorActivity.this, this, storeModelsList, searchText.toLowerCase()));
            updateMap(storeModelsList);
        }

    }


    /**
     * Linear scan with equalsIgnoreCase; an empty list or a null strToCompare gives false.
     */
    public boolean containsCaseInsensitive(String strToCompare, List<String> list)
    {
        for (String item : list) {
            if (item.equalsIgnoreCase(strToCompare)) {
                return true;
            }
        }
        return false;
    }
}
