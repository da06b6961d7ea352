/*
 * Compose UI for smart cards, written directly against the Composer API: a clickable column card
 * with an image and a title, a clickable row card with a title and a thumbnail, and a fixed
 * placeholder card. Each function opens a restart group, folds per-parameter change bits into a
 * dirty mask, and skips its body when nothing changed and the composer allows skipping. Otherwise
 * it remembers a click lambda and emits a layout node by hand inside the card content. It then
 * registers a block that calls itself again with the force bit set, so the runtime can recompose
 * it on its own.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.showDefaultPlaceHolderForCardImage
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.sp

/**
 * changed packs caller knowledge per parameter: bits under mask 6 for smartCard, bits under mask
 * 0x30 for onItemClicked, and bit 0 forces recomposition.
 */
fun SmartCardItem(
    smartCard: SmartCardModel,
    onItemClicked: (SmartCardModel) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1270765516)
    // When the caller gave no bits for smartCard, the composer's comparison decides: 4 means
    // changed and 2 means unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(smartCard)) 4 else 2) or changed
    } else {
        changed
    }
    // Same rule for onItemClicked, where 32 means changed and 16 means unchanged.
    dirty = if ((changed and 0x30) == 0) {
        dirty or (if (restartComposer.changed(onItemClicked)) 32 else 16)
    } else {
        dirty
    }
    // 18 is 2 or 16, meaning both parameters are unchanged and bit 0 is clear. If both are
    // unchanged, dirty is 18 and the body is skipped. A new smartCard gives 20, masked to 16, so
    // the body runs. A restart with changed 1 gives 19, so it also runs.
    if ((dirty and 0x13) == 18 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.foundation.layout.f.e(
            androidx.compose.foundation.layout.f.q(
                androidx.compose.foundation.layout.e.f(Modifier, 8f),
                242f,
            ),
            256f,
        )
        val shape = RoundedCorners.create(16f)
        val elevation = CardDefaults.elevation(4f, 62)
        val colors = CardDefaults.colors(Color2.CARD_BACKGROUND, 0L, 0L, 0L, restartComposer, 6, 14)
        // The remembered click lambda sits in its own replace group, so its slot keeps a fixed
        // place in the group structure.
        restartComposer.startReplaceGroup(-460758861)
        // Masked with 0x70, a value of 32 means onItemClicked changed, and smartCard is compared
        // again directly; either change rebuilds the lambda.
        val invalid = ((dirty and 0x70) == 32) or restartComposer.changed(smartCard)
        var onClick = restartComposer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on first composition. Otherwise the
        // stored lambda is reused, so clickableCard keeps getting the same instance.
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                onItemClicked(smartCard)
            }
            restartComposer.updateRememberedValue(onClick)
        }
        restartComposer.end(false)
        @Suppress("UNCHECKED_CAST")
        Cards.clickableCard(
            onClick as () -> Unit,
            modifier,
            false,
            shape,
            colors,
            elevation,
            composableLambda(restartComposer, 215085983, true, { _: ColumnScope, contentComposer: Composer, contentChanged: Int ->
                    if ((contentChanged and 0x11) == 16 && contentComposer.isSkipping()) {
                        // The content lambda skips only when its mask under 0x11 reads 16 and the
                        // composer is skipping, so a forced call with bit 0 set always runs it.
                        contentComposer.skipToGroupEnd()
                    } else {
                        val contentCompanion = Modifier
                        val fillMaxSize = androidx.compose.foundation.layout.f.c
                        // Column layout for the card body: children are stacked from the top and
                        // aligned to the start.
                        val measurePolicy = Columns.columnMeasurePolicy(
                            Arrangement.Top,
                            Alignment.Companion.START,
                            contentComposer,
                            0,
                        )
                        // The key hash, composition locals and modifier are captured before the
                        // node is opened, then written to it by the Updater calls.
                        val compositeKeyHash = contentComposer.currentCompoundKeyHash()
                        val localMap = contentComposer.currentCompositionLocalMap()
                        val materialized = androidx.compose.ui.c.c(contentComposer, fillMaxSize)
                        val factory = ComposeUiNode.Companion.Constructor
                        // A node can only be emitted under an applier; without one, invalidApplier
                        // is called and the lambda ends by throwing.
                        if (contentComposer.getApplier() == null) {
                            Composables.invalidApplier()
                            throw NullPointerException()
                        }
                        // This startReusableNode is paired with the endNode at the end of this
                        // branch, and everything between them configures or fills this one node.
                        contentComposer.startReusableNode()
                        // The node is created from the factory only while inserting; on later
                        // compositions the existing node is reused.
                        if (contentComposer.isInserting()) {
                            contentComposer.createNode(factory)
                        } else {
                            contentComposer.useNode()
                        }
                        Updater.set(contentComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set(contentComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The key hash is written only on insertion or when the stored value
                        // differs from the current hash.
                        if (contentComposer.isInserting() || contentComposer.rememberedValue() != compositeKeyHash) {
                            CompositeKeyHashes.apply(compositeKeyHash, contentComposer, compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater.set(contentComposer, materialized, ComposeUiNode.Companion.SetModifier)

                        // The image is emitted before the title, so the column places it above the
                        // title.
                        SmartCardImages.cardImage(smartCard, contentComposer, 0)

                        TextComposable.text(
                            smartCard.title,
                            androidx.compose.foundation.layout.e.f(
                                androidx.compose.foundation.layout.f.c(contentCompanion, 1.0f),
                                16f,
                            ),
                            0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 2,
                            TextStyle(
                                Color2.DEFAULT_TEXT,
                                16.sp,
                                FontWeight.TITLE_WEIGHT,
                                null,
                                0L,
                                0,
                                21.sp,
                                16646136,
                            ),
                            contentComposer, 48, 27696, 38908,
                        )
                        // Closes the node opened by startReusableNode; its children are the image
                        // and the title.
                        contentComposer.endNode()
                    }
                    Unit
                }),
            restartComposer,
            100663344,
            196,
        )
    }
    // endRestartGroup gives null when there is nothing to restart. Otherwise the block calls the
    // function again with changed or 1, and that bit defeats the skip test so the body recomposes.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            SmartCardItem(smartCard, onItemClicked, nextComposer, changed or 1)
        }
    }
}

