/*
 * Builds the Compose pieces of the search screens: a back-header screen with an optional skip
 * button, a back-and-action header, two top bars, a rounded search text field and a search row
 * that hosts that field. Each function opens a restart group and folds every parameter's change
 * state into a dirty bit word. It skips its body when the masked word shows nothing changed and
 * the composer is skipping. Otherwise it resolves defaults and emits content, then registers a
 * restart block holding the same inputs. Most bars wrap their content in ContentSurface, while
 * SearchScreen lays out its row node directly.
 */
package unnamed

import com.zalnovik.learning.R

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

/**
 * In defaultMask, the bits 2, 8, 0x10 and 0x20 mark title, skipBtnVisible, onSkipClick and content
 * as omitted, so defaults are filled in for them. The changed argument carries the caller's known
 * change state.
 */
public fun ScreenWithBackHeader(
    onBack: Function0<Unit>,
    title: String?,
    backContentDescription: String?,
    skipBtnVisible: Boolean,
    onSkipClick: Function0<Unit>?,
    content: ComposableContent?,
    parentComposer: Composer,
    changed: Int,
    defaultMask: Int
) {
    var skipBtnVisible = skipBtnVisible
    val composer = parentComposer.startRestartGroup(-269129235)
    // Each parameter adds one of two flags to its slot: the higher one when the composer reports
    // the value changed, the lower one when it reports it the same. For onBack these are 4 and 2.
    val dirtyBack = changed or (if (composer.changedInstance(onBack)) 4 else 2)
    val titleDefault = defaultMask and 2
    var dirtyTitle: Int
    var title2 = title
    if (titleDefault != 0) {
        // A defaulted title gets 0x30, which is both of its flags, because there is no caller
        // value to compare.
        dirtyTitle = dirtyBack or 0x30
    } else {
        dirtyTitle = dirtyBack or (if (composer.changed(title)) 32 else 16)
    }
    // backContentDescription is never compared. Its 0x80 flag is always set, so it never blocks
    // skipping.
    val dirtyDescription = dirtyTitle or 0x80
    val skipDefault = defaultMask and 8
    val dirtySkip: Int
    if (skipDefault != 0) {
        dirtySkip = dirtyTitle or 0xc80
    } else {
        dirtySkip = dirtyDescription or (if (composer.changedBoolean(skipBtnVisible)) 2048 else 1024)
    }
    val onSkipDefault = defaultMask and 0x10
    var dirty: Int
    var onSkip = onSkipClick
    if (onSkipDefault != 0) {
        dirty = dirtySkip or 0x6000
    } else {
        dirty = dirtySkip or (if (composer.changedInstance(onSkipClick)) 16384 else 8192)
    }
    val contentDefault = defaultMask and 0x20
    var content2 = content
    if (contentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        // Content is compared only when the caller has left its 0x30000 slot empty.
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    val backDescription: String?
    // Skip recomposition when none of the inputs changed.
    if ((dirty and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        // On a skip, the fallback string is not resolved, and backDescription stays exactly as
        // passed, possibly null.
        backDescription = backContentDescription
    } else {
        composer.startDefaults()
        // When changed carries the value 1 and the defaults are still valid, the defaults pass is
        // skipped and every argument is used as passed.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            backDescription = backContentDescription
        } else {
            if (titleDefault != 0) {
                title2 = ""
            }
            // The back label falls back to R.string.back whenever it is null, whatever defaultMask
            // says.
            backDescription = backContentDescription ?: stringResource(R.string.back)
            if (skipDefault != 0) {
                skipBtnVisible = false
            }
            if (onSkipDefault != 0) {
                // The default skip handler is a no-op lambda that is created once and stored in
                // the composition, so later recompositions reuse that same instance.
                composer.startReplaceGroup(-1462943010)
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                onSkip = remembered as Function0<Unit>
                composer.end(false)
            }
            if (contentDefault != 0) {
                content2 = ComposableSingletons.emptyContent
            }
        }
        composer.endDefaults()
        // The screen body is a composable lambda over the resolved values. It is wrapped by
        // ContentSurface, with 48 as its changed value.
        ContentSurface(
            0.0f, ComposableLambdaFactory.composableLambda(
                1990915199, ContentComposable(
                    title2,
                    onBack,
                    backDescription,
                    content2,
                    skipBtnVisible,
                    onSkip), composer), composer, 48)
    }
    val scopeUpdate = composer.endRestartGroup()
    // endRestartGroup returns a scope only when this group can be recomposed on its own. The
    // restart block reruns the function with the resolved values and the original changed and
    // defaultMask.
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = ScreenWithBackHeaderRestart(
            onBack, title2, backDescription, skipBtnVisible, onSkip, content2, changed, defaultMask)
    }
}

