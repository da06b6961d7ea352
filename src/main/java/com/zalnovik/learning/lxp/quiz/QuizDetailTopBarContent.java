package com.zalnovik.learning.lxp.quiz;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.LxpQuizPlayerUiState;
import unnamed.MutableState;
import unnamed.QuizDetailCloseAction;
import unnamed.QuizDetailDismissAction;
import unnamed.SearchScreensKt;
import androidx.compose.ui.res.StringResources_androidKt;
/**
 * Top bar of the quiz detail screen. Completion and leave-dialog state are read through the
 * MutableState fields, so their current values are used on each pass.
 */
public final class QuizDetailTopBarContent implements Function2 {
    public final MutableState isCompleted;
    public final LxpQuizPlayerUiState uiState;
    public final LxpQuizDetailFragment fragment;
    public final MutableState<Boolean> showLeaveDialog;

    public QuizDetailTopBarContent(MutableState mutableState, LxpQuizPlayerUiState lxpQuizPlayerUiState, LxpQuizDetailFragment lxpQuizDetailFragment, MutableState mutableState2) {
        super();
        this.isCompleted = mutableState;
        this.uiState = lxpQuizPlayerUiState;
        this.fragment = lxpQuizDetailFragment;
        this.showLeaveDialog = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // Completion wins over review mode: a completed quiz shows the summary title even when
            // isInReviewMode is true. The quiz title is used only when neither holds.
            final String helpTitle = StringResources_androidKt.stringResource(((Boolean) this.isCompleted.getValue()).booleanValue() ? R.string.res_summary : this.uiState.isInReviewMode ? R.string.assessment_review : R.string.res_quiz_title, composer, 0);
            composer.setIndex(409131836);
            LxpQuizDetailFragment fragment = this.fragment;
            int key2026 = composer.containsItem(fragment) ? 1 : 0;
            Object value2026 = composer.getCurrent();
            Composer.ComposerCompanion.EmptyValue empty = Composer.ComposerCompanion.EMPTY;
            // The dismiss action is rebuilt when containsItem(fragment) is true or the slot is
            // still EMPTY. Otherwise the stored instance is reused across passes.
            if (key2026 != 0 || value2026 == empty) {
                value2026 = new QuizDetailDismissAction(fragment, this.showLeaveDialog);
                composer.setValue(value2026);
            }
            Function0 onDismiss = (Function0) value2026;
            composer.reset();
            // This slot key is separate from the dismiss action's key. Keep them distinct so each
            // slot reads back its own cached action.
            composer.setIndex(409145483);
            int key2029 = composer.containsItem(fragment) ? 1 : 0;
            Object value2029 = composer.getCurrent();
            if (key2029 != 0 || value2029 == empty) {
                value2029 = new QuizDetailCloseAction(fragment, 1);
                composer.setValue(value2029);
            }
            Function0 onClose = (Function0) value2029;
            composer.reset();
            SearchScreensKt.QuestionListTopBar(helpTitle, onDismiss, onClose, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