/**
 * Takes no parameters, so changed can only carry the force bit.
 */
fun SmartCardPlaceholder(composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1608720248)
    // Skips only when the caller passed 0 and the composer is skipping; the restart block passes
    // 1, so a restart always runs the body.
    if (changed == 0 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        val companion = Modifier
        val padding = 16f
        // The content comes from SmartCardComposableSingletons rather than a lambda built here, so
        // nothing is captured per call.
        Cards.card(
            androidx.compose.foundation.layout.f.e(
                androidx.compose.foundation.layout.f.c(
                    androidx.compose.foundation.layout.e.g(companion, padding, 8f),
                    1.0f,
                ),
                104f,
            ),
            RoundedCorners.create(padding),
            CardDefaults.colors(Color2.CARD_BACKGROUND, 0L, 0L, 0L, restartComposer, 6, 14),
            null,
            null,
            SmartCardComposableSingletons.placeholderContent,
            restartComposer,
            196614,
            24,
        )
    }
    // Same restart registration as SmartCardItem, except that 1 is the whole mask because there
    // are no parameters to carry.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            SmartCardPlaceholder(nextComposer, 1)
        }
    }
}

/**
 * Same parameters and skip rule as SmartCardItem, but the card lays its title and thumbnail out in
 * a row.
 */
