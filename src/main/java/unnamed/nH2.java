/*
 * Turns a loaded resource of type Z into one of type R using decode options.
 */
package unnamed;

public interface nH2<Z, R> {
    LoadedResource<R> a(LoadedResource<Z> loadedResource, DecodeOptions decodeOptions);
}
