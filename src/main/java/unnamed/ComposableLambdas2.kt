/*
 * Exposes four ComposableBlock fields, each pairing one content object with its own fixed key;
 * @JvmField makes them static fields for Java callers.
 */
package unnamed

object ComposableLambdas2 {
    @JvmField
    val spacerItem: ComposableBlock = ComposableBlock(false, 1898197064, SpacerItemContent);

    @JvmField
    val searchIcon: ComposableBlock = ComposableBlock(false, 170755, SearchIconContent);

    @JvmField
    val spacerLarge: ComposableBlock = ComposableBlock(false, -1062634570, LargeSpacerItemContent);

    @JvmField
    val clearAllButton: ComposableBlock = ComposableBlock(false, -856797685, ClearAllButtonContent);
}
