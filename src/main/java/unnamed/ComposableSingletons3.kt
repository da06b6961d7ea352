/*
 * Wraps four empty composable lambdas in ComposableLambdaHolder instances, each built with false
 * and a fixed integer key. Two holders are exposed as JvmField fields, which Java reads as plain
 * static fields, and the init block builds the other two when the object first loads. Invoking any
 * of the lambdas emits no UI.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletons3 {
    @JvmField
    val contentLambda1: ComposableLambdaHolder = ComposableLambdaHolder(false, 446723454, ContentLambda1)
    @JvmField
    val contentLambda2: ComposableLambdaHolder = ComposableLambdaHolder(false, -877998884, ContentLambda2)

    init {
        ComposableLambdaHolder(false, -1421574347, ContentLambda3)
        ComposableLambdaHolder(false, -915435369, MyLearningScreenRestartLambda)
    }

    object ContentLambda1 : (@Composable () -> Unit) {

        @Composable
        override fun invoke() {
        }
    }

    object ContentLambda2 : (@Composable ContentScope.() -> Unit) {

        @Composable
        override fun invoke(scope: ContentScope) {
        }
    }

    object ContentLambda3 : (@Composable () -> Unit) {

        @Composable
        override fun invoke() {
        }
    }

    object MyLearningScreenRestartLambda : (@Composable ContentScope.() -> Unit) {

        @Composable
        override fun invoke(scope: ContentScope) {
        }
    }
}
