/*
 * ObjectBox entity for one competency item in an observation checklist, holding its validation
 * state, rating, validator details and observation methods. It links to its parent Competency
 * through a ToOne relation. The observation methods list is stored as a single JSON string column
 * by the Gson converter nested in ObservationMethod.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.converter.PropertyConverter
import io.objectbox.relation.ToOne
import java.lang.reflect.Type
import java.util.Date

@Entity
data class CompetencyItem (
    @Id
    var id: Long = 0,
    val defaultValidationMethodId: Int = 0,
    val description: String = "",
    @Index
    val competencyItemId: Int = 0,
    var validated: Boolean = false,
    var observationDate: Date? = null,
    @Convert(converter = ObservationMethod.ObservationMethodConverter::class, dbType = String::class)
    val observationMethods: List<ObservationMethod> = emptyList(),
    val observationType: String = "",
    var observationTypeId:Int = 0,
    var ratingValue: Int? = null,
    val target: Double = 0.0,
    val validationDateFormatted: String = "",
    val validationId: Int = 0,
    val validatorId: Int = 0,
    var validatorName: String = "",
    var isChangedInOffline: Boolean=false
) {
    /**
     * Built from this entity and the generated CompetencyItem_.competency relation info, so the
     * target is loaded through the entity's box store.
     */
    @JvmField
    var competency: ToOne<Competency> = ToOne(this, CompetencyItem_.competency)

    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    data class ObservationMethod(
        val key: Int = 0,
        val value: String = ""
    ) {
        // Stores the observation methods as a JSON string column.
        class ObservationMethodConverter : PropertyConverter<List<ObservationMethod>?, String> {
            override fun convertToEntityProperty(databaseValue: String?): List<ObservationMethod>?
                 = databaseValue?.let {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // ObservationMethod objects rather than untyped maps.
                    val type: Type = object : TypeToken<List<ObservationMethod>>() {}.type
                    Gson().fromJson<List<ObservationMethod>>(it, type)
                }

            override fun convertToDatabaseValue(entityProperty: List<ObservationMethod>?): String {
                val gson = Gson()
                // For example, one method with key 1 and value "Direct" becomes
                // [{"key":1,"value":"Direct"}].
                return gson.toJson(entityProperty)
            }
        }
    }
}
