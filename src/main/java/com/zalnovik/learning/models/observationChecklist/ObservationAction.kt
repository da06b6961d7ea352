/*
 * Defines observation actions with string values, plus an ObjectBox converter that stores a list
 * of actions as a JSON array of those values. Writing maps each action to its value, so [AddNote,
 * Edit] becomes ["AddNote","Edit"]; reading parses the array and looks up each string by value.
 */
package com.zalnovik.learning.models.observationChecklist

import timber.log.Timber

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

enum class ObservationAction(val value: String) {
    /**
     * None is stored as "Other", not as its own name, so decoding must match on value rather than
     * on the enum name.
     */
    None("Other"),
    AddNote("AddNote"),
    AddAttachment("AddAttachment"),
    Edit("Edit");

    class ObservationActionListConverter : PropertyConverter<List<ObservationAction>, String> {
        override fun convertToDatabaseValue(entityProperty: List<ObservationAction>): String {
            val actions = entityProperty.map {
                it.value
            }
            return Gson().toJson(actions)
        }

        override fun convertToEntityProperty(databaseValue: String): List<ObservationAction> {
            // Empty text yields an empty list without calling Gson.
            if (databaseValue.isEmpty()) {
                return emptyList()
            }
            try {
                val listType = object : TypeToken<List<String>>() {}.type
                val actions = Gson().fromJson<List<String>>(databaseValue, listType)
                return actions.map { action ->
                    ObservationAction.values().first {
                        it.value == action
                    }
                }
            } catch (e: Exception) {
                Timber.i("Failed converting the value $databaseValue because: $e")
                return emptyList()
            }
        }

    }
}
