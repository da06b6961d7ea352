/*
 * Shared composable blocks that wrap the spacer and divider singletons. The divider's surface uses
 * the spacer block as its content.
 */
package unnamed;

public final class ComposableLambdas3 {
    public static final ComposableBlock SPACER_LAMBDA = new ComposableBlock(false, -327363746, SpacerLambda.INSTANCE);
    public static final ComposableBlock DIVIDER_LAMBDA = new ComposableBlock(false, -137089383, DividerLambda.INSTANCE);
}