/**
 * Every caller in this file passes 48. With the forced 6, (48 or 6) and 0x13 gives 18, so the body
 * is skipped whenever the composer is skipping.
 */
public fun ContentSurface(f: Float,
                          content: ComposableContent,
                          parentComposer: Composer,
                          changed: Int) {
    var f = f
    val composer = parentComposer.startRestartGroup(-29267745)
    if (((changed or 6) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // On this path, the float handed to the surface is always 5, whatever f was passed.
        f = 5f
        AppSurface.surface(null, null, 0L, 0L, 0.0f, f, null, ComposableLambdaFactory.composableLambda(
            623680484, ComposeDataRowDetail(
                content), composer), composer, 12779520, 95)
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = ContentSurfaceRestart(f, content, changed)
    }
}

public fun BackAndActionHeader(
    onBack: Function0<Unit>,
    backContentDescription: String?,
    isActionVisible: Boolean,
    isActionEnabled: Boolean,
    onAction: Function0<Unit>,
    parentComposer: Composer,
    changed: Int) {
    // The skip test below builds its dirty word inline and compares it against the same 0x12492
    // pattern of lower flags that ScreenWithBackHeader uses.
    val composer = parentComposer.startRestartGroup(1315705357)
    val backDescription: String?
    if (((changed or (if (composer.changedInstance(onBack)) 4 else 2) or 0x80
                or (if (composer.changedBoolean(isActionEnabled)) 16384 else 8192)
                or (if (composer.changedInstance(onAction)) 131072 else 65536)) and 0x12493) == 74898
        && composer.skipping) {
        composer.skipToGroupEnd()
        backDescription = backContentDescription
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            backDescription = backContentDescription
        } else {
            // As in ScreenWithBackHeader, a null description becomes R.string.back unless the
            // defaults pass is skipped.
            backDescription = backContentDescription ?: stringResource(R.string.back)
        }
        composer.endDefaults()
        // The header content is a DialogContentLambda over the back and action handlers and flags,
        // wrapped in ContentSurface.
        ContentSurface(
            0.0f, ComposableLambdaFactory.composableLambda(
                324404127,
                DialogContentLambda(onBack, backDescription, isActionVisible, onAction, isActionEnabled), composer),
            composer, 48)
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = BackAndActionHeaderRestart(
            onBack, backDescription, isActionVisible, isActionEnabled, onAction, changed)
    }
}

public fun QuestionListTopBar(
    topBarTitle: String,
    onBack: Function0<Unit>,
    onQuestionListClick: Function0<Unit>,
    parentComposer: Composer,
    changed: Int) {
    // Skipping needs 146, which is 2 + 16 + 128: the unchanged flags of topBarTitle, onBack and
    // onQuestionListClick under the mask 0x93, with the value 1 absent.
    val composer = parentComposer.startRestartGroup(493597190)
    if ((((if (composer.changed(topBarTitle)) 4 else 2) or changed
                or (if (composer.changedInstance(onBack)) 32 else 16)
                or (if (composer.changedInstance(onQuestionListClick)) 256 else 128)) and 0x93) == 146
        && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The lambda skips itself when its own changed value masked by 3 equals 2 and the composer
        // is skipping. Otherwise it draws a top app bar with title, back-button and question-list
        // action lambdas built from the captured parameters.
        ContentSurface(
            0.0f, ComposableLambdaFactory.composableLambda(
                -1803439692, { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        val fillWidth = androidx.compose.foundation.layout.f.c(androidx.compose.ui.d.a.a, 1.0f)
                        AppBars.topAppBar(
                            ComposableLambdaFactory.composableLambda(1172528240, QuestionListTitle(topBarTitle), innerComposer),
                            fillWidth,
                            ComposableLambdaFactory.composableLambda(-175605330, QuestionListBackButton(onBack), innerComposer),
                            ComposableLambdaFactory.composableLambda(-1102625371, QuestionListAction(onQuestionListClick), innerComposer),
                            0.0f, null, null, innerComposer, 3510, 240)
                    }
                }, composer), composer,
            48)
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = QuestionListTopBarRestart(topBarTitle, onBack, onQuestionListClick, changed)
    }
}

