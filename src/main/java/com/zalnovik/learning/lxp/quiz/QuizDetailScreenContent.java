/*
 * Builds the quiz detail screen inside a modal scaffold. It remembers a snackbar host state and a
 * leave-dialog flag, collects the view model's completion flag and UI state, and hands them to the
 * top bar, snackbar host and body lambdas. The flag is one shared MutableState: the back handler
 * sets it, the top bar receives it, and the confirmation dialog at the end clears it. The dialog's
 * leave action also navigates up through the fragment's nav controller.
 */
package com.zalnovik.learning.lxp.quiz;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.ConfirmationDialogKt;
import unnamed.LxpQuizCardViewModel;
import unnamed.LxpQuizPlayerUiState;
import unnamed.ModalScaffold;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class QuizDetailScreenContent implements Function2 {
    public final LxpQuizDetailFragment fragment;

    public QuizDetailScreenContent(LxpQuizDetailFragment lxpQuizDetailFragment) {
        super();
        this.fragment = lxpQuizDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The snackbar host state is created once, on the first pass when the slot is EMPTY, and reused after
            // that. The snackbar host and the body both get this one instance.
            composer.startReplaceGroup(2131583276);
            Object rememberedHostState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedHostState == empty) {
                rememberedHostState = new SnackbarHostState();
                composer.updateRememberedValue(rememberedHostState);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedHostState;
            composer.endReplaceGroup();
            // This local shadows the field so that the lambdas built below capture a single
            // fragment reference.
            LxpQuizDetailFragment fragment = this.fragment;
            LxpQuizCardViewModel viewModel = fragment.getViewModel();
            StateFlow<Boolean> isCompletedFlow = viewModel.isCompleted();
            // Starts false and becomes the enable flag for the back handler. It is set only by the
            // check a few lines below.
            boolean hasData = false;
            // The returned State follows each emission of the flow. The top bar and the body each
            // receive this State, so they read the latest completion value themselves.
            State<Boolean> isCompletedState = SnapshotStateKt.collectAsState(isCompletedFlow, null, composer, 0, 1);
            composer.startReplaceGroup(2131589582);
            Object rememberedShowLeaveDialog = composer.rememberedValue();
            if (rememberedShowLeaveDialog == empty) {
                // Structural equality means that setting the same Boolean again does not count as
                // a change, so a second back press while the dialog is open causes no extra
                // recomposition.
                rememberedShowLeaveDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedShowLeaveDialog);
            }
            final MutableState<Boolean> showLeaveDialogState = (MutableState<Boolean>) rememberedShowLeaveDialog;
            composer.endReplaceGroup();
            // Only the current value is taken here. The top bar receives this snapshot, not the
            // State, so it sees the value from this pass.
            LxpQuizPlayerUiState uiState = SnapshotStateKt.collectAsState(viewModel.getUiState(), null, composer, 0, 1).getValue();
            // For example, in review mode the flag stays false and back presses are not
            // intercepted. Outside review mode, with a completed card, the flag is true and back
            // opens the dialog.
            if (!uiState.isInReviewMode() && viewModel.hasCompletedCard()) {
                hasData = true;
            }
            composer.startReplaceGroup(2131599736);
            Object rememberedOnBack = composer.rememberedValue();
            if (rememberedOnBack == empty) {
                // This lambda has no key. It is still correct across passes because the state it
                // captures is itself remembered and is the same instance each time.
                rememberedOnBack = (Function0) () -> { showLeaveDialogState.setValue(Boolean.TRUE); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedOnBack);
            }
            Function0 onBack = (Function0) rememberedOnBack;
            composer.endReplaceGroup();
            BackHandlerKt.BackHandler(hasData, onBack, composer, 48, 0);
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-723813207, true, new QuizDetailTopBarContent(isCompletedState, uiState, fragment, showLeaveDialogState), composer, 54);
            ComposableLambda snackbarHost = ComposableLambdaKt.rememberComposableLambda(702582631, true, new SnackbarHostContent(snackbarHostState), composer, 54);
            // The body is QuizDetailScaffold (the first commit's QuizDetailBodyContent, in no file, takes the same
            // fragment, completion state and snackbar host).
            ComposableLambda bodyContent = ComposableLambdaKt.rememberComposableLambda(-1258526978, true, new QuizDetailScaffold(fragment, isCompletedState, snackbarHostState), composer, 54);
            // The top bar goes in the second slot, the snackbar host in the fourth and the body in
            // the tenth. The remaining slots are left null or zero.
            ModalScaffold.Scaffold(null, topBar, null, snackbarHost, null, 0, 0L, 0L, null, bodyContent, composer, 805309488, 501);
            // This group always wraps the conditional dialog, so the slots after it keep their
            // positions whether the dialog is shown or not.
            composer.startReplaceGroup(2131700000);
            // Reading the flag here ties this scope to it. Setting it true from the back handler
            // recomposes and shows the dialog.
            if (showLeaveDialogState.getValue()) {
                String helpTitle = StringResources_androidKt.stringResource(R.string.do_you_want_to_leave_this_page, composer, 0);
                String helpText = StringResources_androidKt.stringResource(R.string.changes_you_made_will_not_be_saved, composer, 0);
                String positiveButtonLabel = StringResources_androidKt.stringResource(R.string.leave, composer, 0);
                String negativeButtonLabel = StringResources_androidKt.stringResource(R.string.cancel, composer, 0);
                composer.startReplaceGroup(2131700356);
                // onLeave is rebuilt when the fragment changes. onCancel below has no
                // key and is built only once.
                boolean fragmentChanged = composer.changedInstance(fragment);
                Object rememberedOnLeave = composer.rememberedValue();
                if (fragmentChanged || rememberedOnLeave == empty) {
                    // The flag is cleared before navigateUp is called, so the dialog is closed
                    // when the screen leaves.
                    rememberedOnLeave = (Function0) () -> { showLeaveDialogState.setValue(Boolean.FALSE); NavHostFragment.Companion.findNavController(fragment).navigateUp(); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedOnLeave);
                }
                Function0 onLeave = (Function0) rememberedOnLeave;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2131709409);
                Object rememberedOnCancel = composer.rememberedValue();
                if (rememberedOnCancel == empty) {
                    rememberedOnCancel = (Function0) () -> { showLeaveDialogState.setValue(Boolean.FALSE); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedOnCancel);
                }
                Function0 onCancel = (Function0) rememberedOnCancel;
                composer.endReplaceGroup();
                // The arguments are passed in this order: title, body text, leave label, cancel
                // label, then the leave and cancel actions.
                ConfirmationDialogKt.ConfirmationDialog(helpTitle, helpText, positiveButtonLabel, negativeButtonLabel, onLeave, onCancel, composer, 196608, 0);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
