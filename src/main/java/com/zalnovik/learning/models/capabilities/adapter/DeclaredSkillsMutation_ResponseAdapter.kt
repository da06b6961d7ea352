/*
 * Turns the JSON reply of the declared-skills mutation into DeclaredSkillsMutation models and
 * back. Data reads the putUserSkillsProficiency object. PutUserSkillsProficiency reads its
 * __typename, rewinds, and hands the same object to the UserSkills fragment adapter, so the result
 * joins the type name with the fragment model. Writing mirrors this order: __typename first, then
 * the fragment's fields through the same writer.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.DeclaredSkillsMutation
import com.zalnovik.learning.models.capabilities.fragment.UserSkills
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsImpl_ResponseAdapter

object DeclaredSkillsMutation_ResponseAdapter {
  object Data : Adapter<DeclaredSkillsMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeclaredSkillsMutation.Data {
      // Null both when the reply sends null and when the field never appears.
      var _putUserSkillsProficiency: DeclaredSkillsMutation.PutUserSkillsProficiency? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is read with ....obj(true) because PutUserSkillsProficiency.fromJson
          // rewinds the reader.
          0 -> _putUserSkillsProficiency =
              PutUserSkillsProficiency.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeclaredSkillsMutation.Data(
        putUserSkillsProficiency = _putUserSkillsProficiency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeclaredSkillsMutation.Data,
    ) {
      writer.name("putUserSkillsProficiency")
      PutUserSkillsProficiency.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.putUserSkillsProficiency)
    }

    /**
     * Index 0 of this list is the putUserSkillsProficiency branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("putUserSkillsProficiency")
  }

  object PutUserSkillsProficiency : Adapter<DeclaredSkillsMutation.PutUserSkillsProficiency> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeclaredSkillsMutation.PutUserSkillsProficiency {
      var __typename: String? = null
      // Declared without a value; Kotlin requires the single assignment below to happen before the
      // return reads it.
      val fragmentCapabilityItemsUserSkills: UserSkills
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the object
      reader.rewind()
      // Unlike PagedResult in the search adapter, the fragment is read with no check on
      // __typename, for every value it may hold.
      fragmentCapabilityItemsUserSkills =
          UserSkillsImpl_ResponseAdapter.UserSkills.fromJson(reader, customScalarAdapters)
      // A missing __typename ends parsing through missingField, which throws, instead of building
      // a model with no type name.
      return DeclaredSkillsMutation.PutUserSkillsProficiency(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkills = fragmentCapabilityItemsUserSkills
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeclaredSkillsMutation.PutUserSkillsProficiency,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // userSkills is non-null in the model, so no null check is needed before its fields are
      // written after __typename.
      UserSkillsImpl_ResponseAdapter.UserSkills.toJson(writer, customScalarAdapters,
          value.userSkills)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
