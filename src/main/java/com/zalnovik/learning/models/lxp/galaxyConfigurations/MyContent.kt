/*
 * Holds the optional myChannels item and converts itself to and from a JSON string for ObjectBox.
 * It is the innermost link of the me-tab chain, and the other converters nest its no-argument form
 * as their empty default.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class MyContent(

	@Convert(
		converter = ConfigItem.ConfigItemConverter::class,
		dbType = String::class
	)
	val myChannels: ConfigItem? = null


) {
	class MyContentConverter : PropertyConverter<MyContent, String> {
		override fun convertToDatabaseValue(entityProperty: MyContent?): String = Gson().toJson(entityProperty)

		override fun convertToEntityProperty(databaseValue: String?): MyContent {
			if (databaseValue == null) {
				// A missing column gives myChannels as null.
				return MyContent()
			}
			val type = object : TypeToken<MyContent>() {}.type
			return Gson().fromJson(databaseValue, type)
		}
	}
}