public fun TitleTopBar(
    title: String,
    onBack: Function0<Unit>,
    parentComposer: Composer,
    changed: Int) {
    // Skipping needs 18, which is 2 + 16: both title and onBack unchanged, with the value 1
    // absent.
    val composer = parentComposer.startRestartGroup(1189011039)
    if ((((if (composer.changed(title)) 4 else 2) or changed
                or (if (composer.changedInstance(onBack)) 32 else 16)) and 0x13) == 18
        && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        ContentSurface(
            0.0f, ComposableLambdaFactory.composableLambda(
                575923469, { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        val fillWidth = androidx.compose.foundation.layout.f.c(androidx.compose.ui.d.a.a, 1.0f)
                        // The argument slot that QuestionListTopBar fills with its action lambda
                        // is null here, so only a title and a back button are supplied.
                        AppBars.topAppBar(
                            ComposableLambdaFactory.composableLambda(768626121, TitleTopBarTitle(title), innerComposer),
                            fillWidth,
                            ComposableLambdaFactory.composableLambda(-1197360633, TitleTopBarBackButton(onBack), innerComposer),
                            null, 0.0f, null, null, innerComposer, 438, 248)
                    }
                }, composer), composer, 48)
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = TitleTopBarRestart(title, onBack, changed)
    }
}

public fun SearchField(
    modifier: androidx.compose.ui.d,
    hint: String,
    searchText: String,
    onSearchTextChange: Function1<String, Unit>,
    onSearch: Function1<String, Unit>,
    parentComposer: Composer,
    changed: Int) {
    val composer = parentComposer.startRestartGroup(-2111487960)
    // Unlike the other functions here, each parameter is compared only when the caller left its
    // slot in changed empty. A slot the caller filled is taken as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(hint)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(searchText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSearchTextChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSearch)) 16384 else 8192)
    }
    // 9362 is 0x2492, which equals 2 + 16 + 128 + 1024 + 8192: the unchanged flags of all five
    // parameters.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The focus manager is read from the composition and captured by the search keyboard
        // action below, which is why it is one of that action's keys.
        val focusManager = composer.consume(CompositionLocals.LocalFocusManager) as FocusController
        val padding8 = 8f
        val padding = PaddingValues2(4f, padding8, padding8, padding8)
        val gRAYBackground = colorResource(R.color.gray_background)
        val shape = RoundedShapes.full
        // The field is given the gray background in the full rounded shape and then clipped to
        // that same shape.
        val fieldModifier = ClipModifiers.clip(
            androidx.compose.foundation.a.b(modifier, gRAYBackground, shape), shape)
        val focusedContainer = colorResource(R.color.gray_background)
        val unfocusedContainer = colorResource(R.color.gray_background)
        val focusedIndicator = colorResource(R.color.gray_background)
        val unfocusedIndicator = colorResource(R.color.gray_background)
        // The container and indicator colors are all gray_background for both focused and
        // unfocused states. The cursor and selection colors come from color_primary, with one
        // selection color at 0.2 alpha.
        val textFieldColors = ImageResources.colors(
            focusedContainer, unfocusedContainer, colorResource(R.color.color_primary),
            SelectionColors(
                colorResource(R.color.color_primary),
                Color2.withAlpha(0.2f, colorResource(R.color.color_primary))),
            focusedIndicator, unfocusedIndicator, composer)
        val localTextStyle = composer.consume(TextLocals.LocalTextStyle) as TypeStyle
        val lineHeight = 20.sp
        // Text uses the ambient style, with its size forced to 14sp and its line height to 20sp.
        val textStyle = localTextStyle.copy(fontSize = 14.sp, lineHeight = lineHeight)
        val keyboardOptions = KeyboardConfig(3, 119)
        composer.startReplaceGroup(-1525227496)
        // This isolates the onSearch slot. A value of 16384 there means the composer reported
        // onSearch as changed.
        val onSearchBits = 0xe000 and dirty
        // Non-short-circuit "or" so the focus manager is always checked, as the remember key requires.
        val invalid = (onSearchBits == 16384) or ((dirty and 0x380) == 256) or composer.changedInstance(focusManager)
        var searchAction = composer.rememberedValue()
        val empty = Composer.Empty
        // The keyboard action is rebuilt when onSearch, searchText (256 in the 0x380 slot) or the
        // focus manager changes, or when nothing is remembered yet. Otherwise the stored instance
        // is reused.
        if (invalid || searchAction == empty) {
            searchAction = OnSearchKeyboardAction(onSearch, searchText, focusManager, 1)
            composer.updateRememberedValue(searchAction)
        }
        val onSearchAction = searchAction as Function1<*, *>
        composer.end(false)
        val keyboardActions = KeyboardHandlers(null, onSearchAction, 47)
        composer.startReplaceGroup(-1525303903)
        // The text-change lambda captures onSearchTextChange and onSearch. It is rebuilt only when
        // one of them reports a change, that is 2048 in the 0x1c00 slot or 16384 in the onSearch
        // slot.
        val textChangeInvalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if (onSearchBits == 16384) 1 else 0)
        var textChange = composer.rememberedValue()
        if (textChangeInvalid != 0 || textChange == empty) {
            textChange = SearchTextChangeLambda(0, onSearchTextChange, onSearch)
            composer.updateRememberedValue(textChange)
        }
        val onValueChange = textChange as Function1<String, Unit>
        composer.end(false)
        // ((dirty shr 6) and 0xe) moves the searchText slot down to the first slot, to match
        // searchText being the first argument here. For example, 256 becomes 4.
        TextFields.textField(
            searchText, onValueChange, fieldModifier, false,
            textStyle, ComposableLambdaFactory.composableLambda(
                37920816, SearchTextContent(hint), composer), ComposableSingletons.searchIcon,
            ComposableLambdaFactory.composableLambda(
                -2097962386, SearchTrailingIcon(
                    searchText, onSearchTextChange, onSearch), composer), null,
            keyboardOptions, keyboardActions, true, 1, 0,
            null, null, textFieldColors, padding, composer, ((dirty shr 6) and 0xe) or 0x36c00000, 113442816,
            3701848)
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = SearchFieldRestart(modifier, hint, searchText, onSearchTextChange, onSearch, changed)
    }
}

