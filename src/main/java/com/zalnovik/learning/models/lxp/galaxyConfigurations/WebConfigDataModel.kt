/*
 * Bundles the web configuration (top menu, assignment priority, learning settings, pathway
 * settings and an optional flag) and stores it as one JSON string. Gson writes each nested object
 * as a nested JSON value inside that one string, and reading parses the whole tree back at once.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class WebConfigDataModel(
    @Convert(converter = TopMenuWeb.TopMenuWebConverter::class, dbType = String::class)
    val topMenuWeb: TopMenuWeb,
    @Convert(converter = AssignmentPriority.AssignmentPriorityConverter::class, dbType = String::class)
    val assignmentPriority: AssignmentPriority,
    @Convert(converter = MyLearningConfigDataModel.MyLearningConfigDataModelConverter::class, dbType = String::class)
    val myLearning: MyLearningConfigDataModel,
    @Convert(converter = PathwayWeb.PathwayWebConverter::class, dbType = String::class)
    val pathwayWeb: PathwayWeb,
    val enableMyLearning: Boolean? = null
) {
    class WebConfigDataModelConverter : PropertyConverter<WebConfigDataModel?, String> {

        override fun convertToDatabaseValue(entityProperty: WebConfigDataModel?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): WebConfigDataModel {
            // The four required parts get empty default instances, so a missing column still
            // yields a usable object rather than null.
            if (databaseValue == null) {
                return WebConfigDataModel(
                    TopMenuWeb(),
                    AssignmentPriority(), MyLearningConfigDataModel(),
                    PathwayWeb()
                )
            }
            val type = object : TypeToken<WebConfigDataModel>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }

}
