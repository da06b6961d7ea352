package com.zalnovik.learning.lxp.socialactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.ReportSheet

@Composable
fun LXPReportFragment.ReportFragmentContent(padding: PaddingValues) {
    val doReport: (String) -> Unit = remember(this@ReportFragmentContent) {
        { _ -> viewModel.sendAction(ReportPostAction.OnSubmit { goBack() }) }
    }

    ReportSheet(
        viewModel = viewModel,
        doReport = doReport,
        paddingValues = padding
    )
}
