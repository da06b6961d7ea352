/*
 * Copies a fixed set of download-worker arguments from one WorkManager Data into a new one,
 * swapping in the given download id and always setting the content lock flag to true.
 */
package unnamed

import androidx.work.Data

object DownloadWorkerUtils {

    fun rebuildWithDownloadId(args: Data): Data {
        // Keeps the id already in args; the cast throws if that key holds a value that is not a
        // Long.
        return buildWorkData(args, args.keyValueMap["key_download_id"] as Long?)
    }

    fun buildWorkData(args: Data, downloadId: Long?): Data {
        // Keys missing from args are stored as null, and any key not listed here is dropped from
        // the result.
        val pairs = listOf(
            "key_offline_info_key" to args.getString("key_offline_info_key"),
            "key_content_uri" to args.getString("key_content_uri"),
            "key_download_id" to downloadId,
            "key_user_id" to args.keyValueMap["key_user_id"] as Long?,
            "key_training_occurrence" to args.keyValueMap["key_training_occurrence"] as Int?,
            "key_training_lo_id" to args.getString("key_training_lo_id"),
            "key_training_title" to args.getString("key_training_title"),
            "key_zip_file" to args.keyValueMap["key_zip_file"] as Boolean?,
            "key_content_lock_unlock" to true,
        )
        val dataBuilder = Data.Builder()
        pairs.forEach { (k, v) ->
            dataBuilder.put(k, v)
        }
        return dataBuilder.build()
    }

}
