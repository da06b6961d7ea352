/*
 * Fragment result handler that copies a picked date into the step-3 view model. It chooses the
 * target field from the request's extra-info code.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckInStep3ResultListener implements Function2 {
   public final CreateCheckInsStep3Fragment fragment;

   public CheckInStep3ResultListener(CreateCheckInsStep3Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object requestKeyObject, Object resultObject) {
      String requestKey = (String) requestKeyObject;
      Bundle result = (Bundle) resultObject;
      // A result without selectedDate changes nothing, and the request key is not used.
      if (result.containsKey("selectedDate")) {
         String selectedDate = result.getString("selectedDate");
         // Code 1 writes the date as both start and end, 3 writes only the end, and 9 writes the
         // range end. Any other code is ignored.
         switch (result.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO")) {
            case 1:
               this.fragment.getViewModel().getStartDate().postValue(selectedDate);
               this.fragment.getViewModel().getEndDate().postValue(selectedDate);
               break;
            case 3:
               this.fragment.getViewModel().getEndDate().postValue(selectedDate);
               break;
            case 9:
               this.fragment.getViewModel().getRangeEndDate().postValue(selectedDate);
         }
      }

      return Unit.INSTANCE;
   }
}
