/*
 * Mutable Serializable holder of a file's id, name, path, size and MIME type, plus optional media
 * hub settings; every field starts null.
 */
package com.zalnovik.learning.models.lxp.mediahub

import java.io.Serializable

class LXPFileUploadParameters: Serializable {
    var fileId: Long? = null
    var fileName: String? = null
    var filePath: String? = null
    var fileSize: Long? = null
    var fileMimeType: String? = null
    var lxpMediaHubParameters: LxpMediaHubParameters? = null
}
