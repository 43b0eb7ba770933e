/*
 * Shows users near a point, either on a Google map or, when the "isTopTag" argument is true, as a
 * scrolling list, and lets the user filter them by distance, pet type and search text. onCreate
 * injects dependencies and builds the MapAroundPresenter and list adapter. onCreateView starts the
 * MapView and asks for the map asynchronously, and onMapReady wires the map listeners and centres
 * the camera once coarse location permission is settled. The filters live in filterSend and
 * filterSelction, and a spinner change, a text change or the camera stopping calls
 * refreshLocations. The presenter answers through MapAroundView: setLocations clears the map,
 * addMarker places markers whose indexes into locations are kept in mMarkerMap, and addLocations
 * fills the list.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.adapters.aroundLocationAdapter.AroundLocationAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.models.Distance;
import co.brivedex.synapps.models.MapLocation;
import co.brivedex.synapps.models.PetTypeModel;
import co.brivedex.synapps.models.subcategory.Selection;
import co.brivedex.synapps.models.subcategory.SubCategory;
import co.brivedex.synapps.models.users.User;
import co.brivedex.synapps.dropdown.TitleArrayAdapter;
import co.brivedex.synapps.maps.InfoWindowAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MapAroundFragment extends BaseFragment

        implements OnMapReadyCallback, MapAroundView, AroundLocationAdapter.OnItemClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {


    /**
     * These views are filled in by MapAroundFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and they are set back to null by unbind.
     */
    MapView mapView;
    RecyclerView recyclerView;
    AppCompatAutoCompleteTextView searchView;
    AppCompatSpinner spinDistance, spinPetType;
    ProgressBar progressBar;
    AppCompatTextView title;

    private Unbinder unbinder;
    /**
     * Only the first onPause is passed on to mapView. After that, setUserVisibleHint pauses and
     * resumes the map as the tab changes.
     */
    private boolean firstStart = true;
    /**
     * Gates onCameraIdle. A marker click sets it false, so the camera move that centres on the
     * marker starts no new search. A map click, an info-window click, a list click or a refresh
     * sets it true again.
     */
    private boolean shouldMoveCamera = true;
    private RxPermissions rxPermissions;
    private FusedLocationProviderClient locationClient;
    /**
     * Set only when the fused client returns a location, so it stays null if no location is known.
     */
    private Location lastLocation;
    private GoogleMap googleMap;
    /**
     * setLocations replaces this whole list. Marker indexes point into it, and addMarker uses it
     * to drop users from an older result.
     */
    private List<User> locations = new ArrayList<>();
    /**
     * Starts with the pet types passed in the arguments. setPetTypes appends the loaded types to
     * it, and the pet spinner shows this same list.
     */
    private List<PetTypeModel> petTypes = new ArrayList<>();
    private MapAroundPresenter aroundPresenter;
    private AroundLocationAdapter locationAdapter;
    //auto complet tools
    private ArrayAdapter<SubCategory> adapter;
    /**
     * Backs the auto-complete adapter. setupData swaps its contents in place, so the adapter keeps
     * this list.
     */
    private List<SubCategory> data = new ArrayList<>();
    /**
     * True after a suggestion is picked, so that the search caused by the new text does not pop
     * the drop-down open again.
     */
    private boolean itemClicked = false;
    /**
     * The search filter. The distance spinner calls setCategory, the pet spinner calls setAccuracy
     * with the pet id, the search text calls setTitle, and the camera centre sets the latitude and
     * longitude.
     */
    private MapLocation filterSend = new MapLocation();
    /**
     * Sent to requestPlaceDetail to fetch suggestions. It holds the typed name and the selected
     * pet id.
     */
    private Selection filterSelction = new Selection();
    /**
     * Filled from R.string.location by the view binding, before setupViews puts it on the title
     * view.
     */
    String titleText;


    @Inject
    ApiService presenter;
    @Inject
    RequestManager glideRequestManager;
    @Inject
    Retrofit retrofit;
    /**
     * Built in onCreate to cache on disk and scale icons to 120 by 120. addMarker applies it to
     * each marker icon.
     */
    private RequestOptions requestOptions;
    // marker -> position of its user in the current locations list
    private Map<Marker, Integer> mMarkerMap = new HashMap<>();
    /**
     * Holds the markers on the map. It is emptied together with the map in setLocations.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Counts the markers added for the current batch; restarts at 0 in setLocations.
     */
    private int markerCount = 0;

    /**
     * Wraps the pet types with Parceler under "petTypesTag" and stores the mode flag under
     * "isTopTag". onCreate reads these arguments and assumes they exist, so the fragment must be
     * created through this method.
     */
    public static MapAroundFragment newInstance(List<PetTypeModel> petTypes, boolean isTopTag) {
        MapAroundFragment fragment = new MapAroundFragment();
        Bundle args = new Bundle();
        args.putParcelable("petTypesTag", Parcels.wrap(petTypes));
        args.putBoolean("isTopTag", isTopTag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_map_around, container, false);
        // Fills the view fields. It must run before mapView is used on the lines below.
        unbinder = ButterKnife.bind(this, rootView);

        // Sets up the Maps SDK so that BitmapDescriptorFactory can be used in addMarker.
        MapsInitializer.initialize(Objects.requireNonNull(getActivity()));

        // MapView needs its host's lifecycle forwarded to it. The matching calls are in
        // setUserVisibleHint, onPause, onLowMemory, onSaveInstanceState and onDestroyView.
        mapView.onCreate(savedInstanceState);
        // The map arrives later in onMapReady. Until then googleMap is null, and refreshLocations
        // and addMarker do nothing.
        mapView.getMapAsync(this);

        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // List mode shows only the list, hides the map and the distance spinner, and starts a name
        // search with empty text and pet id 0.
        if (getArguments() != null && getArguments().getBoolean("isTopTag")) {
            recyclerView.setVisibility(View.VISIBLE);
            aroundPresenter.searchByName("",0);
            spinDistance.setVisibility(View.GONE);
            mapView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        }

        setupSearchTouch(searchView);
        title.setText(titleText);

        // Picking a distance stores it in filterSend and runs a new search. items is captured by
        // the listener, so a position always maps to the same list the spinner shows.
        List<Distance> items = aroundPresenter.radiusOptions();
        ArrayAdapter<Distance> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.row_spinner_edit_profile, items);
        adapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
        spinDistance.setAdapter(adapter);
        spinDistance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filterSend.setCategory(items.get(position).getDistance());
                refreshLocations();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        setupSearchView();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // locationAdapter already exists here because onCreate runs before the view is created.
        recyclerView.setAdapter(locationAdapter);

        // The result comes back through setPetTypes, which fills the pet spinner.
        aroundPresenter.loadPetTypes();

    }

    private void fetchLastLocation() {

        // The listener is tied to the activity, and the map is checked again because this can
        // finish at any later time. If there is no last location, the camera goes to a fixed
        // fallback point. Either way it zooms to 12, and that camera move ends in onCameraIdle,
        // which runs the first search around the new centre.
        locationClient.getLastLocation().addOnCompleteListener(Objects.requireNonNull(getActivity()), task -> {
            if (googleMap != null) {
                if (task.isSuccessful() && task.getResult() != null) {
                    lastLocation = task.getResult();
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 12));
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(36.320261, 59.513695), 12));
                }

                // The my-location layer needs location permission, and this method is reached only
                // when coarse permission is granted.
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.setMyLocationEnabled(true);

            }
        });

    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, because the listeners and fetchLastLocation below read this.googleMap.
        this.googleMap = googleMap;

        this.googleMap.setInfoWindowAdapter(new InfoWindowAdapter(Objects.requireNonNull(getActivity()), glideRequestManager));
        this.googleMap.setOnMapClickListener(this);
        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnCameraIdleListener(this);

        // The MissingPermission warning is suppressed because permission is checked here before
        // any location call.
        if (hasLocationPermission()) {
            fetchLastLocation();
        } else {
            requestLocationPermission();
        }


    }

    private boolean hasLocationPermission() {
        // Only coarse location is checked and requested.
        return androidx.core.content.ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        // The subscription goes into the presenter's disposables, so aroundPresenter.dispose() in
        // onDestroyView cancels a pending permission request.
        aroundPresenter.getDisposables().add(rxPermissions
                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(
                        granted -> {
                            if (granted) {
                                fetchLastLocation();
                            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                // A denial asks again while Android can still show the prompt,
                                // so it stops once the user chose not to be asked again.
                                requestLocationPermission();
                            }
                        }));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Turns camera-driven searches back on after a marker click paused them.
        shouldMoveCamera = true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        shouldMoveCamera = true;
        // Looks up the index of the marker's user in locations. It is null for a marker that is
        // not in mMarkerMap.
        Integer location = mMarkerMap.get(marker);
        if (location != null) {
            // Opens the user's profile through the listener inherited from BaseFragment.
            listener.onFragmentAttached(FragmentFactory.customerProfile(locations.get(location).getId(), locations.get(location).getUsername()));
        }
    }

    private void refreshLocations() {

        // Nothing is searched until onMapReady has run. This holds in list mode too, where the map
        // is hidden but still loads.
        if (googleMap != null) {

            // Set true so that camera stops keep refreshing after a marker click had paused them.
            shouldMoveCamera = true;


            // List mode searches by title and pet id only, while map mode sends the whole filter
            // with its centre and distance.
            if(getArguments()!=null && getArguments().getBoolean("isTopTag")){
                aroundPresenter.searchByName(filterSend.getTitle(),filterSend.getAccuracy());
            }else{
                aroundPresenter.requestSearch(filterSend);
            }

        }
    }

    /**
     * The icon loads asynchronously and a marker is added in either callback (on the main thread),
     * so a failed load still gets the default pin. The title carries the user as JSON. Returning false lets Glide
     * go on to its normal target handling.
     */
    @Override
    public void addMarker(User user) {
        if (googleMap != null) {
            try {
                // preload fetches the bitmap without a view, so the result arrives only through
                // the listener. Exceptions thrown while building the request are dropped and no
                // marker is added.
                glideRequestManager.asBitmap()
                        .load(UrlHelper.toPublicUrl(user.getMarker()))
                        .apply(requestOptions)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // A user of an older result (replaced while the icon loaded) gets no marker.
                                if (!locations.contains(user)) return false;
                                Marker marker = googleMap.addMarker(new MarkerOptions().position(
                                        new LatLng(user.getLat(), user.getLng()))
                                        .title(new Gson().toJson(user)));
                                // The contains check above makes indexOf non-negative. If equal
                                // users appear twice, both markers map to the first one's index.
                                mMarkerMap.put(marker, locations.indexOf(user));
                                markerList.add(marker);
                                // Counts the markers placed since the last setLocations.
                                markerCount++;
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (!locations.contains(user)) return false;

                                Marker marker = googleMap.addMarker(new MarkerOptions().position(
                                        new LatLng(user.getLat(), user.getLng()))
                                        .icon(BitmapDescriptorFactory.fromBitmap(resource))
                                        .title(new Gson().toJson(user)));
                                mMarkerMap.put(marker, locations.indexOf(user));
                                markerList.add(marker);
                                markerCount++;
                                return false;
                            }
                        })
                        .preload();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onCameraIdle() {
        // Example: the user pans the map, the camera stops, and the new centre is written into
        // filterSend before the search. After a marker click, shouldMoveCamera is false and this
        // idle is skipped.
        if (googleMap != null && shouldMoveCamera) {
            // The centre is read at idle time, so the search uses where the camera came to rest.
            filterSend.setLatitude(googleMap.getCameraPosition().target.latitude);
            filterSend.setLongitude(googleMap.getCameraPosition().target.longitude);

            refreshLocations();
        }
    }


    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setLocations(List<User> locations) {
        // Replacing the list means icon loads still running for users of the old list fail the
        // contains check in addMarker. Clearing the map removes the old markers before the new
        // ones arrive.
        markerCount = 0;
        this.locations = locations;
        if (googleMap != null) {
            markerList.clear();
            googleMap.clear();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a paged host this runs as the tab becomes shown or hidden, and it resumes or pauses
        // the map to match. mapView can be null here when the hint comes before the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            KeyboardUtils.hideKeyboard(searchView);
            ((MainActivity) Objects.requireNonNull(getActivity())).refreshSecondTab();
            if (mapView != null) {
                mapView.onResume();
            }
        } else {
            ((MainActivity) Objects.requireNonNull(getActivity())).refreshFirstTab();
            if (mapView != null) {
                mapView.onPause();
            }
        }
    }


    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Pauses camera-driven searches, because the default marker click centres the camera and
        // that would otherwise start a search.
        shouldMoveCamera = false;

        Integer index = mMarkerMap.get(marker);

        if (index != null) {

            // Scrolls the list to the index stored for this marker.
            recyclerView.scrollToPosition(index);
        }


        // Returning false keeps the map's default behaviour of centring on the marker and opening
        // its info window.
        return false;
    }

    @Override
    public void showError(String message) {
    }

    public void back() {
        // Bound to the back view's click by the view binding.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }


    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before the presenter and adapter are built, because both
        // constructors take injected fields.
        super.onCreate(savedInstanceState);

        ((MainActivity) Objects.requireNonNull(getActivity())).refreshFirstTab();
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);

        // getArguments() is assumed non-null here, so a fragment created without newInstance
        // throws.
        if (getArguments().getParcelable("petTypesTag") != null) {
            petTypes = Parcels.unwrap(getArguments().getParcelable("petTypesTag"));
        }

        // The presenter gets this fragment as its view. It must exist before onCreateView, because
        // setupViews calls it straight away.
        aroundPresenter = new MapAroundPresenter(presenter, this);
        locationAdapter = new AroundLocationAdapter(glideRequestManager);
        locationAdapter.setOnItemClickListener(this);

        rxPermissions = new RxPermissions(getActivity());
        // Options applied to marker icons in addMarker: disk caching of every version and a fixed
        // 120 by 120 size.
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.override(120, 120);
    }

    @Override
    public void onItemClick(int position) {
        shouldMoveCamera = true;
        // The profile comes from the adapter's item at the clicked position, not from locations.
        listener.onFragmentAttached(FragmentFactory.customerProfile(locationAdapter.getItem(position).getId(), locationAdapter.getItem(position).getUsername()));

    }

    /**
     * Called by the view binding's TextWatcher on every text change. It stores the text in both
     * filters, asks for suggestions (answered through setSearchResults), then runs the search.
     */
    protected void searchView(CharSequence s) {

        filterSend.setTitle(s.toString());
        filterSelction.setSelectedName(s.toString());
        aroundPresenter.requestPlaceDetail(filterSelction);
        refreshLocations();

    }


    @Override
    public void setSearchResults(List<SubCategory> results) {
        setupData(results);
    }

    @Override
    public void setPetTypes(List<PetTypeModel> petTypes) {
        // Loaded types are appended to the ones from the arguments, and duplicates are not
        // removed. The adapter wraps this.petTypes directly.
        this.petTypes.addAll(petTypes);
        ArrayAdapter<PetTypeModel> adapter = new ArrayAdapter<PetTypeModel>(Objects.requireNonNull(getActivity()), R.layout.row_spinner_edit_profile, this.petTypes);
        adapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
        spinPetType.setAdapter(adapter);
        spinPetType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // If the lookup at the spinner position fails, pet id 0 is used for both filters.
                int petId = 0;
                try {
                    petId = MapAroundFragment.this.petTypes.get(position).getId();
                    filterSend.setAccuracy(petId);
                    filterSelction.setSelectedId(petId);
                }catch(Exception ex){
                    petId = 0;
                    filterSend.setAccuracy(petId);
                    filterSelction.setSelectedId(petId);
                }
                refreshLocations();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the first pet type becomes the filter. An empty list
                // leaves the filter unchanged and runs no search.
                if(MapAroundFragment.this.petTypes!= null && MapAroundFragment.this.petTypes.size()>0) {
                    int petId = MapAroundFragment.this.petTypes.get(0).getId();
                    filterSend.setAccuracy(petId);
                    filterSelction.setSelectedId(petId);

                    refreshLocations();
                }
            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSearchTouch(AppCompatAutoCompleteTextView searchView) {
        // Makes the field focusable when touched. Returning false lets the normal touch handling
        // go on, so the field still gets focus and the cursor.
        searchView.setOnTouchListener((v, event) -> {
            searchView.setFocusable(true);
            searchView.setFocusableInTouchMode(true);
            return false;
        });
    }

    private void setupSearchView() {
        // The drop-down width of 230 is in pixels.
        adapter = new TitleArrayAdapter(Objects.requireNonNull(getActivity()), R.layout.row_auto_complete_text, data);
        searchView.setAdapter(adapter);
        searchView.setDropDownWidth(230);
        // Only sets the flag. Picking a suggestion replaces the text, which goes through the
        // TextWatcher back into searchView.
        searchView.setOnItemClickListener((parent, view, position, id) -> itemClicked = true);
    }

    private void setupData(List<SubCategory> results) {
        // Cleared and refilled in place, then notified, so the adapter shows the new suggestions.
        data.clear();
        data.addAll(results);
        adapter.notifyDataSetChanged();
        searchView.setDropDownWidth(230);
        // Example: the user picks a suggestion, itemClicked becomes true, and the resulting text
        // change brings new results that do not reopen the list. The flag is then reset for the
        // next keystroke.
        if (!itemClicked) {
            searchView.showDropDown();
        }
        itemClicked = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's camera and state are saved together with the fragment's.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void addLocations(List<User> customers) {
        // Fills only the list. Map markers come separately through addMarker.
        locationAdapter.setItems(customers);
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) Objects.requireNonNull(getActivity())).refreshSecondTab();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Forwards only the first pause to the map.
        if (firstStart) {
            if (mapView != null) {
                mapView.onPause();
            }
            firstStart = false;
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(searchView);
        // Cancels the presenter's subscriptions, including a pending permission request, so no
        // callback reaches the views after this.
        aroundPresenter.dispose();
        if (googleMap != null) {
            googleMap.clear();
        }
        // Runs before unbind, because unbind sets mapView and searchView to null.
        mapView.onDestroy();

        unbinder.unbind();
    }
}
