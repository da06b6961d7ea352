package com.zalnovik.learning.lxp.home.viewall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.LxpComposablesKt;
import unnamed.MutableSession;
import unnamed.ViewModelLazyProvider;

/**
 * Title bar for the view-all feed. It shows the title from navArgs with a back action bound to the
 * fragment.
 */
public final class ViewAllTitleContent implements Function2 {
    public final LXPFeedViewAllFragment fragment;

    public ViewAllTitleContent(LXPFeedViewAllFragment lXPFeedViewAllFragment) {
        this.fragment = lXPFeedViewAllFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            LXPFeedViewAllFragment fragment = this.fragment;
            // The title is read from navArgs on every render call, not cached in a slot.
            String title = fragment.navArgs.getValue().title;
            session.setIndex(1281266734);
            boolean containsItem = session.containsItem(fragment);
            Object current = session.getCurrent();
            // A new back action is stored when the slot is empty or containsItem reports the
            // fragment. Otherwise the stored one is reused.
            if (containsItem || current == MutableSession.EmptyHolder.EMPTY) {
                current = new ViewModelLazyProvider(fragment, 1);
                session.setValue(current);
            }
            Function0 backAction = (Function0) current;
            session.reset();
            LxpComposablesKt.ViewAllTitle(title, backAction, session, 0);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
