/*
 * Wraps a ProjectSubmissionRequest under the JSON key project_card_submission for serialisation.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.projectModel

import com.google.gson.annotations.SerializedName

class ProjectSubmissionRequestModel {
    @SerializedName("project_card_submission")
    var projectSubmissionRequest: ProjectSubmissionRequest? = null
}
