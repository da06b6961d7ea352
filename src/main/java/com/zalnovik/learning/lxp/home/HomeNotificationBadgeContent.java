/*
 * Fills the home scaffold's top slot with a notification badge. It reads the unread count from the
 * fragment's home view model and remembers two navigation callbacks keyed on the fragment, then
 * passes the count and both callbacks to NotificationBadge. Each callback is stored in its own
 * replace group, so the start and end calls must stay paired and in this order, or each slot reads
 * back the other's stored value. When the low two flag bits equal 2 and the composer is skipping,
 * nothing is read or drawn.
 */
package com.zalnovik.learning.lxp.home;

import androidx.compose.runtime.Composer;
import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.R;

import com.zalnovik.learning.models.UnreadNotificationCount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.NavHostState;
import unnamed.FeedCarouselViewModel;
import unnamed.LxpComposablesKt;

public final class HomeNotificationBadgeContent implements Function2 {
    public final HomeLXPFragment fragment;

    public HomeNotificationBadgeContent(HomeLXPFragment homeLXPFragment) {
        this.fragment = homeLXPFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            HomeLXPFragment fragment = this.fragment;
            UnreadNotificationCount unreadNotificationCount = fragment.getHomeViewModel().getUnreadCount();
            // A missing count object gives a null Integer, not 0, while a count of 3 is boxed to
            // Integer 3.
            Integer unreadCount = unreadNotificationCount != null ? Integer.valueOf(unreadNotificationCount.getUnReadCount()) : null;
            session.startReplaceGroup(1709122382);
            boolean containsItem = session.changedInstance(fragment);
            Object current = session.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // Rebuilt on first composition, when the slot is empty, or when changedInstance sees a
            // different fragment object than last time; otherwise the stored lambda is reused
            // across recompositions.
            if (containsItem || current == emptyValue) {
                current = (Function0<Unit>) () -> {
                    // Each tap builds a fresh NavHostState around the fragment's nav controller
                    // and runs its navigate listener.
                    new NavHostState(NavHostFragment.findNavController(fragment)).getOnNavigateListener().invoke();
                    return Unit.INSTANCE;
                };
                session.updateRememberedValue(current);
            }
            Function0 firstAction = (Function0) current;
            session.endReplaceGroup();
            session.startReplaceGroup(1709127616);
            boolean fragmentChangedForNotifications = session.changedInstance(fragment);
            Object rememberedNotificationsAction = session.rememberedValue();
            if (fragmentChangedForNotifications || rememberedNotificationsAction == emptyValue) {
                rememberedNotificationsAction = (Function0<Unit>) () -> {
                    // The nav controller is looked up at tap time, not during composition, then
                    // the notification center destination is opened.
                    NavHostFragment.findNavController(fragment).navigate(R.id.navNotificationCenterList);
                    return Unit.INSTANCE;
                };
                session.updateRememberedValue(rememberedNotificationsAction);
            }
            Function0 secondAction = (Function0) rememberedNotificationsAction;
            session.endReplaceGroup();
            LxpComposablesKt.NotificationBadge(unreadCount, firstAction, secondAction, session, 0);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
