/*
 * Factory for managed okio file system and source wrappers.
 */
package unnamed;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public final class FileSystemFactory {

	public static ManagedFileSystem createFileSystem(Path root, FileSystem fileSystem, String user, FileSystemSupport.Listener listener, int mask) {
		// The mask works like default-argument flags: bit 4 nulls the user and bit 8 nulls the
		// listener. For example, mask 12 clears both, and mask 0 keeps both.
		if ((mask & 4) != 0) {
			user = null;
		}
		if ((mask & 8) != 0) {
			listener = null;
		}
		return new ManagedFileSystem(root, fileSystem, user, listener);
	}
    public static ManagedFileSource createSource(BufferedSource bufferedSource, FileSystem fileSystem) {
		// The source is created with a null third argument.
		return new ManagedFileSource(bufferedSource, fileSystem, null);
	}
}
