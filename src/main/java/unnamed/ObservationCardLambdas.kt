/*
 * Holds three shared ComposableLambda instances, each built once with its own integer argument:
 * the more-menu button and both placeholder card bodies.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

object ObservationCardLambdas {

    val moreMenuButton = ComposableLambda(
        false,
        -1054774654,
        MoreMenuButtonLambda
    )

    val cardWithTitle = ComposableLambda(
        false,
        -1858234500,
        CardWithTitleLambda
    )

    val cardWithDetails = ComposableLambda(
        false,
        606948202,
        CardWithDetailsLambda
    )
}
