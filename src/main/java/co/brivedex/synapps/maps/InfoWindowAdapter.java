/*
 * Builds a custom map info window for markers whose title holds a user as JSON. The map calls
 * getInfoWindow, which fills one view inflated in the constructor and returns it for every marker;
 * getInfoContents returns null. Filling parses the user, starts a Glide load of the profile photo
 * into the round image, and sets the username, a gender icon and the age text. The photo may
 * arrive after the window is shown, so a successful load re-shows the window shortly afterwards to
 * display it.
 */
package co.brivedex.synapps.maps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.users.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View infoView;
    private final RequestManager glide;
    private RequestOptions options;

    @SuppressLint({"CheckResult", "InflateParams"})
    public InfoWindowAdapter(Activity activity, RequestManager glide) {

        // Inflated without a parent because the map, not a view group, shows it; this single view
        // is reused for each marker.
        this.infoView = activity.getLayoutInflater().inflate(R.layout.info_window, null);
        this.glide = glide;
        this.options = new RequestOptions();

        // Each call changes the kept options object in place, so the returned value is not needed;
        // placeholder and error both show the empty profile image.
        options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.placeholder(R.drawable.ic_empty_profile);
        options.error(R.drawable.ic_empty_profile);


    }

    private void fillInfoWindow(Marker marker, View view) {

        CircleImageView image = view.findViewById(R.id.image);
        AppCompatTextView username = view.findViewById(R.id.username);
        AppCompatImageView gender = view.findViewById(R.id.gender);
        AppCompatTextView age = view.findViewById(R.id.age);

        Gson gson = new Gson();
        // The marker's title is parsed as a User, so markers must be added with their user
        // serialized into the title.
        User model = gson.fromJson(marker.getTitle(), User.class);

        try {
            glide.load(UrlHelper.toPublicUrl(model.getProfilePhoto())).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on to show the error drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // The Handler uses the calling thread's looper, and the 100 ms delay lets the
                    // image view take the drawable before the window is redrawn.
                    Handler handler = new Handler();

                    // refresh the shown info window once the photo has loaded
                    Runnable r = () -> {

                        // The check keeps a window the user has already closed from being opened
                        // again.
                        if (marker.isInfoWindowShown()) {
                            marker.showInfoWindow();
                        }
                    };
                    handler.postDelayed(r, 100);

                    // Returning false lets Glide still place the drawable into the image view.
                    return false;
                }


            }).into(image);
        } catch (Exception e) {

        }


        username.setText(model.getUsername());
        // Any gender text other than the Male string gets the venus icon.
        gender.setImageResource(model.getGender().equals(view.getContext().getResources().getString(R.string.Male)) ? R.drawable.ic_mars : R.drawable.ic_venus);
        // The age number is turned into text and filled into the ageText string, e.g. age 25 is
        // passed as "25".
        age.setText(view.getContext().getResources().getString(R.string.ageText, Integer.toString(model.getAge())));


    }


    @Override
    public View getInfoWindow(Marker marker) {

        fillInfoWindow(marker, infoView);
        return infoView;

    }

    @Override
    public View getInfoContents(Marker marker) {
        // Because getInfoWindow always returns a view, the map uses it as the whole window and
        // this content-only hook is not used.
        return null;
    }
}
