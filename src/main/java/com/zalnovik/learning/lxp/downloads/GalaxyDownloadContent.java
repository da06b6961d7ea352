package com.zalnovik.learning.lxp.downloads;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.DownloadSmartCardClickHandler;
import unnamed.DownloadTrainingClickHandler;
import unnamed.DownloadsScreenKt;
import unnamed.DownloadsViewModel;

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
        Composer session = (Composer) sessionObject;
        // Rendering happens only when the low two flag bits are not 2 or the session is not skipping.
        // Otherwise the call only skips to the group's end and draws nothing.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(-2144422154);
            GalaxyDownloadFragment fragment = this.fragment;
            boolean containsItem = session.changedInstance(fragment);
            Object current = session.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // A new handler is stored when the slot is empty or the fragment changed.
            // Otherwise the stored handler is reused.
            if (containsItem || current == emptyValue) {
                current = new DownloadTrainingClickHandler(fragment);
                session.updateRememberedValue(current);
            }
            Function1 firstHandler = (Function1) current;
            // endReplaceGroup closes this slot before the next group, so the two handlers sit under
            // separate keys.
            session.endReplaceGroup();
            session.startReplaceGroup(-2144417832);
            boolean containsItem2 = session.changedInstance(fragment);
            Object current2 = session.rememberedValue();
            if (containsItem2 || current2 == emptyValue) {
                current2 = new DownloadSmartCardClickHandler(fragment);
                session.updateRememberedValue(current2);
            }
            Function1 secondHandler = (Function1) current2;
            session.endReplaceGroup();
            DownloadsScreenKt.DownloadsScreen(firstHandler, secondHandler, fragment.getViewModel(), session, 0);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
