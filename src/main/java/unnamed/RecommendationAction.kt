/*
 * Lists the five actions that can be applied to a recommendation.
 */
package unnamed

enum class RecommendationAction {
    ADD_OR_MOVE_TO_DEVELOP, ADD_OR_MOVE_TO_DECLARED, REMOVE, HIDE_RECOMMENDATION, SET_ASPIRATIONAL_PROFICIENCY
}
