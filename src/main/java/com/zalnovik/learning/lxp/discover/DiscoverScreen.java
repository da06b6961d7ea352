package com.zalnovik.learning.lxp.discover;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ModalScaffold;
import unnamed.MutableSession;
import unnamed.MutableState2;
import unnamed.SingleFlightLock;
import unnamed.SkillsScreensKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Root of the carousels view-all screen: a scaffold plus an optional loading overlay.
 */
public final class DiscoverScreen implements Function2 {
    public final MutableState2 loadingState;
    public final CarousalsViewAllFragment fragment;
    public final ComposeView composeView;

    public DiscoverScreen(MutableState2 mutableState2, ComposeView composeView, CarousalsViewAllFragment carousalsViewAllFragment) {
        this.loadingState = mutableState2;
        this.fragment = carousalsViewAllFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.isActive()) {
                session.invalidate();
                return Unit.INSTANCE;
            }
        }
        // The lock is created only when the slot is empty, so one instance lives across calls. It
        // is shared by the error slot and the carousel renderer.
        session.setIndex(-2081675961);
        Object cached = session.getCurrent();
        if (cached == MutableSession.EmptyHolder.EMPTY) {
            cached = new SingleFlightLock();
            session.setValue(cached);
        }
        SingleFlightLock singleFlightLock = (SingleFlightLock) cached;
        session.reset();
        ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(session, -92839489, true, new CarousalsViewAllContent(this.fragment)), null, ComposableLambdaKt.composableLambda(session, 596287229, true, new DiscoverErrorContent(singleFlightLock)), null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(session, -1377098284, true, new CarouselTypeRenderer(this.fragment, this.loadingState, singleFlightLock, this.composeView)), session, 805309488, 501);
        // The loading state is read on every call. The overlay comes after the scaffold, so it is
        // emitted last and only while the state is true.
        if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            SkillsScreensKt.LoadingOverlay(session, 0);
        }
        return Unit.INSTANCE;
    }
}
