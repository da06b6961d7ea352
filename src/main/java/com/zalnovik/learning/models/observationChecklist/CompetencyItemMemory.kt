/*
 * Keeps one competency item's observation state in memory, serialized by Gson and watched through
 * data binding. Each real change to the observation method, the rating or the validation flag sets
 * changed and notifies observers. Under the two rating options, the rating and validation setters
 * call each other. A rating at or above target can validate the item, and removing validation
 * under the minimum-rating option clears the rating.
 */
package com.zalnovik.learning.models.observationChecklist

import timber.log.Timber

import com.google.gson.annotations.SerializedName
import androidx.databinding.BaseObservable

/**
 * Holds competency item information in memory
 */
data class CompetencyItemMemory(
    @SerializedName("id")
    val competencyItemId: Int = 0,
    @SerializedName("observationDate")
    var observationDateFormatted: String = "",
    @SerializedName("validationId")
    val validationId: Int = 0,
    @Transient
    val ratingOption: RatingOption? = null,
    @Transient
    val ratingDisplayType: RatingDisplayType? = null,
    @Transient
    val target: Double = 0.0,
    @Transient
    var changed: Boolean = false,
    @Transient
    val defaultValidationMethodId: Int = 0
) : BaseObservable() {
    /**
     * Assigning the current value does nothing, so observers hear only real changes and changed is
     * not set by a repeated value.
     */
    @SerializedName("observationMethodId")
    var observationMethodId = 0
        set(value) {
            if (field != value) {
                field = value
                Timber.v("OBSERVATION_TAG observationMethodId set to $value")
                changed = true
                notifyPropertyChanged(50)
            }
        }

    @SerializedName("isValidated")
    var validated = false
        set(value) {
            if (field != value) {
                field = value
                changed = true
                // Only this option lets validation change the rating. Validating raises a missing
                // or below-target rating to the target and leaves -1 alone; unvalidating clears
                // the rating. For example, with target 3.0 and no rating, validated = true sets
                // the rating to 3. The rating setter then finds 3 >= 3 and assigns validated
                // again, which does nothing because the field is already true.
                if (ratingOption == RatingOption.REQUIRE_COMPETENCY_TARGET_AS_MINIMUM_RATING) {
                    if(value) {
                        if (ratingValue == null || ratingValue != -1) {
                            if (ratingValue == null || (ratingValue ?: -1) < target) {
                                // only a whole-number target can be used as the rating
                                if (target % 1 == 0.0) {
                                    this.ratingValue = target.toInt()
                                }
                            }
                        }
                    } else if (!value){
                        ratingValue = null
                    }
                }
                notifyPropertyChanged(87)
            }
        }

    @SerializedName("ratingValue")
    var ratingValue: Int? = null
        set(value) {
            if (field != value) {
                field = value
                Timber.v("OBSERVATION_TAG ratingValue set to $value")
                changed = true
                // Under VALIDATE_WHEN_TARGET_REACHED, a rating at or above target validates the
                // item, but a lower rating never unvalidates it.
                when (ratingOption) {
                    RatingOption.VALIDATE_WHEN_TARGET_REACHED -> {
                        if (value != null && value >= target) {
                            validated = true
                        }
                    }
                    RatingOption.REQUIRE_COMPETENCY_TARGET_AS_MINIMUM_RATING ->{
                        if (value == null){
                            checkBoxEnabled = true
                            validated = false
                        }
                        else if (value == -1){
                            checkBoxEnabled = true
                        }
                        else if (value >= target){
                            checkBoxEnabled = true
                            validated = true
                        }
                        else{
                            // Take an item with target 3.0 that is already validated, and set its
                            // rating to 2. validated = false runs the validation setter, which
                            // sets the rating to null. Assigning 2 again re-enters this setter.
                            // There validation is already false and the rating is already 2, so
                            // the only remaining effect is that checkBoxEnabled becomes false.
                            validated = false
                            // Clearing validation also clears the rating, so it is set again here.
                            this.ratingValue = value
                            checkBoxEnabled = false
                        }
                    }
                    else -> {
                    }
                }
                notifyPropertyChanged(57)
            }
        }

    /**
     * This property is transient and outside the constructor, so it is neither serialized nor
     * compared. The rating setter turns it off only for a rating below target.
     */
    @Transient
    var checkBoxEnabled = true
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(3)
            }
        }

    /**
     * Only constructor properties are compared, and changed is one of them. observationMethodId,
     * validated, ratingValue and checkBoxEnabled play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetencyItemMemory) return false
        other as CompetencyItemMemory

        if (competencyItemId != other.competencyItemId) return false
        if (observationDateFormatted != other.observationDateFormatted) return false
        if (validationId != other.validationId) return false
        if (ratingOption != other.ratingOption) return false
        if (ratingDisplayType != other.ratingDisplayType) return false
        if (target.compareTo(other.target) != 0) return false
        if (changed != other.changed) return false
        if (defaultValidationMethodId != other.defaultValidationMethodId) return false

        return true
    }

    /**
     * The hash mixes the same properties that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = competencyItemId
        result = 31 * result + observationDateFormatted.hashCode()
        result = 31 * result + validationId
        result = 31 * result + (ratingOption?.hashCode() ?: 0)
        result = 31 * result + (ratingDisplayType?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + changed.hashCode()
        result = 31 * result + defaultValidationMethodId
        return result
    }
}
