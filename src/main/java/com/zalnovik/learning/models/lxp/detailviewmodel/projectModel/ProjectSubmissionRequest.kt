/*
 * Mutable Gson request for a project submission: callers set fields before serialising, and any
 * left null is omitted, since Gson skips nulls by default.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.projectModel

import com.zalnovik.learning.models.lxp.detailviewmodel.FileStack
import com.google.gson.annotations.SerializedName

class ProjectSubmissionRequest {
    @SerializedName("media")
    var media: List<FileStack>? = null
    @SerializedName("media_file")
    var mediaFile: String? = null
    @SerializedName("project_id")
    var projectId: String? = null
    @SerializedName("submission")
    var submission: String? = null
}
