/*
 * Adapts a two-argument action to a one-argument call: each call passes the stored filter option
 * and the received Boolean to the action, then returns Unit. An argument that is not a Boolean
 * fails the cast.
 */
package unnamed;

import com.zalnovik.learning.models.filter.FilterOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterOptionCallback implements Function1 {
   public final Function2 action;
   public final FilterOption option;

   public FilterOptionCallback(Function2 action, FilterOption option) {
      this.action = action;
      this.option = option;
   }

   public final Object invoke(Object value) {
      value = (Boolean)value;
      // unboxing rejects a null value
      boolean checked = ((Boolean)value).booleanValue();
      this.action.invoke(this.option, (Boolean)value);
      return Unit.INSTANCE;
   }
}
