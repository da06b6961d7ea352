/*
 * Wraps a preferences file source and rejects any file whose extension is not preferences_pb;
 * check throws IllegalStateException, so settings.pb fails while settings.preferences_pb passes.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Lambda

class PreferencesFileProvider(
    @JvmField val fileProvider: PreferencesFileSource,
) : Lambda<File>(0), () -> File {

    override fun invoke(): File {
        val file = fileProvider.invoke() as File
        check(file.extension == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
        }
        return file
    }
}
