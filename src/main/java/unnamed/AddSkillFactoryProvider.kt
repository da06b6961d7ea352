/*
 * Supplies the fragment's viewModelFactory when invoked, reading the field at each call rather
 * than when the provider is built.
 */
package unnamed

import com.zalnovik.learning.skills.addskill.AddSkillFragment

class AddSkillFactoryProvider(private val fragment: AddSkillFragment): Function0<ViewModelFactory>
{
    override fun invoke(): ViewModelFactory
    {
        return fragment.viewModelFactory
    }
}
