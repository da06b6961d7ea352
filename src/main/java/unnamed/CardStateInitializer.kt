package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * The activity's SharedViewModel (LxpPathwayDetailFragment.cardStateLazy): the pathway as last
 * loaded is handed there for the list that opened it.
 */
class CardStateInitializer(private val fragment: LxpPathwayDetailFragment, private val caseId: Int) : () -> SharedViewModel {
    override fun invoke(): SharedViewModel = ViewModelProvider(fragment.requireActivity())[SharedViewModel::class.java]
}
