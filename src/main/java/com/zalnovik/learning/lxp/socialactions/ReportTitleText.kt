/*
 * Shows the report screen's heading in 16sp black-weight text. It uses the comment wording when
 * anonymousEnabled is true, otherwise the content wording.
 */
package com.zalnovik.learning.lxp.socialactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import unnamed.SharedText

@Composable
fun LXPReportFragment.ReportTitleText() {
    SharedText(
        text = getString(if (anonymousEnabled.value) R.string.res_report_comment else R.string.res_report_content),
        fontSize = 16.sp,
        fontWeight = FontWeight.Black,
        lineHeight = 24.sp,
    )
}
