package com.zalnovik.learning.lxp.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeStateHelpers;
import unnamed.ModalScaffold;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;

/**
 * Top-level home content. It keeps one SingleFlightLock per slot and fills the scaffold with
 * badge, snackbar and body content.
 */
public final class HomeScreenContent implements Function2 {
    public final HomeLXPFragment fragment;

    public HomeScreenContent(HomeLXPFragment homeLXPFragment) {
        this.fragment = homeLXPFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            session.setIndex(1331065991);
            Object current = session.getCurrent();
            // The lock is created only when the slot is empty, with no containsItem check. Later
            // calls keep the same instance.
            if (current == MutableSession.EmptyHolder.EMPTY) {
                current = new SingleFlightLock();
                session.setValue(current);
            }
            SingleFlightLock singleFlightLock = (SingleFlightLock) current;
            session.reset();
            HomeLXPFragment fragment = this.fragment;
            // The rememberLambda keys are fixed, while the child lambdas are built again on every
            // render call.
            ModalScaffold.Scaffold(null, ComposeStateHelpers.rememberLambda(1509044157, new HomeNotificationBadgeContent(fragment), session), null,
                    ComposeStateHelpers.rememberLambda(1776217979, new HomeSnackbarContent(singleFlightLock), session), null, 0, 0L, 0L, null,
                    ComposeStateHelpers.rememberLambda(889729426, new HomeScaffoldContent(fragment), session), session, 805309488, 501);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
