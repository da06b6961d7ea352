package unnamed;

import android.view.View;

/**
 * On click, reads picker.s. If it equals YEAR, it calls picker.k with DAY; if it equals DAY, it
 * calls picker.k with YEAR.
 */
public final class DatePickerToggleListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.c picker;


    public DatePickerToggleListener(com.google.android.material.datepicker.c picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.c picker = this.picker;

        com.google.android.material.datepicker.c.d mode = picker.s;

        // Any value other than YEAR or DAY leaves the picker untouched.
        if (mode == com.google.android.material.datepicker.c.d.YEAR) {
            picker.k(com.google.android.material.datepicker.c.d.DAY);
        } else if (mode == com.google.android.material.datepicker.c.d.DAY) {
            picker.k(com.google.android.material.datepicker.c.d.YEAR);
        }
    }
}
