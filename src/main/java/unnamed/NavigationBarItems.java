/*
 * Each entry wraps the matching shared content singleton under its own fixed key, built once at
 * class initialization.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable contents of the navigation bar items.
 */
public final class NavigationBarItems {

    /**
     * All four pass false as the first argument and differ only in key and content.
     */
    public static final ComposableLambda HOME_ITEM = new ComposableLambda(false, -1087377331, HomeItemContent.INSTANCE);
    public static final ComposableLambda LINKS_ITEM = new ComposableLambda(false, -1321806228, LinksItemContent.INSTANCE);
    public static final ComposableLambda NOTIFICATION_ITEM = new ComposableLambda(false, -586367883, NotificationItemContent.INSTANCE);
    public static final ComposableLambda BACK_ITEM = new ComposableLambda(false, 54184135, BackItemContent.INSTANCE);
}
