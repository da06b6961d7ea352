package com.zalnovik.learning.lxp.socialactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import unnamed.ReportButtonLambda
import unnamed.ReportSubmitAction
import unnamed.ResultStatus

/**
 * The report screen's body (ReportScreenContent hands it to the scaffold as its content lambda): the report
 * reasons (ReportOptionsLoader's titles), one picked, and Report, which sends the report of the comment or the
 * card (ReportSubmitAction) with the reason picked. Report waits for a reason and takes no second tap while a
 * report is being sent.
 */
class ReportFragmentContent(private val fragment: LXPReportFragment) : Function3<PaddingValues, Composer, Int, Unit> {

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { padding: PaddingValues -> invoke(padding) } as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val titles by fragment.viewModel.reportOptionTitles.collectAsState()
        val result by fragment.viewModel.cardAction.collectAsState()
        var selected by remember { mutableStateOf<String?>(null) }
        val doReport: (String) -> Unit = remember(fragment) { ReportSubmitAction(fragment) }
        Column(modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp)) {
            titles.forEach { title ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected == title, role = Role.RadioButton, onClick = { selected = title })
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = selected == title, onClick = null)
                    Text(title, modifier = Modifier.padding(start = 8.dp))
                }
            }
            Button(
                onClick = { selected?.let(doReport) },
                enabled = selected != null && result?.status != ResultStatus.LOADING,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                with(ReportButtonLambda) { invoke() }
            }
        }
    }
}
