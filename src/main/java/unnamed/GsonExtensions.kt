/*
 * Builds a Gson that converts Date values through DateJsonAdapter.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date

fun GsonBuilder.buildGson(): Gson = registerTypeAdapter(Date::class.java, DateJsonAdapter()).create()
