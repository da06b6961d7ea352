package unnamed

import androidx.work.Data

object DownloadWorkerUtils {

    fun rebuildWithDownloadId(args: Data): Data {
        return buildWorkData(args, args.d("key_download_id"))
    }

    /**
     * Only these nine keys are carried over, and any other entry in args is dropped.
     */
    fun buildWorkData(args: Data, downloadId: Long?): Data {
        val pairs = listOf(
            "key_offline_info_key" to args.getString("key_offline_info_key"),
            "key_content_uri" to args.getString("key_content_uri"),
            "key_download_id" to downloadId,
            "key_user_id" to args.d("key_user_id"),
            "key_training_occurrence" to args.c("key_training_occurrence"),
            "key_training_lo_id" to args.getString("key_training_lo_id"),
            "key_training_title" to args.getString("key_training_title"),
            "key_zip_file" to args.b("key_zip_file"),
            "key_content_lock_unlock" to true,
        )
        val dataBuilder = Data.Builder()
        pairs.forEach { (k, v) ->
            dataBuilder.b(v, k)
        }
        return dataBuilder.build()
    }

}
