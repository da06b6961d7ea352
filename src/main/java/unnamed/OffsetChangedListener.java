/*
 * Reacts to app bar offset changes by building a ToolbarTitleUpdater2 from the binding, the new
 * offset, the context, the app bar and the tag. It posts that runnable to the custom app bar, so
 * the update runs later on that view's thread rather than inside the callback.
 */
package unnamed;

import android.content.Context;

import com.zalnovik.learning.ui.CustomAppBarLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final CustomAppBarLayout appBar;
    public final CurriculumDetailsBinding listener;
    public final Context context;
    public final String tag;

    public OffsetChangedListener(CustomAppBarLayout customAppBarLayout, CurriculumDetailsBinding curriculumDetailsBinding, Context context, String str) {
        this.appBar = customAppBarLayout;
        this.listener = curriculumDetailsBinding;
        this.context = context;
        this.tag = str;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Each callback creates its own runnable, so every queued update carries the offset it was
        // built with.
        ToolbarTitleUpdater2 runnable = new ToolbarTitleUpdater2(this.listener, i, this.context, appBarLayout, this.tag);
        CustomAppBarLayout appBarLayout2 = this.appBar;

        appBarLayout2.post(runnable);
    }
}
