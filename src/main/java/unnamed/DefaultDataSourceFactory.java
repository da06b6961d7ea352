/*
 * Declares a final subclass of BaseDataSourceFactory that adds no members.
 */
package unnamed;

public final class DefaultDataSourceFactory extends BaseDataSourceFactory {
}
