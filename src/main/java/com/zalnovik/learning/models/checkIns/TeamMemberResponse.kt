/*
 * Pairs a user's direct reports with their manager, which may be null.
 */
package com.zalnovik.learning.models.checkIns

import java.util.ArrayList

data class TeamMemberResponse(
    var directReports: ArrayList<CheckInsUserModel>,
    var manager: CheckInsUserModel?
)
