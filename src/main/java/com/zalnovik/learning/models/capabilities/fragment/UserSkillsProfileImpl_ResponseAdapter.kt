/*
 * Converts the UserSkillsProfile GraphQL fragment between JSON and its Kotlin model using Apollo
 * adapters. The UserSkillsProfile adapter reads the top-level fields by name, hands userDetails to
 * UserDetails, and hands each element of the four skill lists to a wrapper adapter (DeclaredSkill,
 * ToIgnoreSkill, SkillsToDevelop or SuggestedSkill). Each wrapper reads __typename, rewinds the
 * same JSON object and lets a fragment adapter defined elsewhere read it in full, so those lists
 * are built with obj(true) to get a rewindable reader. Writing follows the same field order and
 * adapter chains as reading, and a required field absent from the input stops the read through
 * missingField.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present


/**
 * Holds only stateless adapter objects; their one property each is an immutable RESPONSE_NAMES
 * list, and the nesting runs one way, from UserSkillsProfile down to the per-field adapters.
 */
object UserSkillsProfileImpl_ResponseAdapter {

  /**
   * @return value of type [com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SuggestedSkill] composed of
   * fields: [__typename], [UserSkillDetected]
   */
  object SuggestedSkill : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SuggestedSkill> {
    /**
     * A name's position in this list is its case number in the when below; only __typename is
     * matched here, and the fragment adapter reads the rest after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename") 

    /**
     * Builds the result in two passes over one JSON object: first it picks out __typename, then it
     * rewinds and gives the whole object to the UserSkillDetected adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SuggestedSkill {
      // Stays null if the object has no __typename, which becomes a missingField error only after
      // UserSkillDetected has already parsed the object.
      var __typename: String? = null 
      val userSkillDetected: UserSkillDetected 
      // Keeps reading while selectName returns 0; any other return value ends the loop.
      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break 
        } 
      } 
      // Go back to the start of the object so the fragment adapter reads it again
      reader.rewind() 
      // The same JSON object is read again from its start, so UserSkillDetected sees __typename
      // along with its own fields. This needs a reader that can rewind, which is why
      // UserSkillsProfile builds this adapter with SuggestedSkill.obj(true).
      userSkillDetected = UserSkillDetectedImpl_ResponseAdapter.UserSkillDetected.fromJson(reader, customScalarAdapters) 
      // missingField throws instead of returning a value, so a SuggestedSkill is never built
      // without a __typename.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SuggestedSkill(
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename, 
        userSkillDetected = userSkillDetected
      )
    }

    /**
     * Writes __typename and then lets the UserSkillDetected adapter add its fields to the same
     * object; the enclosing obj wrapper writes the braces, so no beginObject or endObject appears
     * here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SuggestedSkill) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename) 
      UserSkillDetectedImpl_ResponseAdapter.UserSkillDetected.toJson(writer, customScalarAdapters, value.userSkillDetected) 
    }
  }

  /**
   * @return value of type [com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.ToIgnoreSkill] composed of
   * fields: [__typename], [UserSkill]
   */
  object ToIgnoreSkill : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.ToIgnoreSkill> {
    /**
     * Same single-name scheme as SuggestedSkill: index 0 is __typename, and every other key is
     * left for UserSkill to read after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename") 

    /**
     * Reads __typename, rewinds, then parses the same object as a UserSkill; the rewind works only
     * because UserSkillsProfile reads this adapter through ToIgnoreSkill.obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.ToIgnoreSkill {
      // Left null when the key is absent, which leads to the missingField call below.
      var __typename: String? = null 
      val userSkill: UserSkill 
      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break 
        } 
      } 
      // Go back to the start of the object so the fragment adapter reads it again
      reader.rewind() 
      // This adapter reads the object from its start, so it also sees the __typename key that was
      // consumed above.
      userSkill = UserSkillImpl_ResponseAdapter.UserSkill.fromJson(reader, customScalarAdapters) 
      // The __typename check comes after the fragment read, so an error inside UserSkill is raised
      // before a missing __typename is reported.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.ToIgnoreSkill(
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename, 
        userSkill = userSkill
      )
    }

    /**
     * Writes into an object already opened by the obj wrapper: __typename first, then the
     * UserSkill fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.ToIgnoreSkill) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename) 
      UserSkillImpl_ResponseAdapter.UserSkill.toJson(writer, customScalarAdapters, value.userSkill) 
    }
  }

  /**
   * @return value of type [com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.DeclaredSkill] composed of
   * fields: [__typename], [UserSkill]
   */
  object DeclaredSkill : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.DeclaredSkill> {
    /**
     * Only index 0, __typename, is matched before the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename") 

    /**
     * Follows the same read, rewind and delegate steps as ToIgnoreSkill, but yields a
     * DeclaredSkill.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.DeclaredSkill {
      var __typename: String? = null 
      val userSkill: UserSkill 
      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break 
        } 
      } 
      // Go back to the start of the object so the fragment adapter reads it again
      reader.rewind() 
      // This reads the rewound object with UserSkill, and relies on DeclaredSkill.obj(true).
      userSkill = UserSkillImpl_ResponseAdapter.UserSkill.fromJson(reader, customScalarAdapters) 
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.DeclaredSkill(
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename, 
        userSkill = userSkill
      )
    }

    /**
     * Writes __typename, then the UserSkill fields, inside braces written by the obj wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.DeclaredSkill) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename) 
      UserSkillImpl_ResponseAdapter.UserSkill.toJson(writer, customScalarAdapters, value.userSkill) 
    }
  }

  /**
   * @return value of type [com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SkillsToDevelop] composed of
   * fields: [__typename], [UserSkillToImprove]
   */
  object SkillsToDevelop : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SkillsToDevelop> {
    /**
     * Only __typename is matched here; UserSkillToImprove reads the rest of the object after the
     * rewind.
     */
    val RESPONSE_NAMES = listOf("__typename") 

