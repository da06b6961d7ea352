/*
 * Forwards each app-bar offset change to a ToolbarTitleOffsetListener that is posted on the custom
 * app bar. The handling therefore runs later from that view's message queue, not inside the offset
 * callback.
 */
package unnamed;

import android.content.Context;

import com.zalnovik.learning.ui.CustomAppBarLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.f {
    public final CustomAppBarLayout appBar;
    public final SessionDetailsBinding owner;
    public final Context context;
    public final String tag;

    public AppBarOffsetListener(CustomAppBarLayout customAppBarLayout, SessionDetailsBinding sessionDetailsBinding, Context context, String str) {
        this.appBar = customAppBarLayout;
        this.owner = sessionDetailsBinding;
        this.context = context;
        this.tag = str;
    }

    /**
     * Each call posts a new runnable that captures the offset i, the owner binding, the context,
     * the reporting AppBarLayout and the tag.
     */
    @Override 
    public final void a(AppBarLayout appBarLayout, int i) {
        this.appBar.post(new ToolbarTitleOffsetListener(this.owner, i, this.context, appBarLayout, this.tag));
    }
}
