/*
 * Holds one shared ComposableLambda wrapping AddUsersButtonContentLambda, built once on first
 * access.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

object AddUsersButtonLambdas {

    val addUsersButton = ComposableLambda(
        false,
        1185079238,
        AddUsersButtonContentLambda
    )
}
