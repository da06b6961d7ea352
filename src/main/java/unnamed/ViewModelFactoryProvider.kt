/*
 * Supplies the fragment's viewModelFactory, reading the property on each call rather than at
 * construction.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.skills.yourSkills.DeclaredSkillsFragment

class ViewModelFactoryProvider(val fragment: DeclaredSkillsFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
