/*
 * Groups three optional ConfigItem entries, myLearning, myLearningAssigned and
 * myLearningSelfRequested, and stores them in ObjectBox as one JSON string written and read by
 * Gson.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor. Gson can build the
 * object through it, which leaves any key missing from the JSON as null.
 */
data class MyLearningConfigDataModel(

	@Convert(
		converter = ConfigItem.ConfigItemConverter::class,
		dbType = String::class
	)
	val myLearning: ConfigItem? = null,


	@Convert(
		converter = ConfigItem.ConfigItemConverter::class,
		dbType = String::class
	)
	val myLearningAssigned: ConfigItem? = null,
	@Convert(
		converter = ConfigItem.ConfigItemConverter::class,
		dbType = String::class
	)
	val myLearningSelfRequested: ConfigItem? = null
) {
	class MyLearningConfigDataModelConverter : PropertyConverter<MyLearningConfigDataModel, String> {
		override fun convertToDatabaseValue(entityProperty: MyLearningConfigDataModel?): String = Gson().toJson(entityProperty)

		override fun convertToEntityProperty(databaseValue: String?): MyLearningConfigDataModel {
			if (databaseValue == null) {
				// A missing column returns an object with all three entries null.
				return MyLearningConfigDataModel()
			}
			val type = object : TypeToken<MyLearningConfigDataModel>() {}.type
			return Gson().fromJson(databaseValue, type)
		}
	}
}
