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

    public GalaxyDownloadContent(GalaxyDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Rendering happens only when the low two flag bits are not 2 or the composer is not skipping.
        // Otherwise the call only skips to the group's end and draws nothing.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-2144422154);
            GalaxyDownloadFragment fragment = this.fragment;
            boolean trainingKeyChanged = composer.changedInstance(fragment);
            Object rememberedTrainingHandler = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // A new handler is stored when the slot is empty or the fragment changed.
            // Otherwise the stored handler is reused.
            if (trainingKeyChanged || rememberedTrainingHandler == emptyValue) {
                rememberedTrainingHandler = new DownloadTrainingClickHandler(fragment);
                composer.updateRememberedValue(rememberedTrainingHandler);
            }
            Function1 firstHandler = (Function1) rememberedTrainingHandler;
            // endReplaceGroup closes this slot before the next group, so the two handlers sit under
            // separate keys.
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2144417832);
            boolean smartCardKeyChanged = composer.changedInstance(fragment);
            Object rememberedSmartCardHandler = composer.rememberedValue();
            if (smartCardKeyChanged || rememberedSmartCardHandler == emptyValue) {
                rememberedSmartCardHandler = new DownloadSmartCardClickHandler(fragment);
                composer.updateRememberedValue(rememberedSmartCardHandler);
            }
            Function1 secondHandler = (Function1) rememberedSmartCardHandler;
            composer.endReplaceGroup();
            DownloadsScreenKt.DownloadsScreen(firstHandler, secondHandler, fragment.getViewModel(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
