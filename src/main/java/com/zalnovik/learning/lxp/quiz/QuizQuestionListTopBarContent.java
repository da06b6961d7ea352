package com.zalnovik.learning.lxp.quiz;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.LazyTaskValueProvider;
import unnamed.SearchScreensKt;
import androidx.compose.ui.res.StringResources_androidKt;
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
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // Holds the localized question-list title that is passed to TitleTopBar, not snackbar
            // state.
            final String snackbarState = StringResources_androidKt.stringResource(R.string.res_question_list, composer, 0);
            composer.setIndex(1367943106);
            LxpQuizQuestionListFragment fragment = this.fragment;
            // The back action is rebuilt when containsItem(fragment) is true or the slot is EMPTY,
            // and is reused between passes otherwise.
            int key2029 = composer.containsItem(fragment) ? 1 : 0;
            Object value2029 = composer.getCurrent();
            if (key2029 != 0 || value2029 == Composer.ComposerCompanion.EMPTY) {
                value2029 = new LazyTaskValueProvider(fragment, 2);
                composer.setValue(value2029);
            }
            Function0 onBack = (Function0) value2029;
            composer.reset();
            SearchScreensKt.TitleTopBar(snackbarState, onBack, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
