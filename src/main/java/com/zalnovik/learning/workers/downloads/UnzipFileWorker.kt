package com.zalnovik.learning.workers.downloads

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import java.io.File
import java.util.zip.ZipInputStream
import unnamed.DownloadManagerHelper
import unnamed.DownloadWorkerUtils
import unnamed.getTrainingFile

/**
 * Moves the finished download (key_download_id) into the training's own folder
 * (Context.getTrainingFile(loId)): a package (key_zip_file) is unzipped there, a material or video
 * is copied there. The output passes the work data on plus the stored file under key_file_path.
 */
class UnzipFileWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val downloadId = inputData.getLong("key_download_id", -1L)
        val loId = inputData.getString("key_training_lo_id") ?: return Result.failure()
        val downloadManager = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val localUri = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) else null
        } ?: return Result.failure(DownloadWorkerUtils.rebuildWithDownloadId(inputData))
        val source = Uri.parse(localUri).toFile()
        val trainingFolder = applicationContext.getTrainingFile(loId)
        val stored: File? = if (inputData.getBoolean("key_zip_file", false)) {
            try {
                unzip(source, trainingFolder)
                trainingFolder
            } catch (e: Exception) {
                null
            } finally {
                downloadManager.remove(downloadId)
                source.delete()
            }
        } else {
            DownloadManagerHelper(applicationContext).moveDownloadToInternal(downloadId, source, File(trainingFolder, source.name)).await()
        }
        if (stored == null) return Result.failure(DownloadWorkerUtils.rebuildWithDownloadId(inputData))
        return Result.success(
            Data.Builder().putAll(DownloadWorkerUtils.buildWorkData(inputData, downloadId))
                .putString("key_file_path", stored.canonicalPath).build()
        )
    }

    private fun unzip(zip: File, target: File) {
        val root = target.canonicalFile
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(root, entry.name).canonicalFile
                // An entry may not leave the training's folder.
                if (!out.path.startsWith(root.path + File.separator)) throw SecurityException("Bad zip entry ${entry.name}")
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
    }
}
