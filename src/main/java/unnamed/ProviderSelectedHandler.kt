/*
 * Turns a provider selection into navigation. Id, title and type go unchanged into
 * ProviderDirections, position becomes its defaultTab, and the holder's navController navigates
 * there.
 */
package unnamed

class ProviderSelectedHandler(
    val holder: ItemRenderer
) : Function4<String, String, String, Int, Unit> {

    override fun invoke(
        providerId:    String,
        providerTitle: String,
        providerType:  String,
        position:      Int
    ) {
        holder.navController.navigate(
            ProviderDirections(
                providerId    = providerId,
                providerTitle = providerTitle,
                providerType  = providerType,
                defaultTab    = position
            )
        )
    }
}
