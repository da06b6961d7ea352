/*
 * Builds a JSON object of embedded player options, and toString returns that JSON text. The
 * builder's init seeds every default, and putOption replaces the value of an existing key. DEFAULT
 * is one builder's options with controls raised from 0 to 1.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class PlayerOptions(val options: JSONObject) {
    override fun toString(): String {
        return options.toString()
    }

    class Builder {
        val options = JSONObject()
        fun putOption(value: Int, name: String) {
            try {
                options.put(name, value)
            } catch (e: JSONException) {
                // The JSONException is rethrown unchecked with the name and value, without the
                // original exception attached.
                throw RuntimeException("Illegal JSON value $name: $value")
            }
        }

        init {
            putOption(0, "autoplay")
            putOption(0, "mute")
            putOption(0, "controls")
            putOption(1, "enablejsapi")
            putOption(0, "fs")
            try {
                options.put("origin", "https://www.youtube.com")
            } catch (e: JSONException) {
                throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
            }
            putOption(0, "rel")
            putOption(3, "iv_load_policy")
            putOption(0, "cc_load_policy")
        }
    }

    companion object {
        val DEFAULT: PlayerOptions

        init {
            val builder = Builder()
            // Because put overwrites, controls ends at 1 while every other seeded option keeps its
            // default.
            builder.putOption(1, "controls")
            DEFAULT = PlayerOptions(builder.options)
        }
    }
}
