/*
 * Zero-argument callback whose behavior is chosen by the type code given at construction, with the
 * state cast to whatever each case expects. Type 0 navigates back from a check-in fragment, and
 * type 1 cancels an HTTP auth handler when one is present. Type 2 reads the observation checklist
 * permission, and any other code returns the check-in state holder's toState.
 */
package unnamed;

import android.webkit.HttpAuthHandler;

import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment;
import com.zalnovik.learning.models.EPMPermissions;
import com.zalnovik.learning.models.Permissions;

import io.objectbox.relation.ToOne;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {

   public final int type;
   public final Object state;


   public SwitchableAction(Object state, int type) {
      this.type = type;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Object result;
      switch(type) {
      case 0:
         NavigationUtils.findNavController((CreateCheckInsFragment)this.state).navigateBack();
         result = Unit.INSTANCE;
         break;
      case 1:
         HttpAuthHandler handler = (HttpAuthHandler)this.state;
         if(handler != null) {
            handler.cancel();
         }
         result = Unit.INSTANCE;
         break;
      case 2:
         ToOne<EPMPermissions> epm = ((Permissions)((UserDependencies)this.state).user.getPermissions().getTarget()).getEpm();
         boolean observationChecklist = false;
         // An unset EPM relation yields false rather than reading a missing target.
         if(!epm.isNull()) {
            observationChecklist = epm.getTarget().getObservationChecklist();
         }

         result = Boolean.valueOf(observationChecklist);
         break;
      default:
         result = ((CheckInsStateHolder)this.state).toState;
      }

      return result;
   }
}
