/*
 * Bottom sheet that hosts a wheel picker for year, month and day, ranging from 23 January 1960 up
 * to the current moment. On submit, the chosen date is formatted as yyyy-MM-dd and posted on
 * EventBus as a TokenEvent, and then the sheet dismisses; cancel dismisses without posting. The
 * picker is built in onCreateDialog after binding, because it draws into the bound frameLayout.
 * The sheet cannot be hidden by swiping, and any drag is sent back to the collapsed state.
 * onDestroyView dismisses the picker before the bindings are cleared.
 */
package co.brivedex.synapps.sheets.datePickerSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.events.TokenEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DatePickerSheet extends BottomSheetDialogFragment {


    FrameLayout frameLayout;
    private Unbinder unbinder;
    private TimePickerView pickerView;


    private void setupPicker() {
        Calendar c = Calendar.getInstance();
        Calendar start = Calendar.getInstance();

        // Calendar months start at 0, so this is 23 January 1960. The time of day stays at the
        // current time.
        start.set(1960, 0, 23);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getActivity(),
                (date, v) -> {
                    EventBus.getDefault().post(new TokenEvent(formatDate(date)));
                }
        );
        pickerBuilder.setDate(c);
        // The upper bound is the same Calendar as the initial date, so dates after today cannot be
        // selected.
        pickerBuilder.setRangDate(start, c);
        pickerBuilder.setLayoutRes(R.layout.birth_date_picker, v -> {
            AppCompatImageView submit, close;
            submit = v.findViewById(R.id.submit);
            close = v.findViewById(R.id.cancel);

            // returnData delivers the selected date to the callback above, which posts the event
            // before the sheet is dismissed.
            submit.setOnClickListener(view -> {
                pickerView.returnData();
                dismiss();
            });

            close.setOnClickListener(view -> dismiss());
        });
        // The flags follow the order year, month, day, hour, minute, second, so only the three
        // date wheels are shown.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.isCyclic(true);
        // The picker attaches to the bound frameLayout inside the sheet, so ButterKnife.bind must
        // run before setupPicker.
        pickerBuilder.setDecorView(frameLayout);
        pickerBuilder.setBackgroundId(0);
        pickerBuilder.setOutSideCancelable(false);
        // One horizontal offset per wheel, in the same order as the setType flags.
        pickerBuilder.setTextXOffset(-40, 0, 40, 0, 0, 0);
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.colorPrimaryDark));


        pickerView = pickerBuilder.build();
        // With back-key cancel and outside-touch cancel both off, the picker closes only through
        // the submit and cancel buttons or the sheet itself.
        pickerView.setKeyBackCancelable(false);
        pickerView.show(false);
    }


    /**
     * A new formatter per call, using the default locale and time zone; for example, 23 January
     * 1960 gives "1960-01-23".
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.sheet_date_picker, null);

        unbinder = ButterKnife.bind(this, contentView);

        setupPicker();

        dialog.setContentView(contentView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Not hideable, so the sheet cannot be swiped away; it closes through the picker's buttons
        // or dismiss().
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Forcing the collapsed state as soon as dragging starts stops the user from
                // moving the sheet.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The picker is dismissed before unbind clears frameLayout, which the picker is attached
        // to.
        pickerView.dismiss();
        unbinder.unbind();
    }
}
