/*
 * Holds composable lambdas as single shared instances in a companion object: two list-item
 * spacers, plus circular previous, next and done icons. Each icon is labelled with a string
 * resource for accessibility.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import com.zalnovik.learning.R

/**
 * Shared composable lambdas: list spacers and the previous, next and done icons.
 */
class QuizComposableSingletons {

    companion object {

        /**
         * Item spacer 24 dp tall, usable only inside a LazyItemScope such as a lazy list item
         * block.
         */
        @Suppress("PropertyName")
        @JvmField
        val `lambda-1`: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

        /**
         * Same as lambda-1, but 16 dp tall.
         */
        @Suppress("PropertyName")
        @JvmField
        val `lambda-2`: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

        /**
         * Tinted with LocalContentColor, so the arrow takes the content color of whatever encloses
         * it, such as a button.
         */
        @Suppress("PropertyName")
        @JvmField
        val `lambda-3`: @Composable () -> Unit = {
            Icon(
                painterResource(
                    id = R.drawable.ic_previous_arrow_circular
                ),
                stringResource(id = R.string.previous_button),
                tint = LocalContentColor.current
            )
        }

        @Suppress("PropertyName")
        @JvmField
        val `lambda-4`: @Composable () -> Unit = {
            Icon(
                painterResource(
                    id = R.drawable.ic_next_arrow_circle
                ),
                stringResource(id = R.string.next_button),
                tint = LocalContentColor.current
            )
        }

        /**
         * Unlike the two arrows, always drawn white whatever the surrounding content color.
         */
        @Suppress("PropertyName")
        @JvmField
        val `lambda-5`: @Composable () -> Unit = {
            Icon(
                painterResource(
                    id = R.drawable.ic_done_circle
                ),
                stringResource(id = R.string.done),
                tint = Color.White
            )
        }
    }
}
