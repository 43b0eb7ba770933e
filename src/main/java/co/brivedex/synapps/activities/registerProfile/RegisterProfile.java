/*
 * Second registration step: gathers the pet's type, breed, gender, sterilized state and birth
 * date, then registers them together with the credentials saved in SessionStore by the previous
 * step. onCreate builds a RegisterProfilePresenter from the injected ApiService, and the presenter
 * reports back through the RegisterProfileView callbacks to show progress, pet types, breed
 * suggestions, errors and results. The pet type, sterilized and birth-date choices are made in
 * bottom sheets and arrive as EventBus events that the @Subscribe methods handle on the main
 * thread. The activity registers with EventBus in onCreate and unregisters in onDestroy, where it
 * also disposes the presenter.
 */
package co.brivedex.synapps.activities.registerProfile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.dropdown.TitleArrayAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.events.PetTypeEvent;
import co.brivedex.synapps.events.SearchQueryEvent;
import co.brivedex.synapps.events.TokenEvent;
import co.brivedex.synapps.models.PetTypeModel;
import co.brivedex.synapps.models.subcategory.Selection;
import co.brivedex.synapps.models.subcategory.SubCategory;
import co.brivedex.synapps.sheets.datePickerSheet.DatePickerSheet;
import co.brivedex.synapps.sheets.petTypeSheet.PetTypeSheet;
import co.brivedex.synapps.sheets.sterilizedSheet.SterilizedSheet;
import co.brivedex.synapps.toast.ToastHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class RegisterProfile extends BaseActivity implements RegisterProfileView {

    /**
     * Built in onCreate after injection and used for loading pet types, breed lookups and
     * registration.
     */
    private RegisterProfilePresenter presenter;

    /**
     * Passed to the presenter right after the app component's inject call in onCreate, so it must
     * be set by then.
     */
    ApiService profileApi;
    Retrofit retrofit;
    private ArrayAdapter<SubCategory> breedsAdapter;
    private BottomSheetDialogFragment birthDatePickerSheet;
    /**
     * Holds the chosen pet type id from onPetTypePicked and the typed breed name from
     * breedsChange. Both go to the presenter in one object.
     */
    private Selection breedsRequest = new Selection();
    private BottomSheetDialogFragment sterilizedSheet;
    /**
     * -1 means no pet type has been chosen. Any other value is an index into petTypes and comes
     * from the PetTypeEvent position.
     */
    private int selectedPetTypeIndex = -1;
    /**
     * Stays -1 until a choice is made. "No" sets 0 and "Yes" sets 1, and an unchosen value is sent
     * as "-1".
     */
    private int sterilizedValue = -1;
    /**
     * The label of the picked gender; "MALE" until Male or Female is picked.
     */
    private String gender = "MALE";

    /**
     * The same list instance backs breedsAdapter, so showBreeds2 refills it in place instead of
     * replacing it.
     */
    private List<SubCategory> breeds = new ArrayList<>();
    // Set when a suggestion is picked so the dropdown is not reopened by the resulting text change
    private boolean breedSelected = false;
    /**
     * Filled only by showPetTypes and read by index in submitProfile, so a picked index must fall
     * inside it.
     */
    private List<PetTypeModel> petTypes = new ArrayList<>();

    ConstraintLayout registerView;

    AppCompatImageView MaleIcon;

    LinearLayout ProfileMale;

    AppCompatTextView MaleText;

    AppCompatImageView FemaleIcon;

    AppCompatImageView retry;

    AppCompatButton submit;

    LinearLayout ProfileFemale;

    AppCompatTextView FemaleText;

    AppCompatTextView SterilizedText;

    AppCompatTextView BirthDayText;

    AppCompatTextView PetTypeText;

    AppCompatAutoCompleteTextView editBreeds;

    AppCompatButton BirthDay;

    ProgressBar firstProgressBar;

    AppCompatButton SterilizedProfile;

    ProgressBar progressBar;

    /**
     * The label comes from a string resource, so gender holds the localized text. Both icon and
     * text are selected together and the other pair is cleared so only one gender looks active.
     */
    private void selectFemale() {

        gender = getResources().getString(R.string.Female);

        FemaleIcon.setSelected(true);
        FemaleText.setSelected(true);

        MaleIcon.setSelected(false);
        MaleText.setSelected(false);

    }

    private void selectMale() {

        gender = getResources().getString(R.string.Male);

        MaleIcon.setSelected(true);
        MaleText.setSelected(true);
        FemaleIcon.setSelected(false);
        FemaleText.setSelected(false);

    }

    public void PickMale() {

        selectMale();
    }

    public void PickBirthDate() {

        birthDatePickerSheet.show(getSupportFragmentManager(), birthDatePickerSheet.getTag());
    }

    public void PickFemale() {

        selectFemale();
    }

    /**
     * Called from the retry button, which the error callbacks show. It reloads the pet types
     * through the presenter.
     */
    public void Retry() {

        presenter.loadPetTypes();
    }

    /**
     * Without a pet type only a toast appears. Otherwise the type's id is taken from petTypes at
     * the picked index, e.g. index 2 sends petTypes.get(2).getId() as text, and the sterilized
     * value is sent as "-1", "0" or "1". The birth date is whatever BirthDayText currently shows.
     */
    private void submitProfile() {
        if (selectedPetTypeIndex == -1) {
            ToastHelper.showToast(this, getResources().getString(R.string.errorPetType), false);

        } else
            presenter.register(SessionStore.getUsername(), SessionStore.getPassword(), SessionStore.getConfirmPassword(), Integer.toString(petTypes.get(selectedPetTypeIndex).getId()), Objects.requireNonNull(editBreeds.getText()).toString(), gender, Integer.toString(sterilizedValue), SessionStore.getFullName(), BirthDayText.getText().toString());

    }


    public void PickPetType() {

        showPetTypeSheet();
    }

    /**
     * The date and sterilized sheets are created once and reused on every tap. Loading pet types
     * starts here, so it begins as soon as the views are bound.
     */
    private void initViews() {
        attachBreedsTouchListener(editBreeds);
        birthDatePickerSheet = new DatePickerSheet();
        sterilizedSheet = new SterilizedSheet();

        presenter.loadPetTypes();
    }

    private void showPetTypeSheet() {

        // With no pet types loaded yet, tapping does nothing and gives no feedback.
        if (petTypes.size() != 0) {
            PetTypeSheet sheet = PetTypeSheet.newInstance(petTypes);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachBreedsTouchListener(final AppCompatAutoCompleteTextView breeds) {
        // Returning false keeps the normal touch handling, so the breed field still gets focus and
        // its keyboard.
        breeds.setOnTouchListener((v, event) -> {
            editBreeds.setFocusable(true);
            editBreeds.setFocusableInTouchMode(true);
            return false;
        });
    }

    private void setupBreedsAutoComplete() {
        // The adapter wraps this.breeds, so it sees any change to that list after
        // notifyDataSetChanged.
        breedsAdapter = new TitleArrayAdapter(this, R.layout.row_auto_complete_text, breeds);
        editBreeds.setAdapter(breedsAdapter);
        // Marks that the next breed result should not reopen the dropdown, since picking a
        // suggestion changes the text.
        editBreeds.setOnItemClickListener((parent, view, position, id) -> breedSelected = true);
    }


    /**
     * Keeps the pet type id already stored in breedsRequest and only replaces the name before the
     * presenter is asked for matching breeds.
     */
    protected void breedsChange(CharSequence s) {
        breedsRequest.setSelectedName(s.toString());
        presenter.submitRequest(breedsRequest);
    }

    /**
     * Locks every input while registering. INVISIBLE hides the submit button but keeps its space,
     * so the progress bar can sit in its place without the layout shifting.
     */
    @Override
    public void showRegisterProgress() {
        PetTypeText.setEnabled(false);
        editBreeds.setEnabled(false);
        ProfileFemale.setEnabled(false);
        ProfileMale.setEnabled(false);
        SterilizedProfile.setEnabled(false);
        BirthDay.setEnabled(false);

        submit.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables every input locked by showRegisterProgress and swaps the progress bar back for
     * the submit button.
     */
    @Override
    public void hideRegisterProgress() {
        PetTypeText.setEnabled(true);
        editBreeds.setEnabled(true);
        ProfileFemale.setEnabled(true);
        ProfileMale.setEnabled(true);
        SterilizedProfile.setEnabled(true);
        BirthDay.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPetTypesProgress() {

        retry.setVisibility(View.GONE);
        firstProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the generic onError text; the error string passed in is not displayed.
     */
    @Override
    public void showRegisterError(String error) {

        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    /**
     * On this callback the flow moves on to the picture step, the same screen that Skip opens.
     */
    @Override
    public void showRegisterFailure() {

        ActivityLauncher.launchRegisterPickerPicture(this);
    }

    @Override
    public void showRegisterSuccess(String message) {
        ToastHelper.showToast(this, message, false);
    }

    /**
     * Appends the loaded types instead of replacing them. The form only becomes visible here, so
     * the user cannot fill it in before pet types arrive.
     */
    @Override
    public void showPetTypes(List<PetTypeModel> petTypes) {

        this.petTypes.addAll(petTypes);
        registerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the message and brings back the retry button so the load can be tried again.
     */
    @Override
    public void showPetTypesError(String error) {
        ToastHelper.showToast(this, error, false);
        retry.setVisibility(View.VISIBLE);

    }

    @Override
    public void showPetTypesServerError(String message) {
        ToastHelper.showToast(this, message, false);
        retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePetTypesProgress() {

        firstProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showBreeds(List<SubCategory> breeds) {
        showBreeds2(breeds);
    }

    public void Skip() {

        ActivityLauncher.launchRegisterPickerPicture(this);
    }

    public void Submit() {

        submitProfile();
    }

    /**
     * Back returns to the password step through ActivityLauncher rather than the default back
     * handling, because super is not called.
     */
    @Override
    public void onBackPressed() {

        ActivityLauncher.launchRegisterPassword(this);

    }

    /**
     * The position becomes the index used in submitProfile, and the id is kept in breedsRequest
     * for later breed lookups.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPetTypePicked(PetTypeEvent event) {
        selectedPetTypeIndex = event.position;
        breedsRequest.setSelectedId(event.id);
        PetTypeText.setText(event.title);

    }


    /**
     * The label always shows the picked text, but sterilizedValue changes only when the text
     * equals the Yes or No string. Any other text leaves the previous value, e.g. still -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onSterilizedPicked(SearchQueryEvent event) {

        SterilizedText.setText(getResources().getString(R.string.sterilized) + " (" + event.query + ")");

        if (event.query.equals(getResources().getString(R.string.No)))
            sterilizedValue = 0;
        if (event.query.equals(getResources().getString(R.string.Yes)))
            sterilizedValue = 1;

    }

    /**
     * Replaces the suggestions in place and refreshes the adapter. The dropdown opens unless a
     * suggestion was just picked. The flag is reset every time, so only the one result after a
     * pick is kept closed.
     */
    private void showBreeds2(List<SubCategory> breeds) {
        this.breeds.clear();
        this.breeds.addAll(breeds);
        breedsAdapter.notifyDataSetChanged();
        if (!breedSelected)
            editBreeds.showDropDown();
        breedSelected = false;
    }

    public void PickSterilized() {

        sterilizedSheet.show(getSupportFragmentManager(), sterilizedSheet.getTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before the presenter is built, because the presenter takes
        // profileApi. Binding must come before initViews and setupBreedsAutoComplete, which both
        // use the bound views.
        super.onCreate(savedInstanceState);

        ((App) getApplication()).getAppComponent().inject(this);
        presenter = new RegisterProfilePresenter(profileApi, this);

        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_register_profile);
        ButterKnife.bind(this);
        initViews();
        setupBreedsAutoComplete();

    }


    /**
     * The date sheet's event carries the chosen date as text in its token field, and that text is
     * what submitProfile sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePicked(TokenEvent event) {

        BirthDayText.setText(event.token);

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bottom-sheet events from reaching a destroyed activity, and
        // disposing the presenter lets it stop any work it still holds.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.dispose();
    }


}
