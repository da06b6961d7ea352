/*
 * Lists the actions allowed on an observation note, and stores a list of them in ObjectBox as one
 * JSON array of their value strings. Writing maps each action to its value and serializes the
 * strings with Gson; reading parses the array and matches each string back to a constant.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import timber.log.Timber

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

enum class ObservationNotesAction(val value: String) { Edit ("Edit"), Delete("Delete"), LinkCompetencies("LinkCompetencies" );

    class ObservationNotesActionListConverter : PropertyConverter<List<ObservationNotesAction>, String> {
        override fun convertToDatabaseValue(entityProperty: List<ObservationNotesAction>): String {
            // For example, [Edit, Delete] is stored as ["Edit","Delete"].
            val observationActionList = entityProperty.map { it.value }
            //map multiple values as a Json string
            return Gson().toJson(observationActionList)
        }

        override fun convertToEntityProperty(databaseValue: String): List<ObservationNotesAction> {
            // An empty column reads as no actions without calling Gson.
            if (databaseValue.isEmpty()) {
                return listOf()
            }
            return try {
                val listType = object : TypeToken<List<String>>() {}.type
                val observationActionList: List<String> = Gson().fromJson(databaseValue, listType)
                // first throws when a string matches no constant, so one unknown value, like
                // malformed JSON, is caught and the whole list comes back empty.
                observationActionList.map { observationAction -> values().first { it.value == observationAction } }
            } catch (e: Exception) {
                Timber.e("Failed converting the value $databaseValue because: $e")
                listOf()
            }
        }
    }
}
