/*
 * Lets the user pick people to tag. Text typed in the search box goes to TagPeoplePresenter, whose
 * results fill a vertical result list, and tapping a result appends it to a flexbox list of tagged
 * people seeded from the "list" intent extra. Done posts the tagged items on the default EventBus
 * as a TaggedPeopleEvent and finishes. The back action unwinds in stages: the keyboard first, then
 * the visible result list, then the screen itself.
 */
package co.brivedex.synapps.activities.tagPeople;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.searchUsernameAdapter.SearchUsernameAdapter;
import co.brivedex.synapps.adapters.taggedPeopleAdapter.TaggedPeopleAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.events.TaggedPeopleEvent;
import co.brivedex.synapps.models.TaggedPeopleModel;
import co.brivedex.synapps.models.UsernameModel;

import com.bumptech.glide.RequestManager;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import retrofit2.Retrofit;

public class TagPeople extends BaseActivity implements TagPeopleView, SearchView.OnQueryTextListener, SearchUsernameAdapter.UserClickListener {

    /**
     * Set by TagPeople_ViewBinding, which is why these view fields are package-private.
     */
    SearchView searchView;
    RecyclerView recyclerSearch;
    RecyclerView recyclerTagged;

    /**
     * Filled by TagPeopleMembersInjector during the inject call in onCreate.
     */
    ApiService userRepository;
    RequestManager glide;
    Retrofit retrofit;

    private TaggedPeopleAdapter taggedAdapter;
    private SearchUsernameAdapter searchAdapter;
    private TagPeoplePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //dependency injection
        ((App) getApplication()).getAppComponent().inject(this);

        // Injection above must run first, since the presenter keeps whatever userRepository holds
        // at this point.
        presenter = new TagPeoplePresenter(userRepository, this);
        // The people the caller has already tagged, unwrapped from a Parceler parcel and used to
        // seed the tagged list.
        List<TaggedPeopleModel> list = Parcels.unwrap(getIntent().getParcelableExtra("list"));

        setContentView(R.layout.activity_tag_people);
        // Binding needs the content view set, and setupViews below needs the bound views.
        ButterKnife.bind(this);

        setupViews(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the screen goes; presenter.dispose then stops the query chain
        // and any lookup in flight.
        KeyboardUtils.hideKeyboard(searchView);
        presenter.dispose();
    }

    @Override
    public void onBackPressed() {
        // Each press undoes one level. A shown keyboard is hidden. Otherwise a visible result list
        // is cleared; clearing the text hides it through onQueryTextChange. Only then is the
        // screen closed.
        if (KeyboardUtils.isKeyboardShown(searchView))
            KeyboardUtils.hideKeyboard(searchView);
        else if (recyclerSearch.getVisibility() == View.VISIBLE)
            clearSearchText();
        else
            super.onBackPressed();
    }

    public void Done() {
        // Subscribers on the default bus receive the tagged items as they stand at this moment.
        EventBus.getDefault().post(new TaggedPeopleEvent(taggedAdapter.getItems()));
        finish();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; lookups run on each text change
        // instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text hides and clears the results without a request. Any other text, for example
        // "jo", goes to the presenter, and the result list is shown while the lookup runs.
        if (newText.length() == 0) {
            recyclerSearch.setVisibility(View.GONE);
            searchAdapter.clearUsers();
        } else {
            presenter.submitQuery(newText);
            recyclerSearch.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onUserClick(UsernameModel user) {
        // The picked user becomes a tagged entry, then the search text is cleared, which hides the
        // result list.
        taggedAdapter.addItem(toTaggedModel(user));
        clearSearchText();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        ToastHelper.showToast(this, error, false);
    }

    @Override
    public void showUsers(List<UsernameModel> users) {
        // A null list leaves the results already shown in place.
        if (users != null)
            searchAdapter.setUsers(users);
    }

    //----------------------------------------------------------------------------------------------
    // Private Methods
    //----------------------------------------------------------------------------------------------

    private void setupViews(List<TaggedPeopleModel> list) {
        // Expands the search box and keeps it expanded, so the text field is shown without tapping
        // an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);

        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.LightGray));
        // getDimension already returns pixels, so the size is applied as PX; giving it as SP would
        // scale it a second time.
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.Black));

        searchView.setOnQueryTextListener(this);

        recyclerTagged.setHasFixedSize(true);
        taggedAdapter = new TaggedPeopleAdapter();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Flexbox wraps tagged entries across lines; the entries from the intent appear at once.
        recyclerTagged.setLayoutManager(flexboxLayoutManager);
        recyclerTagged.setAdapter(taggedAdapter);
        taggedAdapter.setItems(list);

        recyclerSearch.setHasFixedSize(true);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this));

        // Result rows load images through the injected Glide RequestManager, and their clicks come
        // back to onUserClick.
        searchAdapter = new SearchUsernameAdapter(glide);
        searchAdapter.setListener(this);
        recyclerSearch.setAdapter(searchAdapter);
    }

    private TaggedPeopleModel toTaggedModel(UsernameModel user) {

        // Only the id and the username carry over from the search result.
        TaggedPeopleModel taggedPeopleModel = new TaggedPeopleModel(
                user.getId(),
                user.getUsername()
        );
        return taggedPeopleModel;
    }

    private void clearSearchText() {
        // The empty text reaches onQueryTextChange, which hides and clears the result list.
        searchView.setQuery("", true);
    }
}
