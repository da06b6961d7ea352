package com.zalnovik.learning.lxp.home;

import com.zalnovik.learning.models.UnreadNotificationCount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ConversationUsersSupplier;
import unnamed.EmptyValue;
import unnamed.FeedCarouselViewModel;
import unnamed.FragmentSupplier4;
import unnamed.LxpComposablesKt;
import unnamed.MutableSession;

/**
 * Content lambda for the home notification badge. It passes the unread count and two
 * fragment-bound actions to NotificationBadge.
 */
public final class HomeNotificationBadgeContent implements Function2 {
    public final HomeLXPFragment fragment;

    public HomeNotificationBadgeContent(HomeLXPFragment homeLXPFragment) {
        this.fragment = homeLXPFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        // Rendering happens only when the low two flag bits are not 2 or the session is inactive.
        // Otherwise the call only invalidates.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            HomeLXPFragment fragment = this.fragment;
            UnreadNotificationCount unreadNotificationCount = ((FeedCarouselViewModel) fragment.homeViewModel.getValue()).unreadCount;
            // When there is no unreadNotificationCount, the badge gets null rather than 0.
            Integer unreadCount = unreadNotificationCount != null ? Integer.valueOf(unreadNotificationCount.getUnReadCount()) : null;
            session.setIndex(1709122382);
            boolean containsItem = session.containsItem(fragment);
            Object current = session.getCurrent();
            EmptyValue emptyValue = MutableSession.EmptyHolder.EMPTY;
            // A new action is stored when the slot is empty or containsItem reports the fragment.
            // Otherwise the stored action is reused.
            if (containsItem || current == emptyValue) {
                current = new ConversationUsersSupplier(fragment, 0);
                session.setValue(current);
            }
            Function0 firstAction = (Function0) current;
            // Each slot is closed with reset before the next setIndex opens another.
            session.reset();
            session.setIndex(1709127616);
            boolean containsItem2 = session.containsItem(fragment);
            Object current2 = session.getCurrent();
            if (containsItem2 || current2 == emptyValue) {
                current2 = new FragmentSupplier4(fragment, 1);
                session.setValue(current2);
            }
            Function0 secondAction = (Function0) current2;
            session.reset();
            LxpComposablesKt.NotificationBadge(unreadCount, firstAction, secondAction, session, 0);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
