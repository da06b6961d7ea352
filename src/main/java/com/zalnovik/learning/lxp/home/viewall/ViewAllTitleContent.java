/*
 * Draws the view-all title bar. It reads the feed title from the fragment's nav arguments and
 * pairs it with a remembered back callback that pops the fragment's back stack. The callback is
 * rebuilt only when the slot is empty or the fragment instance changes.
 */
package com.zalnovik.learning.lxp.home.viewall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.LxpComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.fragment.NavHostFragment;

public final class ViewAllTitleContent implements Function2 {
    public final LXPFeedViewAllFragment fragment;

    public ViewAllTitleContent(LXPFeedViewAllFragment lXPFeedViewAllFragment) {
        this.fragment = lXPFeedViewAllFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            LXPFeedViewAllFragment fragment = this.fragment;
            // Read again on each call that is not skipped; it is not stored in a slot.
            String title = fragment.getNavArgs().getFeedTitle();
            session.startReplaceGroup(1281266734);
            boolean containsItem = session.changedInstance(fragment);
            Object current = session.rememberedValue();
            // changedInstance compares by identity, so any new fragment object replaces the stored
            // lambda, even one that is equal.
            if (containsItem || current == Composer.Companion.getEmpty()) {
                // What ViewModelLazyProvider(fragment, 1) does (that class also needs the LMS HomeFragment): back to the list's origin.
                current = (Function0<Unit>) () -> {
                    // Goes back to the previous destination; the boolean result of popBackStack is
                    // ignored.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return Unit.INSTANCE;
                };
                session.updateRememberedValue(current);
            }
            Function0 backAction = (Function0) current;
            session.endReplaceGroup();
            LxpComposablesKt.ViewAllTitle(title, backAction, session, 0);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
