package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.zalnovik.learning.R;
import unnamed.LxpComposablesKt;

/**
 * Header for the report screen: its title (a comment's report or a content's, as ReportTitleText
 * picks it) and a back button built per fragment (ReportBackButton's action).
 */
public final class ReportScaffoldContent implements Function2 {
    public final LXPReportFragment fragment;

    public ReportScaffoldContent(LXPReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 onBack = new ReportBackButton(this.fragment).backAction(composer);
            // The build's back header is ViewAllTitle (the title text and the back icon).
            boolean isCommentReport = this.fragment.getAnonymousEnabled().getValue();
            String title = this.fragment.getString(isCommentReport ? R.string.res_report_comment : R.string.res_report_content);
            LxpComposablesKt.ViewAllTitle(title, onBack, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
