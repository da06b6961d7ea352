/*
 * Builds the quiz results screen, which is a two-count summary row above a lazy list of question
 * cards. QuizResultsContent takes its counts from LxpQuizPlayerUiState: correct and incorrect in
 * review mode, unanswered and answered otherwise. It passes each list index to
 * QuestionItemContent, which draws an AnswerCard. Taps on a card go back out through
 * onQuestionSelected with the question index.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

@Composable
fun AnswerCard(
    answerText: String,
    isCorrect: Boolean,
    isDisabled: Boolean,
    showResult: Boolean,
    isMandatory: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The clip comes before clickable so the touch feedback follows the rounded shape, and
        // padding comes after it so the padded area is clickable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Result colours win over the disabled state, so in review mode an answered question
            // still shows green or red. Only outside review does isDisabled grey the dot, and
            // otherwise the dot uses the theme primary colour.
            val indicatorColor = when {
                showResult -> if (isCorrect) colorResource(R.color.green_correct) else colorResource(R.color.red_incorrect)
                isDisabled -> colorResource(R.color.disabled_button_color)
                else -> MaterialTheme.colorScheme.primary
            }
            // Status indicator dot
            Box(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .size(10.dp)
                    .background(indicatorColor, CircleShape)
            )
            // The question text keeps the default style, and mandatory questions get a red
            // asterisk after it, such as "Pick one*".
            val builder = buildAnnotatedString {
                withStyle(style = SpanStyle()) {
                    append(answerText)
                }
                if (isMandatory) {
                    withStyle(style = SpanStyle(color = Color.Red)) {
                        append("*")
                    }
                }
            }
            Text(
                text = builder,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp,
            )
        }
    }
}

@Composable
fun QuizResultsContent(
    quizState: LxpQuizPlayerUiState,
    onQuestionSelected: (Int) -> Unit,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(R.color.gray_background), RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (quizState.isInReviewMode) {
            // Any question whose passed is not true, null included, counts as incorrect, so 10
            // questions with 7 passed give 7 and 3.
            val correctCount = quizState.questionList.count { it.passed == true }
            val incorrectCount = quizState.questionList.size - correctCount
            ResultSummaryRow(
                correctCount,
                incorrectCount,
                stringResource(R.string.assessment_filter_correct),
                stringResource(R.string.assessment_filter_incorrect),
                colorResource(R.color.green_correct),
                colorResource(R.color.red_incorrect)
            )
        } else {
            // This counts answered entries in the selection map, not questions, so a question with
            // no entry counts as unanswered: 10 questions with 4 answered entries give 6
            // unanswered.
            val answeredCount = quizState.selectedAnswerOptionMap.values.count { it.isAnswered == true }
            val unAnsweredCount = quizState.questionList.size - answeredCount
            // Here unanswered takes the left slot, whereas review mode puts correct on the left.
            ResultSummaryRow(
                unAnsweredCount,
                answeredCount,
                stringResource(R.string.res_unanswered),
                stringResource(R.string.res_answered),
                MaterialTheme.colorScheme.primary,
                colorResource(R.color.disabled_button_color)
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().scaleForTablet().padding(horizontal = 24.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(quizState.questionList.size) {
                // A new QuestionItemContent is made for each item. Inside run it is the receiver
                // alongside the item's LazyItemScope, which its member extension invoke needs.
                QuestionItemContent(quizState, onQuestionSelected).run { invoke(it) }
            }
        }
    }
}

/**
 * Emits a coloured dot and then text such as "Correct(7)". It has no layout of its own, so the
 * caller's Row places the two side by side.
 */
@Composable
fun QuestionNumberLabel(number: Int, label: String, color: Color) {
    Box(
        modifier = Modifier
            .size(10.dp)
            .background(color, CircleShape)
    )
    Text(
        text = "$label($number)",
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 19.sp
    )
}

/**
 * Two equal-weight halves split by a vertical divider and centred on a full-width white band. The
 * first count, label and colour fill the left half, and the second set fills the right.
 */
@Composable
fun ResultSummaryRow(
    count1: Int,
    count2: Int,
    label1: String,
    label2: String,
    color1: Color,
    color2: Color
) {
    Row(
        modifier = Modifier.background(Color.White, RectangleShape).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        Row(modifier = Modifier
            .scaleForTablet()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 24.dp, vertical = 16.dp)) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                QuestionNumberLabel(count1, label1, color1)
            }
            VerticalDivider()
            // Start padding keeps the right label clear of the divider, since the left half has
            // none.
            Row(
                modifier = Modifier.weight(1f).padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                QuestionNumberLabel(count2, label2, color2)
            }
        }
    }
}
