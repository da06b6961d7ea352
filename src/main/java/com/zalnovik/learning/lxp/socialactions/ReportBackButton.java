package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.runtime.Composer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back button in the report header. Its click action is tied to the fragment: it goes back from the
 * report screen.
 */
public final class ReportBackButton {
    public final LXPReportFragment fragment;

    public ReportBackButton(LXPReportFragment lXPReportFragment) {
        super();
        this.fragment = lXPReportFragment;
    }

    public final Function0<Unit> backAction(Composer composer) {
        composer.startReplaceGroup(-943767586);
        LXPReportFragment fragment = this.fragment;
        // The click action is rebuilt when the fragment changed or the slot is EMPTY. Otherwise the
        // previous instance is kept. (ReportCloseAction(fragment, 1), in no file: back through the
        // fragment's nav controller.)
        boolean changed = composer.changedInstance(fragment);
        Object rememberedAction = composer.rememberedValue();
        if (changed || rememberedAction == Composer.Companion.getEmpty()) {
            rememberedAction = (Function0<Unit>) () -> {
                NavHostFragment.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedAction);
        }
        Function0<Unit> onClick = (Function0<Unit>) rememberedAction;
        composer.endReplaceGroup();
        return onClick;
    }
}
