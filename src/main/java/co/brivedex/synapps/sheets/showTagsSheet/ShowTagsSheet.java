/*
 * Shows a scrollable list of tagged people in a bottom sheet and opens a one-to-one chat with
 * whoever is tapped. newInstance packs the list into the arguments, and onCreate injects the Glide
 * RequestManager and unpacks the list. onCreateDialog builds the RecyclerView with an adapter that
 * reports taps back to this fragment. onStart expands the sheet fully, a tap on the header view
 * scrolls the list back to the top, and onDestroyView releases the view binding.
 */
package co.brivedex.synapps.sheets.showTagsSheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.showTagsAdapter.ShowTagsAdapter;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.models.PeoplesModel;

import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ShowTagsSheet extends BottomSheetDialogFragment implements ShowTagsAdapter.PeopleClickListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private List<PeoplesModel> peoples;
    /**
     * Filled in onCreate, which runs before onCreateDialog hands it to the adapter. The field is
     * package-private so that the injector class in this package can assign it.
     */
    @Inject
    RequestManager requestManager;

    private BottomSheetBehavior<View> behavior;

    public static ShowTagsSheet newInstance(List<PeoplesModel> peoples) {
        ShowTagsSheet frag = new ShowTagsSheet();
        Bundle args = new Bundle();
        // The key "peoples" must match the key read back in onCreate.
        args.putParcelable("peoples", Parcels.wrap(peoples));
        frag.setArguments(args);
        return frag;
    }


    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        peoples = (List<PeoplesModel>) Parcels.unwrap(getArguments().getParcelable("peoples"));

    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.sheet_show_tags, null);
        unbinder = ButterKnife.bind(this, view);

        // Tells the RecyclerView that its size does not depend on the adapter's contents, so
        // changes to items skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ShowTagsAdapter adapter = new
                ShowTagsAdapter(requestManager);
        // Taps on a row come back to onPeopleClick below.
        adapter.setOnPeopleClickListener(this);
        recyclerView.setAdapter(adapter);

        adapter.setPeoples(peoples);


        dialog.setContentView(view);
        // behavior is kept for onStart. It can only be looked up after setContentView gives the
        // view a parent.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Expands the sheet fully every time onStart runs. This relies on onCreateDialog having
        // already set behavior.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.inThis)
    public void onToolbarClick() {

        // recyclerView is null after onDestroyView unbinds, hence the check.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPeopleClick(PeoplesModel people) {

        // Opens the chat using the tapped person's id, username and profile photo, with the
        // hosting activity as the context.
        ActivityLauncher.launchSingleChat(getActivity(), people.getId(), people.getUsername(), people.getProfile_photo());

    }
}
