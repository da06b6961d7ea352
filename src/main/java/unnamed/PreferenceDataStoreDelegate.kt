/*
 * A Context property delegate that builds one data source on first read from the application
 * context and returns that same instance on every later read.
 */
package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferenceDataStoreDelegate(
    val name: String,
    private val serializer: DataProducer<TypedKeyMap?>?,
    private val produceMigrations: (Context) -> List<StoreMigration<TypedKeyMap?>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DelegatingDataSource> {

    @Volatile
    private var instance: DelegatingDataSource? = null
    private val lock: Any = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DelegatingDataSource {
        // Fast path: the volatile read skips the lock once the instance exists.
        val current = instance
        if (current != null) {
            return current
        }
        return synchronized(lock) {
            // Rechecked under the lock so that two threads passing the first check build only one
            // instance.
            if (instance == null) {
                val appContext = thisRef.applicationContext
                val migrations = produceMigrations(appContext)
                val fileProvider = PreferencesFileProvider2(appContext, this)
                instance = Cc2.a(serializer, migrations, scope, fileProvider)
            }
            instance!!
        }
    }
}
