/*
 * Function2 that takes a Composer as its first argument and draws the date option picker with its
 * captured callbacks, selected date, option and title.
 */
package unnamed;

import com.zalnovik.learning.models.filter.FilterOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FilterOptionLambda implements Function2 {
    public final Function1 onDateSelected;
    public final Function0 onDismiss;
    /**
     * Boxed, so a null date is passed to the picker as it is.
     */
    public final Long selectedDate;
    public final FilterOption option;
    public final String title;

    public FilterOptionLambda(Function1 onDateSelected, Function0 onDismiss, Long selectedDate, FilterOption option, String title, int flags) {
        this.onDateSelected = onDateSelected;
        this.onDismiss = onDismiss;
        this.selectedDate = selectedDate;
        this.option = option;
        this.title = title;
    }

    /**
     * The second argument is only unboxed, so a non-Integer fails the cast. The picker gets
     * ChangedFlags.interleaveBits(1) rather than the incoming mask.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        FilterComposables.DateOptionPicker(onDateSelected, onDismiss, selectedDate, option, title, (Composer) p1, ChangedFlags.interleaveBits(1));
        return Unit.INSTANCE;
    }
}
