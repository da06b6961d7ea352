/*
 * Supplies reusable composable pieces for screens: fixed-height spacers for lazy lists and icon
 * buttons for done, next, previous and back. Each piece is an object with an invoke operator. The
 * properties at the end wrap those calls in lambdas so they can be passed wherever composable
 * content is expected.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.LocalContentColor

import com.zalnovik.learning.R
import androidx.compose.ui.graphics.Color

object SpacerTokens {

     object Spacer24Item {
         /**
          * Declared on LazyItemScope, so it can only be called from an item block of a lazy list;
          * it adds 24 dp of vertical space.
          */
         @Composable
         operator fun LazyItemScope.invoke() {
             Spacer(modifier = Modifier.height(24.dp))
         }
    }

         object Spacer16Item {
             /**
              * Works like Spacer24Item but is 16 dp tall.
              */
             @Composable
             operator fun LazyItemScope.invoke() {
                 Spacer(modifier = Modifier.height(16.dp))
             }
        }

         object DoneButtonContent {
             @Composable
             operator fun invoke() {
                // Always tinted white regardless of the surrounding content color, unlike the next
                // and previous buttons.
                IconButtonComposable(
                    painterResource(R.drawable.ic_done_circle),
                    stringResource(R.string.done),
                    tint = Color.White
                )
             }
        }

         object NextButtonContent {
             @Composable
            operator fun invoke() {
                // Takes the current content color from the composition, so the icon matches the
                // content color of the surface that contains it.
                IconButtonComposable(
                    painter = painterResource(R.drawable.ic_next_arrow_circle),
                    contentDescription = stringResource(R.string.next_button),
                    tint = LocalContentColor.current
                )
            }
        }


         object PreviousButtonContent {
             @Composable
             operator fun invoke() {
                 IconButtonComposable(
                     painter = painterResource(R.drawable.ic_previous_arrow_circular),
                     contentDescription = stringResource(R.string.previous_button),
                     tint = LocalContentColor.current
                 )
             }
        }

         object BackIconContent {
             @Composable
            operator fun invoke() {

                // Passes no tint, so IconButtonComposable chooses the tint.
                IconButtonComposable(

                         AutoMirroredIcons.autoMirroredArrowBack(),
                         stringResource(R.string.back)
                     )
             }
        }





        /**
         * Each getter builds a new lambda on every access, and the lambdas only forward to the
         * objects above.
         */
        val spacer16Item: @Composable LazyItemScope.() -> Unit
            get() = { Spacer16Item() }

        val backIconItem: @Composable () -> Unit
            get() = { BackIconContent() }

        val doneButton: @Composable () -> Unit
            get() = { DoneButtonContent() }

        val nextButton: @Composable () -> Unit
            get() = { NextButtonContent() }

        val previousButton: @Composable () -> Unit
            get() = { PreviousButtonContent() }

        val spacer24Item: @Composable LazyItemScope.() -> Unit
            get() = { Spacer24Item() }
    }
