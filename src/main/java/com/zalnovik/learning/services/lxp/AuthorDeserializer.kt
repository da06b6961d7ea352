/*
 * Lets Gson read an author that is either a bare string or a full object. A primitive becomes an
 * Author whose name and fullName are both that text, for example 42 gives "42". For an object,
 * each field is read by key, and nested avatar and profile objects go back through the Gson
 * context. Any other shape, and any error thrown during parsing, gives an author with empty names
 * and null fields, so a bad author never fails the whole document.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Author
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AvatarImages
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Profile
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class AuthorDeserializer : JsonDeserializer<Author> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Author {
        return try {
            when {
                json.isJsonPrimitive -> {
                    val name = json.asString
                    Author(
                        id = null,
                        handle = null,
                        avatarImages = null,
                        name = name,
                        fullName = name,
                        profile = null,
                        isSuspended = null,
                        jobTitle = null
                    )
                }

                json.isJsonObject -> {
                    val jsonObject = json.asJsonObject
                    // fullName falls back to name, then to "". An explicit JSON null in name makes
                    // asString throw, which ends in the default author. An id that cannot be read
                    // as a long becomes null without failing the rest, and a numeric string such
                    // as "7" reads as 7.
                    Author(
                        name = jsonObject.get("name")?.asString ?: "",
                        fullName = jsonObject.get("fullName")?.asString ?: jsonObject.get("name")?.asString ?: "",
                        id = runCatching { jsonObject.get("id")?.asLong }.getOrNull(),
                        handle = jsonObject.get("handle")?.asString,
                        avatarImages = jsonObject.get("avatarimages")?.let {
                            // The key is matched exactly as avatarimages, so other spellings are
                            // ignored.
                            context.deserialize(it, AvatarImages::class.java)
                        },
                        profile = jsonObject.get("profile")?.let {
                            context.deserialize(it, Profile::class.java)
                        },
                        isSuspended = jsonObject.get("isSuspended")?.asBoolean,
                        jobTitle = extractJobTitle(jsonObject)
                    )
                }

                else -> createDefaultAuthor()
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers wrong-typed fields, such as an object given where a
            // string is expected.
            createDefaultAuthor()
        }
    }

    /**
     * Used both for shapes that are neither primitive nor object, such as arrays, and for failed
     * parses.
     */
    private fun createDefaultAuthor(): Author {
        return Author(
            id = null,
            handle = null,
            avatarImages = null,
            name = "",
            fullName = "",
            profile = null,
            isSuspended = null,
            jobTitle = null
        )
    }

    /**
     * The job title is read from inside profile, not from the top level. If profile is missing,
     * the safe call gives null; if profile is not an object, the cast failure is caught and also
     * gives null.
     */
    private fun extractJobTitle(jsonObject: JsonObject): String? {
        return runCatching {
            jsonObject.getAsJsonObject("profile")
                ?.get("jobTitle")?.asString
        }.getOrNull()
    }
}
