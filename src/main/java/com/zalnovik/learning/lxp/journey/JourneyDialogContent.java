package com.zalnovik.learning.lxp.journey;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.MutableSession;
import unnamed.SearchScreensKt;
import unnamed.SwitchedFunction02;

/**
 * Header for the journey section list. It is a back header whose action is bound to the
 * ComposeView.
 */
public final class JourneyDialogContent implements Function2 {
    public final ComposeView composeView;

    public JourneyDialogContent(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            session.setIndex(-96955951);
            ComposeView composeView = this.composeView;
            boolean containsItem = session.containsItem(composeView);
            Object current = session.getCurrent();
            // A new back action is stored when the slot is empty or containsItem reports
            // composeView. Otherwise the stored one is reused.
            if (containsItem || current == MutableSession.EmptyHolder.EMPTY) {
                current = new SwitchedFunction02(composeView, 2);
                session.setValue(current);
            }
            Function0 backAction = (Function0) current;
            session.reset();
            // Only backAction is supplied. The other arguments are null or false.
            SearchScreensKt.ScreenWithBackHeader(backAction, null, null, false, null, null, session, 0, 62);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
