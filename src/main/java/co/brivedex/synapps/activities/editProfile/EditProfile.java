/*
 * Lets the user edit their profile. onCreate unwraps an EditProfileModel from the launching
 * Intent's "model" extra, and setupViews fills the text fields and spinners from it, so the model
 * must be unwrapped before setupViews runs. Spinner listeners record choices in petTypeId, gender,
 * sterilizedSelection and accountType. Done runs validateForm, which checks the fields and passes
 * every value as a string to EditProfilePresenter. The presenter answers through the
 * EditProfileView callbacks, which show progress, breed suggestions, errors or the saved profile.
 * Typing in the breeds field sends a search through the same presenter, and EventBus events
 * deliver a picked birth date or close the screen.
 */
package co.brivedex.synapps.activities.editProfile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.dropdown.TitleArrayAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.events.EditProfileEvent;
import co.brivedex.synapps.events.RefreshEvent;
import co.brivedex.synapps.events.TokenEvent;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.models.Label;
import co.brivedex.synapps.models.subcategory.Selection;
import co.brivedex.synapps.models.subcategory.SubCategory;
import co.brivedex.synapps.sheets.datePickerSheet.DatePickerSheet;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Retrofit;

public class EditProfile extends BaseActivity implements EditProfileView {

    @Inject
    RequestManager imageLoader;
    /**
     * This field and the view fields below stay null until ButterKnife.bind in onCreate assigns
     * them through EditProfile_ViewBinding.
     */
    ProgressBar UpdateProgressBar;
    AppCompatTextView Done;
    AppCompatTextView Cancel;
    NestedScrollView nestedScrollView;
    CircleImageView Image;
    AppCompatTextView ChangePhoto;
    AppCompatEditText editUsername;
    AppCompatEditText editWebsite;
    AppCompatEditText editBio;
    AppCompatEditText editEmail;
    AppCompatEditText editPhone;
    AppCompatEditText editPetName;
    AppCompatTextView BirthDay;
    AppCompatSpinner spinPetType;
    AppCompatAutoCompleteTextView editBreeds;
    AppCompatSpinner spinGender;
    AppCompatSpinner spinSterilized;
    LinearLayout businessInformation;
    AppCompatSpinner spinAccountTypes;
    AppCompatEditText editPhoneBusiness;
    AppCompatEditText editAddress;
    FloatingActionButton fabLocation;
    @Inject
    Retrofit retrofit;
    @Inject
    ApiService dataManager;
    /**
     * Holds the permission-request subscriptions so that onDestroy can dispose them all together.
     */
    private CompositeDisposable disposables;
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    private EditProfilePresenter presenter;
    private BottomSheetDialogFragment datePickerSheet;
    /**
     * One request object is reused for every breed search: its id is set when a pet type is
     * chosen, and its name is set on each change to the breeds text.
     */
    private Selection breedSearchRequest = new Selection();
    private ArrayAdapter<SubCategory> breedAdapter;
    /**
     * The same list instance backs breedAdapter, so showBreeds refills it in place instead of
     * replacing it.
     */
    private List<SubCategory> breeds = new ArrayList<>();
    /**
     * A suggestion click sets this to true so that the next result set doesn't reopen the
     * dropdown; showBreeds clears it after each result.
     */
    private boolean breedSelected = false;
    /**
     * This stays -1 until the pet type spinner reports a selection, and it is then sent as the
     * string "-1".
     */
    private int petTypeId = -1;
    private int sterilizedSelection = -1;
    private String gender = null;
    private EditProfileModel profileModel;
    /**
     * This stays empty unless the business account-type spinner reports a selection.
     */
    private String accountType = "";


