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

import c.b.a.g.a_2;
import c.b.a.k.b_2;

import co.brivedex.synapps.R;
import co.brivedex.synapps.events.SearchQueryEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet with a Yes/No picker. It posts the chosen label as a SearchQueryEvent through
 * EventBus.
 */
public class SterilizedSheet extends BottomSheetDialogFragment {
    @BindView(R.id.fragment)
    FrameLayout frameLayout;
    private Unbinder unbinder;
    private b_2 picker;


    @NonNull
    @Override
    public Dialog n(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.n(savedInstanceState);
        @SuppressLint("InflateParams") View view = View.inflate(G(), R.layout.sheet_date_picker, null);
        // Binding must come before setupPicker, which passes frameLayout to the builder.
        unbinder = ButterKnife.a(this, view);
        setupPicker();
        dialog.setContentView(view);
        // The view only has a parent after setContentView, so this lookup must follow it.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.b((View) view.getParent());
        behavior.b(false);
        behavior.a(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void a(@NonNull View view, int newState) {
                // Dragging snaps the sheet back to collapsed
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    behavior.c(BottomSheetBehavior.STATE_COLLAPSED);
            }

            @Override
            public void a(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        return dialog;
    }

    private void setupPicker() {
        // Yes comes first and No second. The picker position indexes this list, so the order
        // decides which label is posted.
        List<String> strings = new ArrayList<>();
        strings.add(T().getString(R.string.Yes));
        strings.add(T().getString(R.string.No));

        a_2 builder = new a_2(z(), (position, id, value, item) -> {

            // The event carries the localized label text, not the index. Readers must compare
            // against the same string resources.
            EventBus.c().a(new SearchQueryEvent(strings.get(position)));
        });
        builder.a(R.layout.other_profile_picker, view -> {
            AppCompatImageView finish = view.findViewById(R.id.submit);
            finish.setOnClickListener(view1 -> {
                // picker is assigned later in setupPicker, and this lambda reads it only when
                // clicked.
                picker.k();
                L0();
            });
            AppCompatImageView cancel = view.findViewById(R.id.cancel);
            cancel.setOnClickListener(view1 -> {
                L0();
            });
        });
        builder.a(frameLayout);
        builder.a(false);
        picker = builder.a();
        picker.a(strings);
        picker.a(false);
        picker.c(false);
    }


    @Override
    public void o0() {
        super.o0();
    }


    @Override
    public void q0() {
        super.q0();
        // picker is only set in setupPicker, so this relies on n having run before q0.
        picker.b();
        unbinder.a();
    }


}
