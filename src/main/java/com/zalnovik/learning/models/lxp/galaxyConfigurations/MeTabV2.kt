/*
 * Wraps MeTabContent one level up and stores it as one JSON string. Gson serializes the whole
 * chain MeTabV2, MeTabContent, MyContent in a single pass, so the inner ObjectBox converters play
 * no part on this path.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class MeTabV2(
	@Convert(
		converter = MeTabContent.MeTabContentConverter::class,
		dbType = String::class
	)
	val meTabContent: MeTabContent
) {
	class MeTabV2Converter : PropertyConverter<MeTabV2, String> {
		override fun convertToDatabaseValue(entityProperty: MeTabV2?): String = Gson().toJson(entityProperty)

		override fun convertToEntityProperty(databaseValue: String?): MeTabV2 {
			// A missing column builds the full default chain, ending in an empty MyContent.
			if (databaseValue == null) {
				return MeTabV2(MeTabContent(MyContent()))
			}
			val type = object : TypeToken<MeTabV2>() {}.type
			return Gson().fromJson(databaseValue, type)
		}
	}
}
