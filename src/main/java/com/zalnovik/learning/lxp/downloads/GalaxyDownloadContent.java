package com.zalnovik.learning.lxp.downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.CheckInsActionHandler;
import unnamed.DownloadsScreenKt;
import unnamed.EmptyValue;
import unnamed.MultiActionClickHandler;
import unnamed.MutableSession;
import unnamed.OfflineLearningObjectsViewModel;

/**
 * Content lambda for the downloads screen. It builds two click handlers bound to the fragment and
 * passes them, with the fragment's view model, to DownloadsScreen.
 */
public final class GalaxyDownloadContent implements Function2 {
    public final GalaxyDownloadFragment fragment;

    public GalaxyDownloadContent(GalaxyDownloadFragment galaxyDownloadFragment) {
        this.fragment = galaxyDownloadFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        // Rendering happens only when the low two flag bits are not 2 or the session is inactive.
        // Otherwise the call only invalidates the session and draws nothing.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            session.setIndex(-2144422154);
            GalaxyDownloadFragment fragment = this.fragment;
            boolean containsItem = session.containsItem(fragment);
            Object current = session.getCurrent();
            EmptyValue emptyValue = MutableSession.EmptyHolder.EMPTY;
            // A new handler is stored when the slot is empty or containsItem reports the fragment.
            // Otherwise the stored handler is reused.
            if (containsItem || current == emptyValue) {
                current = new MultiActionClickHandler(fragment, 0);
                session.setValue(current);
            }
            Function1 firstHandler = (Function1) current;
            // reset closes this slot before the next setIndex, so the two handlers sit under
            // separate indices.
            session.reset();
            session.setIndex(-2144417832);
            boolean containsItem2 = session.containsItem(fragment);
            Object current2 = session.getCurrent();
            if (containsItem2 || current2 == emptyValue) {
                current2 = new CheckInsActionHandler(fragment, 1);
                session.setValue(current2);
            }
            Function1 secondHandler = (Function1) current2;
            session.reset();
            DownloadsScreenKt.DownloadsScreen(firstHandler, secondHandler, (OfflineLearningObjectsViewModel) fragment.viewModel.getValue(), session, 0);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
