package unnamed

import com.zalnovik.learning.skills.yourSkills.DeclaredSkillsFragment

class ViewModelFactoryProvider(val fragment: DeclaredSkillsFragment) : Function0<ModelProvider.ViewModelFactory> {
    /**
     * Reads the fragment's factory at call time, not at construction.
     */
    override fun invoke(): ModelProvider.ViewModelFactory {
        return fragment.viewModelFactory
    }
}