    /**
     * Reads __typename, rewinds, and parses the same object as a UserSkillToImprove.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SkillsToDevelop {
      var __typename: String? = null 
      val userSkillToImprove: UserSkillToImprove 
      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break 
        } 
      } 
      // Go back to the start of the object so the fragment adapter reads it again
      reader.rewind() 
      // This reads the rewound object with UserSkillToImprove, and relies on SkillsToDevelop.obj(// true).
      userSkillToImprove = UserSkillToImproveImpl_ResponseAdapter.UserSkillToImprove.fromJson(reader, customScalarAdapters) 
      // A missing __typename throws through missingField only after the fragment has been parsed.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SkillsToDevelop(
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename, 
        userSkillToImprove = userSkillToImprove
      )
    }

    /**
     * Writes __typename and then the UserSkillToImprove fields into the object opened by the obj
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SkillsToDevelop) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename) 
      UserSkillToImproveImpl_ResponseAdapter.UserSkillToImprove.toJson(writer, customScalarAdapters, value.userSkillToImprove) 
    }
  }

  /**
   * @return value of type [com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.UserDetails] composed of
   * fields: [firstName], [lastName], [managerId], [photo], [position], [__typename]
   */
  object UserDetails : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.UserDetails> {
    /**
     * The order here sets the when indices, so "managerId" at index 2 is read with IntAdapter;
     * inserting a name would shift every later case.
     */
    val RESPONSE_NAMES = listOf("firstName", "lastName", "managerId", "photo", "position", "__typename") 

    /**
     * Reads the object in one pass with no rewind, which is why UserSkillsProfile wraps this
     * adapter with obj(false).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.UserDetails {
      // Every field starts null; all except position must be set by the end, or missingField
      // throws.
      var firstName: String? = null 
      var lastName: String? = null 
      var managerId: Int? = null 
      var photo: String? = null 
      var position: String? = null 
      var __typename: String? = null 
      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters) 
          2 -> managerId = IntAdapter.fromJson(reader, customScalarAdapters) 
          3 -> photo = StringAdapter.fromJson(reader, customScalarAdapters) 
          // position is the only optional field: NullableStringAdapter accepts a JSON null, and an
          // absent key also leaves it null with no error.
          4 -> position = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break 
        } 
      } 
      // A required field that never appeared, for example a response with no photo, makes
      // missingField throw with that field's name.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.UserDetails(
        firstName = if (firstName == null) missingField(reader, "firstName") else firstName, 
        lastName = if (lastName == null) missingField(reader, "lastName") else lastName, 
        managerId = if (managerId == null) missingField(reader, "managerId") else managerId, 
        photo = if (photo == null) missingField(reader, "photo") else photo, 
        position = position, 
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename
      )
    }

    /**
     * Writes all six fields in RESPONSE_NAMES order; a null position is written as a JSON null
     * value, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.UserDetails) {
      writer.name("firstName") 
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName) 
      writer.name("lastName") 
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName) 
      writer.name("managerId") 
      IntAdapter.toJson(writer, customScalarAdapters, value.managerId) 
      writer.name("photo") 
      StringAdapter.toJson(writer, customScalarAdapters, value.photo) 
      writer.name("position") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position) 
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename) 
    }
  }

  /**
   * @return value of type [com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile] composed of
   * fields: [isDetectionWizardComplete], [createdBy], [userId], [lastDetectionDate], [userDetails], [declaredSkills], [toIgnoreSkills], [skillsToDevelop], [suggestedSkills], [__typename]
   */
  object UserSkillsProfile : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile> {
    /**
     * Ten names whose positions 0 to 9 match the when cases in fromJson, so the two lists must
     * change together.
     */
    val RESPONSE_NAMES = listOf("isDetectionWizardComplete", "createdBy", "userId", "lastDetectionDate", "userDetails", "declaredSkills", "toIgnoreSkills", "skillsToDevelop", "suggestedSkills", "__typename") 

