/*
 * Converts the JSON response of ProficiencyLevelModuleQuery to and from its Kotlin model through
 * three nested adapters. Data reads the optional proficiencyLevelModule. ProficiencyLevelModule
 * reads an optional list of levels plus a required __typename. Each ProficiencyLevel reads its
 * __typename, rewinds, and passes the same object to the ProficiencyLevelItem fragment adapter.
 * Only the list items are buffered, because only ProficiencyLevel rewinds.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.ProficiencyLevelModuleQuery
import com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem
import com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItemImpl_ResponseAdapter

object ProficiencyLevelModuleQuery_ResponseAdapter {
  object Data : Adapter<ProficiencyLevelModuleQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("proficiencyLevelModule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProficiencyLevelModuleQuery.Data {
      var _proficiencyLevelModule: ProficiencyLevelModuleQuery.ProficiencyLevelModule? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(false) streams the module object without buffering, which is enough because
          // ProficiencyLevelModule.fromJson never rewinds.
          0 -> _proficiencyLevelModule =
                  ProficiencyLevelModule.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProficiencyLevelModuleQuery.Data(
        proficiencyLevelModule = _proficiencyLevelModule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProficiencyLevelModuleQuery.Data
    ) {
      writer.name("proficiencyLevelModule")
      ProficiencyLevelModule.obj(false).nullable().toJson(writer, customScalarAdapters, value.proficiencyLevelModule)
    }
  }

  object ProficiencyLevelModule : Adapter<ProficiencyLevelModuleQuery.ProficiencyLevelModule> {
    /**
     * Each name's index is the case number below: proficiencyLevels is 0 and __typename is 1.
     * selectName matches either one wherever it appears in the object.
     */
    val RESPONSE_NAMES: List<String> = listOf("proficiencyLevels", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProficiencyLevelModuleQuery.ProficiencyLevelModule {
      var _proficiencyLevels: List<ProficiencyLevelModuleQuery.ProficiencyLevel>? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but each element goes through ProficiencyLevel.obj(true),
          // which buffers that element so its rewind can work.
          0 -> _proficiencyLevels =
                  ProficiencyLevel.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response with no proficiencyLevels key yields a module with a null list, while a missing
      // __typename raises an error through missingField.
      return ProficiencyLevelModuleQuery.ProficiencyLevelModule(
        proficiencyLevels = _proficiencyLevels,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProficiencyLevelModuleQuery.ProficiencyLevelModule
    ) {
      writer.name("proficiencyLevels")
      // Writing uses the same obj(true).list().nullable() chain as reading, so a null list is
      // written as JSON null.
      ProficiencyLevel.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.proficiencyLevels)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object ProficiencyLevel : Adapter<ProficiencyLevelModuleQuery.ProficiencyLevel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProficiencyLevelModuleQuery.ProficiencyLevel {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so ProficiencyLevelItem reads the same object from its start. This is why list
      // items are wrapped with ProficiencyLevel.obj(true).
      reader.rewind()
      val _proficiencyLevelItem: ProficiencyLevelItem =
              ProficiencyLevelItemImpl_ResponseAdapter.ProficiencyLevelItem.fromJson(reader, customScalarAdapters)

      // The model keeps both the scanned __typename and the fragment read from the rewound object.
      return ProficiencyLevelModuleQuery.ProficiencyLevel(
        __typename = __typename ?: missingField(reader, "__typename"),
        proficiencyLevelItem = _proficiencyLevelItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProficiencyLevelModuleQuery.ProficiencyLevel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same list-item object after __typename, with no
      // name of their own.
      ProficiencyLevelItemImpl_ResponseAdapter.ProficiencyLevelItem.toJson(writer, customScalarAdapters,
          value.proficiencyLevelItem)
    }
  }
}
