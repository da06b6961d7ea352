/*
 * Holds the navigation arguments for the check-ins review screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and puts it in one of three groups. Required non-null values
 * throw IllegalArgumentException when the key is missing or the value is null. Nullable strings
 * need their key to be present, but the value may be null. Values with defaults fall back to that
 * default when the key is absent. The first failing key stops the read, so later keys are never
 * checked.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.TimezoneModel
import java.io.Serializable

/**
 * fromBundle passes values to this constructor by position, in this order. isNavigateToStep2 has
 * no default here, although fromBundle falls back to false for it. Adding or reordering properties
 * needs the matching change to the call at the end of fromBundle.
 */
data class CheckInsReviewFragmentArgs(
    val user: CheckInsUserModel,
    val template: CheckInsTemplateModel,
    val startDateTime: String,
    val endDateTime: String,
    val timezone: TimezoneModel,
    val meetingLocation: String?,
    val rangeNumbered: String?,
    val rangeEndDate: String?,
    val frequencyOnDetails: String?,
    val frequencyOn: String?,
    val dayOfMonth: String?,
    val monthlyFrequencySelectedOption: String?,
    val isNavigateToStep2: Boolean,
    val frequency: ConversationFrequency = ConversationFrequency.AsNeeded,
    val interval: Int = 1,
    val range: Int = 2,
    val sendCalendarInvite: Boolean = false,
    val indexForDayOfWeekForWeeklyAndMonthly: Int = 0,
    val indexForWeekOfMonth: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInsReviewFragmentArgs {
            // An absent key gives false, and Bundle.getBoolean also yields false when the stored
            // value isn't a Boolean.
            val isNavigateToStep2 = if (bundle.containsKey("isNavigateToStep2")) bundle.getBoolean("isNavigateToStep2") else false

            val user: CheckInsUserModel;
            if (bundle.containsKey("user")) {
                // The Parcelable or Serializable check runs only when the key is present, and it
                // tests the class rather than the stored value, so it fails the same way for every
                // bundle that carries the key.
                if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java) || Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
                    // A stored value of another type makes the cast throw ClassCastException
                    // rather than IllegalArgumentException; a stored null becomes
                    // IllegalArgumentException through the elvis.
                    user = bundle.get("user") as CheckInsUserModel?
                        ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CheckInsUserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                // user has no default, so every bundle must carry it; the same holds for template,
                // startDateTime, endDateTime and timezone.
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
            }

            val template: CheckInsTemplateModel;
            if (bundle.containsKey("template")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInsTemplateModel::class.java) || Serializable::class.java.isAssignableFrom(CheckInsTemplateModel::class.java)) {
                    template = bundle.get("template") as CheckInsTemplateModel?
                        ?: throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CheckInsTemplateModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"template\" is missing and does not have an android:defaultValue");
            }

            val startDateTime: String;
            if (bundle.containsKey("startDateTime")) {
                // getString returns null both for a stored null and for a non-String value, so
                // either one is reported here as a null value.
                startDateTime = bundle.getString("startDateTime")?: throw IllegalArgumentException ("Argument \"startDateTime\" is marked as non-null but was passed a null value.")
            }
            else {
                throw IllegalArgumentException("Required argument \"startDateTime\" is missing and does not have an android:defaultValue");
            }

            val endDateTime: String;
            if (bundle.containsKey("endDateTime")) {
                endDateTime = bundle.getString("endDateTime")?: throw IllegalArgumentException ("Argument \"endDateTime\" is marked as non-null but was passed a null value.")
            }
            else {
                throw IllegalArgumentException("Required argument \"endDateTime\" is missing and does not have an android:defaultValue");
            }

            // frequency is the only model argument with a default: an absent key gives AsNeeded,
            // while a present but null value still throws.
            val frequency: ConversationFrequency
            if (bundle.containsKey("frequency")) {
                if (Parcelable::class.java.isAssignableFrom(ConversationFrequency::class.java) || Serializable::class.java.isAssignableFrom(ConversationFrequency::class.java)) {
                    frequency = bundle.get("frequency") as ConversationFrequency?
                        ?: throw IllegalArgumentException("Argument \"frequency\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ConversationFrequency::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                frequency = ConversationFrequency.AsNeeded;
            }

            val timezone: TimezoneModel;
            if (bundle.containsKey("timezone")) {
                if (Parcelable::class.java.isAssignableFrom(TimezoneModel::class.java) || Serializable::class.java.isAssignableFrom(TimezoneModel::class.java)) {
                    timezone = bundle.get("timezone") as TimezoneModel?
                        ?: throw IllegalArgumentException("Argument \"timezone\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TimezoneModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"timezone\" is missing and does not have an android:defaultValue");
            }
            val meetingLocation: String?;
            // The value may be null, but the key itself is required: a bundle without
            // meetingLocation throws, while one that maps meetingLocation to null is accepted. The
            // other String? arguments follow the same rule.
            if (bundle.containsKey("meetingLocation")) {
                meetingLocation = bundle.getString("meetingLocation")
            }
            else {
                throw IllegalArgumentException("Required argument \"meetingLocation\" is missing and does not have an android:defaultValue");
            }

            // Absent keys fall back to interval 1 and range 2, matching the constructor defaults;
            // a key that holds a non-Int value gives getInt's own 0 instead.
            val interval: Int = if (bundle.containsKey("interval")) bundle.getInt("interval")
            else 1;

            val range: Int = if (bundle.containsKey("range")) bundle.getInt("range")
            else 2;

            val rangeNumbered: String?;
            if (bundle.containsKey("rangeNumbered")) {
                rangeNumbered = bundle.getString("rangeNumbered")
            }
            else {
                throw IllegalArgumentException("Required argument \"rangeNumbered\" is missing and does not have an android:defaultValue");
            }

            val rangeEndDate: String?;
            if (bundle.containsKey("rangeEndDate")) {
                rangeEndDate = bundle.getString("rangeEndDate")
            }
            else {
                throw IllegalArgumentException("Required argument \"rangeEndDate\" is missing and does not have an android:defaultValue");
            }
            // sendCalendarInvite is false when absent, the same as the constructor default.
            val sendCalendarInvite: Boolean = if (bundle.containsKey("sendCalendarInvite")) bundle.getBoolean("sendCalendarInvite")
            else false;

            val frequencyOnDetails: String?;
            if (bundle.containsKey("frequencyOnDetails")) {
                frequencyOnDetails = bundle.getString("frequencyOnDetails")
            }
            else {
                throw IllegalArgumentException("Required argument \"frequencyOnDetails\" is missing and does not have an android:defaultValue");
            }

            val frequencyOn: String?;
            if (bundle.containsKey("frequencyOn")) {
                frequencyOn = bundle.getString("frequencyOn")
            }
            else {
                throw IllegalArgumentException("Required argument \"frequencyOn\" is missing and does not have an android:defaultValue");
            }

            // Both index arguments default to 0 when absent, so an absent key and a stored 0 can't
            // be told apart afterwards.
            val indexForDayOfWeekForWeeklyAndMonthly: Int = if (bundle.containsKey("indexForDayOfWeekForWeeklyAndMonthly")) bundle.getInt("indexForDayOfWeekForWeeklyAndMonthly")
            else 0

            val dayOfMonth: String?;
            if (bundle.containsKey("dayOfMonth")) {
                dayOfMonth = bundle.getString("dayOfMonth")
            }
            else {
                throw IllegalArgumentException("Required argument \"dayOfMonth\" is missing and does not have an android:defaultValue");
            }

            val indexForWeekOfMonth: Int = if (bundle.containsKey("indexForWeekOfMonth")) bundle.getInt("indexForWeekOfMonth")
            else 0

            val monthlyFrequencySelectedOption: String?;
            if (bundle.containsKey("monthlyFrequencySelectedOption")) {
                monthlyFrequencySelectedOption = bundle.getString("monthlyFrequencySelectedOption")
            }
            else {
                throw IllegalArgumentException("Required argument \"monthlyFrequencySelectedOption\" is missing and does not have an android:defaultValue");
            }

            // Arguments go in constructor order, which differs from the order they were read
            // above; for example, isNavigateToStep2 is read first but passed thirteenth.
            return CheckInsReviewFragmentArgs(user, template, startDateTime, endDateTime, timezone, meetingLocation, rangeNumbered, rangeEndDate, frequencyOnDetails, frequencyOn, dayOfMonth, monthlyFrequencySelectedOption, isNavigateToStep2, frequency, interval, range, sendCalendarInvite, indexForDayOfWeekForWeeklyAndMonthly, indexForWeekOfMonth)

        }
    }
}
