/*
 * Offers a yes/no choice in a wheel picker inside a bottom sheet and posts the chosen, localized
 * answer on the default EventBus as a SearchQueryEvent. onCreateDialog binds the frame, builds the
 * picker into it, and then sets up a sheet that swiping cannot hide. Submit posts the event and
 * closes the sheet, while cancel closes it without posting. onDestroyView closes the picker and
 * releases the binding.
 */
package co.brivedex.synapps.sheets.sterilizedSheet;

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
import co.brivedex.synapps.events.SearchQueryEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SterilizedSheet extends BottomSheetDialogFragment {
    @BindView(R.id.fragment)
    FrameLayout frameLayout;
    private Unbinder unbinder;
    private OptionsPickerView picker;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.sheet_date_picker, null);
        // Bound before setupPicker, because the picker is placed in frameLayout.
        unbinder = ButterKnife.bind(this, view);
        setupPicker();
        dialog.setContentView(view);
        // view has a parent only once setContentView has run.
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
        // The order of these adds fixes what each index means: 0 is the Yes string and 1 is the No
        // string.
        List<String> strings = new ArrayList<>();
        strings.add(getResources().getString(R.string.Yes));
        strings.add(getResources().getString(R.string.No));

        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), (position, id, value, item) -> {

            // Posts the text itself, not a flag. Picking the second row gives position 1 and posts
            // whatever R.string.No resolves to in the current language.
            EventBus.getDefault().post(new SearchQueryEvent(strings.get(position)));
        });
        builder.setLayoutRes(R.layout.other_profile_picker, view -> {
            AppCompatImageView finish = view.findViewById(R.id.submit);
            finish.setOnClickListener(view1 -> {
                // returnData passes the current row to the listener above. Cancel skips this, so
                // cancelling posts no event.
                picker.returnData();
                dismiss();
            });
            AppCompatImageView cancel = view.findViewById(R.id.cancel);
            cancel.setOnClickListener(view1 -> {
                dismiss();
            });
        });
        // The picker lives in the sheet's frame. With outside-tap and back-key cancelling turned
        // off, it closes through its buttons or with the sheet.
        builder.setDecorView(frameLayout);
        builder.setOutSideCancelable(false);
        picker = builder.build();
        picker.setPicker(strings);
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
