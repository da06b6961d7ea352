package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
  /**
   * A null result throws NullPointerException naming the expression; malformed JSON still fails
   * with Gson's own exception.
   */
  fun fromJson(json: String, type: Type, expression: String): Any {
    val result: Any? = Gson().fromJson<Any>(json, type)
    // Gson may return null; fail with the caller's expression name
    if (result == null) {
      throw NullPointerException("$expression must not be null")
    }
    return result
  }
}
