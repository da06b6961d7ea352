/*
 * RecyclerView decoration for a material date picker's year grid that paints a band behind the
 * years covered by date ranges. g takes each LongPair from calendar.d_3.q() and turns both ends
 * into year positions in the adapter. For every grid row between them it draws a rectangle with
 * calendar.t.h, starting mid-cell on the first row and ending mid-cell on the last. The two
 * Calendar fields are scratch objects shared by all pairs and all calls.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Iterator;

public final class DateRangeItemDecoration extends RecyclerView.n {
    public final com.google.android.material.datepicker.c materialCalendar;
    /**
     * These are reset from millis for each pair, so values left from earlier pairs do not matter.
     */
    public final Calendar startCalendar = CalendarFactory.create(null);
    public final Calendar endCalendar = CalendarFactory.create(null);

    public DateRangeItemDecoration(com.google.android.material.datepicker.c calendar) {
        this.materialCalendar = calendar;
    }

    @Override
    public final void g(Canvas canvas, RecyclerView recyclerView, RecyclerView.z state) {
        // Nothing is drawn unless the adapter is a YearAdapter and the layout is a
        // GridLayoutManager, since positions come from years and rows from the grid.
        if ((recyclerView.getAdapter() instanceof YearAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            YearAdapter yearAdapter = (YearAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            com.google.android.material.datepicker.c calendar = this.materialCalendar;
            for (Iterator iterator = calendar.d_3.q().iterator(); iterator.hasNext();) {
                LongPair longPair = (LongPair) iterator.next();
                Object first = longPair.first;
                // A pair with a null start or a null end draws nothing.
                if (first != null) {
                    Object second = longPair.second;
                    if (second != null) {
                        long startMillis = ((Long) first).longValue();
                        Calendar startCalendar = this.startCalendar;
                        startCalendar.setTimeInMillis(startMillis);
                        long endMillis = ((Long) second).longValue();
                        Calendar endCalendar = this.endCalendar;
                        endCalendar.setTimeInMillis(endMillis);
                        // Calendar.get(1) is Calendar.YEAR. Subtracting
                        // yearAdapter.datePicker.e_3.a.d gives an adapter position, so a year
                        // three past that offset is position 3.
                        int startPosition = startCalendar.get(1) - yearAdapter.datePicker.e_3.a.d;
                        int endPosition = endCalendar.get(1) - yearAdapter.datePicker.e_3.a.d;
                        // Either view may be null, and then the band falls back to the row's
                        // edges.
                        View startView = gridLayoutManager.C(startPosition);
                        View endView = gridLayoutManager.C(endPosition);
                        int spanCount = gridLayoutManager.R;
                        // Rows come from integer division by R. With R = 3, positions 4 and 8 fall
                        // in rows 1 and 2, so two rows are painted.
                        int startRow = startPosition / spanCount;
                        int endRow = endPosition / spanCount;
                        for (int row = startRow; row <= endRow; row++) {
                            // Each row's view is looked up by its first cell's position, R * row,
                            // and rows with no result are skipped.
                            View rowView = gridLayoutManager.C(gridLayoutManager.R * row);
                            if (rowView != null) {
                                // The band is inset top and bottom by calendar.t.d.a's top and
                                // bottom.
                                int top = rowView.getTop() + calendar.t.d.a.top;
                                int bottom = rowView.getBottom() - calendar.t.d.a.bottom;
                                // On the start row, the band begins at the centre of the start
                                // cell, and on other rows at x = 0. For example, left 100 and
                                // width 50 give 125. On the end row it stops at the end cell's
                                // centre, and on other rows at the RecyclerView's full width.
                                int left = (row != startRow || startView == null) ? 0 : (startView.getLeft() + (startView.getWidth() / 2)) - 0;
                                int width = (row != endRow || endView == null) ? recyclerView.getWidth() : endView.getLeft() + (endView.getWidth() / 2);
                                float f = left;
                                float f2 = width;
                                float f3 = top;
                                float f4 = bottom;
                                canvas.drawRect(f, f3, f2, f4, calendar.t.h);
                            }
                        }
                    }
                }
            }
        }
    }
}
