/*
 * Emits the content of a Jetpack Compose button as a row holding a download icon, a fixed-size
 * spacer and a label. On each call the row is either skipped or fully rebuilt. A rebuild opens a
 * row node through the session, sets its measure policy, locals and modifier, emits the children
 * and then stops. These calls form one group whose order must stay matched, or the session state
 * falls out of step.
 */
package unnamed

import androidx.compose.ui.d
import com.zalnovik.learning.R
import kotlin.jvm.functions.Function3
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource

class DownloadQrButtonContent : Function3<RowScope, MutableSession, Int, Unit> {
    /**
     * Modifier that the row is built on top of.
     */
    val modifier: d.a

    constructor(modifier: d.a) {
        this.modifier = modifier;
    }

    override fun invoke(buttonScope: RowScope, mutableSession: MutableSession, i: Int) {
        // Nothing to redraw: skip the rest of the group
        if ((i and 0x11) == 0x10) {
            // Skipping happens only while the session is active. Otherwise the code falls through
            // and rebuilds the row even when the flags allow a skip.
            if (mutableSession.isActive()) {
                mutableSession.invalidate();
                return;
            }
        }
        val verticalAlignment = Alignment.CenterVertically;
        val paddedModifier = androidx.compose.foundation.layout.e.h(this.modifier, 16f, 0.0f, 2);
        val delegatingMeasurePolicy = MeasureKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, mutableSession, 48);
        val i2 = mutableSession.getSize();
        val densityFactor = mutableSession.getScope();
        val composedModifier = androidx.compose.ui.c.c(mutableSession, paddedModifier);
        val applier = ComposeHost.Companion.defaultProvider;
        // A null adapter is reported and then throws, so the row is never opened.
        if (mutableSession.getAdapter() == null) {
            ComposerErrors.report();
            throw NullPointerException();
        } else {
            mutableSession.clearAll();
            // On an empty session the default provider is posted. A non-empty session takes the
            // dispose path instead.
            if (mutableSession.isEmpty()) {
                mutableSession.postAction(applier);
            } else {
                mutableSession.dispose();
            }
            SnapshotValueHolder.updateIfChanged(mutableSession, delegatingMeasurePolicy, ComposeHost.Companion.handlerAction);
            SnapshotValueHolder.updateIfChanged(mutableSession, densityFactor, ComposeHost.Companion.modifierAction);
            val classCheckAction = ComposeHost.Companion.classCheckAction;
            // Reconcile runs on the first pass, or when the session's current value differs from
            // the size read earlier.
            if (mutableSession.isEmpty() || mutableSession.getCurrent() != i2) {
                ComposeRecomposer.reconcile(i2, mutableSession, i2, classCheckAction);
            }
            SnapshotValueHolder.updateIfChanged(mutableSession, composedModifier, ComposeHost.Companion.guiCallAction);
            ButtonComponents.Icon(loadPainterResource(R.drawable.ic_new_action_download, 0, mutableSession), null, null, 0L, mutableSession, 48, 12);
            ByteUtils.emitLayout(mutableSession, androidx.compose.foundation.layout.f.q(d.a.a, 9f));
            val str: String = stringResource(R.string.res_download_qr);
            val i3 = 13.sp;
            val i4 = 24.sp;
            val b3 = TextWeights.actionLabel;
            // The text colour is read from the contentColor local, so the label follows whatever
            // content colour encloses the button.
            TextComposable.text(str, null, (mutableSession.readLocal(ColorSchemeProvider2.contentColor) as ThemeColors2).color, i3, null, b3, 0L, null, i4, 2, false, 1, 0, null, mutableSession, 199680, 3126, 119762);
            // Closes the row group; it pairs with the node calls above.
            mutableSession.stop();
            return;
        }
    }
}
