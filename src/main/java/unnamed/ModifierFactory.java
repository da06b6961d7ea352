package unnamed;

public final class ModifierFactory {
    public static SkillsUiState2 newConfig(SkillsUiState2 skillsUiState, boolean first, boolean second, boolean third, RecommendationAction recommendationAction) {
        // Only null-checks the old state; the result is built from the arguments alone.
        skillsUiState.getClass();
        return new SkillsUiState2(first, second, third, recommendationAction);
    }

    public static StringBuilder buildLabel(int value, String prefix, String middle, String part, String suffix) {
        // Order is prefix, value, middle, part, suffix: (3, "a", "-", "b", "!") gives a3-b!.
        return new StringBuilder(prefix).append(value).append(middle).append(part).append(suffix);
    }
}
