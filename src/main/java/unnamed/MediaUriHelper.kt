/*
 * Turns a content URI into an AttachmentState. resolveMediaInfo queries the content resolver and
 * hands the cursor to queryMediaMetadata, which fills an AttachmentState.Builder one column at a
 * time and may copy the bytes locally through copyUriToFile. resolveMediaInfo then adds a video
 * thumbnail, an optional copy, a scaled size and local-file fields for URIs of this app's own
 * provider. One builder instance is mutated by every step and only becomes an AttachmentState at
 * the end. Most errors are printed and skipped per field, so partial metadata is a normal result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaUriHelper {
    /**
     * Checks whether the authority of the URI belongs to a provider declared by this app.
     */
    fun isAppOwnedUri(context: Context, uri: Uri): Boolean {
        // The provider behind the authority must belong to this package, so an authority such as
        // "<package>.provider" counts when this app declares it; a null authority gives false.
        val authority = uri.authority ?: return false
        // An authority that no installed provider answers to yields null here, which compares
        // unequal and gives false.
        return context.packageManager.resolveContentProvider(authority, 0)?.packageName == context.packageName
    }

    /** True when [maxDuration] is set and [uriDuration] is greater than [maxDuration] * 1000. */
    fun isWithinDuration(maxDuration: Float, uriDuration: Long?): Boolean {
        // Float.MAX_VALUE marks no limit, and a null value counts as Long.MAX_VALUE. With
        // maxDuration 2.5f the bound is 2500.0, so 2600 or null gives true and 2400 gives false.
        return maxDuration != Float.MAX_VALUE && ((uriDuration ?: Long.MAX_VALUE) > (maxDuration * 1000))
    }

    /**
     * Reads bytes from a content URI and copies them to a File destination.
     */
    suspend fun copyUriToFile(
        uri: Uri,
        context: Context,
        mediaInfo: AttachmentState.Builder,
        destination: String?,
        objectName: String?
    ): AttachmentState.Builder? {
        // Only a missing name or a path outside the folder returns null; a thrown exception is
        // printed and the builder is returned as it stands.
        try {
            //creates the destination folder if it does not exist
            val folder = destination?.let { File(it) }
            folder?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            val fileName = mediaInfo.name ?: return null
            // mkdirs can fail without throwing, so the folder is checked again. filesDir is used
            // when it still does not exist, as it also is when destination is null.
            val dir = if (folder?.exists() == true) folder else context.filesDir
            // objectName replaces only the base name: "clip.mp4" with objectName "a1" gives
            // "a1.mp4", and a name without an extension gives "a1.".
            val fullName = objectName?.let { "$it.${File(fileName).extension}" } ?: fileName

            val file = File(dir, fullName)
            // A name such as "../x.jpg" resolves outside dir, fails this prefix test and returns
            // null.
            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                return null
            }

            // A null stream skips the block and the unchanged builder is returned below. The
            // fields come from the written file, so size is the copy's length in bytes and an
            // unknown extension leaves mimeType null.
            context.contentResolver.openInputStream(uri)?.let {
                val finalFile = withContext(Dispatchers.IO) { it.toFile(file) }
                return mediaInfo.apply {
                    copiedFile = finalFile
                    hasLocalFile = true
                    srcPath = finalFile.absolutePath
                    size = finalFile.length()
                    name = finalFile.name
                    mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(finalFile.extension)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mediaInfo
    }

    /**
     * Extracts metadata from a Cursor result for a given uri.
     */
    suspend fun queryMediaMetadata(
        cursor: Cursor,
        mediaInfo: AttachmentState.Builder,
        uri: Uri,
        context: Context,
        destination: String?,
        objectName: String?
    ): AttachmentState.Builder {
        // The result of moveToFirst is not checked. Each column read sits in its own try, so an
        // empty cursor or missing column only leaves that field unset.
        with(cursor) {
            moveToFirst()

            try {
                val name =
                    getString(getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                mediaInfo.name = name
                mediaInfo.displayName = name
            } catch (e: Exception) {
                e.message
            }

            try {
                mediaInfo.mimeType = getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE))

            } catch (e: Exception) {
                // The extension fallback applies only to URIs of this app's own provider; other
                // URIs keep mimeType unset.
                if (isAppOwnedUri(context, uri)) {
                    mediaInfo.mimeType = uri.path?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(it).extension)
                    }
                }
                e.printStackTrace()
                e.message
            }

            // A null DATA value means no file path, so the bytes are copied locally. A missing
            // column copies only for URIs not owned by this app; for app-owned URIs,
            // resolveMediaInfo fills the file fields from the URI path instead.
            try {
                getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).let {
                    if (it == null) {
                        // The return value is dropped because copyUriToFile mutates mediaInfo in
                        // place.
                        copyUriToFile(uri, context, mediaInfo, destination, objectName)
                    } else {
                        mediaInfo.dataPath = it
                    }
                }
            } catch (e: Exception) {
                with(e) {
                    if (!isAppOwnedUri(context, uri)) {
                        copyUriToFile(uri, context, mediaInfo, destination, objectName)
                    }
                    message
                }
            }

            try {
                mediaInfo.size = getLong(getColumnIndexOrThrow(OpenableColumns.SIZE))
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            close()
        }
        return mediaInfo
    }

    /**
     * Resolves the metadata of the given media uri.
     *
     * Performs the following steps:
     *  1. Queries the content resolver for name, mime type, data path and size.
     *  2. Grabs a frame from a video using MediaMetadataRetriever.
     *  3. Copies the media into [destination] when [copied] is set and the size limit is not exceeded.
     *  4. Divides the size by 1000 and builds the resulting state.
     */
    suspend fun resolveMediaInfo(
        context: Context,
        uri: Uri,
        copied: Boolean,
        maxUploadDurationInSec: Float,
        frameTime: Long,
        objectName: String?,
        destination: String?
    ): AttachmentState? {
        val contentResolver = context.applicationContext.contentResolver
        val mediaInfo = AttachmentState.Builder()
        try {
            val projection = arrayOf(
                OpenableColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATA,
                OpenableColumns.SIZE
            )

            val legacyPhotoPickerAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                SdkExtensionVersion.current() >= 2

            val builtInPickerLegacyAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

            //check if built-in or activity result contract is available
            val isBuiltInIntentSupported = builtInPickerLegacyAvailable ||
                legacyPhotoPickerAvailable ||
                context.packageManager.resolveActivity(
                    Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or
                        PackageManager.MATCH_SYSTEM_ONLY,
                ) != null

            if (isBuiltInIntentSupported) {
                try {
                    // This throws when the URI was not granted as persistable; the exception is
                    // printed and resolution continues.
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val mediaMetadata =
                contentResolver.query(uri, projection, null, null, null)
                    ?: run {
                        mediaInfo.failureReason = UploadFailureReason.EXCEPTION_IN_CONTENT_RESOLVER
                        return null
                    }

            // queryMediaMetadata returns the same builder it was given, so mediaInfoBuilder and
            // mediaInfo are one object.
            val mediaInfoBuilder = queryMediaMetadata(mediaMetadata, mediaInfo, uri, context, destination, objectName)

            // The limit is compared with the byte size before division. A limit of 5f gives 5000,
            // so 6000 bytes is marked FILE_SIZE_EXCEED, and so is a null size whenever a limit is
            // set.
            if (isWithinDuration(maxUploadDurationInSec, mediaInfoBuilder.size)) {
                mediaInfo.fetchRemote()
                mediaInfo.failureReason = UploadFailureReason.FILE_SIZE_EXCEED
            }

            var thumbNailCache: Bitmap? = null
            mediaInfo.mimeType?.let {
                // Only mime types containing "video" get a frame, the sync frame nearest frameTime
                // in microseconds. A failed read leaves thumbnail null, and release in finally
                // frees the retriever either way.
                if (it.contains("video")) {

                var media: MediaMetadataRetriever? = null

                try {
                    media = MediaMetadataRetriever()
                    media.apply {
                        setDataSource(context, uri)
                        thumbNailCache = getFrameAtTime(
                            frameTime,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    media?.release()
                }
                mediaInfo.thumbnail = thumbNailCache
            }
            }
            // An over-limit file is not copied here, though queryMediaMetadata may already have
            // copied it when the DATA column was null or missing.
            if (copied && !isWithinDuration(maxUploadDurationInSec, mediaInfoBuilder.size)) {
                copyUriToFile(uri, context, mediaInfoBuilder, destination, objectName)
            }

            // Integer division: 1536 bytes becomes 1 and 999 becomes 0, while a null size stays
            // null.
            mediaInfo.size = mediaInfo.size?.div(1000)

            if (isAppOwnedUri(context, uri)) {
                // For app-owned URIs the URI path is taken as the file path, replacing any srcPath
                // and copiedFile that an earlier copy set.
                val originFile = uri.path?.let { File(it) }
                mediaInfo.hasLocalFile = true
                mediaInfo.srcPath = originFile?.absolutePath
                originFile?.let { mediaInfo.copiedFile = it }
            }

            return AttachmentState(
                mediaInfo.name,
                mediaInfo.displayName,
                mediaInfo.mimeType,
                mediaInfo.dataPath,
                mediaInfo.srcPath,
                mediaInfo.copiedFile,
                mediaInfo.hasLocalFile,
                mediaInfo.size,
                mediaInfo.thumbnail,
                mediaInfo.failureReason
            )
        } catch (e: Exception) {
            // Any exception escaping the steps above makes the whole resolution return null.
            e.printStackTrace()
            mediaInfo.failureReason = UploadFailureReason.OTHER_REASON
            return null
        }
    }
}
