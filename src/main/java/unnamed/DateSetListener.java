package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.collection.dalnorio.customview.TargetDateView;

import java.util.Locale;

/** Puts the date picked in the dialog opened from a target date view into that view. */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ActionClickListener2 owner;

    public DateSetListener(ActionClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TargetDateView dateView = (TargetDateView) owner.target;
        dateView.monthIndex = month;
        dateView.dayIndex = dayOfMonth;
        dateView.setDate(String.format(Locale.ROOT, "%04d%02d%02d", year, month + 1, dayOfMonth));
    }
}
