/*
 * Renders a curriculum progress row made of a label above a bar and a percentage text.
 * ShowProgressState reads the nullable state's Resource and picks the row: LOADING gives an
 * indeterminate bar, SUCCESS with a percentage gives a filled bar, and ERROR or missing data draws
 * nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.curriculumCompletionProgress.CurriculumCompletionProgressBean

/**
 * When isLoading is true, the bar is built without a progress lambda, so it runs indeterminately
 * and progressPercentage only reaches the text; ShowProgressState's LOADING call therefore still
 * shows 0%.
 */
@Composable
fun ShowProgressRow(modifier: Modifier, isLoading: Boolean, progressPercentage: Int) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TextView(
                text = stringResource(id = R.string.res_progress),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.gray_text),
                lineHeight = 18.sp,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Maps the percent to the 0 to 1 fraction the indicator takes, so 45 gives 0.45f;
                // dividing by 100.0 avoids integer division, which would give 0.
                val progress = (progressPercentage / 100.0).toFloat()
                if (isLoading) {
                    // weight(1f) gives the bar all the width left after the percentage text.
                    LinearProgressIndicator(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 12.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        color = ProgressIndicatorDefaults.linearColor,
                        trackColor = Color.LightGray,
                        strokeCap = StrokeCap.Square,
                        gapSize = 0.dp
                    )
                } else {
                    // Only exactly 100 turns the bar green, and the empty drawStopIndicator means
                    // no stop mark is drawn at the track's end.
                    LinearProgressIndicator(
                        progress = {
                            progress
                        },
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 12.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        color = if (progressPercentage == 100) {
                            colorResource(id = R.color.green_correct)
                        } else {
                            ProgressIndicatorDefaults.linearColor
                        },
                        trackColor = Color.LightGray,
                        strokeCap = StrokeCap.Square,
                        gapSize = 0.dp,
                        drawStopIndicator = {}
                    )
                }
                // The text shows the raw integer, so 120 prints as 120%.
                TextView(
                    text = "$progressPercentage%",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.black),
                    lineHeight = 21.sp,
                )
            }
        }
    }
}

@Composable
fun ShowProgressState(
    modifier: Modifier,
    curriculumCompletionProgress: State<Resource<CurriculumCompletionProgressBean>?>?
) {
    // A null State or a null value renders nothing.
    curriculumCompletionProgress?.value?.let { response ->
        when (response.status) {
            ResultStatus.LOADING -> {
                ShowProgressRow(
                    modifier, isLoading = true, 0
                )
            }

            ResultStatus.SUCCESS -> {
                val successData = response.data
                // If the data or its percentage is null the row is skipped, so a successful but
                // empty response shows nothing.
                successData?.progressPercentage?.toInt()?.let { progress ->
                    ShowProgressRow(
                        modifier, isLoading = false, progress
                    )
                }
            }

            // Errors draw nothing and leave the section empty.
            ResultStatus.ERROR -> {
            }
        }
    }
}
