/*
 * Holds two composable lambdas for action-button content: a white play icon, and a row with an
 * attachment icon next to a bold label. Each lambda is an object that implements a Function type
 * and is wrapped by composableLambdaInstance with its own integer key. Each one first checks its
 * changed bits and the session's isActive flag, and calls session.invalidate instead of drawing
 * when it can skip. The attachment row then emits its node and applies its measure policy, scope,
 * key hash and modifier through the session, draws its two children and ends with session.stop.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ActionButtonLambdas {
    /**
     * The integer passed to composableLambdaInstance is this lambda's key, and it differs from the
     * key of playIconContent.
     */
    val attachmentContent: ComposableLambda = composableLambdaInstance(
        2133151627,
        false,
        AttachmentActionContent,
    )
    val playIconContent: ComposableLambda = composableLambdaInstance(
        1331957467,
        false,
        PlayIconContent,
    )

    object PlayIconContent : Function2<MutableSession, Int, Unit> {
        override fun invoke(session: MutableSession, changed: Int) {
            // The icon is drawn unless the low two bits of changed equal 2 and the session is
            // active; for example, changed = 6 gives 6 and 3 = 2, so an active session skips to
            // invalidate.
            if(changed and 3 != 2 || !session.isActive) {
                ButtonComponents.vectorIcon(
                    VectorPainterLoader.loadPainterResource(
                        R.drawable.ic_media_play,
                        0,
                        session
                    ),
                    null,
                    null,
                    Color2.white,
                    session,
                    3120,
                    4
                )
            } else {
                session.invalidate()
            }
        }
    }

    object AttachmentActionContent : Function3<RowScope, MutableSession, Int, Unit> {
        override fun invoke(
            buttonScope: RowScope,
            session: MutableSession,
            changed: Int
        ) {
            // The same skip test with mask 0x11 and value 16: changed = 0x10 masks to 16 and skips
            // in an active session, while changed = 0x01 masks to 1 and draws.
            if(changed and 0x11 != 16 || !session.isActive) {
                // Children are spaced 4 apart and centred vertically, and that pair is remembered
                // as the row's measure policy.
                val spacingArrangement: Alignment2.SpacingArrangement = Alignment2.spacedBy(4)
                val verticalAlignment: Alignment3.VerticalAlignment = Alignment4.Alignments.centerVertically
                val style: RowMeasurePolicy = ComposeStateHelpers2.rememberStyle(
                    spacingArrangement,
                    verticalAlignment,
                    session,
                    54
                )
                // The size read here is compared with session.current below to decide whether the
                // key hash is applied.
                val size: Int = session.size
                val scope: Density = session.scope
                val modifier: Modifier = session.materializeModifier(Modifier)
                // Emit the row node, then apply its policy, locals, key hash and modifier
                val node = ComposeHost2.companion.defaultProvider
                // A session without an adapter fails through invalidApplier before any node is
                // emitted.
                if(session.adapter == null) {
                    ComposerErrors.invalidApplier()
                }
                session.clearAll()
                // An empty session posts the provider as a new node, and a non-empty one calls
                // dispose instead.
                if(session.isEmpty) {
                    session.postAction(node)
                } else {
                    session.dispose()
                }
                SnapshotValueHolder.updateIfChanged(session, style, ComposeHost2.companion.handlerAction)
                SnapshotValueHolder.updateIfChanged(session, scope, ComposeHost2.companion.modifierAction)
                val node1 = ComposeHost2.companion.classCheckAction
                // The key hash is applied on first emission, or whenever current no longer matches
                // the size read above.
                if(session.isEmpty || session.current != size) {
                    ComposeRecomposer.applyKeyHash(
                        size,
                        session,
                        size,
                        node1
                    )
                }
                SnapshotValueHolder.updateIfChanged(session, modifier, ComposeHost2.companion.guiCallAction)
                // The icon and the text below use the same string resource.
                ButtonComponents.painterIcon(
                    VectorParser.loadResource(session, R.drawable.ic_attachment),
                    stringResource(R.string.see_attachement),
                    null,
                    0L,
                    session,
                    0,
                    12
                )
                ComposeDataRowDetail.text(
                    stringResource(R.string.see_attachement),
                    null,
                    0L,
                    16.sp,
                    null,
                    FontWeight.Bold,
                    0L,
                    null,
                    24.sp,
                    2,
                    false,
                    1,
                    0,
                    null,
                    session,
                    199680,
                    3126,
                    119766
                )
                // stop closes the row emitted above, so it must run after both children have been
                // drawn.
                session.stop()
            } else {
                session.invalidate()
            }
        }
    }
}
