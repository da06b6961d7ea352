/*
 * Builds one card body as a column: a title line from titleState, the PodcastComposables.c block,
 * then a padded controls row holding a button row of three buttons and an options button, and,
 * while expandedState is true, the PodcastComposables.a panel. Three nodes are opened in nesting
 * order (column, controls row, button row), each with the same setup sequence, and are closed by
 * the three composer.H calls in reverse order. Each click action is stored through composer.C and
 * reused on later runs unless its keys are reported changed. Only the y42 states are read for
 * current values; the other constructor values stay fixed.
 */
package unnamed

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.ui.c
import androidx.compose.ui.d
import com.zalnovik.learning.R.color
import com.zalnovik.learning.main.MainActivity
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class CardContentRenderer(
    val onItemSelected: Function1<LxpAction, Unit>,
    val viewState: PodcastViewModel,
    val titleState: y42<String>,
    val activity: MainActivity,
    val ratingEntries: List<Pair<Float, String>>,
    val style: VV2,
    val detailModel: kw1,
    val subtitleState: y42<String>,
    val expandedState: y42<Boolean>,
    val title: String,
    val description: String,
    val progressState: y42<Float>
) : Function3<DV, y00, Int, Unit> {

    override fun invoke(scope: DV, composer: y00, flags: Int) {
        // The body is skipped only when the 0x11 bits of flags are exactly 0x10 and composer.r()
        // is true. For example, flags 0x10 with r() true calls composer.x() and returns, while
        // flags 0x11 or 0 always runs the body and r() is not called.
        if ((flags and 0x11) == 0x10 && composer.r()) {
            composer.x()
            return
        }

        val baseModifier = d.a.a
        val rootModifier = f.c(baseModifier, 1f)

        val measurePolicy = AV.a(Xj.c, n7.a.n, composer, 0x30)
        val compositeContext = composer.D()
        val localMap = composer.z()
        val composedModifier = c.c(composer, rootModifier)

        val nodeFactory = x00.a.b_3
        // j00.b is called only when composer.s() returns null, and the setup continues either way.
        if (composer.s() == null) {
            j00.b()
        }

        // Each node opens in this order: q(), then u(nodeFactory) when l() is true or A()
        // otherwise, then Lu3.a with the measure policy, the local map and finally the composed
        // modifier, each with its x00.a key. The controls row and the button row repeat this exact
        // sequence.
        composer.q()
        if (composer.l()) {
            composer.u(nodeFactory)
        } else {
            composer.A()
        }

        Lu3.a(composer, measurePolicy, x00.a.f)
        Lu3.a(composer, localMap, x00.a.e_3)

        // ce0.a runs on the l() branch, or when the value read by composer.f() differs from
        // compositeContext.
        if (composer.l() || composer.f() != compositeContext) {
            ce0.a(compositeContext, composer, compositeContext, x00.a.g)
        }

        Lu3.a(composer, composedModifier, x00.a.d_3)

        d43.a(composer, f.e(baseModifier, 12f))
        // titleState.value is read at call time, so each run shows the value current then.
        val titleText = titleState.value

        val titleModifier = e.j(f.c(baseModifier, 1f), 54f, 0f, 54f, 0f, 10)

        Di3.b(
            titleText,
            titleModifier,
            gV.a(composer, color.black),
            uj3.c(14),
            null,
            dR0(600),
            0L,
            lg3(3),
            0L,
            2,
            false,
            1,
            0,
            oj3.a(composer.v(Di3.a_4) as oj3, 0L, 0L, null, null, 0L, null, 0L, null, null, 0xFEFFFF),
            composer,
            0x30C30,
            0xC30,
            0xD5D0
        )

        d43.a(composer, f.e(baseModifier, 8f))
        PodcastComposables.c(onItemSelected, viewState, composer, 0)
        d43.a(composer, f.e(baseModifier, 4f))

        // Outer row holding the spacer, the three control buttons and the options button
        val controlsModifier = f.e(
            e.j(baseModifier, 16f, 0f, 16f, 0f, 10),
            48f
        )
        val rowAlignment = n7.a.k
        val controlsMeasurePolicy = qJ2.b(
            Xj.a,
            rowAlignment,
            composer,
            0x30
        )
        val controlsContext = composer.D()
        val controlsLocalMap = composer.z()
        val controlsComposedModifier = c.c(composer, controlsModifier)

        if (composer.s() == null) {
            j00.b()
        }

        composer.q()
        if (composer.l()) {
            composer.u(nodeFactory)
        } else {
            composer.A()
        }

        Lu3.a(composer, controlsMeasurePolicy, x00.a.f)
        Lu3.a(composer, controlsLocalMap, x00.a.e_3)

        if (composer.l() || composer.f() != controlsContext) {
            ce0.a(controlsContext, composer, controlsContext, x00.a.g)
        }

        Lu3.a(composer, controlsComposedModifier, x00.a.d_3)

        d43.a(
            composer,
            f.q(baseModifier, 50f)
        )

        val buttonModifier = tJ2.a(baseModifier, 1f)
        val rowMeasurePolicy = qJ2.b(
            Xj.e,
            rowAlignment,
            composer,
            0x36
        )
        val rowContext = composer.D()
        val rowLocalMap = composer.z()
        val rowComposedModifier = c.c(composer, buttonModifier)

        if (composer.s() == null) {
            j00.b()
        }

        composer.q()
        if (composer.l()) {
            composer.u(nodeFactory)
        } else {
            composer.A()
        }

        Lu3.a(composer, rowMeasurePolicy, x00.a.f)
        Lu3.a(composer, rowLocalMap, x00.a.e_3)

        if (composer.l() || composer.f() != rowContext) {
            ce0.a(rowContext, composer, rowContext, x00.a.g)
        }

        Lu3.a(composer, rowComposedModifier, x00.a.d_3)

        // Each click action sits in a J(id)/B() pair. The value from composer.f() is reused unless
        // composer.I(onItemSelected) reports true or the value equals y00.a.a. In either of those
        // cases a new action object is built and passed to composer.C.
        composer.J(1966612548)

        val onItemSelectedChanged = composer.I(onItemSelected)
        val onItemSelectedValue = composer.f()

        val onItemPlay = if (onItemSelectedChanged || onItemSelectedValue == y00.a.a) {
            LambdaSupplier(onItemSelected, 1).also { composer.C(it) }
        } else {
            onItemSelectedValue
        }

        composer.B()
        fc1.a(
            onItemPlay as Function0<Unit>,
            null,
            false,
            null,
            null,
            HY.b(1819173891, StartButtonContent(detailModel), composer),
            composer,
            0x30000,
            0x1E
        )

        val mediaModifier = e.j(baseModifier, 18f, 0f, 18f, 0f, 10)
        composer.J(1966633702)

        // This button follows the same pattern, with ViewModelLazyInitializer(onItemSelected, 2)
        // as the action and mediaModifier, which gives 18 on each side.
        val subtitleChanged = composer.I(onItemSelected)
        val subtitlePlay = composer.f()

        val onSubtitlePlay = if (subtitleChanged || subtitlePlay == y00.a.a) {
            ViewModelLazyInitializer(onItemSelected, 2).also { composer.C(it) }
        } else {
            subtitlePlay
        }

        composer.B()
        fc1.a(
            onSubtitlePlay as Function0<Unit>,
            mediaModifier,
            false,
            null,
            null,
            HY.b(-876367622, MiddleButtonContent(subtitleState), composer),
            composer,
            0x30030,
            0x1C
        )

        composer.J(1966654819)
        val showChanged = composer.I(onItemSelected)
        val showChooser = composer.f()

        val onShowChooser = if (showChanged || showChooser == y00.a.a) {
            LazyFragmentSupplier2(onItemSelected, 2).also { composer.C(it) }
        } else {
            showChooser
        }

        composer.B()
        fc1.a(
            onShowChooser as Function0<Unit>,
            null,
            false,
            null,
            null,
            HY.b(60347963, EndButtonContent(detailModel), composer),
            composer,
            0x30000,
            0x1E
        )

        // This closes the button row; the two later H calls close the controls row and then the
        // root column.
        composer.H()

        composer.J(607305612)
        // Kotlin's `or` evaluates both sides, so composer.k(activity) and
        // composer.I(onItemSelected) are both called on every run, and the action is rebuilt when
        // either returns true.
        val activitySpeedChanged = composer.k(activity) or composer.I(onItemSelected)
        val activitySpeedChooser = composer.f()

        val speedChooserAction = if (activitySpeedChanged || activitySpeedChooser == y00.a.a) {
            MediaSpeedChooser(activity, onItemSelected, expandedState).also { composer.C(it) }
        } else {
            activitySpeedChooser
        }

        composer.B()
        // The same progressState object goes to OptionsButtonContent and, in the expanded branch,
        // supplies the value passed to PodcastComposables.a.
        val progressSnapshot = progressState
        val progressLambda = HY.b(
            -1777404577,
            OptionsButtonContent(ratingEntries, title, description, progressSnapshot),
            composer
        )

        fc1.a(
            speedChooserAction as Function0<Unit>,
            null,
            false,
            null,
            null,
            progressLambda,
            composer,
            0x30000,
            0x1E
        )

        // This group is closed by the B() after the branch whether or not the branch ran, so the
        // J/B calls stay balanced on both paths.
        composer.J(607337787)

        if (expandedState.value) {
            val totalProgress = progressSnapshot.value

            composer.J(607344187)
            val expandedClickSupplier = composer.f()
            var expandedClickAction = expandedClickSupplier

            // These two actions are built only when the read value equals y00.a.a, with no key
            // compared, so the stored objects are reused from then on.
            if (expandedClickAction == y00.a.a) {
                expandedClickAction = SwitchableCallback2(expandedState, 1).also {
                    composer.C(it)
                }
            }
            composer.B()

            composer.J(607346971)
            val dismissSupplier = composer.f()
            var dismissAction = dismissSupplier

            if (dismissAction == y00.a.a) {
                dismissAction = BooleanStateAction(expandedState, 1).also {
                    composer.C(it)
                }
            }
            composer.B()

            composer.J(607349826)
            // Only viewState and onItemSelected are checked here; expandedState is passed to
            // PlaybackSpeedSetter but is never compared.
            val speedChanged = composer.k(viewState) or composer.I(onItemSelected)
            var speedAction = composer.f()

            if (speedChanged || speedAction == y00.a.a) {
                speedAction = PlaybackSpeedSetter(viewState, onItemSelected, expandedState).also {
                    composer.C(it)
                }
            }
            composer.B()

            PodcastComposables.a(
                ratingEntries,
                totalProgress,
                expandedClickAction as Function0<Unit>,
                dismissAction as Function0<Unit>,
                speedAction as Function1<Float, Unit>,
                style,
                composer,
                0xD80
            )
        }

        composer.B()
        composer.H()

        d43.a(composer, f.e(baseModifier, 12f))

        composer.H()
    }
}
