/*
 * Adapts a MenuSubMenu to the platform SubMenu interface. Each header and icon setter forwards to
 * the wrapped submenu and returns this wrapper for chaining. getItem wraps the submenu's item
 * through the base class. Menu-level behaviour comes from BaseMenuWrapper, which receives the same
 * submenu.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends BaseMenuWrapper implements SubMenu {
    /**
     * Typed as MenuSubMenu, giving direct access to the submenu calls that the SubMenu methods
     * forward to.
     */
    public final MenuSubMenu wrapped;

    public SubMenuWrapper(Context context, MenuSubMenu menuSubMenu) {
        super(context, menuSubMenu);
        this.wrapped = menuSubMenu;
    }

    @Override // android.view.SubMenu
    public final void clearHeader() {
        this.wrapped.clearHeader();
    }

    @Override // android.view.SubMenu
    public final MenuItem getItem() {
        // Callers receive whatever wrapMenuItem produces rather than the internal item itself.
        return wrapMenuItem(this.wrapped.getItem());
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(int i) {
        this.wrapped.setHeaderIcon(i);
        // Returning this, not the wrapped submenu, keeps chained calls on the wrapper.
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(int i) {
        this.wrapped.setHeaderTitle(i);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderView(View view) {
        this.wrapped.setHeaderView(view);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(int i) {
        this.wrapped.setIcon(i);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(Drawable drawable) {
        this.wrapped.setHeaderIcon(drawable);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(CharSequence charSequence) {
        this.wrapped.setHeaderTitle(charSequence);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(Drawable drawable) {
        this.wrapped.setIcon(drawable);
        return this;
    }
}
