/*
 * Holds two static helpers. One builds a new SkillActionUiState from three flags and an action.
 * The other joins prefix, number, middle, part and suffix into a StringBuilder.
 */
package unnamed;

public final class ModifierFactory {
    public static SkillActionUiState newConfig(SkillActionUiState skillsUiState, boolean first, boolean second, boolean third, RecommendationAction recommendationAction) {
        skillsUiState.getClass();
        return new SkillActionUiState(first, second, third, recommendationAction);
    }

    public static StringBuilder buildLabel(int value, String prefix, String middle, String part, String suffix) {
        return new StringBuilder(prefix).append(value).append(middle).append(part).append(suffix);
    }
}
