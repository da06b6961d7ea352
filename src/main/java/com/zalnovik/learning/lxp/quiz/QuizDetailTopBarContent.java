/*
 * Draws the quiz detail top bar. It picks a title from the completion state and review mode, then
 * builds two remembered actions keyed on the fragment: a dismiss action holding the fragment and
 * the shared leave-dialog flag, and an action that opens the question list. The title and both
 * actions go to QuestionListTopBar. QuizDetailScreenContent constructs this class on each pass
 * with its current state.
 */
package com.zalnovik.learning.lxp.quiz;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import unnamed.QuizDetailDismissAction;
import unnamed.LxpQuizPlayerUiState;
import unnamed.QuizComposables;

public final class QuizDetailTopBarContent implements Function2 {
    public final State<Boolean> isCompleted;
    public final LxpQuizPlayerUiState uiState;
    public final LxpQuizDetailFragment fragment;
    public final MutableState<Boolean> showLeaveDialog;

    public QuizDetailTopBarContent(State<Boolean> isCompleted, LxpQuizPlayerUiState uiState, LxpQuizDetailFragment fragment, MutableState<Boolean> showLeaveDialog) {
        super();
        this.isCompleted = isCompleted;
        this.uiState = uiState;
        this.fragment = fragment;
        this.showLeaveDialog = showLeaveDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Completion wins over review mode. Completed gives the summary title, not completed
            // but in review gives the review title, and otherwise the quiz title is used.
            final String helpTitle = StringResources_androidKt.stringResource(this.isCompleted.getValue().booleanValue() ? R.string.res_summary : this.uiState.isInReviewMode() ? R.string.assessment_review : R.string.res_quiz_title, composer, 0);
            composer.startReplaceGroup(409131836);
            final LxpQuizDetailFragment fragment = this.fragment;
            boolean dismissKeyChanged = composer.changedInstance(fragment);
            Object rememberedOnDismiss = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The dismiss action is rebuilt when the fragment changes or the slot is still empty.
            // Otherwise the stored instance is reused across passes.
            if (dismissKeyChanged || rememberedOnDismiss == empty) {
                // The dismiss action gets the same flag instance the screen uses for its leave
                // dialog.
                rememberedOnDismiss = new QuizDetailDismissAction(fragment, this.showLeaveDialog);
                composer.updateRememberedValue(rememberedOnDismiss);
            }
            Function0 onDismiss = (Function0) rememberedOnDismiss;
            composer.endReplaceGroup();
            composer.startReplaceGroup(409145483);
            // The close action has its own group and its own check on the same fragment, so each
            // action is rebuilt independently.
            boolean closeKeyChanged = composer.changedInstance(fragment);
            Object rememberedOnClose = composer.rememberedValue();
            if (closeKeyChanged || rememberedOnClose == empty) {
                // The lambda captures the fragment. Rebuilding it when the instance changes keeps
                // it from calling openQuestionList on an earlier fragment.
                rememberedOnClose = (Function0) () -> { fragment.openQuestionList(); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedOnClose);
            }
            Function0 onClose = (Function0) rememberedOnClose;
            composer.endReplaceGroup();
            // The arguments are the title, the dismiss action and the close action, in that order.
            QuizComposables.INSTANCE.QuestionListTopBar(helpTitle, onDismiss, onClose, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
