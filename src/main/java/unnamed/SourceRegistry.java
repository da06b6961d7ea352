/*
 * Holds a shared array of the two default analytics sources, first then second.
 */
package unnamed;

public final class SourceRegistry {
	public static final AnalyticsSource[] defaultSources = {SourceConstants.first, SourceConstants.second};
}
