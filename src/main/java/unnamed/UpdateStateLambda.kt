/*
 * Copies the captured record, options, callback and supplier into a ScopeFactory. It then fills in
 * its lifecycle, saved-state and view-configuration fields from the wrapper's resume owner.
 */
package unnamed

class UpdateStateLambda(
    val resultRecord: ResultRecord,
    val networkUtilWrapper: NetworkUtilWrapper,
    val inputOptions: InputOptions,
    val listMappingCallback: ListMappingCallback,
    val floatSupplier: FloatSupplier,
) : (ScopeFactory) -> Unit {
    override fun invoke(scopeFactory: ScopeFactory) {
        val resumeOwner = networkUtilWrapper.resumeOwner
        scopeFactory.resultRecord = resultRecord
        scopeFactory.inputOptions = inputOptions
        scopeFactory.listMappingCallback = listMappingCallback
        scopeFactory.floatSupplier = floatSupplier
        // With no resume owner, all three owner-derived fields are set to null, replacing any
        // earlier values.
        scopeFactory.lifecycleOwner = resumeOwner?.lifecycleOwner
        scopeFactory.savedStateOwner = resumeOwner?.savedStateOwner
        scopeFactory.viewConfigHolder = resumeOwner?.let {
            CompositionLocalResolver.resolve(it, CompositionLocals.localViewConfiguration) as ViewConfigHolder?
        }
    }
}
