/*
 * On click, takes one less than the value the layout manager's c1 reports, shifts a calendar built
 * from month's data forward by that many months and passes the result to picker.j.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class PreviousMonthClickListener implements View.OnClickListener {

  public final com.google.android.material.datepicker.c picker;
  public final com.google.android.material.datepicker.g month;

  public PreviousMonthClickListener(com.google.android.material.datepicker.c picker,
                             com.google.android.material.datepicker.g month) {
    this.picker = picker;
    this.month = month;
  }

  @Override
  public final void onClick(View v) {
    int position = ((LinearLayoutManager) picker.v.getLayoutManager())
            .c1() - 1;
    // If c1 returns 0 the position is -1 and the click does nothing; if it returns 3 the calendar
    // moves 2 months ahead.
    if (position >= 0) {
      Calendar calendar = CalendarFactory.create(month.d_3.a.a);
      calendar.add(Calendar.MONTH, position);
      picker.j(new CalendarDay(calendar));
    }
  }
}
