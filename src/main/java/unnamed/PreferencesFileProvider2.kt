/*
 * Builds the DataStore file for the delegate's datastoreName, "datastore/<name>.preferences_pb"
 * under the application files directory; for example, name settings gives
 * files/datastore/settings.preferences_pb.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * Resolves the backing preferences file for a [PreferenceDataStoreDelegate].
 */
class PreferencesFileProvider2(
    private val context: Context,
    private val dataStoreHolder: PreferenceDataStoreDelegate
) :
    Function0<File> {
    override fun invoke(): File {
        val datastoreName = dataStoreHolder.datastoreName
        val fileName = datastoreName + ".preferences_pb"
        return File(context.applicationContext.filesDir, "datastore/" + fileName)
    }
}
