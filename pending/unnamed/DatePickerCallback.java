/*
 * Relays load events to a date picker. Load start calls setEnabled(false) on its A field, and load
 * completion fills x's text and content description from l(), then sets A's enabled state from
 * l().K().
 */
package unnamed;

public final class DatePickerCallback extends SelectionCallback {
    public final com.google.android.material.datepicker.n datePicker;

    public DatePickerCallback(com.google.android.material.datepicker.n datePicker) {
        this.datePicker = datePicker;
    }

    @Override
    public void onLoadStart() {

        this.datePicker.A.setEnabled(false);
    }

    @Override
    public void onLoadComplete(Object obj) {
        com.google.android.material.datepicker.n picker = this.datePicker;
        String string = picker.l().b(picker.getContext());
        picker.x.setContentDescription(picker.l().x(picker.requireContext()));
        picker.x.setText(string);
        picker.A.setEnabled(picker.l().K());
    }
}
