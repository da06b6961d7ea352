/*
 * Holds the navigation arguments of a task or target screen and rebuilds them from a [Bundle].
 * [fromBundle] requires taskOrTargetId and allowProgressUpdate, and falls back to the constructor
 * defaults for the other four keys when they are absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
* Type safe arguments passed to this fragment from other fragments.
*/
data class TaskTargetFragmentArgs(
  public val taskOrTargetId: Long,
  public val allowProgressUpdate: Boolean,
  public val goalId: String = "",
  public val sourceId: Int = -1,
  public val hasChildGoal: Boolean = false,
  public val isFromCheckIn: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TaskTargetFragmentArgs {
      // Set before any read so values are unparcelled with this class's loader.
      bundle.setClassLoader(TaskTargetFragmentArgs::class.java.classLoader)
      val __goalId : String?
      if (bundle.containsKey("goalId")) {
        __goalId = bundle.getString("goalId")
        // A present goalId key holding null is rejected rather than replaced by the empty default.
        if (__goalId == null) {
          throw IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __goalId = ""
      }
      // Checked first because getLong would otherwise return 0 for a missing key;
      // allowProgressUpdate is guarded the same way.
      if (!bundle.containsKey("taskOrTargetId")) {
        throw IllegalArgumentException("Required argument \"taskOrTargetId\" is missing and does not have an android:defaultValue")
      }
      val __taskOrTargetId : Long
      __taskOrTargetId = bundle.getLong("taskOrTargetId")
      val __sourceId : Int
      if (bundle.containsKey("sourceId")) {
        __sourceId = bundle.getInt("sourceId")
      } else {
        __sourceId = -1
      }
      if (!bundle.containsKey("allowProgressUpdate")) {
        throw IllegalArgumentException("Required argument \"allowProgressUpdate\" is missing and does not have an android:defaultValue")
      }
      val __allowProgressUpdate : Boolean
      __allowProgressUpdate = bundle.getBoolean("allowProgressUpdate")
      val __hasChildGoal : Boolean
      if (bundle.containsKey("hasChildGoal")) {
        __hasChildGoal = bundle.getBoolean("hasChildGoal")
      } else {
        __hasChildGoal = false
      }
      val __isFromCheckIn : Boolean
      if (bundle.containsKey("isFromCheckIn")) {
        __isFromCheckIn = bundle.getBoolean("isFromCheckIn")
      } else {
        __isFromCheckIn = false
      }
      // Arguments are passed positionally in constructor order, which differs from the order in
      // which the keys are read above.
      return TaskTargetFragmentArgs(__taskOrTargetId, __allowProgressUpdate, __goalId, __sourceId, __hasChildGoal, __isFromCheckIn)
    }
  }
}
