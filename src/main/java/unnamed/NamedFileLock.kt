/*
 * Pairs a per-name in-process ReentrantLock with an optional exclusive OS file lock on a ".lck"
 * file. acquire takes the in-process lock first and then, if asked, the file lock. Any IOException
 * from the file lock is dropped and only the in-process lock is kept. release closes the file
 * channel and then unlocks, so each acquire needs a matching release on the same thread.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Simple file-based named Re-entrant lock, with additional optional system-wide file locking.
 */
class NamedFileLock(
	name: String,
	private val enableFileLock: Boolean,
	lockDir: File?
) {
	
	/**
	 * The path is null when no lock directory is given, and acquire then skips file locking.
	 */
	private val lockFile: File? = lockDir?.let { lockDir -> File(lockDir, format(name, ".lck")) }
	
	/**
	 * Instances built with the same name share one lock object from the companion map, which makes
	 * the lock process-wide per name.
	 */
	private val lock: Lock = synchronized(locks) { locks.getOrPut(name) { ReentrantLock() } }
	
	private var fileChannel: FileChannel? = null
	
	fun acquire(needsLock: Boolean) {
		lock.lock()
		if (needsLock) {
			val file = lockFile
			try {
				if (file == null) throw IOException("No lock directory was provided.")
				else {
					file.parentFile?.mkdirs()
					val openedChannel = FileOutputStream(file).channel
					val acquiredChannel = try {
						// FileChannel.lock blocks until this process holds the exclusive lock. On
						// failure the channel is closed so the open stream does not leak.
						openedChannel.apply(FileChannel::lock)
					} catch (e: IOException) {
						openedChannel.close()
						throw e
					}
					fileChannel = acquiredChannel
				}
			} catch (ignored: IOException) {
				// file locking is best effort; keep only the in-process lock
				fileChannel = null
			}
		}
	}
	
	fun release() {
		try {
			fileChannel?.close()  // closes and releases lock
		} catch (ignored: IOException) {
		}
		// ReentrantLock throws IllegalMonitorStateException here if the calling thread does not
		// hold the lock.
		lock.unlock()
	}
	
	companion object {
		
		/**
		 * Entries are only ever added, so one lock per name stays in the map for the life of the
		 * process.
		 */
		private val locks: HashMap<String, Lock> = HashMap()
	}
}
