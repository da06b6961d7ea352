/*
 * Marker interface that adds no members beyond those of NodeProvider.
 */
package unnamed;

public interface PlayerEventSink extends NodeProvider {
}
