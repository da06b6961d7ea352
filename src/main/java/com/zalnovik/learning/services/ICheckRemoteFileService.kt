/*
 * Looks up FileInfo for a URL, returning failure inside kotlin.Result instead of throwing.
 */
package com.zalnovik.learning.services

import kotlin.Result

interface ICheckRemoteFileService {
    suspend fun getFileInfo(url: String): Result<FileInfo>
}
