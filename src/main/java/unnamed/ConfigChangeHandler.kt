package unnamed

import android.content.res.Configuration

/**
 * Kind 0 stores a copy of each new configuration in the target holder;
 * any other kind reports whether a key is not yet taken in the target registry.
 */
class ConfigChangeHandler(val target: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val configuration = value as Configuration
                (target as ValueHolder).setValue(Configuration(configuration))
                return Unit
            }
            else -> {
                val key = value as String
                // True means the key is free.
                return !(target as KeyRegistry).keys().contains(key)
            }
        }
    }
}
