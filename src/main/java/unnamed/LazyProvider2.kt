/*
 * Returns a value chosen by type. Type 0 returns the CheckInGoalFragment's viewModelFactory, type
 * 1 runs the given function and returns Unit, and any other type returns whether search
 * suggestions are on for a SearchViewModel.
 */
package unnamed

import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment

class LazyProvider2(val obj: Any, val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val approveCheckInFragment = obj as CheckInGoalFragment
                return approveCheckInFragment.viewModelFactory
            }
            // The function's own result is discarded.
            1 -> {
                (obj as Function0<*>).invoke()
                return Unit
            }
            else -> {
                val search = obj as SearchViewModel
                val flag: Boolean
                val galaxyConfig = search.getGalaxyConfiguration()
                // The result is true only when the galaxy configuration enables suggestions and at
                // least one of skill, content or channel suggestions is enabled. For example, with
                // the configuration on, skill off and content on, the result is true. A null
                // configuration gives false.
                if (galaxyConfig != null && galaxyConfig.isSearchSuggestionEnabled == true) {
                    val skillCardSearchConfig = search.getSearchSuggestionSettings()
                    // getSearchSuggestionSettings is called again for each kind that is checked,
                    // and a null settings object counts as that kind being disabled.
                    if (skillCardSearchConfig == null || skillCardSearchConfig.isSkillSuggestionEnabled != true) {
                        val contentCardSearchConfig = search.getSearchSuggestionSettings()
                        if (contentCardSearchConfig == null || contentCardSearchConfig.isContentSuggestionEnabled != true) {
                            val channelCardSearchConfig = search.getSearchSuggestionSettings()
                            flag = channelCardSearchConfig != null && channelCardSearchConfig.isChannelSuggestionEnabled == true
                        } else {
                            flag = true
                        }
                    } else {
                        flag = true
                    }
                } else {
                    flag = false
                }
                return flag
            }
        }
    }
}
