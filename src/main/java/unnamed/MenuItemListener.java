package unnamed;

/**
 * Two callbacks, one for a changed item and one for a removed item.
 */
public interface MenuItemListener {
    void onItemChanged(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);
    void onItemRemoved(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);
}
