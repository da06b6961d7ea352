/*
 * Holds the share screen button's content as a single composable lambda.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R

/**
 * The label of the share screen's button.
 */
object ConversationScreenContent {
    /**
     * Declared in RowScope so it can fill a button's row content slot; being a val in an object,
     * one lambda instance serves every use.
     */
    val actionButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_user))
    }
}
