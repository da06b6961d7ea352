/*
 * Hosts a date selector's view under a chosen theme and keeps its three inputs (theme resource,
 * selector and calendar constraints) across recreation. onCreate reads them, onCreateView inflates
 * with the theme, and onSaveInstanceState writes them back under the same keys.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Iterator;

public final class DatePickerFragment<S>
  extends BasePickerFragment<S>
{
  public CalendarConstraints calendarConstraints;
  public DateSelector<S> dateSelector;
  public int themeResId;

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Saved state takes precedence over the arguments. On a fresh creation the arguments bundle
    // must carry the three keys, and a null arguments bundle fails at the getInt call below with a
    // NullPointerException.
    if (paramBundle == null) {
      paramBundle = getArguments();
    }
    themeResId = paramBundle.getInt("THEME_RES_ID_KEY");
    dateSelector = ((DateSelector)paramBundle.getParcelable("DATE_SELECTOR_KEY"));
    calendarConstraints = ((CalendarConstraints)paramBundle.getParcelable("CALENDAR_CONSTRAINTS_KEY"));
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Cloning the inflater onto a ContextThemeWrapper makes views inflated through it take
    // themeResId without changing the host context.
    inflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
    DateSelector<S> localDateSelector = dateSelector;
    new SelectionListener<S>()
    {
      @Override
      public final void onSelectionChanged(S paramAnonymousObject)
      {
        Iterator<SelectionListener<S>> localIterator = DatePickerFragment.this.selectionListeners.iterator();
        while (localIterator.hasNext()) {
          localIterator.next().onSelectionChanged(paramAnonymousObject);
        }
      }
    };
    return localDateSelector.createSelectorView();
  }
  
  @Override
  public final void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    // These keys must match the ones read in onCreate; otherwise a recreated fragment comes back
    // with theme 0 and a null selector and null constraints.
    paramBundle.putInt("THEME_RES_ID_KEY", themeResId);
    paramBundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
    paramBundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
  }
}
