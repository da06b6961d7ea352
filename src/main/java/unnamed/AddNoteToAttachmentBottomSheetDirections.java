/*
 * Describes one navigation action that carries a single boolean argument, isObservationAttachment.
 * The action id is always the addNoteToAttachmentBottomSheet resource, and getArguments packs the
 * flag into a new Bundle under the key isObservationAttachment. Equality, hash code and toString
 * depend only on that flag.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.R;

public final class AddNoteToAttachmentBottomSheetDirections implements androidx.navigation.NavDirections {

   public final boolean isObservationAttachment;
   public final int actionId;


   /**
    * With no argument, the flag defaults to true.
    */
   public AddNoteToAttachmentBottomSheetDirections() {
      this(true);
   }

   public AddNoteToAttachmentBottomSheetDirections(boolean isObservationAttachment) {
      this.isObservationAttachment = isObservationAttachment;
      this.actionId = R.id.addNoteToAttachmentBottomSheet;
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   /**
    * Two instances are equal when they are the same object, or when both are this class with the
    * same flag. actionId is not compared because every instance gets the same id.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof AddNoteToAttachmentBottomSheetDirections) {
            if(this.isObservationAttachment == ((AddNoteToAttachmentBottomSheetDirections)other).isObservationAttachment) {
               result = true;
            }

            return result;
         }
      }

      return result;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isObservationAttachment", this.isObservationAttachment);
      return bundle;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isObservationAttachment);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AddNoteToAttachmentBottomSheet(isObservationAttachment=");
      builder.append(this.isObservationAttachment);
      builder.append(")");
      return builder.toString();
   }
}