    // Matches email addresses
    private final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+"
    );

    /**
     * The order of steps matters: injection must run before the presenter is built from
     * dataManager, and setupViews must come last because it needs both the bound views and
     * profileModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) getApplication()).getAppComponent().inject(this);
        presenter = new EditProfilePresenter(dataManager, this);
        // setupViews dereferences profileModel throughout, so whoever starts this activity must
        // put a parcel under "model".
        profileModel = Parcels.unwrap(getIntent().getParcelableExtra("model"));
        // Registration is needed for onDatePicked and onUpdatedProfileImage, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        disposables = new CompositeDisposable();
        setupViews();
    }

    /**
     * Wires the scroll, picker and touch behaviour, then copies each profile value into its view
     * and attaches the spinner listeners that keep the selection fields up to date.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {

        nestedScrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
                    // Scrolling down hides the location button, while scrolling up or no vertical
                    // change shows it.
                    if (scrollY > oldScrollY) {
                        fabLocation.hide();
                    } else {
                        fabLocation.show();
                    }
                });


        // Photos are saved in a folder named after the app and also copied to the public gallery,
        // and only one image can be picked from the gallery.
        pl.aprilapps.easyphotopicker.Configuration builder = EasyImage.configuration(this);
        builder.setImagesFolderName(getResources().getString(R.string.app_name));
        builder.setCopyTakenPhotosToPublicGalleryAppFolder(true);
        builder.setCopyPickedImagesToPublicGalleryAppFolder(true);
        builder.setAllowMultiplePickInGallery(false);


        makeFocusableOnTouch(editUsername);
        makeFocusableOnTouch(editWebsite);
        makeFocusableOnTouch(editBio);
        makeFocusableOnTouch(editEmail);
        makeFocusableOnTouch(editPhone);
        makeFocusableOnTouch(editPetName);
        makeFocusableOnTouch(editBreeds);
        makeFocusableOnTouch(editPhoneBusiness);
        makeFocusableOnTouch(editAddress);

        // This sheet is created once and shown again on each PickBirthDay.
        datePickerSheet = new DatePickerSheet();

        // When the model has no pet types, the spinner gets no adapter and petTypeId stays -1.
        if (profileModel.getPet_types() != null) {
            ArrayAdapter petTypesAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_edit_profile, profileModel.getPet_types());
            petTypesAdapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
            spinPetType.setAdapter(petTypesAdapter);

            selectPetType(spinPetType);

            spinPetType.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position maps back to an id through the same list that the adapter
                    // shows, and the id also goes into breedSearchRequest so that later breed
                    // searches carry it.
                    petTypeId = profileModel.getPet_types().get(i).getId();
                    breedSearchRequest.setSelectedId(petTypeId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        List<Label> items = new ArrayList<>();
        items.add(new Label(getResources().getString(R.string.Male)));
        items.add(new Label(getResources().getString(R.string.Female)));
        ArrayAdapter genderAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_edit_profile, items);
        genderAdapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
        spinGender.setAdapter(genderAdapter);
        // This preselects the gender whose item text equals the stored gender string.
        selectSpinnerValue(spinGender, profileModel.getGender());

        spinGender.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                gender = items.get(i).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // No is placed at position 0 and Yes at position 1, so the spinner position doubles as the
        // 0/1 flag.
        List<Label> zero_one = new ArrayList<>();
        zero_one.add(new Label(getResources().getString(R.string.No)));
        zero_one.add(new Label(getResources().getString(R.string.Yes)));
        ArrayAdapter sterilizedAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_edit_profile, zero_one);
        sterilizedAdapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
        spinSterilized.setAdapter(sterilizedAdapter);
        // This maps the stored value 1 to position 1 (Yes) and any other value to position 0 (No).
        if (profileModel.getSterilized() == 1)
            spinSterilized.setSelection(1);
        else
            spinSterilized.setSelection(0);

        spinSterilized.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is kept as the value itself, so for example choosing Yes sends "1".
                sterilizedSelection = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The empty-profile drawable is used both while the photo loads and if loading fails.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.dontAnimate();
        options.placeholder(R.drawable.ic_empty_profile);
        options.error(R.drawable.ic_empty_profile);

        imageLoader.load(UrlHelper.toPublicUrl(profileModel.getProfile_photo()))
                .apply(options)
                .into(Image);


        editUsername.setText(profileModel.getUsername());
        editWebsite.setText(profileModel.getWebsite());
        editBio.setText(profileModel.getBio());
        editEmail.setText(profileModel.getEmail());
        editPhone.setText(profileModel.getMobile());
        // A confirmed phone or email is locked here, and hideProgress keeps it locked.
        if (profileModel.getMobile_confirmed() == 1)
            editPhone.setEnabled(false);
        if (profileModel.getEmail_confirmed() == 1)
            editEmail.setEnabled(false);
        editPetName.setText(profileModel.getName());
        BirthDay.setText(profileModel.getBirth_date());
        editBreeds.setText(profileModel.getBreeds());
        // The adapter reads from the shared breeds list that showBreeds refills.
        setupBreedsAdapter();

        // Any exception inside this block is swallowed, so a failure while building the account
        // types skips filling the business phone and address without stopping the screen.
        if (profileModel.getIs_bussiness_account() == 1) {
            businessInformation.setVisibility(View.VISIBLE);

            try {
                if (profileModel.getAccount_types() != null) {
                    ArrayAdapter accountTypesAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_edit_profile, profileModel.getAccount_types());
                    accountTypesAdapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
                    spinAccountTypes.setAdapter(accountTypesAdapter);

                    selectSpinnerValue(spinAccountTypes, profileModel.getAccount_type());

                    spinAccountTypes.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The account type is read from the same list that feeds the adapter,
                            // by the reported position.
                            accountType = profileModel.getAccount_types().get(i);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

                editPhoneBusiness.setText(profileModel.getPhone());
                editAddress.setText(profileModel.getAddress());
            } catch (Exception ignore) {
            }
        } else {
            // For a non-business profile accountType stays "".
            businessInformation.setVisibility(View.GONE);
        }
    }

    /* Shows the photo picker dialog */
    private void showPhotoSheet() {
        DialogFragment pickerBottomSheetDialog = DialogFactory.pickerPicture();
        pickerBottomSheetDialog.show(getSupportFragmentManager(), pickerBottomSheetDialog.getTag());
    }

    /* Request photo camera permission */
    public void requestCameraPermission() {
        // The request emits a single boolean; when permission is denied nothing happens, and the
        // subscription lives in disposables until onDestroy.
        disposables.add(permissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        openCamera();
                    }
                }));
    }

    /* Opens the camera */
    private void openCamera() {
        EasyImage.openCamera(this, 0);
    }

    /* Makes the field focusable once it is touched */
    @SuppressLint("ClickableViewAccessibility")
    private void makeFocusableOnTouch(EditText editText) {
        // Returning false lets the touch continue to the field's normal handling, such as placing
        // the cursor, after focusability is turned on.
        editText.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
    }

    /* Selects the profile's pet type in the spinner */
    private void selectPetType(AppCompatSpinner s) {
        // The method scans the pet types for the first id equal to the profile's pet type. If
        // there is no match the spinner keeps its default, and exceptions, for example from a null
        // list, are ignored.
        try {
            for (int i = 0; i < profileModel.getPet_types().size(); i++) {
                if (profileModel.getPet_types().get(i).getId() == profileModel.getPet_type()) {
                    s.setSelection(i);
                    break;
                }

            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Selects the first item whose toString equals myString. A null myString or no match leaves
     * the current selection unchanged.
     */
    private void selectSpinnerValue(AppCompatSpinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(myString)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    public void ChangePhoto() {
        showPhotoSheet();
    }

    /* Opens the gallery picker */
    private void openGallery() {
        EasyImage.openGallery(this, 0);
    }

    public void Done() {
        validateForm();
    }

    /* Validate phone number format */
    private boolean isPhoneValid() {
        String msg;
        if (Objects.requireNonNull(editPhone.getText()).length() == 0) {
            msg = getResources().getString(R.string.EmptyPhone);
        } else {
            if (editPhone.getText().length() > 11 || editPhone.getText().length() < 10)
                msg = getResources().getString(R.string.PhoneNotValid);
            else if (editPhone.getText().toString().startsWith("09")) {
                return true;
            } else if (editPhone.getText().toString().startsWith("9")) {
                return true;
            } else {
                msg = getResources().getString(R.string.PhoneNotValid);
            }
        }
        ToastHelper.showToast(this, msg, false);
        return false;
    }

    /* Checks the email format, then submits */
    private void validateAndSubmit() {
        // An empty email is accepted, and only a non-empty email must match emailPattern.
        if (Objects.requireNonNull(editEmail.getText()).length() > 0 && !isEmailValid(editEmail.getText().toString())) {
            ToastHelper.showToast(this, getResources().getString(R.string.EmailNotValid), false);
        } else {
            updateProfile();
        }
    }

    /* Sends the edited profile to the presenter */
    private void updateProfile() {

        // Every value is sent as a string. Spinner values that were never reported go as null
        // gender, "-1" for the ids or "" for the account type.
        presenter.updateProfile(Objects.requireNonNull(editUsername.getText()).toString(), Objects.requireNonNull(editWebsite.getText()).toString(),
                gender, BirthDay.getText().toString(), Objects.requireNonNull(editEmail.getText()).toString(), Objects.requireNonNull(editPhone.getText()).toString(),
                Objects.requireNonNull(editPetName.getText()).toString(), Objects.requireNonNull(editBio.getText()).toString(), Objects.requireNonNull(editBreeds.getText()).toString(),
                Integer.toString(sterilizedSelection), Integer.toString(petTypeId), accountType, Objects.requireNonNull(editPhoneBusiness.getText()).toString(),
                Objects.requireNonNull(editAddress.getText()).toString());

    }

    private void setupBreedsAdapter() {
        breedAdapter = new TitleArrayAdapter(this, R.layout.row_auto_complete_text, breeds);
        editBreeds.setAdapter(breedAdapter);
        // A suggestion click replaces the text and so starts another search; this flag keeps that
        // search's results from reopening the dropdown.
        editBreeds.setOnItemClickListener((p, v, pos, id) -> breedSelected = true);
    }

    /* Validates the form before submitting */
    private void validateForm() {

        String strValidation;
        if (Objects.requireNonNull(editUsername.getText()).length() == 0) {
            strValidation = getResources().getString(R.string.EmptyUsername);
        } else if (editUsername.getText().length() < 3) {
            strValidation = getResources().getString(R.string.UsernameNotValid);
        } else if (Objects.requireNonNull(editPetName.getText()).length() == 0) {
            strValidation = getResources().getString(R.string.petNameError);
        } else {
            if (Objects.requireNonNull(editPhone.getText()).length() > 0 && !isPhoneValid()) {
                return;
            }
            validateAndSubmit();
            return;
        }

        ToastHelper.showToast(this, strValidation, false);

    }

    /**
     * The breeds TextWatcher calls this on every text change, including setText, so each change
     * sends a search with the current text and the last pet type id.
     */
    protected void breedsChange(CharSequence text) {
        breedSearchRequest.setSelectedName(text.toString());
        presenter.submit(breedSearchRequest);
    }

    /* Populate breed adapter with breeds */
    private void showBreeds(List<SubCategory> data) {
        breeds.clear();
        breeds.addAll(data);
        breedAdapter.notifyDataSetChanged();
        // The dropdown opens only when the results did not come from a suggestion click, and the
        // flag is then reset for the next search.
        if (!breedSelected)
            editBreeds.showDropDown();
        breedSelected = false;
    }

    /* Check email validation */
    private boolean isEmailValid(String email) {
        // matches() requires the whole string to fit the pattern, not just part of it.
        return emailPattern.matcher(email).matches();
    }

    @Override
    public void showItems(List<SubCategory> data) {
        showBreeds(data);
    }

    /**
     * While an update runs, the main inputs are disabled and Done is hidden so the form cannot be
     * changed or submitted again.
     */
    @Override
    public void showProgress() {

        editUsername.setEnabled(false);
        editWebsite.setEnabled(false);
        editBio.setEnabled(false);
        editEmail.setEnabled(false);
        editPhone.setEnabled(false);
        editPetName.setEnabled(false);
        BirthDay.setEnabled(false);
        spinPetType.setEnabled(false);
        editBreeds.setEnabled(false);
        spinGender.setEnabled(false);
        spinSterilized.setEnabled(false);

        // INVISIBLE keeps Done's space so that the progress bar appears without shifting the
        // layout.
        Done.setVisibility(View.INVISIBLE);
        UpdateProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        editUsername.setEnabled(true);
        editWebsite.setEnabled(true);
        editBio.setEnabled(true);
        // Confirmed phone and email fields stay disabled, matching setupViews.
        if (profileModel.getMobile_confirmed() != 1)
            editPhone.setEnabled(true);
        if (profileModel.getEmail_confirmed() != 1)
            editEmail.setEnabled(true);
        editPetName.setEnabled(true);
        BirthDay.setEnabled(true);
        spinPetType.setEnabled(true);
        editBreeds.setEnabled(true);
        spinGender.setEnabled(true);
        spinSterilized.setEnabled(true);

        UpdateProgressBar.setVisibility(View.GONE);
        Done.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String error) {
        ToastHelper.showToast(this, error, false);
    }

    /**
     * The error text passed in is ignored, and a generic message is shown instead.
     */
    @Override
    public void showError(String error) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showProfile(EditProfileModel model) {
        // The saved model is broadcast as an EditProfileEvent before the screen closes.
        EventBus.getDefault().post(new EditProfileEvent(model));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new pl.aprilapps.easyphotopicker.DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e,
                          EasyImage.ImageSource source,
                          int i) {
                e.printStackTrace();
            }

            @Override
            public void onImagesPicked(List<File> list,
                          EasyImage.ImageSource source,
                          int i) {
                // Multiple gallery picks are turned off, so only the first file is taken and
                // opened in the image cropper.
                File photoFile = list.get(0);
                ActivityLauncher.launchImageCropper(EditProfile.this, photoFile, false);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source,
                          int i) {
                // On cancel, delete the photo if it was taken by the camera
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(EditProfile.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * The Cancel view's click is bound to this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void requestStoragePermission() {
        // The single boolean is true only when both storage permissions are granted, and only then
        // does the gallery open.
        disposables.add(permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openGallery();
                    }
                }));
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedProfileImage(RefreshEvent e) {
        finish();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePicked(TokenEvent e) {
        BirthDay.setText(e.token);
    }

    /**
     * This releases the subscriptions, the EventBus registration and the presenter that onCreate
     * set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        presenter.dispose();
    }

    public void PickBirthDay() {
        datePickerSheet.show(getSupportFragmentManager(), datePickerSheet.getTag());
    }

    /**
     * Opens the location editor with the stored coordinates, and any exception is ignored.
     */
    public void FabLocation() {
        try {
            ActivityLauncher.launchUpdateLocation(this, profileModel.getLat(), profileModel.getLng());
        } catch (Exception ignore) {
        }
    }
}
