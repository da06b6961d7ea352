/*
 * Holds one shared ComposableLambdaHolder that wraps the ComposeIconContent singleton.
 */
package unnamed;

public final class ComposeDefaults {
    public static final ComposableLambdaHolder composeConfig = new ComposableLambdaHolder(false, 89491766, ComposeIconContent.INSTANCE);
}