public fun SearchScreen(
    hint: String,
    onBack: Function0<Unit>,
    searchText: String,
    onSearchTextChange: Function1<String, Unit>,
    onSearchClicked: Function1<String, Unit>,
    content: ComposableContent?,
    parentComposer: Composer,
    changed: Int,
    defaultMask: Int) {
    val composer = parentComposer.startRestartGroup(122767592)
    // All five leading parameters are always compared. Only content honours a slot the caller has
    // already filled.
    var dirty = changed or (if (composer.changed(hint)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
            (if (composer.changed(searchText)) 256 else 128) or
            (if (composer.changedInstance(onSearchTextChange)) 2048 else 1024) or
            (if (composer.changedInstance(onSearchClicked)) 16384 else 8192)
    val contentDefault = defaultMask and 0x20
    var content2 = content
    if (contentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    // This is the same 0x12492 skip pattern as in ScreenWithBackHeader, with content in the
    // 0x30000 slot.
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A defaulted content becomes null, which leaves out the content box below.
        content2 = if (contentDefault != 0) null else content2
        val modifier2 = androidx.compose.ui.d.a.a
        val background = androidx.compose.foundation.a.b(
            androidx.compose.foundation.layout.f.c(modifier2, 1.0f), Color2.defaultBackground, RectangleShapes.rectangle)
        val horizontalPadding = 8f
        val verticalPadding = 16f
        val rowModifier = androidx.compose.foundation.layout.e.g(background, horizontalPadding, verticalPadding)
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedRow = androidx.compose.ui.c.c(composer, rowModifier)
        val constructor = ComposeUiNode.Constructor
        // The row node is emitted directly. A new node is created while inserting, and an existing
        // one is reused otherwise. Then its measure policy, composition locals, key hash and
        // modifier are written.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged recomposition skips that update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
        // ((dirty shr 3) and 0xe) moves the onBack slot (16 or 32) into the first slot (2 or 4),
        // because onBack is the icon button's first argument.
        IconButtons.iconButton(onBack, null, false, null, null, ComposableSingletons.backIcon,
            composer, ((dirty shr 3) and 0xe) or 0x30000, 30)
        // One padding argument of the field is 8 when content follows it and 16 when it does not.
        // The changed value passed in relays this function's slots: shl 3 moves hint from the
        // first slot to the second, while searchText, onSearchTextChange and onSearch already sit
        // in the slots SearchField reads. The modifier slot stays empty, so SearchField compares
        // the modifier itself.
        SearchField(
            androidx.compose.foundation.layout.e.j(
                RowWeights.weight(modifier2, 1.0f), horizontalPadding, 0.0f,
                if (content2 != null) horizontalPadding else verticalPadding, 0.0f, 10),
            hint, searchText, onSearchTextChange,
            onSearchClicked, composer,
            ((dirty shl 3) and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty))
        composer.startReplaceGroup(-1464960338)
        // The box, its node and the content call are emitted only when content is non-null, inside
        // the replace group opened just above.
        if (content2 != null) {
            val boxModifier = androidx.compose.foundation.layout.f.t(modifier2, null, 3)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val materializedBox = androidx.compose.ui.c.c(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeNodeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)
            // (dirty shr 15) and 0xe moves the content slot from 0x30000 down to the first slot,
            // so 65536 becomes 2.
            ContentInvoker.invokeContent((dirty shr 15) and 0xe,
                content2,
                composer,
                true)
        }
        // end(false) closes the replace group that wraps the optional box.
        composer.end(false)
        composer.end(true)
    }
    val scopeUpdate = composer.endRestartGroup()
    // The restart block captures content2, which is null when content was defaulted, together with
    // the original defaultMask. On a rerun, the content slot is therefore marked as defaulted
    // again.
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = SearchScreenRestart(
            hint, onBack, searchText, onSearchTextChange,
            onSearchClicked, content2, changed, defaultMask)
    }
}
