package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.zalnovik.learning.models.observationChecklist.SignaturePreference
import io.objectbox.converter.PropertyConverter

/**
 * Stores an observation's signature preference as one JSON object string. A missing column reads as null.
 */
class SignaturePreferenceConverter : PropertyConverter<SignaturePreference?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): SignaturePreference? =
        databaseValue?.let { Gson().fromJson(it, SignaturePreference::class.java) }

    override fun convertToDatabaseValue(entityProperty: SignaturePreference?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
