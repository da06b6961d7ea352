/*
 * Wraps the comment actions UI in a themed surface. Theme colors are read from the composer, and
 * two of them are replaced with colors built from the fragment's lazily computed pair of ints. The
 * surface's content is CommentActionsLayout, given the same fragment.
 */
package com.zalnovik.learning.lxp.socialactions;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Color2;
import unnamed.ColorSchemeProvider2;
import unnamed.Composer;
import unnamed.ThemeColors2;
import unnamed.ThemedSurfaceKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

public final class CommentActionsContent implements Function2 {
    public final LxpCommentActionsFragment fragment;

    public CommentActionsContent(LxpCommentActionsFragment lxpCommentActionsFragment) {
        super();
        this.fragment = lxpCommentActionsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            ThemeColors2 colors = (ThemeColors2) composer.resolve(ColorSchemeProvider2.text);
            LxpCommentActionsFragment fragment = this.fragment;
            Lazy commentIndex = fragment.commentIndex;
            // The Lazy computes the pair once, and both reads use that same value. Each int is
            // converted to a color with ColorKt.Color.
            long first = ColorKt.Color(((Number) ((Pair) commentIndex.getValue()).getFirst()).intValue());
            long white = Color2.white;
            // The pair's first int and second int each become one color slot. White and black fill
            // other slots, and the copied scheme themes the surface around CommentActionsLayout.
            ThemedSurfaceKt.ThemedSurface(ThemeColors2.copy(colors, first, white, 0L, ColorKt.Color(((Number) ((Pair) commentIndex.getValue()).getSecond()).intValue()), 0L, white, white, Color2.black, 0L, 0L, -426020, 15), null, null, ComposableLambdaKt.composableLambda(composer, 1052335570, true, new CommentActionsLayout(fragment)), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
