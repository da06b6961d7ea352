/*
 * Combines the source registry with a restored map into a new SaveableStateRegistryWrapper each
 * time it is invoked.
 */
package unnamed

class MapTransformLambda(@JvmField val source: KeyedRegistry) : (Map<String, Any?>) -> SaveableStateRegistryWrapper {

  override operator fun invoke(restored: Map<String, Any?>): SaveableStateRegistryWrapper =
    SaveableStateRegistryWrapper(source, restored)
}
