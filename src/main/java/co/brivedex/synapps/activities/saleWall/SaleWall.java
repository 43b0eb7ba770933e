/*
 * Screen for promoting one post. It reads the post id from the launching intent, fills two
 * spinners from the server and submits the chosen pair. A SaleWallPresenter does the network work
 * and reports back through the SaleWallView methods this activity implements. Loading is chained:
 * setupSpinners asks for the first list, showAnimals asks for the plan list only when the first
 * list is non-empty, and showPickTypes reveals orderView. The submit button sends the ids last
 * recorded by the two selection listeners, and a successful order posts a VolumeEvent on the
 * default EventBus and closes the screen.
 */
package co.brivedex.synapps.activities.saleWall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.events.VolumeEvent;
import co.brivedex.synapps.models.category.Category;
import co.brivedex.synapps.models.plans.Plan;
import co.brivedex.synapps.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class SaleWall extends AppCompatActivity implements SaleWallView {

    /**
     * Ids of the current selections; both stay 0 until the matching spinner reports a selection,
     * and submit sends them as they are.
     */
    private int animalId;
    private int pickTypeId;
    /**
     * Backing lists handed to the adapters; showAnimals and showPickTypes fill them in place so
     * the adapters keep seeing the same list objects.
     */
    private List<Category> animals = new ArrayList<>();
    private List<Plan> pickTypes = new ArrayList<>();
    /**
     * Package-private so the members injector can assign it from onCreate; the presenter is built
     * from api, so injection must run before the presenter is created.
     */
    ApiService api;
    Retrofit retrofit;
    /**
     * Generic error text, loaded from R.string.onError by the view binding.
     */
    String onError;
    /**
     * Views below are assigned by SaleWall_ViewBinding and stay null until ButterKnife.bind runs
     * in onCreate.
     */
    ConstraintLayout orderView;
    AppCompatSpinner spinnerAnimalPick;
    AppCompatSpinner spinnerPickType;
    AppCompatTextView timeText;
    AppCompatTextView priceText;
    AppCompatTextView typeText;
    AppCompatButton submit;
    ProgressBar progressBar;
    ProgressBar progressGet;
    private SaleWallPresenter presenter;
    private ArrayAdapter<Category> animalAdapter;
    private ArrayAdapter<Plan> pickTypeAdapter;

    /**
     * Dims and disables the button so a full plan cannot be ordered.
     */
    private void disableSubmit() {
        submit.setEnabled(false);
        submit.setAlpha(.4f);
    }

    private void enableSubmit() {
        submit.setEnabled(true);
        submit.setAlpha(1f);
    }

    /**
     * Each ArrayAdapter shows its items' toString() through the row layouts, and selecting a row
     * only records an id or refreshes plan details. The loadAnimals call at the end starts the
     * chained load, so both adapters must already exist when data arrives.
     */
    private void setupSpinners() {
        animalAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_sale_wall, animals);
        animalAdapter.setDropDownViewResource(R.layout.row_spinner_sale_wall_drop_down);
        spinnerAnimalPick.setAdapter(animalAdapter);
        spinnerAnimalPick.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                onAnimalSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        pickTypeAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_sale_wall, pickTypes);
        pickTypeAdapter.setDropDownViewResource(R.layout.row_spinner_sale_wall_drop_down);
        spinnerPickType.setAdapter(pickTypeAdapter);
        spinnerPickType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                onPickTypeSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        presenter.loadAnimals();
    }

    /**
     * Copies the chosen plan's id, description, duration and price into the detail views, then
     * enables submit unless the plan is full. A position outside the list makes get throw, and the
     * catch swallows it, leaving the earlier values in place.
     */
    private void onPickTypeSelected(int position) {
        try {
            if (pickTypes != null) {
                Plan plan = pickTypes.get(position);
                pickTypeId = plan.getId();
                typeText.setText(plan.getDescription());
                timeText.setText(getResources().getString(
                        R.string.timeText, Integer.toString(plan.getDuration())));
                priceText.setText(CountFormatter.format(plan.getPrice()));
                if (plan.isFull())
                    disableSubmit();
                else
                    enableSubmit();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Records only the id; an out-of-range position is swallowed and the previous id stays.
     */
    private void onAnimalSelected(int position) {
        try {
            if (animals != null) {
                animalId = animals.get(position).getId();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void hideSubmitLoading() {
        progressBar.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubmitLoading() {
        submit.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetProgress() {
        progressGet.setVisibility(View.GONE);
    }

    /**
     * Posts the post id on the default EventBus so any VolumeEvent subscriber learns of the order,
     * then closes this screen.
     */
    @Override
    public void onOrderSuccess(int postId, String message) {
        EventBus.getDefault().post(new VolumeEvent(postId));
        ToastHelper.showToast(this, message, false);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showGetProgress() {
        progressGet.setVisibility(View.VISIBLE);
    }

    // Shows the generic error text; the passed message is not used.
    @Override
    public void showErrorMessage(String message) {
        ToastHelper.showToast(this, onError, false);
    }

    @Override
    public void showAnimals(List<Category> animals) {
        // An empty list leaves nothing to choose, so the screen closes; otherwise plans are
        // requested only after this list is in place.
        if (animals.size() > 0) {
            this.animals.addAll(animals);
            animalAdapter.notifyDataSetChanged();
            presenter.loadPickTypes();
        } else
            onBackPressed();
    }

    @Override
    public void showPickTypes(List<Plan> pickTypes) {
        // orderView becomes visible only here, after both lists have loaded; an empty plan list
        // closes the screen instead.
        if (pickTypes.size() > 0) {
            this.pickTypes.addAll(pickTypes);
            pickTypeAdapter.notifyDataSetChanged();
            orderView.setVisibility(View.VISIBLE);
        } else
            onBackPressed();
    }

    /**
     * Despite its name, this opens the given string as a URL through ActivityLauncher; the
     * presenter passes the url from the order response.
     */
    @Override
    public void showDialog(String message) {
        ActivityLauncher.openUrl(this, message);
    }

    /**
     * Also reached from the back view and from empty list responses; the slide-down transition
     * replaces the default exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.my_slide_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);

        // The launching intent must carry a "postId" extra, and requireNonNull throws when it has
        // no extras at all.
        int postId = Objects.requireNonNull(getIntent().getExtras()).getInt("postId");
        presenter = new SaleWallPresenter(api, this, postId);

        // Views are bound before setupSpinners, which needs the spinners and starts loading.
        setContentView(R.layout.activity_sale_wall);
        ButterKnife.bind(this);

        setupSpinners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every pending request so no callback reaches the destroyed activity.
        presenter.dispose();
    }

    /**
     * Called by the submit view's click listener set up in the view binding.
     */
    void submit() {
        presenter.submitOrder(pickTypeId, animalId);
    }
}
