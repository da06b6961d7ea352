@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

fun AttendeeList(
    modifier: androidx.compose.ui.d?,
    enabled: Boolean,
    attendeeItems: LazyListState,
    selectedAttendees: List<AttendeeUIModel>,
    onCheckBoxClick: (String, Boolean) -> Unit,
    coil: RequestBuilder,
    composer: Composer,
    changed: Int
) {
    // The group key identifies this call site. Changing it drops the remembered state of existing
    // compositions.
    val composerImpl = composer.startRestartGroup(-1451746457)
    // Each parameter owns 3 bits starting at bit 1: 2 means unchanged and 4 means changed. So
    // enabled uses 16/32, attendeeItems 128/256, and so on up to coil at 65536/131072. The
    // modifier slot is set to 6 so it never blocks skipping.
    val dirty = changed or 6 or (if (composerImpl.changed(enabled)) 32 else 16) or
            (if (composerImpl.changed(attendeeItems)) 256 else 128) or
            (if (composerImpl.changed(selectedAttendees)) 2048 else 1024) or
            (if (composerImpl.changed(onCheckBoxClick)) 16384 else 8192) or
            (if (composerImpl.changed(coil)) 131072 else 65536)
    val usedModifier: androidx.compose.ui.d?
    if ((dirty and 74899) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val modifier2 = androidx.compose.ui.d.a.a
        val isDeviceTablet = BooleanResources.booleanResource(composerImpl, R.bool.isTablet)
        val scaledModifier = TabletScaling.scaleForTablet(composerImpl, modifier2)
        // One column on phones, two on tablets.
        val columns = if (!isDeviceTablet) ComposeState2(1) else ComposeState2(2)
        composerImpl.startReplaceGroup(-989631649)
        // The list callback is rebuilt when any value it captures changes. That includes
        // isDeviceTablet, which is read here rather than passed in. A stale callback would keep
        // the old selection list or the old click handler.
        val recompose = ((dirty and 112) == 32) or
                ((dirty and 896) == 256 || composerImpl.changed(attendeeItems)) or
                composerImpl.changed(selectedAttendees) or
                ((dirty and 57344) == 16384) or
                composerImpl.changed(coil) or
                composerImpl.changed(isDeviceTablet)
        var rememberedValue = composerImpl.rememberedValue()
        // Empty means this slot has never held a value, so the first composition always builds the
        // callback.
        if (recompose || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = AttendeeListCallback(attendeeItems, enabled, selectedAttendees, onCheckBoxClick, coil, isDeviceTablet)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val listContent = rememberedValue as Function1<Any?, Unit>
        composerImpl.end(false)
        LazyGridComposables.ListComposable(columns, scaledModifier, null, null, null, null, null, false, listContent, composerImpl, 0, 508)
        usedModifier = modifier2
    }
    // Lets the runtime re-run this function with the same arguments on recomposition.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AttendeeListRestart(usedModifier, enabled, attendeeItems, selectedAttendees, onCheckBoxClick, coil, changed)
    }
}

