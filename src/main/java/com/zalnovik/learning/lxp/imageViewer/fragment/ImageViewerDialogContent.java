package com.zalnovik.learning.lxp.imageViewer.fragment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.LxpComposablesKt;

/**
 * Header for the image viewer. It is a back header whose action is bound to the ComposeView, not
 * to the fragment.
 */
public final class ImageViewerDialogContent implements Function2 {
    public final ComposeView composeView;

    public ImageViewerDialogContent(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(1923367896);
            ComposeView composeView = this.composeView;
            boolean containsItem = session.changedInstance(composeView);
            Object current = session.rememberedValue();
            // A new back action is stored when the slot is empty or containsItem reports
            // composeView. Otherwise the stored one is reused.
            if (containsItem || current == Composer.Companion.getEmpty()) {
                // FragmentViewProvider(composeView, 2) is in no file: back from the viewer, through the view's nav controller.
                current = (Function0<Unit>) () -> {
                    Navigation.findNavController(composeView).popBackStack();
                    return Unit.INSTANCE;
                };
                session.updateRememberedValue(current);
            }
            Function0 backAction = (Function0) current;
            session.endReplaceGroup();
            // Only backAction is supplied here. The other arguments are null or false: a back header with an empty
            // title. SearchScreensKt (ScreenWithBackHeader) is not in the build; the build's back header is ViewAllTitle.
            LxpComposablesKt.ViewAllTitle("", backAction, session, 0);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
