package unnamed

import com.zalnovik.learning.LearningApp

/**
 * The Me tab's "my content" cards (channels, downloads, goals) belong to the LXP experience: they
 * show for a signed-in user who has it.
 */
val isMyContentEnable: Boolean
    get() = LearningApp.component?.user?.canAccessLXPExperience() == true
