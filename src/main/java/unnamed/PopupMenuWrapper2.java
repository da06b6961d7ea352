/*
 * AppCompat menu subclass whose p override calls the superclass with the same flag and then
 * forwards that flag to the field z.
 */
package unnamed;

import android.content.Context;

public final class PopupMenuWrapper2 extends androidx.appcompat.view.menu.m {
    @Override
    public final void p(boolean changed) {
        super.p(changed);
        this.z.p(changed);
    }

    public PopupMenuWrapper2(Context context, androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item) {
        super(context, menu, item);
    }
}
