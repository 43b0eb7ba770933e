package co.brivedex.synapps.sheets.datePickerSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.b.a.g.b_2;
import c.b.a.k.c_2;

import co.brivedex.synapps.R;
import co.brivedex.synapps.events.TokenEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet with a date picker. The chosen date is posted as a TokenEvent in yyyy-MM-dd form.
 */
public class DatePickerSheet extends BottomSheetDialogFragment {


    FrameLayout frameLayout;
    private Unbinder unbinder;
    private c_2 pickerView;


    private void setupPicker() {
        Calendar c = Calendar.getInstance();
        Calendar start = Calendar.getInstance();

        // The month argument of Calendar.set is 0-based, so 0 is the first month.
        start.set(1960, 0, 23);
        b_2 pickerBuilder = new b_2(z(),
                (date, v) -> {
                    // For example, the fifth day of March 2001 is posted as "2001-03-05".
                    EventBus.c().a(new TokenEvent(formatDate(date)));
                }
        );
        pickerBuilder.a(c);
        pickerBuilder.a(start, c);
        pickerBuilder.a(R.layout.birth_date_picker, v -> {
            AppCompatImageView submit, close;
            submit = v.findViewById(R.id.submit);
            close = v.findViewById(R.id.cancel);

            submit.setOnClickListener(view -> {
                // pickerView is assigned at the end of setupPicker. This listener only runs on a
                // later click, so the field is set by then.
                pickerView.k();
                L0();
            });

            close.setOnClickListener(view -> L0());
        });
        pickerBuilder.a(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.a(false);
        pickerBuilder.b(true);
        pickerBuilder.a(frameLayout);
        pickerBuilder.a(0);
        pickerBuilder.c(false);
        pickerBuilder.a(-40, 0, 40, 0, 0, 0);
        pickerBuilder.b(T().getColor(R.color.colorPrimaryDark));


        pickerView = pickerBuilder.a();
        pickerView.a(false);
        pickerView.c(false);
    }


    private String formatDate(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. MM and
        // dd are zero-padded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(G(), R.layout.sheet_date_picker, null);

        // Binding must happen before setupPicker, which passes frameLayout to the builder.
        unbinder = ButterKnife.bind(this, contentView);

        setupPicker();

        dialog.setContentView(contentView);
        BottomSheetBehavior behavior = BottomSheetBehavior.b((View) contentView.getParent());
        behavior.b(false);
        behavior.a(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any drag is at once overridden with STATE_COLLAPSED, so dragging never leaves
                // the sheet in another state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.c(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        return dialog;
    }

    @Override
    public void o0() {
        super.o0();
    }

    @Override
    public void q0() {
        super.q0();
        // pickerView is built in onCreateDialog. It is released before the bound views are.
        pickerView.b();
        unbinder.unbind();
    }
}
