/*
 * Logs the given analytics event online, with the goal type property set to "My Goals".
 */
package unnamed

class GoalTypeFilterLoader(val viewModel: GoalListViewModel, val eventType: AppAnalytics.AmplitudeEventType) {
    suspend fun load() {
        val amplitudeEventTracker = AmplitudeEventTracker().apply {
            addProperty(AmplitudeEventTracker.EventProperty.GOAL_TYPE, "My Goals")
        }
        viewModel.appAnalytics.logOnlineAmplitudeEvent(eventType, amplitudeEventTracker)
    }
}
