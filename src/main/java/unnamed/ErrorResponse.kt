package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property by the key in its annotation, so renaming a Kotlin property keeps the
 * JSON format.
 */
data class ErrorResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: ErrorObj
) {
    data class ErrorObj (
        @SerializedName("errorId")
        val errorId: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("description")
        val description: String
    ) {
        // The text form ends with a code entry that is always empty.
        override fun toString(): String =
            "ErrorObj(errorId=$errorId, message=$message, description=$description, code=)"
    }
}