    /**
     * Collects each known field into a nullable local, breaks when selectName returns anything
     * outside 0 to 9, then checks the four required fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile {
      var isDetectionWizardComplete: Boolean? = null 
      var createdBy: Int? = null 
      var userId: Int? = null 
      // Typed Any? because NullableAnyAdapter decodes it and no custom scalar adapter is applied
      // to the date.
      var lastDetectionDate: Any? = null 
      // userDetails and the four lists are nullable in the model, so an absent key or a JSON null
      // leaves them null, with no missingField check.
      var userDetails: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.UserDetails? = null 
      var declaredSkills: List<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.DeclaredSkill>? = null 
      var toIgnoreSkills: List<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.ToIgnoreSkill>? = null 
      var skillsToDevelop: List<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SkillsToDevelop>? = null 
      var suggestedSkills: List<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile.SuggestedSkill>? = null 
      var __typename: String? = null 
      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isDetectionWizardComplete = BooleanAdapter.fromJson(reader, customScalarAdapters) 
          1 -> createdBy = IntAdapter.fromJson(reader, customScalarAdapters) 
          2 -> userId = IntAdapter.fromJson(reader, customScalarAdapters) 
          3 -> lastDetectionDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters) 
          // obj(false) reads UserDetails straight from the stream, since that adapter never
          // rewinds.
          4 -> userDetails = UserDetails.obj(false).nullable().fromJson(reader, customScalarAdapters) 
          // obj(true) gives each list element a reader that DeclaredSkill can rewind, list()
          // applies it to every element, and nullable() allows the whole list to be null: a null
          // value yields null, and [] yields an empty list.
          5 -> declaredSkills = DeclaredSkill.obj(true).list().nullable().fromJson(reader, customScalarAdapters) 
          6 -> toIgnoreSkills = ToIgnoreSkill.obj(true).list().nullable().fromJson(reader, customScalarAdapters) 
          7 -> skillsToDevelop = SkillsToDevelop.obj(true).list().nullable().fromJson(reader, customScalarAdapters) 
          // Same obj(true), list() and nullable() chain as the other three skill lists, because
          // SuggestedSkill also rewinds each element.
          8 -> suggestedSkills = SuggestedSkill.obj(true).list().nullable().fromJson(reader, customScalarAdapters) 
          9 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break 
        } 
      } 
      // Only isDetectionWizardComplete, createdBy, userId and __typename are required; for
      // example, an object without userId throws from missingField even when every list was
      // parsed.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile(
        isDetectionWizardComplete = if (isDetectionWizardComplete == null) missingField(reader, "isDetectionWizardComplete") else isDetectionWizardComplete, 
        createdBy = if (createdBy == null) missingField(reader, "createdBy") else createdBy, 
        userId = if (userId == null) missingField(reader, "userId") else userId, 
        lastDetectionDate = lastDetectionDate, 
        userDetails = userDetails, 
        declaredSkills = declaredSkills, 
        toIgnoreSkills = toIgnoreSkills, 
        skillsToDevelop = skillsToDevelop, 
        suggestedSkills = suggestedSkills, 
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename
      )
    }

    /**
     * Writes the ten fields in RESPONSE_NAMES order, using the same adapter chains that fromJson
     * uses for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile) {
      writer.name("isDetectionWizardComplete") 
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDetectionWizardComplete) 
      writer.name("createdBy") 
      IntAdapter.toJson(writer, customScalarAdapters, value.createdBy) 
      writer.name("userId") 
      IntAdapter.toJson(writer, customScalarAdapters, value.userId) 
      writer.name("lastDetectionDate") 
      // Writes back through NullableAnyAdapter whatever value fromJson stored, because no date
      // adapter is applied to this field.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastDetectionDate) 
      writer.name("userDetails") 
      // A null userDetails is written as JSON null by the nullable() wrapper.
      UserDetails.obj(false).nullable().toJson(writer, customScalarAdapters, value.userDetails) 
      writer.name("declaredSkills") 
      // Each skill list is written element by element through the same obj(true) wrapper used for
      // reading, and a null list becomes JSON null.
      DeclaredSkill.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.declaredSkills) 
      writer.name("toIgnoreSkills") 
      ToIgnoreSkill.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.toIgnoreSkills) 
      writer.name("skillsToDevelop") 
      SkillsToDevelop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.skillsToDevelop) 
      writer.name("suggestedSkills") 
      SuggestedSkill.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.suggestedSkills) 
      writer.name("__typename") 
      // __typename is written last, after the nested objects, matching its position at the end of
      // RESPONSE_NAMES.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename) 
    }
  }
}
