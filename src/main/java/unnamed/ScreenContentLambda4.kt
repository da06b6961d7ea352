/*
 * Places SkillsPanelContent inside GoalComposables.ScreenContainer, passing the same androidMsg
 * both as the container argument and as the panel's modifier.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentLambda4(androidMsg: ContentScope, cookieConfig: TextEditMenu) {
    GoalComposables.ScreenContainer(androidMsg) {
        SkillsPanelContent(
            modifier = androidMsg,
            onEvent = cookieConfig)
    }
}
