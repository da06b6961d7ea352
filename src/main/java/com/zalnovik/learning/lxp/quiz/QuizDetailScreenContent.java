package com.zalnovik.learning.lxp.quiz;

import com.zalnovik.learning.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.ActionCallback2;
import unnamed.BackHandlerComposable;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.Composer;
import unnamed.ConfirmationDialogKt;
import unnamed.LxpQuizCardViewModel;
import unnamed.LxpQuizPlayerUiState;
import unnamed.ModalScaffold;
import unnamed.MutableState;
import unnamed.QuizDetailLeaveAction;
import unnamed.SingleFlightLock;
import unnamed.SnapshotStateUtilKt;
import unnamed.StateCollector2;
import unnamed.SwitchableInvoker;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Root content of the quiz detail screen. It wires the top bar, snackbar host and body into the
 * scaffold, and shows the leave confirmation while showLeaveDialogState is true.
 */
public final class QuizDetailScreenContent implements Function2 {
    public final LxpQuizDetailFragment fragment;

    public QuizDetailScreenContent(LxpQuizDetailFragment lxpQuizDetailFragment) {
        super();
        this.fragment = lxpQuizDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // The lock is created once, on the first pass when the slot is EMPTY, and reused after
            // that. The snackbar host and the body both get this one instance.
            composer.setIndex(2131583276);
            Object value592 = composer.getCurrent();
            Composer.ComposerCompanion.EmptyValue empty = Composer.ComposerCompanion.EMPTY;
            if (value592 == empty) {
                value592 = new SingleFlightLock();
                composer.setValue(value592);
            }
            SingleFlightLock lock = (SingleFlightLock) value592;
            composer.reset();
            LxpQuizDetailFragment fragment = this.fragment;
            Lazy questionArgs = fragment.questionArgs;
            StateFlow<Boolean> isCompletedFlow = ((LxpQuizCardViewModel) questionArgs.getValue()).isCompleted;
            boolean hasData = false;
            // Collected as state so that a new isCompleted value causes another pass. The top bar
            // reads it through this MutableState.
            MutableState isCompletedState = StateCollector2.collectState(isCompletedFlow, composer, 0);
            // The leave-dialog flag starts FALSE and is kept in this slot across passes, so the
            // dialog is hidden when the screen first appears.
            composer.setIndex(2131589582);
            Object value616 = composer.getCurrent();
            if (value616 == empty) {
                value616 = SnapshotStateUtilKt.mutableStateOf(Boolean.FALSE);
                composer.setValue(value616);
            }
            final MutableState showLeaveDialogState = (MutableState) value616;
            composer.reset();
            // Only the current value is kept. The top bar gets the value taken on this pass.
            LxpQuizPlayerUiState uiState616 = (LxpQuizPlayerUiState) StateCollector2.collectState(((LxpQuizCardViewModel) questionArgs.getValue()).uiState, composer, 0).getValue();
            // hasData becomes true only outside review mode and after hasCompletedCard(). It is
            // what BackHandler receives, so back handling follows this condition.
            if (!uiState616.isInReviewMode && ((LxpQuizCardViewModel) questionArgs.getValue()).hasCompletedCard()) {
                hasData = true;
            }
            // onBack has no key, so it is built once and keeps the same showLeaveDialogState for
            // the life of the slot.
            composer.setIndex(2131599736);
            Object value646 = composer.getCurrent();
            if (value646 == empty) {
                value646 = new ActionCallback2(showLeaveDialogState, 2);
                composer.setValue(value646);
            }
            Function0 onBack = (Function0) value646;
            composer.reset();
            BackHandlerComposable.BackHandler(hasData, onBack, composer, 48);
            ComposableLambda topBar651 = ComposableLambdaKt.composableLambda(composer, -723813207, true, new QuizDetailTopBarContent(isCompletedState, uiState616, fragment, showLeaveDialogState));
            ComposableLambda snackbarHostContent651 = ComposableLambdaKt.composableLambda(composer, 702582631, true, new SnackbarHostContent(lock));
            ComposableLambda content655 = ComposableLambdaKt.composableLambda(composer, -1258526978, true, new QuizDetailBodyContent(fragment, isCompletedState, lock));
            ModalScaffold.modalScaffold(null, topBar651, null, snackbarHostContent651, null, 0, 0L, 0L, null, content655, composer, 805309488, 501);
            // Everything in this block, including its two action slots, is emitted only while the
            // flag is true.
            if ((Boolean) showLeaveDialogState.getValue()) {
                String helpTitle = StringResources_androidKt.stringResource(R.string.do_you_want_to_leave_this_page, composer, 0);
                String helpText = StringResources_androidKt.stringResource(R.string.changes_you_made_will_not_be_saved, composer, 0);
                String positiveButtonLabel = StringResources_androidKt.stringResource(R.string.leave, composer, 0);
                String negativeButtonLabel = StringResources_androidKt.stringResource(R.string.cancel, composer, 0);
                composer.setIndex(2131700356);
                // onLeave is rebuilt when containsItem(fragment) is true. onCancel below has no
                // key and is built only once.
                int key1 = composer.containsItem(fragment) ? 1 : 0;
                MutableState mutableState = showLeaveDialogState;
                Object value1 = composer.getCurrent();
                if (key1 != 0 || value1 == empty) {
                    value1 = new QuizDetailLeaveAction(fragment, mutableState);
                    composer.setValue(value1);
                }
                Function0 onLeave = (Function0) value1;
                composer.reset();
                composer.setIndex(2131709409);
                Object value2 = composer.getCurrent();
                if (value2 == empty) {
                    value2 = new SwitchableInvoker(mutableState, 1);
                    composer.setValue(value2);
                }
                Function0 onCancel = (Function0) value2;
                composer.reset();
                ConfirmationDialogKt.ConfirmationDialog(helpTitle, helpText, positiveButtonLabel, negativeButtonLabel, onLeave, onCancel, composer, 196608, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
