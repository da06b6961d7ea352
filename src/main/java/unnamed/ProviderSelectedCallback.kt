/*
 * Navigates from provider detail to learning search, passing the selected provider's id and type.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ProviderSelectedCallback(private val owner: ItemRenderer) : Function2<String, String, Unit> {
    override fun invoke(providerId: String, providerType: String) {
        owner.navController.navigate(
            ProviderDetailToLearningSearchAction(
                providerId,
                providerType
            )
        )
    }
}
