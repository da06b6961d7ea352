/*
 * Builds modifiers for composables. One applies a size fraction of 0.84 on devices whose resources
 * flag them as tablets, and 1.0 elsewhere. The other attaches remembered semantics to a back
 * button and labels it with the string "back". Each function opens and closes its own replace
 * groups, so the composition stays balanced.
 */
package unnamed

import androidx.compose.runtime.Composer

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.zalnovik.learning.R

/**
 * Applies a smaller size fraction to [modifier] on tablets; other devices keep the full fraction.
 */
fun scaleForTablet(composer: Composer, modifier: Modifier): Modifier {
    composer.startReplaceGroup(741549300)
    val localContext = AndroidCompositionLocals_androidKt.b_3
    val resources = (composer.consume(localContext) as Context).resources
    // If Resources is null, this falls back to false, and the device gets the full 1.0 fraction.
    val isTablet = resources?.getBoolean(R.bool.isTablet) ?: false
    val resources600 = (composer.consume(localContext) as Context).resources
    val is600Tablet = resources600?.getBoolean(R.bool.is600Tablet) ?: false
    val isLandscape = ComposeStates.rememberUpdatedState(
        (composer.consume(AndroidCompositionLocals_androidKt.a_4) as Configuration).orientation ==
            Configuration.ORIENTATION_LANDSCAPE,
        composer
    )

    val scale: Float
    if (isTablet) {
        // Both tablet kinds read the orientation but end up with the same fraction.
        if (is600Tablet) {
            isLandscape.value as Boolean
        } else {
            isLandscape.value as Boolean
        }
        // For example, a tablet in either orientation gets 0.84, while a phone reaching the else
        // branch gets 1.0.
        scale = 0.84000003f
    } else {
        scale = 1.0f
    }

    val result = androidx.compose.foundation.layout.f.c(modifier, scale)
    // This must pair with the startReplaceGroup at the top, so no early return may be placed
    // between them.
    composer.endReplaceGroup()
    return result
}

fun backButtonModifier(composer: Composer): Modifier {
    val modifier: Modifier = Modifier
    composer.startReplaceGroup(-644406924)
    // This nested group holds the remembered handler in its own slot and is closed before the
    // outer group.
    composer.startReplaceGroup(1779442181)

    // The handler is created only on the first composition. Later recompositions read the same
    // instance back, so the semantics lambda stays the same object.
    var handler = composer.rememberedValue()
    if (handler === Composer.Empty) {
        handler = BackClickHandler()
        composer.updateRememberedValue(handler)
    }
    @Suppress("UNCHECKED_CAST")
    val properties = handler as (SemanticsScope) -> Unit

    composer.endReplaceGroup()

    val result = androidx.compose.ui.platform.d.a(
        SemanticsModifiers.semantics(modifier, false, properties),
        "back"
    )
    composer.endReplaceGroup()
    return result
}
