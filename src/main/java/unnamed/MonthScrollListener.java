/*
 * Keeps a month label button in step with a scrolled month list. Each scroll offsets a copy of a
 * base calendar by a layout-manager position, stores it on the calendar view and shows the
 * formatted month start on the button; a settled scroll announces that text.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthScrollListener extends RecyclerView.OnScrollListener {
    public final com.google.android.material.datepicker.c calendarView;
    public final com.google.android.material.datepicker.g calendarStyle;
    public final MaterialButton monthLabelButton;

    public MonthScrollListener(com.google.android.material.datepicker.c calendar, com.google.android.material.datepicker.g adapter, MaterialButton materialButton) {
        this.calendarView = calendar;
        this.calendarStyle = adapter;
        this.monthLabelButton = materialButton;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the announcement fires once per settled
        // scroll rather than on every frame.
        if (i == 0) {
            recyclerView.announceForAccessibility(this.monthLabelButton.getText());
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        String string;
        com.google.android.material.datepicker.c calendar = this.calendarView;
        // A negative dx takes b1 from the layout manager, and any other dx takes c1.
        int b1 = i < 0 ? ((LinearLayoutManager) calendar.v.getLayoutManager()).b1() : ((LinearLayoutManager) calendar.v.getLayoutManager()).c1();
        Calendar date = ModuleListFragmentArgs.copyCalendar(this.calendarStyle.d_3.a.a);
        // Field 2 is Calendar.MONTH, so a base month of January and position 3 gives April.
        date.add(2, b1);
        this.calendarView.r = new CourseEvaluationFragmentArgs(date);
        Calendar c = ModuleListFragmentArgs.copyCalendar(this.calendarStyle.d_3.a.a);
        c.add(2, b1);
        // Field 5 is Calendar.DAY_OF_MONTH, which moves the label date to the first of that month.
        c.set(5, 1);
        Calendar c2 = ModuleListFragmentArgs.copyCalendar(c);
        c2.get(2);
        c2.get(1);
        c2.getMaximum(7);
        c2.getActualMaximum(5);
        c2.getTimeInMillis();
        long timeInMillis = c2.getTimeInMillis();
        string = ModuleListFragmentArgs.getDateFormat("", Locale.getDefault()).format(new Date(timeInMillis));
        this.monthLabelButton.setText(string);
    }
}
