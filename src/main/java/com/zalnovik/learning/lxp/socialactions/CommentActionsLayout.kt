/*
 * Draws the comment actions bottom sheet for LxpCommentActionsFragment. A full-width box with
 * rounded top corners hosts a Material 3 modal sheet, and the sheet's body is
 * CommentActionsSheetContent for the same fragment. Any dismiss request, such as a tap on the
 * scrim or a swipe down, leaves the sheet by navigating up from the fragment's nav controller.
 */
package com.zalnovik.learning.lxp.socialactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import androidx.compose.material3.ModalBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LxpCommentActionsFragment.CommentActionsLayout() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(id = R.color.gray_background), RectangleShape)
    ) {
        val backgroundColor = colorResource(id = R.color.gray_background)
        // Because the partially expanded state is skipped, the sheet opens straight to full height
        // and goes from there directly to hidden.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The lambda is keyed on the fragment, so it survives recompositions and is rebuilt only
        // when the receiver fragment changes.
        val onDismiss: () -> Unit = remember(this@CommentActionsLayout) {
            {
                findNavController().navigateUp()
            }
        }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = backgroundColor,
            contentColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.3f),
            dragHandle = null
        ) {
            CommentActionsSheetContent(this@CommentActionsLayout)
        }
    }
}
