package com.zalnovik.learning.services

import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.HEAD
import retrofit2.http.Url
import unnamed.NetworkClient

/** What the portal host tells about a file before it is opened or downloaded. */
data class FileInfo(val mimeType: String, val contentLength: Long) {
    /** A file answering with an empty body cannot be downloaded; an unknown length (-1) can. */
    fun isDownloadable(): Boolean = contentLength != 0L
}

/** The host has accepted the file but is still preparing it (HTTP 202); ask again later. */
class FileNotReadyException(val url: String) : Exception("File not ready: $url")

class CheckRemoteFileService @Inject constructor(private val httpClientManager: NetworkClient) :
    ICheckRemoteFileService {

    val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @HEAD
        suspend fun head(@Url url: String): Response<Void>
    }

    override suspend fun getFileInfo(url: String): Result<FileInfo> = try {
        val response = api.head(httpClientManager.resolveUrl(url))
        when {
            response.code() == HttpURLConnection.HTTP_ACCEPTED -> Result.failure(FileNotReadyException(url))
            !response.isSuccessful -> Result.failure(HttpException(response))
            else -> Result.success(
                FileInfo(
                    mimeType = response.headers()["Content-Type"].orEmpty(),
                    contentLength = response.headers()["Content-Length"]?.toLongOrNull() ?: -1L
                )
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
