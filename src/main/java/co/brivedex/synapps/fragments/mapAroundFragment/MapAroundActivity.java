/*
 * Shows a map and a horizontal list of users around the map center, filtered by a distance
 * spinner, a pet type spinner and a search text box. Once the map is ready it centers on the last
 * known location, first requesting coarse location permission if needed. Each time the camera
 * comes to rest while cameraFollow is set, the center is written into searchFilter and the
 * presenter is asked to search. The presenter answers through the MapAroundView methods:
 * setLocations resets the list and clears the map, then addMarker adds one marker per user,
 * numbered by markerCounter. Marker and list clicks use that number to link a marker to a list
 * position.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.aroundLocationAdapter.AroundLocationAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;
import co.brivedex.synapps.dropdown.TitleArrayAdapter;
import co.brivedex.synapps.models.Distance;
import co.brivedex.synapps.models.MapLocation;
import co.brivedex.synapps.models.PetTypeModel;
import co.brivedex.synapps.models.users.User;
import co.brivedex.synapps.models.subcategory.SubCategory;
import co.brivedex.synapps.models.subcategory.Selection;
import co.brivedex.synapps.maps.InfoWindowAdapter;
import co.brivedex.synapps.petspinner.PetTypeSpinnerAdapter;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.base.ActivityLauncher;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Retrofit;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the listener for map readiness, camera idle, map clicks,
 * marker clicks, info window clicks and list item clicks.
 */
