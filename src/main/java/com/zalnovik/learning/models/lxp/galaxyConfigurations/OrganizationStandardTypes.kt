/*
 * Describes one organization standard type and converts a whole list of them to and from a JSON
 * array string for ObjectBox. Each @SerializedName matches its property name, so the JSON keys are
 * id, slug, label and isDefault.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class OrganizationStandardTypes(
	@SerializedName("id") var id: Int? = 0,
	@SerializedName("slug") var slug: String? = null,
	@SerializedName("label") var label: String? = null,
	@SerializedName("isDefault") var isDefault: Boolean? = false,
) {
	class OrganizationStandardTypesConverter : PropertyConverter<List<OrganizationStandardTypes>, String> {
		override fun convertToDatabaseValue(entityProperty: List<OrganizationStandardTypes>?): String = Gson().toJson(entityProperty)

		override fun convertToEntityProperty(databaseValue: String?): List<OrganizationStandardTypes> {
			if (databaseValue == null) {
				// A missing column reads as an empty mutable list.
				return ArrayList<OrganizationStandardTypes>()
			}
			// The TypeToken keeps the list's element type, which erasure would otherwise drop, so
			// entries come back as OrganizationStandardTypes rather than maps.
			val type = object : TypeToken<List<OrganizationStandardTypes>>() {}.type
			return Gson().fromJson(databaseValue, type)
		}
	}
}
