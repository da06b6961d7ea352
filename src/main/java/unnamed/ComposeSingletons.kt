/*
 * Holds one shared ComposableLambdaHolder for each of ten stateless composable function objects,
 * each reached through its companion's instance. Some compose others.
 * LearningsEmptyStateComposable puts learningsBody inside a SurfaceBox, and learningsBody passes
 * navMenuLearningsText to AppBars.topBar. The pathway trio repeats this chain with its own
 * holders. Each invoke first tests its changed-flag int together with the composer's isSkipping
 * and skips the whole group when both allow it. Otherwise it emits UI. The other holders are read
 * only inside invoke, not during object initialisation, so the declaration order of the fields
 * does not matter for those references.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.zalnovik.learning.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

object ComposeSingletons {
    @kotlin.jvm.JvmField
    val spacerItem = ComposableLambdaHolder(
        false,
        -1231192381,
        SpacerItemComposable.instance,
    )
    /**
     * Composed by LearningsBodyComposable as the first argument of AppBars.topBar.
     */
    @kotlin.jvm.JvmField
    val navMenuLearningsText = ComposableLambdaHolder(
        false,
        -346280074,
        NavMenuLearningsTextComposable.instance,
    )
    /**
     * Used as the content of the SurfaceBox that LearningsEmptyStateComposable shows.
     */
    @kotlin.jvm.JvmField
    val learningsBody = ComposableLambdaHolder(
        false,
        944712634,
        LearningsBodyComposable.instance,
    )
    @kotlin.jvm.JvmField
    val learningsEmptyState = ComposableLambdaHolder(
        false,
        565530101,
        LearningsEmptyStateComposable.instance,
    )
    /**
     * Composed by PathwayBodyComposable as the first argument of AppBars.topBar.
     */
    @kotlin.jvm.JvmField
    val pathwayNavMenuText = ComposableLambdaHolder(
        false,
        81800902,
        PathwayNavMenuTextComposable.instance,
    )
    /**
     * Used as the content of the SurfaceBox that PathwayEmptyStateComposable shows.
     */
    @kotlin.jvm.JvmField
    val pathwayBody = ComposableLambdaHolder(
        false,
        1966879498,
        PathwayBodyComposable.instance,
    )
    @kotlin.jvm.JvmField
    val pathwayEmptyState = ComposableLambdaHolder(
        false,
        1986800453,
        PathwayEmptyStateComposable.instance,
    )
    @kotlin.jvm.JvmField
    val pullToRefreshContent = ComposableLambdaHolder(
        false,
        -1105775162,
        PullToRefreshContentComposable.instance,
    )
    @kotlin.jvm.JvmField
    val lazyColumnItem = ComposableLambdaHolder(
        false,
        939446862,
        LazyColumnItemComposable.instance,
    )
    @kotlin.jvm.JvmField
    val backButtonIcon = ComposableLambdaHolder(
        false,
        -2047668392,
        BackButtonIconComposable.instance,
    )

    /**
     * A four-argument item lambda. It ignores its ListItemScope and Int arguments and emits only a
     * PlaceholderItem.
     */
    class SpacerItemComposable : Function4<ListItemScope, Int, ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ListItemScope, p2: Int, p3: ComposerScope, p4: Int) {
            // Skipping needs bit 0x80 set and bit 0x01 clear in p4, and the composer must also
            // report skipping. For example, p4 = 0x80 gives 128 and may skip, while p4 = 0x81
            // gives 129 and always composes.
            if ((p4 and 0x81) == 128 && p3.isSkipping()) {
                p3.skipToGroupEnd()
            } else {
                PlaceholderItem.show(
                    6,
                    0,
                    p3,
                    androidx.compose.foundation.layout.e.h(Modifier.Companion, 8.0f, 0.0f, 2),
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = SpacerItemComposable()
        }
    }
    class NavMenuLearningsTextComposable : Function2<ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ComposerScope, p2: Int) {
            // Skipping happens only when the low two bits of p2 equal 2 and the composer is
            // skipping. p2 = 2 may skip, while p2 = 0 or 3 always composes.
            if ((p2 and 3) == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.e.j(Modifier.Companion, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                // The label text is resolved from R.string.nav_menu_learnings through the composer
                // on each composition, so it follows the current configuration. It is drawn at
                // 20.sp in FontWeights.bold.
                TextLabel.show(
                    ResourceText.string(p1, R.string.nav_menu_learnings),
                    modifier,
                    20.sp,
                    FontWeights.bold,
                    null,
                    0L,
                    0,
                    0,
                    0L,
                    0,
                    p1,
                    3504,
                    1008,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = NavMenuLearningsTextComposable()
        }
    }
    /**
     * Top app bar for the learnings screen. Its first argument is navMenuLearningsText, and its
     * window insets are limited to the bar sides.
     */
    class LearningsBodyComposable : Function2<ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ComposerScope, p2: Int) {
            if ((p2 and 3) == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.f.c(Modifier.Companion, 1.0f)
                // The insets holder is read from the composition during this invoke, so the insets
                // are recomputed whenever the body recomposes.
                val insetsHolder = InsetsHolder.Companion.current(p1)
                // Only the InsetSides.barSides part of barInsets is applied to the bar.
                val insets = LimitedInsets(insetsHolder.barInsets, InsetSides.barSides)
                AppBars.topBar(
                    ComposeSingletons.navMenuLearningsText,
                    modifier,
                    null,
                    null,
                    0.0f,
                    insets,
                    null,
                    p1,
                    54,
                    220,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = LearningsBodyComposable()
        }
    }
    class LearningsEmptyStateComposable : Function2<ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ComposerScope, p2: Int) {
            if ((p2 and 3) == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                // Wraps learningsBody in a SurfaceBox. Every other argument stays at the null or
                // zero values shown.
                SurfaceBox.show(
                    null,
                    null,
                    0L,
                    0L,
                    0.0f,
                    5,
                    null,
                    ComposeSingletons.learningsBody,
                    p1,
                    12779520,
                    95,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = LearningsEmptyStateComposable()
        }
    }
    /**
     * Produces the same output as NavMenuLearningsTextComposable: same string resource, modifier,
     * size and weight. pathwayBody refers to this instance instead.
     */
    class PathwayNavMenuTextComposable : Function2<ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ComposerScope, p2: Int) {
            if ((p2 and 3) == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.e.j(Modifier.Companion, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                TextLabel.show(
                    ResourceText.string(p1, R.string.nav_menu_learnings),
                    modifier,
                    20.sp,
                    FontWeights.bold,
                    null,
                    0L,
                    0,
                    0,
                    0L,
                    0,
                    p1,
                    3504,
                    1008,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = PathwayNavMenuTextComposable()
        }
    }
    /**
     * Same as LearningsBodyComposable, except that pathwayNavMenuText is passed to AppBars.topBar.
     */
    class PathwayBodyComposable : Function2<ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ComposerScope, p2: Int) {
            if ((p2 and 3) == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.f.c(Modifier.Companion, 1.0f)
                val insetsHolder = InsetsHolder.Companion.current(p1)
                val insets = LimitedInsets(insetsHolder.barInsets, InsetSides.barSides)
                AppBars.topBar(
                    ComposeSingletons.pathwayNavMenuText,
                    modifier,
                    null,
                    null,
                    0.0f,
                    insets,
                    null,
                    p1,
                    54,
                    220,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = PathwayBodyComposable()
        }
    }
    /**
     * Same as LearningsEmptyStateComposable, except that pathwayBody is the SurfaceBox content.
     */
    class PathwayEmptyStateComposable : Function2<ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ComposerScope, p2: Int) {
            if ((p2 and 3) == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                SurfaceBox.show(
                    null,
                    null,
                    0L,
                    0L,
                    0.0f,
                    5,
                    null,
                    ComposeSingletons.pathwayBody,
                    p1,
                    12779520,
                    95,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = PathwayEmptyStateComposable()
        }
    }
    class PullToRefreshContentComposable : Function3<PullRefreshBoxScope, ComposerScope, Int, Unit> {
        override operator fun invoke(p1: PullRefreshBoxScope, p2: ComposerScope, p3: Int) {
            // The three-argument variants test bits 0x10 and 0x01 of p3. The result must be
            // exactly 16 (0x10 set, 0x01 clear) before skipping is allowed.
            if ((p3 and 0x11) == 16 && p2.isSkipping()) {
                p2.skipToGroupEnd()
            } else {
                // Emits a ScrollPlaceholder whose modifier is made scrollable with the state that
                // ScrollSupport.rememberState returns for this composer. The PullRefreshBoxScope
                // receiver is not used.
                ScrollPlaceholder.show(
                    ScrollSupport.scroll(
                        androidx.compose.foundation.layout.f.c,
                        ScrollSupport.rememberState(p2),
                    ),
                    null,
                    null,
                    null,
                    null,
                    p2,
                    0,
                    30,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = PullToRefreshContentComposable()
        }
    }
    /**
     * Loading row for a lazy list. It lays out one node with a start-arranged, vertically centred
     * measure policy and places a circular progress indicator inside it.
     */
    class LazyColumnItemComposable : Function3<ListItemScope, ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ListItemScope, p2: ComposerScope, p3: Int) {
            if ((p3 and 0x11) == 16 && p2.isSkipping()) {
                p2.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                val rowModifier = androidx.compose.foundation.layout.e.f(
                    androidx.compose.foundation.layout.f.c(companion, 1.0f),
                    8.0f,
                )
                val measurePolicy = RowPolicies.measurePolicy(
                    Arrangement.Start,
                    Alignment.CenterVertically,
                    p2,
                    54,
                )
                // The key hash, local map and materialised modifier are captured before the node
                // starts, because each is written into that node below.
                val keyHash = p2.compoundKeyHash()
                val localMap = p2.currentLocalMap()
                val materialized = androidx.compose.ui.c.c(p2, rowModifier)
                val nodeFactory = LayoutNodeOps.Companion.nodeFactory
                // Emits the row layout node inline.
                if (p2.applier() == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                // startReusableNode must come before createNode or useNode and must pair with
                // endNode further down. createNode runs only while inserting. On recomposition,
                // useNode takes over the existing node instead of building a new one.
                p2.startReusableNode()
                if (p2.isInserting()) {
                    p2.createNode(nodeFactory)
                } else {
                    p2.useNode()
                }
                // Each Updater.set writes its value into the current node through the matching
                // LayoutNodeOps setter.
                Updater<ComposeUiNode>(p2).set(measurePolicy, LayoutNodeOps.Companion.setMeasurePolicy)
                Updater<ComposeUiNode>(p2).set(localMap, LayoutNodeOps.Companion.setLocalMap)
                val setKeyHash = LayoutNodeOps.Companion.setKeyHash
                // The key hash is applied on first insert, or when it differs from the remembered
                // one. For example, a recomposition with an unchanged hash calls neither
                // updateRememberedValue nor apply.
                if (p2.isInserting() || p2.rememberedValue() != keyHash) {
                    p2.updateRememberedValue(keyHash)
                    p2.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(p2).set(materialized, LayoutNodeOps.Companion.setModifier)
                val indicatorModifier = androidx.compose.foundation.layout.f.m(companion, 32.0f)
                // The replace group around rememberedValue must be closed by endReplaceGroup
                // before the group structure continues.
                p2.startReplaceGroup(-1464341944)
                var remembered = p2.rememberedValue()
                // The empty sentinel means nothing has been stored yet, so LoadingSemantics is
                // created once and the same instance is reused on every later recomposition.
                if (remembered === ComposerScope.Companion.empty) {
                    remembered = LoadingSemantics()
                    p2.updateRememberedValue(remembered)
                }
                val semanticsBlock = remembered as Function1<*, *>
                p2.endReplaceGroup()
                val semanticsModifier = SemanticsSupport.semantics(indicatorModifier, false, semanticsBlock)
                // The indicator colour is the primary colour of the ThemeColors consumed from
                // ThemeLocals.colors. It throws ClassCastException if that local holds another
                // type.
                ProgressIndicator.circular(
                    0.0f,
                    0,
                    0,
                    28,
                    (p2.consume(ThemeLocals.colors) as ThemeColors).primary,
                    0L,
                    p2,
                    semanticsModifier,
                )
                // Closes the node opened by startReusableNode. The progress indicator composed in
                // between becomes its only child.
                p2.endNode()
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = LazyColumnItemComposable()
        }
    }
    class BackButtonIconComposable : Function2<ComposerScope, Int, Unit> {
        override operator fun invoke(p1: ComposerScope, p2: Int) {
            if ((p2 and 3) == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                // Back icon whose accessibility text comes from R.string.back. The tint is built
                // by ColorUtils2.color from the fixed value shown.
                IconView.show(
                    BackIcon.vector(),
                    ResourceText.string(p1, R.string.back),
                    null,
                    ColorUtils2.color(4278190080L),
                    p1,
                    3072,
                    4,
                )
            }
        }
        companion object {
            @kotlin.jvm.JvmField
            val instance = BackButtonIconComposable()
        }
    }
}
