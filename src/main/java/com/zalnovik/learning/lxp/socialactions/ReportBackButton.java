package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeButtonUtils;
import unnamed.Composer;
import unnamed.ReportCloseAction;
import unnamed.ReportComposableSingletons;
import unnamed.ResponsiveLayoutKt;

/**
 * Back button in the report sheet header. Its click action is tied to the fragment.
 */
public final class ReportBackButton implements Function2 {
    public final LXPReportFragment fragment;

    public ReportBackButton(LXPReportFragment lXPReportFragment) {
        super();
        this.fragment = lXPReportFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // The modifier is resolved on every pass; only the close action is cached.
            Modifier modifier = ResponsiveLayoutKt.backButtonModifier(composer);
            composer.setIndex(-943767586);
            LXPReportFragment fragment = this.fragment;
            int key2029 = composer.containsItem(fragment) ? 1 : 0;
            Object value2029 = composer.getCurrent();
            // The close action is rebuilt when containsItem(fragment) is true or the slot is
            // EMPTY. Otherwise the previous instance is kept.
            if (key2029 != 0 || value2029 == Composer.ComposerCompanion.EMPTY) {
                value2029 = new ReportCloseAction(fragment, 1);
                composer.setValue(value2029);
            }
            Function0 onClick = (Function0) value2029;
            composer.reset();
            ComposeButtonUtils.backButton(onClick, modifier, false, null, null, ReportComposableSingletons.backIcon, composer, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
