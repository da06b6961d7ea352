/*
 * Reads a GraphQL JSON response object in one streaming pass and builds an ApolloResponseFlow from
 * its data, errors and extensions members. The reader must sit at the start of the top-level
 * object, and it is consumed through the matching end. Data is decoded by the operation's own
 * adapter, using custom scalar adapters rebuilt for this response. Errors are parsed by hand into
 * GraphQLError values, while extensions and unknown error fields go through JsonValueReader.
 */
package unnamed

import java.util.UUID

object ResponseJsonParser {
    fun <D : ApolloOperation.Data> parseResponse(
        jsonReader: JsonReaderWrapper,
        operation: ApolloOperation<D>,
        requestUuid: UUID?,
        customScalarAdapters: CustomScalarAdapters,
        skippedVariables: Set<String>?
    ): ApolloResponseFlow<D> {
        // Members are handled in the order they appear; a repeated key overwrites the earlier
        // value, and unknown top-level keys are skipped.
        jsonReader.beginObject()
        var data: D? = null
        var errors: List<GraphQLError>? = null
        var extensions: Map<String, Any?>? = null
        
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "data" -> {
                    // The operation's variables, defaults included, are written into a map so
                    // their values can be inspected; check throws IllegalStateException if the
                    // writer did not end on a complete value.
                    val variables = VariablesWriter().apply {
                        beginObject()
                        operation.serializeVariables(
                            writer = this,
                            customScalarAdapters = customScalarAdapters,
                            withDefaultValues = true
                        )
                        endObject()
                        check(isComplete)
                    }.value as Map<String, Any?>
                    // For example, variables {"a": false, "b": true, "n": 0} give falseKeys {"a"},
                    // because only the Boolean false matches.
                    val falseKeys = variables.filter { entry -> entry.value == false }.keys
                    // errors holds only what was read before this point, so if the errors member
                    // comes after data in the JSON, null is passed here.
                    val customAdapters = customScalarAdapters.newBuilder()
                        .falseKeys(falseKeys)
                        .skipKeys(skippedVariables)
                        .errors(errors)
                        .build()
                    // nullable() lets a JSON null data member give a null D.
                    data = operation.adapter().nullable().fromJson(jsonReader, customAdapters)
                }
                "errors" -> {
                    // A null errors member becomes an empty list, while a missing one leaves
                    // errors null in the result.
                    if (jsonReader.peek() == JsonReaderWrapper.JsonToken.NULL) {
                        jsonReader.nextNull()
                        errors = emptyList()
                    } else {
                        errors = mutableListOf()
                        jsonReader.beginArray()
                        while (jsonReader.hasNext()) {
                            jsonReader.beginObject()
                            // Fields missing from an error object keep these defaults: an empty
                            // message, and null locations, path, extensions and non-standard
                            // fields.
                            var message = ""
                            var locations: MutableList<GraphQLError.Location>? = null
                            var path: MutableList<Any>? = null
                            var nonStandardFields: MutableMap<String, Any?>? = null
                            var localErrorExtension: Map<String, Any?>? = null
                            
                            while (jsonReader.hasNext()) {
                                when (val name = jsonReader.nextName()) {
                                    "message" -> message = jsonReader.nextString() ?: ""
                                    "locations" -> {
                                        if (jsonReader.peek() == JsonReaderWrapper.JsonToken.NULL) {
                                            jsonReader.nextNull()
                                            locations = null
                                        } else {
                                            locations = mutableListOf()
                                            jsonReader.beginArray()
                                            while (jsonReader.hasNext()) {
                                                jsonReader.beginObject()
                                                // A location without line or column keeps -1 for it,
                                                // so {"line": 3} becomes Location(3, -1).
                                                var line = -1
                                                var column = -1
                                                while (jsonReader.hasNext()) {
                                                    when (jsonReader.nextName()) {
                                                        "line" -> line = jsonReader.nextInt()
                                                        "column" -> column = jsonReader.nextInt()
                                                        else -> jsonReader.skipValue()
                                                    }
                                                }
                                                jsonReader.endObject()
                                                locations.add(GraphQLError.Location(line, column))
                                            }
                                            jsonReader.endArray()
                                        }
                                    }
                                    "path" -> {
                                        if (jsonReader.peek() == JsonReaderWrapper.JsonToken.NULL) {
                                            jsonReader.nextNull()
                                            path = null
                                        } else {
                                            path = mutableListOf()
                                            jsonReader.beginArray()
                                            while (jsonReader.hasNext()) {
                                                // Numeric segments are stored as Int and all others
                                                // as strings, so ["user", 0, "name"] keeps 0 as an
                                                // Int; if nextString returns null, the !! throws
                                                // NullPointerException.
                                                when (jsonReader.peek()) {
                                                    JsonReaderWrapper.JsonToken.NUMBER,
                                                    JsonReaderWrapper.JsonToken.LONG -> path.add(jsonReader.nextInt())
                                                    else -> path.add(jsonReader.nextString()!!)
                                                }
                                            }
                                            jsonReader.endArray()
                                        }
                                    }
                                    "extensions" -> {
                                        @Suppress("UNCHECKED_CAST")
                                        localErrorExtension = JsonValueReader.readJsonValue(jsonReader) as? Map<String, Any?>
                                    }
                                    else -> {
                                        // The map is created on the first unknown key, so it stays
                                        // null when an error has only standard fields.
                                        if (nonStandardFields == null) nonStandardFields = mutableMapOf()
                                        nonStandardFields[name] = JsonValueReader.readJsonValue(jsonReader)
                                    }
                                }
                            }
                            jsonReader.endObject()
                            errors.add(GraphQLError(
                                message = message,
                                locations = locations,
                                path = path,
                                extensions = localErrorExtension,
                                nonStandardFields = nonStandardFields,
                            ))
                        }
                        jsonReader.endArray()
                    }
                }
                "extensions" -> {
                    // The safe cast turns a non-object extensions member into null, which the
                    // result then replaces with an empty map.
                    @Suppress("UNCHECKED_CAST")
                    extensions = JsonValueReader.readJsonValue(jsonReader) as? Map<String, Any?>
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        // A missing request id gets a fresh random UUID, and the result is always marked not
        // cached, with no exception and the default execution context.
        return ApolloResponseFlow(
            requestUuid = requestUuid ?: UUID.randomUUID(),
            operation = operation,
            data = data,
            errors = errors,
            exception = null,
            extensions = extensions ?: emptyMap<String, Any?>(),
            executionContext = DefaultExecutionContext,
            cached = false
        )
    }
}
