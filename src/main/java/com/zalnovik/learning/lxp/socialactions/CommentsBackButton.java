package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposableSingletons;
import unnamed.ComposeButtonUtils;
import unnamed.Composer;
import unnamed.ResponsiveLayoutKt;
import unnamed.ViewModelLazyFactory;

/**
 * Back button in the comments sheet header. Its click action is tied to the fragment.
 */
public final class CommentsBackButton implements Function2 {
    public final LXPCommentsFragment fragment;

    public CommentsBackButton(LXPCommentsFragment lXPCommentsFragment) {
        super();
        this.fragment = lXPCommentsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // The modifier is resolved on every pass; only the click action is cached.
            Modifier modifier = ResponsiveLayoutKt.backButtonModifier(composer);
            composer.setIndex(606480510);
            LXPCommentsFragment fragment = this.fragment;
            // The click action is rebuilt when containsItem(fragment) is true or the slot is
            // EMPTY. Otherwise the previous instance is kept.
            int key2029 = composer.containsItem(fragment) ? 1 : 0;
            Object value2029 = composer.getCurrent();
            if (key2029 != 0 || value2029 == Composer.ComposerCompanion.EMPTY) {
                value2029 = new ViewModelLazyFactory(fragment, 1);
                composer.setValue(value2029);
            }
            Function0 onClick = (Function0) value2029;
            composer.reset();
            ComposeButtonUtils.backButton(onClick, modifier, false, null, null, ComposableSingletons.backIcon, composer, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
