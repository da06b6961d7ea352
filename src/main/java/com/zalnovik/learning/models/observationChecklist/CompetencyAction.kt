/*
 * Defines the actions a competency can allow and converts a list of them to and from one JSON
 * string column. Each action is written by its value string and read back by matching that string
 * against the enum entries.
 */
package com.zalnovik.learning.models.observationChecklist

import timber.log.Timber

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

enum class CompetencyAction(val value: String) {
    Edit(value = "Edit"),
    ShowRating(value = "ShowRating"),
    ShowMethod(value = "ShowMethod"),
    ShowDate(value="ShowDate"),
    Unknown(value="Unknown");

    /**
     * Writes a list such as [Edit, ShowDate] as the JSON text ["Edit","ShowDate"].
     */
    class CompetencyActionListConverter : PropertyConverter<List<CompetencyAction>, String> {
        override fun convertToDatabaseValue(entityProperty: List<CompetencyAction>): String {
            val actions = ArrayList<String>()
            entityProperty.forEach {
                actions.add(it.value)
            }
            return Gson().toJson(actions)
        }

        override fun convertToEntityProperty(databaseValue: String): List<CompetencyAction> {
            // An empty column yields an empty list without calling Gson.
            if (databaseValue.isEmpty()) return emptyList()
            var competencyActions = emptyList<CompetencyAction>()
            try {
                val listType = object : TypeToken<List<String>>() {}.type

                val actions = Gson().fromJson<List<String>>(databaseValue, listType)
                competencyActions = ArrayList()
                for (action in actions) {
                    // first throws when no entry matches, for example a stored "Delete", and the
                    // catch below then discards the whole list.
                    val item= values().first { it.value == action }
                    competencyActions.add(item)
                }
            } catch (e: Exception) {
                // Any parse or lookup failure is logged and the property becomes an empty list
                // instead of throwing.
                Timber.e("Failed converting the value $databaseValue because: $e")
                competencyActions = emptyList()
            }
            return competencyActions
        }
    }
}
