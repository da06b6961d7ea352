/*
 * Returns one value per kind from the wrapped object. Kinds 0, 1 and 2 each have their own branch,
 * and every other kind reads viewModelFactory from a ProviderLearningSearchFragment.
 */
package unnamed

import com.zalnovik.learning.lxp.providerDetail.ProviderLearningSearchFragment
import com.zalnovik.learning.lxp.socialactions.LXPReportFragment
import com.zalnovik.learning.observationChecklist.ObserveePersonListFragment
import com.zalnovik.learning.services.lxp.InternalContentSearchService
import kotlin.jvm.functions.Function0

internal class FragmentProvider(val fragment: Any, val kind:Int) : Function0<Any?> {
	override fun invoke(): Any? {
		// Each branch casts fragment to the type it expects, so a kind that doesn't match the
		// object throws ClassCastException.
		return when(kind){
			0->InternalContentSearchService.createInternalContentSearchAPI(fragment as InternalContentSearchService)
			1->((fragment as LXPReportFragment).args.value.reportTarget)
			2->ObserveeViewModel(ObserveeCallback(fragment as ObserveePersonListFragment))
			else->((fragment as ProviderLearningSearchFragment).viewModelFactory)
		}
	}
}
