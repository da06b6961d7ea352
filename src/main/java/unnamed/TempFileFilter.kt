package unnamed

import java.io.File
import java.io.FilenameFilter

/**
* A filename filter that accepts all files with the given prefix and '.tmp' suffix.
*/
class TempFileFilter(val spec: FileSizeProvider) : FilenameFilter {

    override fun accept(dir: File?, name: String): Boolean {
        // Both checks are case-sensitive, and dir is ignored.
        return name.startsWith(spec.prefix) && name.endsWith(".tmp")
    }
}
