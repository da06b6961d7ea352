/*
 * Declares four typed ContextMenuItemViewImpl keys, each with a default value: an icon resource
 * defaulting to -1, and an icon tint, a click handler and a dismiss handler defaulting to null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextKeys {
   public static final ContextMenuItemViewImpl.Key2<Integer> ICON_RES_KEY = new ContextMenuItemViewImpl.Key2<>(-1);
   public static final ContextMenuItemViewImpl.Key2<DrawableSource> ICON_TINT_KEY = new ContextMenuItemViewImpl.Key2<>(null);
   public static final ContextMenuItemViewImpl.Key2<Function0<Unit>> ON_CLICK_KEY = new ContextMenuItemViewImpl.Key2<>(null);
   public static final ContextMenuItemViewImpl.Key2<Function0<Unit>> ON_DISMISS_KEY = new ContextMenuItemViewImpl.Key2<>(null);
}