fun SmartCardDetails(
    smartCard: SmartCardModel,
    onItemClicked: (SmartCardModel) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Unlike SmartCardItem, both parameters are always compared by the composer and ORed over
    // changed. With changed 0 and both unchanged, dirty is 18; with changed 1 it is 19, which
    // fails the skip test.
    val restartComposer = composer.startRestartGroup(-437071582)
    val dirty = (if (restartComposer.changed(smartCard)) 4 else 2) or changed or
        (if (restartComposer.changed(onItemClicked)) 32 else 16)
    if ((dirty and 0x13) == 18 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        val companion = Modifier
        val padding = 16f
        val modifier = androidx.compose.foundation.layout.f.e(
            androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.layout.e.g(companion, padding, 8f),
                1.0f,
            ),
            104f,
        )
        val shape = RoundedCorners.create(padding)
        val elevation = CardDefaults.elevation(4f, 62)
        val colors = CardDefaults.colors(Color2.CARD_BACKGROUND, 0L, 0L, 0L, restartComposer, 6, 14)
        restartComposer.startReplaceGroup(-489698427)
        // Same rebuild condition as SmartCardItem: the lambda is rebuilt when onItemClicked reads
        // 32 under 0x70 or when smartCard compares as changed.
        val invalid = ((dirty and 0x70) == 32) or restartComposer.changed(smartCard)
        var onClick = restartComposer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                onItemClicked(smartCard)
            }
            restartComposer.updateRememberedValue(onClick)
        }
        restartComposer.end(false)
        @Suppress("UNCHECKED_CAST")
        Cards.clickableCard(
            onClick as () -> Unit,
            modifier,
            false,
            shape,
            colors,
            elevation,
            composableLambda(restartComposer, -1838875827, true, { _: ColumnScope, contentComposer: Composer, contentChanged: Int ->
                    if ((contentChanged and 0x11) == 16 && contentComposer.isSkipping()) {
                        contentComposer.skipToGroupEnd()
                    } else {
                        // The children are placed from the start and centered vertically; the
                        // title's modifier carries a row weight of 1.
                        val horizontalArrangement = Arrangement.Start
                        val verticalAlignment = Alignment.Companion.CENTER_VERTICALLY
                        val contentCompanion = Modifier
                        val rowModifier = androidx.compose.foundation.layout.e.f(
                            androidx.compose.foundation.layout.f.c(contentCompanion, 1.0f),
                            16f,
                        )
                        // The measure policy is built from the arrangement and alignment above,
                        // and the node applies it as its layout.
                        val measurePolicy = Rows.rowMeasurePolicy(
                            horizontalArrangement,
                            verticalAlignment,
                            contentComposer,
                            54,
                        )
                        val compositeKeyHash = contentComposer.currentCompoundKeyHash()
                        val localMap = contentComposer.currentCompositionLocalMap()
                        val materialized = androidx.compose.ui.c.c(contentComposer, rowModifier)
                        val factory = ComposeUiNode.Companion.Constructor
                        if (contentComposer.getApplier() == null) {
                            Composables.invalidApplier()
                            throw NullPointerException()
                        }
                        contentComposer.startReusableNode()
                        if (contentComposer.isInserting()) {
                            contentComposer.createNode(factory)
                        } else {
                            contentComposer.useNode()
                        }
                        Updater.set(contentComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set(contentComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        if (contentComposer.isInserting() || contentComposer.rememberedValue() != compositeKeyHash) {
                            CompositeKeyHashes.apply(compositeKeyHash, contentComposer, compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater.set(contentComposer, materialized, ComposeUiNode.Companion.SetModifier)

                        TextComposable.text(
                            smartCard.title,
                            androidx.compose.foundation.layout.e.j(
                                RowWeights.weight(contentCompanion, 1.0f),
                                0.0f,
                                0.0f,
                                12f,
                                0.0f,
                                11,
                            ),
                            0L, 0L, null, null, 0L, null, 24.sp, 2, false, 3, 0,
                            TextStyle(
                                Color2.DEFAULT_TEXT,
                                16.sp,
                                FontWeight.TITLE_WEIGHT,
                                null,
                                0L,
                                5,
                                0L,
                                16744440,
                            ),
                            contentComposer, 0, 3126, 54268,
                        )

                        // This group wraps the branch that reads LocalContext, so the group
                        // structure stays aligned whichever branch runs.
                        contentComposer.startReplaceGroup(-1980258992)
                        // When showDefaultPlaceHolderForCardImage is true, the URL is null;
                        // otherwise cardImageURL is resolved using the Context read from
                        // LocalContext.
                        val imageUrl =
                            if (smartCard.showDefaultPlaceHolderForCardImage()) {
                                null
                            } else {
                                ImageUrls.resolve(
                                    contentComposer.consume(LocalContext) as Context,
                                    smartCard.cardImageURL,
                                )
                            }
                        contentComposer.endReplaceGroup()

                        // The thumbnail gets the resolved URL, which may be null, together with
                        // the card's count, type and subtype.
                        ModifierHelpers.smartCardThumbnail(
                            null,
                            imageUrl,
                            smartCard.cardCount,
                            smartCard.smartCardType,
                            smartCard.smartCardSubType,
                            0.0f,
                            null,
                            0.0f,
                            contentComposer,
                            0,
                            225,
                        )
                        // Closes the row node, whose children are the title and the thumbnail.
                        contentComposer.endNode()
                    }
                    Unit
                }),
            restartComposer,
            100663344,
            196,
        )
    }
    // Restarts SmartCardDetails with the same parameters and with bit 0 forced, just as
    // SmartCardItem does.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            SmartCardDetails(smartCard, onItemClicked, nextComposer, changed or 1)
        }
    }
}