public class MapAroundActivity extends BaseActivity implements OnMapReadyCallback, MapAroundView
        , AroundLocationAdapter.OnItemClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener
        , GoogleMap.OnInfoWindowClickListener {
    @Inject
    Retrofit retrofit;
    @Inject
    ApiService repository;
    @Inject
    RequestManager glideManager;
    RecyclerView recyclerView;
    MapView mapView;
    ProgressBar progressBar;
    AppCompatSpinner spinPetType;
    AppCompatSpinner spinDistance;
    AppCompatTextView title;
    AppCompatAutoCompleteTextView searchView;
    /**
     * Replaced in onCreate by the intent extra, which can yield null, so initViews only sets up
     * the pet type spinner when it is non-null; setPetTypes appends to it.
     */
    private List<PetTypeModel> petTypes = new ArrayList<>();
    private GoogleMap googleMap;
    private Location currentLocation;
    /**
     * Maps each marker to the list position taken from markerCounter; also tells a late photo
     * callback whether its marker is still on the map.
     */
    private Map<Marker, Integer> markerIndexMap;
    /**
     * Markers in the order they were added; onItemClick indexes it with the list position.
     */
    private List<Marker> markers;
    private AroundLocationAdapter adapter;
    private MapAroundPresenter presenter;
    /**
     * Next index handed to addMarker; reset to 0 by setLocations, so the first marker of each
     * result set gets index 0.
     */
    private int markerCounter = 0;
    private FusedLocationProviderClient fusedLocationClient;
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    private ArrayAdapter<SubCategory> searchAdapter;
    private List<SubCategory> searchResults = new ArrayList<>();
    /**
     * Set when a suggestion is picked so that exactly one following showSearchResults call skips
     * opening the dropdown; it is cleared after that call.
     */
    private boolean suppressDropDown = false;

    /**
     * Accumulates every search criterion (center latitude and longitude, distance via setCategory,
     * pet type id via setAccuracy, title) and is sent whole with each requestSearch.
     */
    private MapLocation searchFilter = new MapLocation();
    /**
     * Holds the pet type id and the typed text sent with requestPlaceDetail.
     */
    private Selection searchQuery = new Selection();

    /**
     * Whether an idle map camera may reload the locations around the map center
     */
    private boolean cameraFollow = true;
    /**
     * Filled by the view binding from a string resource before initViews copies it into the title
     * view.
     */
    String titleText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must run first because the presenter and the adapter below are built from the
        // injected repository and glideManager.
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        petTypes = Parcels.unwrap(getIntent().getParcelableExtra("petTypesTag"));
        markers = new ArrayList<>();
        markerIndexMap = new HashMap<>();

        presenter = new MapAroundPresenter(repository, this);
        adapter = new AroundLocationAdapter(glideManager);
        adapter.setOnItemClickListener(this);
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // The layout must be set and bound before initViews, which reads every bound view field.
        setContentView(R.layout.fragment_map_around);
        ButterKnife.bind(this);
        initViews(savedInstanceState);

    }

    /**
     * Checks only coarse location, the same permission that requestLocationPermission asks for.
     */
    private boolean hasLocationPermission() {
        return (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private void moveToCurrentLocation() {
        // The last location arrives asynchronously, and the listener is tied to this activity. The
        // camera moves only if the map exists by then.
        fusedLocationClient.getLastLocation().addOnCompleteListener(this, task -> {
            if (googleMap != null) {
                LatLng latLng;
                if (task.isSuccessful() && task.getResult() != null) {
                    currentLocation = task.getResult();
                    latLng = new LatLng(currentLocation.getLatitude(),
                            currentLocation.getLongitude());
                } else {
                    // Default position when no last known location is available
                    latLng = new LatLng(36.320261, 59.513695);
                }
                // The animation ends in a camera idle event, so centering also triggers the first
                // area search.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.setMyLocationEnabled(true);
            }
        });
    }

    /**
     * On grant the map is centered. On denial the same request is issued again, unless the user
     * chose not to be asked again.
     */
    private void requestLocationPermission() {
        // Adding the subscription to the presenter's disposables lets presenter.dispose in
        // onDestroy cancel a pending request.
        presenter.getDisposables().add(this.rxPermissions
                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(granted -> {
                            if (granted) {
                                moveToCurrentLocation();
                            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                requestLocationPermission();
                            }
                        }
                ));
    }

    /**
     * Does nothing until the map is ready. It re-enables cameraFollow, so a filter change made
     * after a marker or item click also restores reloads on camera moves.
     */
    private void loadAroundLocations() {
        if (googleMap != null) {
            cameraFollow = true;
            presenter.requestSearch(searchFilter);
        }
    }

    private void setupSearchView() {
        // The adapter wraps searchResults itself, so showSearchResults updates the suggestions by
        // changing that list in place.
        searchAdapter = new TitleArrayAdapter(this, R.layout.row_auto_complete_text, searchResults);
        searchView.setAdapter(searchAdapter);
        searchView.setOnItemClickListener((parent, view, position, id) -> {
            suppressDropDown = true;
        });

    }

    private void initViews(Bundle savedInstanceState) {
        makeTouchFocusable(searchView);
        title.setText(titleText);

        MapsInitializer.initialize(this);
        // MapView must receive the saved state in onCreate. getMapAsync later calls onMapReady,
        // which sets googleMap.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // If a spinner reports its initial selection before the map is ready, loadAroundLocations
        // ignores it because googleMap is still null.
        final List<Distance> locations = presenter.radiusOptions();
        ArrayAdapter<Distance> locFilterAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_edit_profile, locations);
        locFilterAdapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
        spinDistance.setAdapter(locFilterAdapter);
        spinDistance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking position 2 stores locations.get(2).getDistance() through setCategory and
                // reloads.
                searchFilter.setCategory(locations.get(position).getDistance());
                loadAroundLocations();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (petTypes != null) {
            PetTypeSpinnerAdapter adapter = new PetTypeSpinnerAdapter(this, glideManager, petTypes);
            spinPetType.setAdapter(adapter);
            spinPetType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Position 0 means no pet type filter (id 0). Position n maps to
                        // petTypes.get(n - 1); for example, position 3 uses petTypes.get(2). Any
                        // exception falls back to id 0.
                        if (position == 0) {
                            searchFilter.setAccuracy(0);
                            searchQuery.setSelectedId(0);
                        } else {
                            searchFilter.setAccuracy(petTypes.get(position - 1).getId());
                            searchQuery.setSelectedId(petTypes.get(position - 1).getId());
                        }
                    } catch (Exception e) {
                        searchFilter.setAccuracy(0);
                        searchQuery.setSelectedId(0);
                    }
                    loadAroundLocations();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        setupSearchView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, R.dimen.four_dp));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void makeTouchFocusable(AppCompatAutoCompleteTextView searchView) {
        // Returning false lets the touch continue to the view's normal handling after focus is
        // enabled.
        searchView.setOnTouchListener((v, motionEvent) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);

            return false;
        });
    }

    private void showSearchResults(List<SubCategory> result) {
        // The list is replaced in place rather than reassigned because the adapter holds this same
        // list instance.
        searchResults.clear();
        searchResults.addAll(result);
        searchAdapter.notifyDataSetChanged();
        // The dropdown width is given in pixels.
        searchView.setDropDownWidth(230);
        if (!suppressDropDown)
            searchView.showDropDown();
        suppressDropDown = false;

    }

    @Override
    public void onCameraIdle() {
        // Fires after user gestures and after programmatic animations alike. Clearing cameraFollow
        // is therefore the only way a camera move avoids a reload that would clear the markers.
        if (googleMap != null && cameraFollow) {
            searchFilter.setLatitude(googleMap.getCameraPosition().target.latitude);
            searchFilter.setLongitude(googleMap.getCameraPosition().target.longitude);
            loadAroundLocations();
        }
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void addMarker(User user) {
        if (googleMap != null) {
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(user.getLat(), user.getLng()))
                    .title(new Gson().toJson(user)));
            markerIndexMap.put(marker, markerCounter);
            markers.add(marker);
            markerCounter++;
            // The profile photo replaces the default icon once loaded, while the marker is
            // still on the map; without it the default icon stays.
            glideManager.asBitmap()
                    .load(UrlHelper.toPublicUrl(user.getProfilePhoto()))
                    .apply(new RequestOptions()
                            .override(100, 100))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // After a reload, setLocations clears markerIndexMap and the map. A
                            // photo arriving for a removed marker is therefore dropped instead of
                            // being set on a marker that is gone.
                            if (markerIndexMap.containsKey(marker))
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    @Override
    public void addLocations(List<User> locations) {

    }

    @Override
    public void setLocations(List<User> aroundLocations) {
        // Starts a new result set. The list gets the users now, and the markers are added
        // afterwards through addMarker, which restarts numbering at 0.
        markerCounter = 0;
        adapter.setItems(aroundLocations);
        if (googleMap != null) {
            markers.clear();
            markerIndexMap.clear();
            googleMap.clear();
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Location calls made from here run only after the permission check or after a grant.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setInfoWindowAdapter(new InfoWindowAdapter(this, glideManager));
        // The casts are to interfaces this class already implements.
        this.googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) this);
        this.googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) this);
        this.googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) this);
        googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) this);

        if (hasLocationPermission())
            moveToCurrentLocation();
        else requestLocationPermission();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map turns reloads on camera moves back on.
        cameraFollow = true;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the default behavior, which moves the camera to the marker and
        // opens its info window. Clearing cameraFollow first stops that camera move from reloading
        // and wiping the markers.
        cameraFollow = false;
        final Integer position = markerIndexMap.get(marker);
        if (position != null) {
            recyclerView.smoothScrollToPosition(position);
        }
        return false;
    }

    /**
     * Opens the profile of the list item at the marker's index, and turns reloads on camera moves
     * back on.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        cameraFollow = true;
        final Integer position = markerIndexMap.get(marker);
        if (position != null) {
            ActivityLauncher.launchCustomerProfile(this, adapter.getItem(position).getId(),
                    adapter.getItem(position).getUsername());
        }
    }

    @Override
    public void onItemClick(int position) {
        if (googleMap != null && markers != null && markers.size() > 0) {
            // The same guard as in onMarkerClick: the animation below must not trigger a reload.
            // The current zoom is kept, and only the target changes.
            cameraFollow = false;
            final Marker marker = markers.get(position);
            final LatLng latLng = marker.getPosition();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(googleMap.getCameraPosition().zoom)
                            .build()));
            marker.showInfoWindow();
        }
    }

    @Override
    public void setSearchResults(List<SubCategory> result) {
        showSearchResults(result);
    }

    @Override
    public void setPetTypes(List<PetTypeModel> petTypeModelList) {
        // Appends to petTypes and replaces the spinner adapter with a plain ArrayAdapter. The
        // selection handling repeats the one in initViews, including the position - 1 offset.
        petTypes.addAll(petTypeModelList);
        ArrayAdapter<PetTypeModel> petTypeAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_edit_profile, petTypes);
        petTypeAdapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
        spinPetType.setAdapter(petTypeAdapter);
        spinPetType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    if (position == 0) {
                        searchFilter.setAccuracy(0);
                        searchQuery.setSelectedId(0);
                    } else {
                        searchFilter.setAccuracy(petTypes.get(position - 1).getId());
                        searchQuery.setSelectedId(petTypes.get(position - 1).getId());
                    }
                } catch (Exception e) {
                    searchFilter.setAccuracy(0);
                    searchQuery.setSelectedId(0);
                }
                loadAroundLocations();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscriptions before clearing the map and destroying MapView,
        // which must get this call.
        presenter.dispose();
        if (googleMap != null)
            googleMap.clear();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // MapView needs these lifecycle calls forwarded. The null checks guard against the bound
        // field being unset.
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Called on every text change by the binding. Each change sets the title and selected name,
     * requests place detail, and then starts an area search, so one keystroke sends two requests.
     */
    protected void searchView(CharSequence charSequence) {
        searchFilter.setTitle(charSequence.toString());
        searchQuery.setSelectedName(charSequence.toString());
        presenter.requestPlaceDetail(searchQuery);
        loadAroundLocations();
    }

}
