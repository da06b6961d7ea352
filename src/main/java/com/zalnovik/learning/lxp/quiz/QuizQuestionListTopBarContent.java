package com.zalnovik.learning.lxp.quiz;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.QuizComposables;

/**
 * Title bar of the quiz question list. Its only cached value is the back action, which depends
 * only on the fragment.
 */
public final class QuizQuestionListTopBarContent implements Function2 {
    public final LxpQuizQuestionListFragment fragment;

    public QuizQuestionListTopBarContent(LxpQuizQuestionListFragment lxpQuizQuestionListFragment) {
        super();
        this.fragment = lxpQuizQuestionListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The localized question-list title.
            final String title = StringResources_androidKt.stringResource(R.string.res_question_list, composer, 0);
            composer.startReplaceGroup(1367943106);
            final LxpQuizQuestionListFragment fragment = this.fragment;
            // The back action is rebuilt when the fragment changes or the slot is empty, and is
            // reused between passes otherwise.
            boolean fragmentChanged = composer.changedInstance(fragment);
            Object rememberedOnBack = composer.rememberedValue();
            if (fragmentChanged || rememberedOnBack == Composer.Companion.getEmpty()) {
                rememberedOnBack = (Function0) () -> { NavHostFragment.Companion.findNavController(fragment).navigateUp(); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedOnBack);
            }
            Function0 onBack = (Function0) rememberedOnBack;
            composer.endReplaceGroup();
            // TitleTopBar (SearchScreensKt, out) is the quiz's top bar without the list action.
            QuizComposables.INSTANCE.QuestionListTopBar(title, onBack, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
