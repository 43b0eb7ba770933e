/*
 * Lets the user pick a location by centring a map and submitting the centre point through
 * LocationPresenter, then opens the main screen once the profile is saved. onCreate injects
 * dependencies, binds the views and starts the MapView, whose ready callback turns on the
 * my-location layer. Each onResume builds a GoogleApiClient if none exists and checks the
 * fine-location permission; once connected with the permission held, the last known fix, or a
 * fixed fallback point, centres the camera. A grant runs the settings check and enables the layer,
 * while a refusal stops checkLocationPermission from asking again.
 */
package co.brivedex.synapps.activities.registerLocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

import retrofit2.Retrofit;

/**
 * LocationView receives the presenter's callbacks, OnMapReadyCallback receives the map from
 * getMapAsync, and ConnectionCallbacks receives the GoogleApiClient built in buildGoogleApiClient.
 */
public class RegisterLocation extends BaseActivity implements LocationView, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks {
    //____________________________________________________________________________________________________ Dependency Injection
    Retrofit retrofit;
    /**
     * Assigned by the members injector before the presenter is created; package-private so the
     * injector in this package can set it.
     */
    ApiService apiService;
    //____________________________________________________________________________________________________ VIEW
    MapView mapView;
    /**
     * These views are package-private because the view binding assigns them; they are null before
     * ButterKnife.bind and after unbind.
     */
    AppCompatButton submit;
    ProgressBar progressBar;
    //____________________________________________________________________________________________________ INSTANCE _ OBJECT
    private LocationPresenter presenter;
    /**
     * Holds the last known fix once fetchLastLocation gets one; stays null when the device has
     * none.
     */
    protected Location currentLocation;
    /**
     * Created lazily by buildGoogleApiClient; the null checks before each build keep a second
     * client from being made across resumes and permission results.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Null until onMapReady runs; each use in this class checks it first.
     */
    private GoogleMap googleMap;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Set on a refused permission and read only by checkLocationPermission; it is not saved in the
     * instance state, so a recreated activity starts at false.
     */
    private boolean locationPermissionDenied;

    //____________________________________________________________________________________________________ Private Method

    private void submitLocation() {

        // A tap can arrive before the map is ready; then only a toast is shown.
        if (googleMap == null) {
            ToastHelper.showToast(RegisterLocation.this, getResources().getString(R.string.mapNull),
                    false);
        } else {

            // The camera target is the map centre the user panned to, and the check fails if
            // either coordinate is exactly 0.0. A target of (35.7, 51.4) is sent, while (0.0,
            // 51.4) or the map's default (0.0, 0.0) shows the mapError toast.
            if (googleMap.getCameraPosition().target.latitude != 0.0 && googleMap.getCameraPosition().target.longitude != 0.0) {
                presenter.sendLocation(
                        googleMap.getCameraPosition().target.latitude,
                        (googleMap.getCameraPosition().target.longitude)
                );
            } else {

                ToastHelper.showToast(RegisterLocation.this, getResources().getString(R.string.mapError),
                        false);

            }
        }
    }

