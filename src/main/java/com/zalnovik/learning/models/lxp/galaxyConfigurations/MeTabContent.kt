/*
 * Wraps a MyContent and stores it in ObjectBox as one JSON string, which the nested Gson converter
 * writes and reads. Gson ignores the ObjectBox @Convert annotation, so myContent goes out as
 * nested JSON inside that same string.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class MeTabContent(
	@Convert(
		converter = MyContent.MyContentConverter::class,
		dbType = String::class
	)
	val myContent: MyContent
) {
	class MeTabContentConverter : PropertyConverter<MeTabContent, String> {
		override fun convertToDatabaseValue(entityProperty: MeTabContent?): String = Gson().toJson(entityProperty)

		override fun convertToEntityProperty(databaseValue: String?): MeTabContent {
			if (databaseValue == null) {
				return MeTabContent(MyContent())
			}
			// The anonymous TypeToken subclass captures MeTabContent as the target type for Gson.
			val type = object : TypeToken<MeTabContent>() {}.type
			return Gson().fromJson(databaseValue, type)
		}
	}

}