fun AttendeeCard(
    attendeeItem: AttendeeUIModel,
    isSelected: Boolean,
    isEnabled: Boolean,
    onCheckBoxClick: (String, Boolean) -> Unit,
    coil: RequestBuilder,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(-43500971)
    // attendeeItem is compared by identity, so an equal but newly created AttendeeUIModel still
    // counts as changed.
    val dirty = changed or (if (composerImpl.changedInstance(attendeeItem)) 4 else 2) or
            (if (composerImpl.changed(isSelected)) 32 else 16) or
            (if (composerImpl.changed(isEnabled)) 256 else 128) or
            (if (composerImpl.changed(onCheckBoxClick)) 2048 else 1024) or
            (if (composerImpl.changed(coil)) 16384 else 8192)
    // 9363 covers bit 0 and the "unchanged" bit of the five parameter slots.
    if ((dirty and 9363) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val cardSpacing = 16f
        val cardShape = CornerShapes.roundedCornerShape(cardSpacing)
        val cardBorderWidth = 8f
        val cardBorder = CardElevations.elevation(cardBorderWidth, 62)
        val cardModifier = androidx.compose.foundation.layout.e.g(
            androidx.compose.foundation.layout.f.c(androidx.compose.ui.d.a.a, 1.0f),
            cardSpacing,
            cardBorderWidth
        )
        val cardColor = Color2.white
        val cardClipModifier = ClipModifiers.clip(
            androidx.compose.foundation.a.b(cardModifier, cardColor, CornerShapes.roundedCornerShape(cardSpacing)),
            CornerShapes.roundedCornerShape(cardSpacing)
        )
        // The selectable modifier receives the inverse of isSelected. The checkbox inside the card
        // is only drawn when isSelected is false.
        val cardEnabled = !isSelected
        val controlType = ControlType(1)
        composerImpl.startReplaceGroup(92997853)
        // The handler is rebuilt when onCheckBoxClick, attendeeItem or isEnabled changes.
        // isSelected and coil do not feed it.
        val recompose = ((dirty and 7168) == 2048) or ((dirty and 14) == 4) or ((dirty and 896) == 256)
        var rememberedValue = composerImpl.rememberedValue()
        if (recompose || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = CheckBoxClickHandler(onCheckBoxClick, attendeeItem, isEnabled)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val clickHandler = rememberedValue as Function1<Any?, Unit>
        composerImpl.end(false)
        val cardSelectableModifier = androidx.compose.foundation.selection.b.a(cardClipModifier, isEnabled, cardEnabled, controlType, clickHandler)
        val cardColors = CardColors(
            cardColor,
            Color2.transparent,
            cardColor,
            Color2.transparent
        )
        val cardContentComposable = composableLambda(composerImpl, 1965437511, true, { _: Any?, cardComposer: Composer, cardChanged: Int ->
            if ((cardChanged and 17) == 16 && cardComposer.skipping) {
                cardComposer.skipToGroupEnd()
            } else {
                val companion = androidx.compose.ui.d.a.a
                val rowModifier = androidx.compose.foundation.layout.e.f(
                    androidx.compose.foundation.layout.f.c(companion, 1.0f),
                    16f
                )
                val rowAlignment = Alignment.Top
                val rowMeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangement.Start, rowAlignment, cardComposer, 54)
                val compositeKeyHash2 = cardComposer.compoundKeyHash
                val compositionLocalMap2 = cardComposer.currentCompositionLocalMap
                val rowModifier2 = androidx.compose.ui.c.c(cardComposer, rowModifier)
                val nodeConstructor = Composable_ComposeUiNode.Companion.nodeConstructor
                // Creating a node needs an applier. Without one, the call reports the invalid
                // applier and then fails with NullPointerException.
                if (cardComposer.applier == null) {
                    ComposeStateMachine.invalidApplier()
                    throw NullPointerException()
                }
                cardComposer.startReusableNode()
                // A new node is created only on first insertion. Later passes reuse the existing
                // node so its state survives.
                if (cardComposer.inserting) {
                    cardComposer.createNode(nodeConstructor)
                } else {
                    cardComposer.useNode()
                }
                val setMeasurePolicy = Composable_ComposeUiNode.Companion.setMeasurePolicy
                Updater<ComposeUiNode>(cardComposer).set(rowMeasurePolicy, setMeasurePolicy)
                val setCompositionLocals = Composable_ComposeUiNode.Companion.setResolvedCompositionLocals
                Updater<ComposeUiNode>(cardComposer).set(compositionLocalMap2, setCompositionLocals)
                val setCompositeKeyHash = Composable_ComposeUiNode.Companion.setCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the stored
                // one, which avoids a redundant update on every pass.
                if (cardComposer.inserting || cardComposer.rememberedValue() != compositeKeyHash2) {
                    KeyHashUpdates.applyKeyHash(compositeKeyHash2, cardComposer, compositeKeyHash2, setCompositeKeyHash)
                }
                val setModifier = Composable_ComposeUiNode.Companion.setModifier
                Updater<ComposeUiNode>(cardComposer).set(rowModifier2, setModifier)
                // The checkbox branch sits in its own group. Toggling isSelected then adds or
                // removes its slots without misaligning the remembered values that follow.
                cardComposer.startReplaceGroup(1497089620)
                val empty = Composer.Companion.Empty
                if (!isSelected) {
                    val checkboxColors = CheckboxColorDefaults.colors(
                        (cardComposer.consume(ThemeLocals.localColorScheme) as ThemeColors).primary,
                        Color2.checkboxBorder,
                        cardComposer
                    )
                    val checkboxModifier = androidx.compose.foundation.layout.f.m(companion, 24f)
                    cardComposer.startReplaceGroup(1497102592)
                    var checkboxSemantics = cardComposer.rememberedValue()
                    // The semantics block takes no inputs, so it is remembered once for this slot
                    // and never rebuilt.
                    if (checkboxSemantics === empty) {
                        checkboxSemantics = CheckboxSemantics()
                        cardComposer.updateRememberedValue(checkboxSemantics)
                    }
                    val checkboxSemanticsBlock = checkboxSemantics as Function1<Any?, Unit>
                    cardComposer.endReplaceGroup()
                    val checkboxSemanticsModifier = ClickableModifier.semantics(checkboxModifier, false, checkboxSemanticsBlock)
                    Checkboxes.checkbox(isEnabled, null, checkboxSemanticsModifier, false, checkboxColors, cardComposer, 48, 40)
                    Spacers.spacer(cardComposer, androidx.compose.foundation.layout.f.q(companion, 12f))
                }
                cardComposer.endReplaceGroup()
                val avatarModifier = ClipModifiers.clip(androidx.compose.foundation.layout.f.m(companion, 32f), CornerShapes.circle)
                val model = attendeeItem
                // First and second word of the full name feed the avatar initials.
                val firstName = model.fullName?.split(" ")?.getOrNull(0) ?: ""
                val lastName = model.fullName?.split(" ")?.getOrNull(1) ?: ""
                ProfileImages.profileImage(avatarModifier, firstName, lastName, model.imageURL, coil, cardComposer, 0)
                val textSpacing = 8f
                Spacers.spacer(cardComposer, androidx.compose.foundation.layout.f.q(companion, textSpacing))
                val columnModifier = androidx.compose.foundation.layout.f.c(companion, 1.0f)
                val columnMeasurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, cardComposer, 6)
                val compositeKeyHash3 = cardComposer.compoundKeyHash
                val compositionLocalMap3 = cardComposer.currentCompositionLocalMap
                val columnModifier2 = androidx.compose.ui.c.c(cardComposer, columnModifier)
                if (cardComposer.applier == null) {
                    ComposeStateMachine.invalidApplier()
                    throw NullPointerException()
                }
                cardComposer.startReusableNode()
                if (cardComposer.inserting) {
                    cardComposer.createNode(nodeConstructor)
                } else {
                    cardComposer.useNode()
                }
                Updater<ComposeUiNode>(cardComposer).set(columnMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(cardComposer).set(compositionLocalMap3, setCompositionLocals)
                if (cardComposer.inserting || cardComposer.rememberedValue() != compositeKeyHash3) {
                    KeyHashUpdates.applyKeyHash(compositeKeyHash3, cardComposer, compositeKeyHash3, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(cardComposer).set(columnModifier2, setModifier)
                // A null name renders as empty text rather than removing the line.
                val fullName = model.fullName ?: ""
                cardComposer.startReplaceGroup(-1101285662)
                var nameSemantics = cardComposer.rememberedValue()
                if (nameSemantics === empty) {
                    nameSemantics = FullNameSemantics(0)
                    cardComposer.updateRememberedValue(nameSemantics)
                }
                val nameSemanticsBlock = nameSemantics as Function1<Any?, Unit>
                cardComposer.endReplaceGroup()
                SwitchRowKt.text(
                    fullName,
                    ClickableModifier.semantics(companion, false, nameSemanticsBlock),
                    16.sp,
                    FontWeights.nameWeight,
                    FontStyleValue(0),
                    colorResource(R.color.black),
                    1,
                    1,
                    19.sp,
                    0,
                    cardComposer,
                    114822528,
                    512
                )
                Spacers.spacer(cardComposer, androidx.compose.foundation.layout.f.e(companion, textSpacing))
                val handle = model.handle ?: ""
                cardComposer.startReplaceGroup(-1101267934)
                var handleSemantics = cardComposer.rememberedValue()
                if (handleSemantics === empty) {
                    handleSemantics = HandleSemantics()
                    cardComposer.updateRememberedValue(handleSemantics)
                }
                val handleSemanticsBlock = handleSemantics as Function1<Any?, Unit>
                cardComposer.endReplaceGroup()
                SwitchRowKt.text(
                    handle,
                    ClickableModifier.semantics(companion, false, handleSemanticsBlock),
                    13.sp,
                    null,
                    null,
                    colorResource(R.color.edit_text_grey_color),
                    1,
                    1,
                    15.sp,
                    0,
                    cardComposer,
                    114819456,
                    536
                )
                // The first endNode closes the column and the second closes the row. Dropping or
                // reordering them breaks the node tree.
                cardComposer.endNode()
                cardComposer.endNode()
            }
            Unit
        })
        SurfaceComposables.card(cardSelectableModifier, cardShape, cardColors, cardBorder, null, cardContentComposable, composerImpl, 196992, 16)
    }
    // The restart block receives the caller's original changed flags, not dirty, so a re-run
    // repeats its own comparisons.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AttendeeCardRestart(attendeeItem, isSelected, isEnabled, onCheckBoxClick, coil, changed)
    }
}

fun ActionPager(
    enabled: Boolean,
    isApproval: Boolean,
    pagerState: CarouselItemState,
    viewModel: AttendeesViewModel,
    actionClick: (CourseAction, String?) -> Unit,
    coil: RequestBuilder,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(-702370007)
    var dirty: Int
    // Slot bits already set by the caller are trusted. Only parameters whose slot is 0 (uncertain)
    // are compared here.
    dirty = if (changed and 6 == 0) {
        (if (composerImpl.changed(enabled)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composerImpl.changed(isApproval)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(pagerState)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        dirty = dirty or (if (composerImpl.changed(viewModel)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        dirty = dirty or (if (composerImpl.changed(actionClick)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        dirty = dirty or if (composerImpl.changed(coil)) 131072 else 65536
    }
    if ((dirty and 74899) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(1009425755)
        // The reset effect is rebuilt when pagerState is a new instance or viewModel changes.
        val recompose = ((dirty and 896) == 256) or composerImpl.changed(viewModel)
        var rememberedValue = composerImpl.rememberedValue()
        if (recompose || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = CollectResetFlow(pagerState, viewModel, null)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val resetEffect = rememberedValue as Function2<Any?, Any?, Any?>
        composerImpl.end(false)
        RememberUtilsKt.rememberKeyed2(composerImpl, pagerState, resetEffect)
        ListStateHolder.pager(
            pagerState,
            androidx.compose.foundation.layout.f.c,
            null,
            null,
            0,
            0.0f,
            null,
            null,
            false,
            null,
            null,
            composableLambda(composerImpl, 1711974343, true, ApprovalPagerContent(isApproval, enabled, actionClick, viewModel, coil)),
            composerImpl,
            ((dirty shr 6) and 14) or 48,
            8188
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ActionPagerRestart(enabled, isApproval, pagerState, viewModel, actionClick, coil, changed)
    }
}

fun SelectedAttendeeChip(modifier: androidx.compose.ui.d?, selectedText: String, enabled: Boolean, onCheckBoxClick: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-702481958)
    // selectedText is compared by identity. The modifier slot is fixed at 6, as in AttendeeList.
    val dirty = changed or 6 or (if (composerImpl.changedInstance(selectedText)) 32 else 16) or (if (composerImpl.changed(enabled)) 256 else 128) or (if (composerImpl.changed(onCheckBoxClick)) 2048 else 1024)
    val usedModifier: androidx.compose.ui.d?
    if ((dirty and 1171) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val companion = androidx.compose.ui.d.a.a
        val outerRowModifier = androidx.compose.foundation.layout.f.c(companion, 1.0f)
        val outerRowMeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangement.Center, Alignment.Top, composerImpl, 6)
        val outerKeyHash = composerImpl.currentKeyHash
        val outerLocalMap = composerImpl.currentCompositionLocalScope()
        val outerRowModifier2 = androidx.compose.ui.c.c(composerImpl, outerRowModifier)
        val nodeConstructor = Composable_ComposeUiNode.Companion.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.insertingNow) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = Composable_ComposeUiNode.Companion.setMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(outerRowMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = Composable_ComposeUiNode.Companion.setResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(outerLocalMap, setCompositionLocals)
        val setCompositeKeyHash = Composable_ComposeUiNode.Companion.setCompositeKeyHash
        if (composerImpl.insertingNow || composerImpl.rememberedValue() != outerKeyHash) {
            KeyHashSetter.applyKeyHash(outerKeyHash, composerImpl, outerKeyHash, setCompositeKeyHash)
        }
        val setModifier = Composable_ComposeUiNode.Companion.setModifier
        Updater<ComposeUiNode>(composerImpl).set(outerRowModifier2, setModifier)
        val scaledModifier = TabletScaling.scaleForTablet(composerImpl, companion)
        val controlType = ControlType(1)
        composerImpl.startReplaceGroup(-329956935)
        // The click action is rebuilt only when enabled or onCheckBoxClick changes.
        val recompose = ((dirty and 896) == 256) or ((dirty and 7168) == 2048)
        var rememberedValue = composerImpl.rememberedValue()
        val empty = Composer.Companion.Empty
        if (recompose || rememberedValue === empty) {
            rememberedValue = SelectedChipClickHandler(enabled, onCheckBoxClick)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val clickAction = rememberedValue as Function1<Any?, Unit>
        composerImpl.end(false)
        val selectableModifier = androidx.compose.foundation.selection.b.a(scaledModifier, enabled, true, controlType, clickAction)
        val horizontalPadding = 16f
        val bottomPadding = 8f
        val paddedModifier = androidx.compose.foundation.layout.e.j(selectableModifier, horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2)
        val innerAlignment = Alignment.CenterVertically
        val innerRowMeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangement.Start, innerAlignment, composerImpl, 48)
        val innerKeyHash = composerImpl.currentKeyHash
        val innerLocalMap = composerImpl.currentCompositionLocalScope()
        val innerRowModifier = androidx.compose.ui.c.c(composerImpl, paddedModifier)
        composerImpl.startReusableNode()
        if (composerImpl.insertingNow) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(innerRowMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(innerLocalMap, setCompositionLocals)
        if (composerImpl.insertingNow || composerImpl.rememberedValue() != innerKeyHash) {
            KeyHashSetter.applyKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(innerRowModifier, setModifier)
        val checkboxColors = CheckboxColorDefaults.colors(
            (composerImpl.consume(ThemeLocals.localColorScheme) as ThemeColors).primary,
            Color2.checkboxBorder,
            composerImpl
        )
        // Forwards enabled's flags from slot 2 into the checkbox's first slot, and 432 marks its
        // next two arguments static.
        Checkboxes.checkbox(enabled, null, androidx.compose.foundation.layout.f.m(companion, 24f), false, checkboxColors, composerImpl, ((dirty shr 6) and 14) or 432, 40)
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.f.q(companion, bottomPadding))
        composerImpl.startReplaceGroup(-1760556463)
        var textSemantics = composerImpl.rememberedValue()
        if (textSemantics === empty) {
            textSemantics = SelectedTextSemantics()
            composerImpl.updateRememberedValue(textSemantics)
        }
        val textSemanticsBlock = textSemantics as Function1<Any?, Unit>
        composerImpl.end(false)
        val clickHandler = ClickableModifier.semantics(companion, false, textSemanticsBlock)
        val fontSize = 14.sp
        val textColor = colorResource(R.color.black)
        val lineHeight = 15.sp
        // (dirty shr 3) and 14 forwards selectedText's flags from slot 1 into the text's first
        // slot.
        SwitchRowKt.text(selectedText, clickHandler, fontSize, null, null, textColor, 1, 1, lineHeight, 0, composerImpl, (14 and (dirty shr 3)) or 0x6d80180, 536)
        // The first end closes the inner row and the second closes the outer row.
        composerImpl.end(true)
        composerImpl.end(true)
        usedModifier = companion
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = SelectedAttendeeChipUpdate(usedModifier, selectedText, enabled, onCheckBoxClick, changed)
    }
}

fun StatusFilterList(
    viewModel: AttendeesViewModel,
    enabled: Boolean,
    isRefreshing: Boolean,
    actionClick: (CourseAction, String?) -> Unit,
    coil: RequestBuilder,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(-1791149393)
    var dirty = changed
    // As in ActionPager, only slots the caller left uncertain are compared here.
    if (changed and 6 == 0) {
        dirty = (if (composerImpl.changed(viewModel)) 4 else 2) or changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or if (composerImpl.changed(isRefreshing)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty = if (composerImpl.changed(actionClick)) dirty or 2048 else dirty or 1024
    }
    if (changed and 24576 == 0) {
        dirty = if (composerImpl.changed(coil)) dirty or 16384 else dirty or 8192
    }
    if (changed and 196608 == 0) {
        dirty = dirty or if (composerImpl.changedInstance(padding)) 131072 else 65536
    }
    if ((dirty and 74899) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.d.a.a
        // The caller's padding is applied before the background, so the background only covers the
        // area inside that padding.
        val modifier2 = androidx.compose.foundation.layout.e.e(modifier, padding).s(androidx.compose.foundation.layout.f.c)
        val backgroundColor = colorResource(R.color.gray_background)
        val backgroundShape = ShapeFactories.rectangle
        val backgroundModifier = androidx.compose.foundation.a.b(modifier2, backgroundColor, backgroundShape)
        val columnMeasurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 6)
        val compositeKeyHash2 = composerImpl.currentKeyHash
        val compositionLocalMap2 = composerImpl.currentCompositionLocalScope()
        val backgroundModifier2 = androidx.compose.ui.c.c(composerImpl, backgroundModifier)
        val nodeConstructor = Composable_ComposeUiNode.Companion.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.insertingNow) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = Composable_ComposeUiNode.Companion.setMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = Composable_ComposeUiNode.Companion.setResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(compositionLocalMap2, setCompositionLocals)
        val setCompositeKeyHash = Composable_ComposeUiNode.Companion.setCompositeKeyHash
        if (composerImpl.insertingNow || composerImpl.rememberedValue() != compositeKeyHash2) {
            KeyHashSetter.applyKeyHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
        }
        val setModifier = Composable_ComposeUiNode.Companion.setModifier
        Updater<ComposeUiNode>(composerImpl).set(backgroundModifier2, setModifier)
        // Tab order fixes page indices: 0 is approved and 4 is completed.
        val statusTitles = listOf(
            stringResource(R.string.res_approved),
            stringResource(R.string.res_pending),
            stringResource(R.string.res_declined),
            stringResource(R.string.res_unregistered),
            stringResource(R.string.res_completed)
        )
        composerImpl.startReplaceGroup(1443662818)
        val titlesChanged = composerImpl.changedInstance(statusTitles)
        var rememberedValue = composerImpl.rememberedValue()
        if (titlesChanged || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = PageCountProvider(statusTitles, 0)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val pageCount = rememberedValue as Function0<Int>
        composerImpl.end(false)
        // The pager starts on page 0, the approved tab.
        val pagerState = PagerStates.rememberState(0, pageCount, composerImpl, 0, 3)
        val tabsBackground = androidx.compose.foundation.a.b(
            androidx.compose.foundation.layout.f.c(modifier, 1.0f),
            Color2.white,
            backgroundShape
        )
        val verticalPadding = 24f
        val tabsModifier = androidx.compose.foundation.layout.e.j(tabsBackground, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
        val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composerImpl.currentKeyHash
        val boxLocalMap = composerImpl.currentCompositionLocalScope()
        val tabsModifier2 = androidx.compose.ui.c.c(composerImpl, tabsModifier)
        composerImpl.startReusableNode()
        if (composerImpl.insertingNow) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(boxLocalMap, setCompositionLocals)
        if (composerImpl.insertingNow || composerImpl.rememberedValue() != boxKeyHash) {
            KeyHashSetter.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(tabsModifier2, setModifier)
        StatusTabs.statusTabRow(statusTitles, pagerState, composerImpl, 0)
        // Closes the tab box before ActionPager, so the pager is laid out below the tabs in the
        // column rather than inside the box.
        composerImpl.end(true)
        // Remaps this function's changed flags onto ActionPager's parameter order.
        val shiftedDirty = dirty shl 3
        // Worked mapping, with 3 bits per parameter above bit 0. enabled (slot 1) and isRefreshing
        // (slot 2) shift down 3 bits into ActionPager slots 0 and 1. viewModel moves from slot 0
        // to slot 3 by the left shift of 9. actionClick and coil each move up one slot.
        // pagerState's slot stays 0, so ActionPager compares it itself.
        ActionPager(
            enabled,
            isRefreshing,
            pagerState,
            viewModel,
            actionClick,
            coil,
            composerImpl,
            ((dirty shr 3) and 126) or ((dirty shl 9) and 7168) or (57344 and shiftedDirty) or (shiftedDirty and 458752)
        )
        // Closes the column that carries the background.
        composerImpl.end(true)
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = StatusFilterListRestart(viewModel, enabled, isRefreshing, actionClick, coil, padding, changed)
    }
}
