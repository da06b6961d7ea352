package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.ProficiencyLevelModuleQuery
import com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem
import com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItemImpl_ResponseAdapter
import unnamed.CustomScalarAdapters
import unnamed.FieldAssertions
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object ProficiencyLevelModuleQuery_ResponseAdapter {
  object Data : JsonAdapter<ProficiencyLevelModuleQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("proficiencyLevelModule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProficiencyLevelModuleQuery.Data {
      var _proficiencyLevelModule: ProficiencyLevelModuleQuery.ProficiencyLevelModule? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // false here because ProficiencyLevelModule reads its fields in one pass and never
          // rewinds, unlike ProficiencyLevel below.
          0 -> _proficiencyLevelModule =
                  ScalarAdapters.nullable(ScalarAdapters.obj(ProficiencyLevelModule, false)).fromJson(reader, customScalarAdapters)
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
      ScalarAdapters.nullable(ScalarAdapters.obj(ProficiencyLevelModule,
          false)).toJson(writer, customScalarAdapters, value.proficiencyLevelModule)
    }
  }

  object ProficiencyLevelModule : JsonAdapter<ProficiencyLevelModuleQuery.ProficiencyLevelModule> {
    /**
     * selectName returns 0 for proficiencyLevels and 1 for __typename, matching the when branches.
     * The response may carry the two fields in either order.
     */
    val RESPONSE_NAMES: List<String> = listOf("proficiencyLevels", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProficiencyLevelModuleQuery.ProficiencyLevelModule {
      var _proficiencyLevels: List<ProficiencyLevelModuleQuery.ProficiencyLevel?>? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // There are two levels of null: the list itself may be null, and each entry may be null.
          // So [null, {...}] parses to a two-item list whose first item is null.
          0 -> _proficiencyLevels =
                  ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(ProficiencyLevel,
                  true)))).fromJson(reader, customScalarAdapters)
          1 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing proficiencyLevels leaves null, but a missing __typename goes to missingField
      // instead of becoming a null value.
      return ProficiencyLevelModuleQuery.ProficiencyLevelModule(
        proficiencyLevels = _proficiencyLevels,
        __typename = __typename ?: FieldAssertions.missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProficiencyLevelModuleQuery.ProficiencyLevelModule
    ) {
      writer.name("proficiencyLevels")
      ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(ProficiencyLevel,
          true)))).toJson(writer, customScalarAdapters, value.proficiencyLevels)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object ProficiencyLevel : JsonAdapter<ProficiencyLevelModuleQuery.ProficiencyLevel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProficiencyLevelModuleQuery.ProficiencyLevel {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so ProficiencyLevelItem reads the same object from its start. This is why list
      // items are wrapped with obj(ProficiencyLevel, true).
      reader.rewind()
      val _proficiencyLevelItem: ProficiencyLevelItem =
              ProficiencyLevelItemImpl_ResponseAdapter.ProficiencyLevelItem.fromJson(reader, customScalarAdapters)

      return ProficiencyLevelModuleQuery.ProficiencyLevel(
        __typename = __typename ?: FieldAssertions.missingField(reader, "__typename"),
        proficiencyLevelItem = _proficiencyLevelItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProficiencyLevelModuleQuery.ProficiencyLevel
    ) {
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object after __typename, so the output stays
      // one flat object.
      ProficiencyLevelItemImpl_ResponseAdapter.ProficiencyLevelItem.toJson(writer, customScalarAdapters,
          value.proficiencyLevelItem)
    }
  }
}
