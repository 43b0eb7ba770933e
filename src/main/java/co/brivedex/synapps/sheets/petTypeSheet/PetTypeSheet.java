/*
 * Shows a list of pet types in a wheel picker inside a bottom sheet and posts the chosen one on
 * the default EventBus. newInstance stores the list in the arguments, and onCreate restores it
 * into petTypes. onCreateDialog binds the frame, builds the picker into it, and then sets up a
 * sheet that swiping cannot hide. Submit posts a PetTypeEvent and closes the sheet, while cancel
 * closes it with no event. onDestroyView closes the picker and releases the view binding.
 */
package co.brivedex.synapps.sheets.petTypeSheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.events.PetTypeEvent;
import co.brivedex.synapps.models.PetTypeModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class PetTypeSheet extends BottomSheetDialogFragment {
    @BindView(R.id.fragment)
    FrameLayout frameLayout;
    private Unbinder unbinder;
    /**
     * This is the same list the picker shows, so a picker index can be used directly as an index
     * into it.
     */
    private List<PetTypeModel> petTypes;
    private OptionsPickerView picker;

    /**
     * The list goes into the arguments under the key "list". onCreate reads it back under the same
     * key, so the two strings must match.
     */
    public static PetTypeSheet newInstance(List<PetTypeModel> petTypeModel) {
        PetTypeSheet frag = new PetTypeSheet();
        Bundle args = new Bundle();
        args.putParcelable("list", Parcels.wrap(petTypeModel));
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance. Otherwise getArguments() returns null and
        // this line throws.
        petTypes = (List<PetTypeModel>) Parcels.unwrap(getArguments().getParcelable("list"));

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.sheet_date_picker, null);
        // Binding has to come before setupPicker, because setupPicker places the picker in
        // frameLayout.
        unbinder = ButterKnife.bind(this, view);
        setupPicker();
        dialog.setContentView(view);
        // The view has a parent only after setContentView, which is why this lookup comes after
        // it.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Dragging snaps the sheet back to collapsed
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        return dialog;
    }

    private void setupPicker() {

        // position is the index of the selected row. For example, choosing the third entry gives
        // position 2, and the event carries petTypes.get(2)'s title, 2, and that entry's id.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), (position, id, value, item) -> {
            EventBus.getDefault().post(new PetTypeEvent(petTypes.get(position).getTitle(), position, petTypes.get(position).getId()));
        });
        builder.setLayoutRes(R.layout.other_profile_picker, view -> {
            AppCompatImageView finish = view.findViewById(R.id.submit);
            finish.setOnClickListener(view1 -> {
                // returnData passes the current row to the listener above, so the event is posted
                // here. Cancel below skips this step, so cancelling posts nothing.
                picker.returnData();
                dismiss();
            });
            AppCompatImageView cancel = view.findViewById(R.id.cancel);
            cancel.setOnClickListener(view1 -> {
                dismiss();
            });
        });
        // The picker lives in the sheet's frame. With outside-tap and back-key cancelling turned
        // off, it closes through its own buttons or with the sheet.
        builder.setDecorView(frameLayout);
        builder.setOutSideCancelable(false);
        picker = builder.build();
        picker.setPicker(petTypes);
        picker.setKeyBackCancelable(false);
        picker.show(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // picker is only set in setupPicker, so this relies on onCreateDialog having run before
        // onDestroyView.
        picker.dismiss();
        unbinder.unbind();
    }


}
