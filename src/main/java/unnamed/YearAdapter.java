/*
 * Feeds the year grid of a date picker, where each row shows the picker's first year plus the row
 * position. Binding sets the year text and an accessibility description that differs for the
 * current year. It also applies a style chosen among selected, current-year and plain, and
 * installs a click listener for that year.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R$layout;
import com.google.android.material.R$string;

import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends RecyclerView.Adapter {
    public final com.google.android.material.datepicker.c<?> datePicker;

    public YearAdapter(com.google.android.material.datepicker.c<?> datePicker) {
        this.datePicker = datePicker;
    }

    @Override
    public final int getItemCount() {
        return this.datePicker.e_3.r;
    }

    public static final class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearView;

        public YearViewHolder(TextView textView) {
            super(textView);
            this.yearView = textView;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        YearViewHolder holder = (YearViewHolder) viewHolder;
        Object[] args = new Object[1];
        com.google.android.material.datepicker.c<?> picker = this.datePicker;

        // Position 0 is the first year of the range, so position 5 shows the start year plus 5.
        int year = picker.e_3.a.d + position;
        Locale locale = Locale.getDefault();
        args[0] = year;
        // Formatted with the default locale, so the digits follow the user's locale settings.
        String yearStr = String.format(locale, "%d", args);

        TextView view = holder.yearView;
        view.setText(yearStr);

        Context context = view.getContext();
        String desc;
        // Calendar field 1 is Calendar.YEAR, so this compares against today's year.
        if (CalendarFactory.getTodayCalendar().get(1) == year) {
            desc = String.format(context.getString(R$string.mtrl_picker_navigate_to_current_year_description),
                    Integer.valueOf(year));
        } else {
            desc = String.format(context.getString(R$string.mtrl_picker_navigate_to_year_description),
                    Integer.valueOf(year));
        }

        view.setContentDescription(desc);

        PickerStyles styles = picker.t;
        Calendar yearForCalendar = CalendarFactory.getTodayCalendar();
        // Sets the starting style, today's year style for the current year or the plain style
        // otherwise, which the loop below can override.
        ItemStyle yearStyle = yearForCalendar.get(1) == year ? styles.todayYearStyle : styles.yearStyle;

        // a year containing a selected day gets the selected style
        for (Long day : picker.d_3.M()) {
            // The today calendar is reused as scratch, so it no longer holds today after this
            // loop. The current-year checks above must therefore stay before it.
            yearForCalendar.setTimeInMillis(day);
            if (yearForCalendar.get(1) == year) {
                yearStyle = styles.selectedYearStyle;
            }
        }

        // Applied after all checks, so the selected style takes precedence over the current-year
        // style.
        yearStyle.styleItem(view);

        // A new listener is created on each bind and captures this row's year, so a recycled view
        // never keeps an old year.
        view.setOnClickListener(new com.google.android.material.datepicker.h(this, year));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextView view = (TextView) inflater.inflate(R$layout.mtrl_calendar_year, parent, false);
        // Inflated with attachToRoot false because the RecyclerView adds the view itself.
        return new YearViewHolder(view);
    }
}