    private void checkLocationPermission() {
        // Runtime permission checks apply from Android M; on older versions, or with the
        // permission already held, the code goes straight to the settings check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionDenied) {
                requestLocationPermission();
            }
        } else {
            checkLocationSettings();
        }

    }

    private void enableMyLocation() {

        // Called from onMapReady and after a grant; it does nothing until the map exists, so
        // whichever of the two happens last turns the layer on.
        if (googleMap != null) {
            if (
                    androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {

                requestLocationPermission();
            } else {
                // setMyLocationEnabled throws SecurityException without the fine-location
                // permission, which is why the check just above comes first.
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    private void fetchLastLocation() {


        // getLastLocation can succeed with a null result when no fix is cached; that case takes
        // the fallback branch below.
        fusedLocationClient
                .getLastLocation()
                .addOnCompleteListener(this, (OnCompleteListener<Location>) task -> {

                    // If the map is not ready yet the result is dropped and the camera stays where
                    // it is.
                    if (googleMap != null) {

                        if (task.isSuccessful() && task.getResult() != null) {
                            currentLocation = task.getResult();
                            // Both the fix and the fallback point are shown at zoom 14.0.
                            googleMap
                                    .animateCamera(CameraUpdateFactory.newLatLngZoom(
                                            new LatLng(
                                                    currentLocation.getLatitude(),
                                                    currentLocation.getLongitude()),
                                            14.0f));
                        } else {
                            // Fallback centre used when the task fails or yields no fix.
                            googleMap
                                    .animateCamera(CameraUpdateFactory.newLatLngZoom(
                                            new LatLng(
                                                    36.320261,
                                                    59.513695),
                                            14.0f));
                        }

                    }
                });
    }

    /**
     * connect() is asynchronous; onConnected runs later and decides between reading the last
     * location and asking for the permission.
     */
    private void buildGoogleApiClient() {

        GoogleApiClient.Builder googleApiClientBuilder =
                new GoogleApiClient.Builder(this);

        googleApiClientBuilder.addConnectionCallbacks(this);

        googleApiClientBuilder.addApi(LocationServices.API);

        googleApiClient = googleApiClientBuilder.build();

        googleApiClient.connect();
    }

    /**
     * Must run after ButterKnife.bind because it uses mapView; getMapAsync hands the map to
     * onMapReady later.
     */
    private void initMap(
            Bundle savedInstanceState
    ) {

        // Kept in a field for fetchLastLocation.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        MapsInitializer.initialize(this);

        // MapView expects its owner to forward onCreate with the saved state; the lifecycle
        // overrides below forward the other calls.
        mapView.onCreate(savedInstanceState);

        mapView.getMapAsync(this);
    }

    /**
     * Both branches send the same request with code 3, the code onRequestPermissionsResult
     * matches, so the rationale flag does not change what happens.
     */
    private void requestLocationPermission() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(this,
                    permissions,
                    3);
        } else {

            // Request permission.
            ActivityCompat.requestPermissions(this,
                    permissions,
                    3);
        }

    }

    /**
     * Asks the settings client whether the device can serve a high-accuracy request with a 30000
     * ms interval and a 5000 ms fastest interval. Only failure is handled: a resolvable one opens
     * the system dialog under request code 1, any other is ignored, and success does nothing.
     */
    private void checkLocationSettings() {

        LocationRequest locationRequest = LocationRequest.create();

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationRequest.setInterval(30 * 1000);

        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        builder.addLocationRequest(locationRequest);

        LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build())
                .addOnFailureListener(this, (OnFailureListener) e -> {
                    if (e instanceof ResolvableApiException) {    // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                        try {             // Show the dialog by calling startResolutionForResult().
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            resolvable.startResolutionForResult(

                                    this,

                                    1);

                        } catch (IntentSender.SendIntentException sendEx) {
                            // Ignore the error.
                        }
                    }
                });
    }

    // Bound to the submit button by the view binding
    public void Submit() {

        submitLocation();
    }

    //____________________________________________________________________________________________________ Override Method
    @Override
    public void hideProgress() {

        // Called from both presenter callbacks, so the button comes back after success and after
        // failure.
        progressBar.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProfileSaved(EditProfileModel model) {
        // A saved profile opens the main screen.
        ActivityLauncher.launchMain(RegisterLocation.this);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before enableMyLocation, which returns early while the field is null.
        this.googleMap = googleMap;
        enableMyLocation();
    }

    @Override
    public void showMessage(String message) {
        // Shows the server's own text for an error response.
        ToastHelper.showToast(RegisterLocation.this, message, false);
    }

    @Override
    public void showProgress() {

        // INVISIBLE keeps the button's layout space while it cannot be tapped, so no second submit
        // starts while a call runs.
        submit.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void showError(String message) {

        // Every transport failure shows the same onError string.
        ToastHelper.showToast(RegisterLocation.this, getResources().getString(R.string.onError),
                false);
    }

    @Override
    public void onConnected(Bundle bundle) {

        // The last fix is read only when the permission is held; otherwise the permission dialog
        // is requested.
        if (
                androidx.core.content.ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {

            requestLocationPermission();

        } else {

            fetchLastLocation();
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back opens the submit-my-location screen instead
        // of closing this one.
        ActivityLauncher.launchSubmitMyLocation(RegisterLocation.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);

        // Created after injection so the presenter receives the injected apiService.
        presenter = new LocationPresenter(apiService, this);
        //____________________________________________________________________________________________________ Layout
        setContentView(R.layout.activity_register_location);
        //____________________________________________________________________________________________________ Binding
        ButterKnife.bind(this);
        // initMap uses mapView, which ButterKnife.bind has just assigned.
        initMap(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first cancels any in-flight update so its callbacks do not reach views being
        // torn down.
        presenter.dispose();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code-3 fine-location request from requestLocationPermission is handled here.
        if (requestCode == 3) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The client may not exist yet if the grant arrives before onResume built it; the
                // check stops a second client.
                if (googleApiClient == null) {

                    buildGoogleApiClient();
                }

                // After a grant the settings check and the my-location layer run at once instead
                // of waiting for the next resume.
                checkLocationSettings();

                enableMyLocation();

            } else {
                locationPermissionDenied = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            // Forwarded as MapView requires of its owner.
            mapView.onResume();

            // Runs on every resume, so returning from the settings or permission dialog checks
            // again; after a denial it does not ask again.
            if (googleApiClient == null) {

                buildGoogleApiClient();
            }

            //____________________________________________________________________________________________________ Setup_Map
            checkLocationPermission();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets MapView store its own state in the bundle that initMap later passes back to it.
        mapView.onSaveInstanceState(outState);
    }
}
