/*
 * Bundles the mobile and web configuration into one object that ObjectBox stores as a single JSON
 * string. Each field has its own converter annotation, while the nested converter writes and reads
 * the whole object with Gson. When the column is null, a default tree is built instead, so callers
 * get non-null mobile and web parts.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

/**
 * ConfigDataModel.
 *
 * @property mobileConfigDataModel of type [MobileConfigDataModel]
 * @property webConfigDataModel of type [WebConfigDataModel]
 * @constructor Create Config data model
 */
data class ConfigDataModel constructor(
    @Convert(converter = MobileConfigDataModel.MobileConfigDataModelConverter::class, dbType = String::class)
    val mobileConfigDataModel: MobileConfigDataModel,
    @Convert(converter = WebConfigDataModel.WebConfigDataModelConverter::class, dbType = String::class)
    val webConfigDataModel: WebConfigDataModel
) {
    /**
     * Config data model converter.
     *
     * @constructor Create empty Config data model converter
     */
    internal class ConfigDataModelConverter : PropertyConverter<ConfigDataModel, String> {
        override fun convertToDatabaseValue(entityProperty: ConfigDataModel?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): ConfigDataModel {
            if (databaseValue == null) {
                // Both fields are non-null, so the fallback builds every nested part explicitly.
                // The mobile side gets a default TopMenuMobile and a MeTabV2 wrapping MeTabContent
                // with a default MyContent. The web side gets default top menu, assignment
                // priority, my-learning and pathway objects.
                return ConfigDataModel(
                    MobileConfigDataModel(
                        topMenu = TopMenuMobile(),
                        meTabV2 = MeTabV2(
                            meTabContent = MeTabContent(
                                myContent = MyContent()
                            )
                        )
                    ),
                    WebConfigDataModel(
                        topMenuWeb = TopMenuWeb(),
                        assignmentPriority = AssignmentPriority(),
                        myLearning = MyLearningConfigDataModel(),
                        pathwayWeb = PathwayWeb()
                    )
                )
            }
            // The TypeToken supplies the target type, and Gson then fills the nested models by
            // reflection.
            val type = object : TypeToken<ConfigDataModel>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
