/*
 * Builds the quiz question list screen as a modal scaffold. The top bar comes from
 * QuizQuestionListTopBarContent and the body from QuizQuestionListScaffold, and both receive the
 * same fragment. Unlike the detail screen, nothing is remembered here and no snackbar host is
 * supplied.
 */
package com.zalnovik.learning.lxp.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ModalScaffold;

public final class QuizQuestionListScreenContent implements Function2 {
    public final LxpQuizQuestionListFragment fragment;

    public QuizQuestionListScreenContent(LxpQuizQuestionListFragment lxpQuizQuestionListFragment) {
        super();
        this.fragment = lxpQuizQuestionListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer composer = (Composer) sessionObject;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LxpQuizQuestionListFragment fragment = this.fragment;
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(71196163, true, new QuizQuestionListTopBarContent(fragment), composer, 54);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1445891880, true, new QuizQuestionListScaffold(fragment), composer, 54);
            // The snackbar slot is passed null, so this screen shows no snackbar host.
            ModalScaffold.Scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 805306416, 509);
        }
        return Unit.INSTANCE;
    }
}
