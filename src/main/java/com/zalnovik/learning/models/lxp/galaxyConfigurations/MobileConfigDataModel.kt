/*
 * Pairs the top menu with the second me-tab model and stores both in ObjectBox as one JSON string.
 * Gson writes both fields and everything nested under them in one call, and reads them back the
 * same way.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class MobileConfigDataModel(
	@Convert(
		converter = TopMenuMobile.TopMenuMobileConverter::class,
		dbType = String::class,
	)
	val topMenu: TopMenuMobile,
	@Convert(
		converter = MeTabV2.MeTabV2Converter::class,
		dbType = String::class,
	)
	val meTabV2: MeTabV2
) {
	class MobileConfigDataModelConverter : PropertyConverter<MobileConfigDataModel, String> {
		override fun convertToDatabaseValue(entityProperty: MobileConfigDataModel?): String = Gson().toJson(entityProperty)

		override fun convertToEntityProperty(databaseValue: String?): MobileConfigDataModel {
			// With no stored value, both parts get defaults: an empty TopMenuMobile and the me-tab
			// chain that ends in a MyContent whose myChannels is null.
			if (databaseValue == null) {
				return MobileConfigDataModel(TopMenuMobile(), MeTabV2(MeTabContent(MyContent())))
			}
			val type = object : TypeToken<MobileConfigDataModel>() {}.type
			return Gson().fromJson(databaseValue, type)
		}
	}
}
