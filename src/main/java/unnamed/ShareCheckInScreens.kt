package unnamed

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

import kotlin.Unit
import kotlin.NoWhenBranchMatchedException
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * Composables for sharing a check-in: user search, selection and share.
 */
object ShareCheckInScreens {

    /**
     * Root of the share screen: a column holding the search panel, the results area and the share
     * button, each drawn from the same viewModel.
     */
    @JvmStatic
    fun ShareCheckInScreen(
        viewModel: ShareCheckInViewModel,
        time: Int,
        nestedScrollInterop: NestedScrollInterop,
        navigateToShareCheckIn: () -> Unit,
        parentComposer: Composer?,
        changed: Int
    ) {
        // Callers must pass a composer; the !! throws NullPointerException on null.
        val composer = parentComposer!!.startRestartGroup(-1613629991)
        // Each parameter contributes its low value when unchanged since the last composition and
        // double it when changed: viewModel 2/4, time 16/32, nestedScrollInterop 128/256, navigate
        // 1024/2048.
        val changedValue = if (composer.changedInstance(viewModel)) 4 else 2
        val changedValue2 = if (composer.changed(time)) 32 else 16
        val changedValue3 = if (composer.changedInstance(nestedScrollInterop)) 256 else 128
        val changedValue4 = changed or changedValue or changedValue2 or changedValue3 or (if (composer.changedInstance(navigateToShareCheckIn)) 2048 else 1024)
        // 1171 is 1024+128+16+2+1. The result equals 1170 only when all four checks gave their
        // unchanged value and bit 0 of changed is clear; only then is the whole body skipped.
        if ((changedValue4 and 1171) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = androidx.compose.ui.d.a.a
            val columnModifier = androidx.compose.ui.input.nestedscroll.a.a(baseModifier, nestedScrollInterop, null)
                .s(androidx.compose.foundation.layout.f.c)
            val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Companion.start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap()
            val modifierComposed = androidx.compose.ui.c.c(composer, columnModifier)
            val nodeConstructor = ComposeUiNode.Companion.constructor
            // startNode must be followed by exactly one of createNode, on first insertion, or
            // useNode, which reuses the existing node on recomposition.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.setMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.setCompositionLocals
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
            // The key hash is written on insertion and afterwards only when it differs from the
            // remembered one, so an unchanged hash costs no update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.setModifier
            Updater<ComposeUiNode>(composer).set(modifierComposed, setModifier)

            // Search field
            val panelColor = Colors.panelBackground
            val shape = Shapes.rectangle
            val backgroundModifier2 = androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.a.b(baseModifier, panelColor, shape),
                1.0f
            )
            // Also used by the share button below, so the search panel and the button share the
            // same horizontal inset.
            val horizontalPadding = 24f
            val paddingModifier = androidx.compose.foundation.layout.e.g(backgroundModifier2, horizontalPadding, 16f)
            val measurePolicy2 = BoxLayout.measurePolicy(Alignment.Companion.topStart, false)
            val compositeKeyHash2 = composer.compoundKeyHash
            val compositionLocalMap2 = composer.currentCompositionLocalMap()
            val modifierComposed2 = androidx.compose.ui.c.c(composer, paddingModifier)

            // Opens the search panel box inside the column; it stays open until the endGroup(true)
            // right after the search bar.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy2, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap2, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                Updater<ComposeUiNode>(composer).set(compositeKeyHash2, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifierComposed2, setModifier)

            val localization = viewModel.getLocalization()
            val key = "Perf.Check-Ins.ParticipantPage.SharedPanel.employeeSearchTextBoxPlaceholder"
            // A missing localization object or key gives an empty placeholder, never null.
            val labelRaw = localization?.items?.get(key) ?: ""

            // Each replace group has its own key; changing a key discards the values remembered
            // under it.
            composer.startReplaceGroup(83821534)
            val changedSearch = composer.changedInstance(viewModel)
            var searchCallback = composer.rememberedValue()
            // The handler is rebuilt only when the viewModel instance changes, so the search bar
            // gets the same callback across recompositions.
            if (changedSearch || searchCallback == Composer.Companion.empty) {
                searchCallback = SearchQueryChangeHandler(viewModel, 0)
                composer.updateRememberedValue(searchCallback)
            }
            val callbackFunc = searchCallback as Function1<String, Unit>
            composer.endGroup(false)

            SearchComponents.searchBar(labelRaw, callbackFunc, composer, 6)

            // Closes the search panel box. Results and button come after it so they become
            // children of the column, not of the box.
            composer.endGroup(true)
            // Masking with 14 forwards only the viewModel flags; viewModel is also the first
            // parameter of ShareCheckInResults, so they need no shift.
            ShareCheckInResults(viewModel, LayoutModifiers.fillRemaining(baseModifier), composer, changedValue4 and 14)

            // Share button
            val paddingModifier2 = androidx.compose.foundation.layout.e.g(
                androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.f.c(baseModifier, 1.0f),
                    panelColor,
                    shape
                ),
                horizontalPadding,
                12f
            )
            val heightModifier = androidx.compose.foundation.layout.f.e(paddingModifier2, 48f)

            // Shifting by 3 moves each flag one parameter slot to match PrimaryShareButton's
            // order: viewModel 4 becomes 32, time 32 becomes 256. 6 fills the modifier slot;
            // navigate already sits at 7168 in both.
            val shiftedChanged = changedValue4 shl 3
            PrimaryShareButton(
                heightModifier,
                viewModel,
                time,
                navigateToShareCheckIn,
                composer,
                (shiftedChanged and 896) or (6 or (shiftedChanged and 112)) or (changedValue4 and 7168)
            )

            // Closes the column node opened at the start; everything between is its content.
            composer.endGroup(true)
        }

        // endRestartGroup returns null when nothing here must recompose on its own; otherwise the
        // scope reruns this function with the same arguments and the original changed value.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.content = ScreenRecomposeScope(viewModel, time, nestedScrollInterop, navigateToShareCheckIn, changed)
        }
    }

    /**
     * Share button, enabled only while viewModel.searchResults is non-empty.
     */
    @JvmStatic
    fun PrimaryShareButton(
        modifier: androidx.compose.ui.d,
        viewModel: ShareCheckInViewModel,
        time: Int,
        navigateToShareCheckIn: () -> Unit,
        parentComposer: Composer?,
        changed: Int
    ) {
        val composer = parentComposer!!.startRestartGroup(-1502555388)
        // A caller that already filled the viewModel slot (48) wins; the instance is compared here
        // only when that slot is empty.
        val changedValue = if ((changed and 48) == 0) {
            changed or (if (composer.changedInstance(viewModel)) 32 else 16)
        } else changed
        val changedValue2 = changedValue or (if (composer.changedInstance(navigateToShareCheckIn)) 2048 else 1024)
        // 1043 is 1024+16+2+1: skips only when viewModel and navigate read as unchanged, the
        // caller set 2 for the modifier, and bit 0 is clear.
        if ((changedValue2 and 1043) == 1042 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // collectAsState subscribes to searchResults, so adding or removing an entry
            // recomposes the button and flips its enabled state.
            val hasSelection = !(SnapshotStateUtilKt.collectAsState(viewModel.searchResults, composer).value as List<*>).isEmpty()
            composer.startReplaceGroup(323592624)
            val changedEnabled = composer.changed(hasSelection)
            val changedVm = composer.changedInstance(viewModel)
            // Navigate counts as changed only when its slot holds exactly 2048; 1024 or both
            // values together read as unchanged.
            val changedNav = (changedValue2 and 7168) == 2048
            var btnCallback = composer.rememberedValue()
            // The click action captures hasSelection, so it must be rebuilt whenever that flag
            // flips, or it would act on the old value.
            if (changedEnabled or changedVm or changedNav || btnCallback == Composer.Companion.empty) {
                btnCallback = ConversationSendAction(hasSelection, viewModel, navigateToShareCheckIn)
                composer.updateRememberedValue(btnCallback)
            }
            val clickCallback = btnCallback as Function0<Unit>
            composer.endGroup(false)

            ButtonComposables.PrimaryActionButton(
                clickCallback,
                modifier,
                hasSelection,
                true,
                false,
                null,
                ComposableLambdaFactory.create(80329045, object : Function3<Any?, Any?, Any?, Any?> {
                    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                        val innerComposer = p2 as Composer
                        // Draws the label unless the caller marked it unchanged (16 with bit 0
                        // clear) and the composer is skipping.
                        if (((p3 as Number).toInt() and 17) != 16 || !innerComposer.isSkipping()) {
                            // A missing localization entry leaves localizedText null, shown as an
                            // empty label.
                            val labelRawValue = viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CurrentConversation.MobileControls.shareCheckInLabel")
                            val localizedText = LocalizationImpl.resolve(labelRawValue)
                            TextComposable.text(
                                localizedText ?: "",
                                null,
                                0L,
                                16.sp,
                                null, null, 0L, null,
                                24.sp,
                                2, false, 1, 0,
                                null, innerComposer, 3072, 3126, 119798
                            )
                        } else {
                            innerComposer.skipToGroupEnd()
                        }
                        return Unit
                    }
                }, composer),
                composer,
                1575984,
                48
            )
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.content = ComposeContent(modifier, viewModel, time, navigateToShareCheckIn, changed)
        }
    }

    /**
     * One selectable participant on a gray background: switch, avatar, name and, when present,
     * position.
     */
    @JvmStatic
    fun ParticipantRow(
        model: CheckInsUserModel,
        viewModel: ShareCheckInViewModel,
        parentComposer: Composer?,
        changed: Int
    ) {
        val composer = parentComposer!!.startRestartGroup(1440732886)
        val changedValue = (if (composer.changedInstance(model)) 4 else 2) or changed or (if (composer.changedInstance(viewModel)) 32 else 16)
        if ((changedValue and 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-995364367)
            // The initial value is read only while the slot is empty; after that checkedState
            // alone drives the switch.
            var rememberChecked = composer.rememberedValue()
            val empty = Composer.Companion.empty
            if (rememberChecked == empty) {
                // Start checked when the user is already in the view model's list
                val isInitiallySelected = (viewModel.searchResults.value as Iterable<*>).any { (it as CheckInsUserModel).id == model.id }
                rememberChecked = SnapshotStateUtilKt.mutableStateOf(isInitiallySelected)
                composer.updateRememberedValue(rememberChecked)
            }
            val checkedState = rememberChecked as MutableState<Boolean>
            composer.endGroup(false)

            val baseModifier = androidx.compose.ui.d.a.a
            val backgroundModifier = androidx.compose.foundation.a.b(
                androidx.compose.foundation.layout.f.c(baseModifier, 1.0f),
                colorResource(R.color.gray_background),
                Shapes.rectangle
            )

            // Outer box
            val measurePolicyBox = BoxLayout.measurePolicy(Alignment.Companion.topStart, false)
            val compositeKeyHashBox = composer.compoundKeyHash
            val compositionLocalMapBox = composer.currentCompositionLocalMap()
            val modifierComposedBox = androidx.compose.ui.c.c(composer, backgroundModifier)
            val nodeConstructor = ComposeUiNode.Companion.constructor

            // Three nested nodes follow: outer box, inner row, name column. The three
            // endGroup(true) calls at the end close them innermost first.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = ComposeUiNode.Companion.setMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicyBox, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.setCompositionLocals
            Updater<ComposeUiNode>(composer).set(compositionLocalMapBox, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHashBox) {
                Updater<ComposeUiNode>(composer).set(compositeKeyHashBox, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.setModifier
            Updater<ComposeUiNode>(composer).set(modifierComposedBox, setModifier)

            // Inner row
            val alignment = Alignment.Companion.centerVertically
            val rowMeasurePolicy = RowMeasurePolicy.create(Arrangement.start, alignment, composer, 48)
            val compositeKeyHashRow = composer.compoundKeyHash
            val compositionLocalMapRow = composer.currentCompositionLocalMap()
            val modifierComposedRow = androidx.compose.ui.c.c(composer, baseModifier)

            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMapRow, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHashRow) {
                Updater<ComposeUiNode>(composer).set(compositeKeyHashRow, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifierComposedRow, setModifier)

            // Selection checkbox
            val startPadding = 24f
            val responsiveModifier = androidx.compose.foundation.layout.f.m(
                androidx.compose.foundation.layout.e.j(baseModifier, startPadding, 0.0f, 0.0f, 0.0f, 14),
                startPadding
            )

            val isChecked = checkedState.value

            composer.startReplaceGroup(-1835935254)
            // Rebuilt when the viewModel or model instance changes; checkedState is the same
            // remembered object either way, so the handler writes to the state the switch reads.
            val changedForRow = composer.changedInstance(viewModel) or composer.changedInstance(model)
            var switchRowCallback = composer.rememberedValue()
            if (changedForRow || switchRowCallback == empty) {
                switchRowCallback = CheckInsUserUpdater(viewModel, model, checkedState)
                composer.updateRememberedValue(switchRowCallback)
            }
            val rowCallback = switchRowCallback as Function1<Boolean, Unit>
            composer.endGroup(false)

            SwitchRow.show(isChecked, rowCallback, responsiveModifier, false, null, composer, 384, 56)

            composer.startReplaceGroup(-1835923141)
            val pictureUrl = model.pictureUrl
            // Without a picture URL the avatar receives null and only the first and last names.
            val profilePicUrl = if (pictureUrl != null) {
                PictureUrlUtils.buildPictureUrl(pictureUrl, viewModel.user.portal)
            } else null

            val avatarSizedModifier = androidx.compose.foundation.layout.f.m(
                androidx.compose.foundation.layout.e.f(baseModifier, 16f),
                40f
            )

            UserAvatar.show(
                avatarSizedModifier, model.firstName, model.lastName,
                profilePicUrl, viewModel.imageLoader, composer, 6
            )

            composer.endGroup(false)

            // Name Column
            val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Companion.start, composer, 0)
            val compositeKeyHashCol = composer.compoundKeyHash
            val compositionLocalMapCol = composer.currentCompositionLocalMap()
            val modifierComposedCol = androidx.compose.ui.c.c(composer, baseModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMapCol, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHashCol) {
                Updater<ComposeUiNode>(composer).set(compositeKeyHashCol, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifierComposedCol, setModifier)

            val combinedName = model.firstName + " " + model.lastName
            val nameFontSize = 14.sp
            val nameLineHeight = 21.sp
            TextComposable.text(
                combinedName,
                null,
                0L,
                nameFontSize,
                null, FontWeight.emphasis, 0L, null,
                nameLineHeight,
                0, false, 0, 0,
                null, composer, 199680, 6, 130006
            )

            composer.startReplaceGroup(-789600671)
            val position = model.position
            // A null or empty position draws nothing, leaving the name as the only line.
            if (position != null && position.length != 0) {
                val positionText = model.position
                val positionFontSize = 12.sp
                val positionLineHeight = 18.sp
                TextComposable.text(
                    positionText,
                    null,
                    colorResource(R.color.color_search_text_modern),
                    positionFontSize,
                    null, null, 0L, null,
                    positionLineHeight,
                    0, false, 0, 0,
                    null, composer, 3072, 6, 130034
                )
            }
            composer.endGroup(false)

            // Closes the name column, then the row, then the outer box; the count must match the
            // three startNode calls above.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.content = ParticipantRowScope(model, viewModel, changed)
        }
    }

    /**
     * Results area: an error view, a loading placeholder with header, or a header and list, chosen
     * from viewModel.uiState.
     */
    @JvmStatic
    fun ShareCheckInResults(
        viewModel: ShareCheckInViewModel,
        modifier: androidx.compose.ui.d,
        parentComposer: Composer?,
        changed: Int
    ) {
        val composer = parentComposer!!.startRestartGroup(-1631336198)
        val changedValue = (if (composer.changedInstance(viewModel)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
        if ((changedValue and 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // collectAsState ties recomposition to uiState emissions; the branches below read
            // .value from this same state.
            val uiStateResult = SnapshotStateUtilKt.collectAsState(viewModel.uiState, composer)

            // Background
            val backgroundModifier = androidx.compose.foundation.a.b(
                modifier,
                colorResource(R.color.gray_background),
                Shapes.rectangle
            )
            val columnModifier = backgroundModifier.s(androidx.compose.foundation.layout.f.c)

            val columnLayoutPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Companion.start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap()
            val modifierComposed = androidx.compose.ui.c.c(composer, columnModifier)
            val nodeConstructor = ComposeUiNode.Companion.constructor

            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnLayoutPolicy, ComposeUiNode.Companion.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.Companion.setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifierComposed, ComposeUiNode.Companion.setModifier)

            val state = uiStateResult.value as ShareCheckInViewModel.AddUserUiState?
            val baseModifier = androidx.compose.ui.d.a.a

            // A null state matches no branch and reaches else, which throws
            // NoWhenBranchMatchedException.
            when (state) {
                is ShareCheckInViewModel.AddUserUiState.ErrorState -> {
                    composer.startReplaceGroup(-1623477770)
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b_3) as Context
                    // Connectivity is checked at composition time: offline text and icon without
                    // network, a generic error otherwise.
                    if (!context.isNetworkAvailable()) {
                        composer.startReplaceGroup(-1623422900)
                        EmptyStateView.show(
                            null, null, null,
                            stringResource(R.string.res_offline_title),
                            stringResource(R.string.res_offline_desc),
                            null,
                            PainterResources.painter(R.drawable.ic_offline_shadow, 0, composer),
                            0.0f, false, null, null, false, false, null, false, composer, 0, 0, 32679
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1623096687)
                        EmptyStateView.show(
                            null, null, null,
                            stringResource(R.string.login_something_went_wrong),
                            stringResource(R.string.data_error),
                            null,
                            PainterResources.painter(R.drawable.ic_error_traingle, 0, composer),
                            0.0f, false, null, null, false, false, null, false, composer, 0, 0, 32679
                        )
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }

                is ShareCheckInViewModel.AddUserUiState.LoadingState -> {
                    composer.startReplaceGroup(-1622644304)
                    val loadingModifier = androidx.compose.foundation.layout.f.c(baseModifier, 1.0f)
                    CardLayout.loading(0.0f, 0, 6, 30, 0L, 0L, composer, loadingModifier)
                    // While loading, the header still follows the query: non-empty shows the
                    // searched-results header, empty shows the suggested header.
                    if ((uiStateResult.value as ShareCheckInViewModel.AddUserUiState).searchInput.length > 0) {
                        composer.startReplaceGroup(-1622469278)
                        val padMod = androidx.compose.foundation.layout.e.g(baseModifier, 24f, 16f)
                        val titleFormat = LocalizationImpl.resolve(
                            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")?.let {
                                LocalizationImpl.toFormatString(it)
                            }
                        )
                        val titleText = if (titleFormat != null) {
                            // The localized text must take searchInput as its only argument;
                            // String.format throws if it asks for more. A missing text gives an
                            // empty header.
                            String.format(titleFormat, (uiStateResult.value as ShareCheckInViewModel.AddUserUiState).searchInput)
                        } else ""
                        TextComposable.text(
                            titleText,
                            padMod,
                            0L, 16.sp,
                            null,
                            FontWeight.emphasis, 0L, null, 0L, 0, false, 0, 0,
                            null, composer,
                            199680, 0, 131028
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1622003751)
                        val headerTitle = LocalizationImpl.resolve(
                            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")?.let {
                                LocalizationImpl.toFormatString(it)
                            }
                        )
                        // A missing suggested header text draws no header at all.
                        headerTitle?.let {
                            val textElement: String = it
                            val padMod = androidx.compose.foundation.layout.e.g(baseModifier, 24f, 16f)
                            TextComposable.text(
                                textElement,
                                padMod,
                                0L, 16.sp,
                                null,
                                FontWeight.emphasis, 0L, null, 0L, 0, false, 0, 0,
                                null, composer,
                                199680, 0, 131028
                            )
                        }
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }

                is ShareCheckInViewModel.AddUserUiState.Success -> {
                    composer.startReplaceGroup(-1621317225)
                    val success = uiStateResult.value as ShareCheckInViewModel.AddUserUiState.Success
                    val length = success.searchInput.length
                    val searchList = success.searchList

                    if (length > 0) {
                        composer.startReplaceGroup(-1621168301)
                        // A non-empty query with no results shows the empty-search view instead of
                        // the header and list.
                        if (searchList.isEmpty()) {
                            composer.startReplaceGroup(-1621132279)
                            EmptyStateView.show(
                                null, null, null,
                                stringResource(R.string.share_checkin_empty_search_title),
                                stringResource(R.string.share_checkin_empty_search_description),
                                null,
                                PainterResources.painter(R.drawable.ic_empty_recent_history, 0, composer),
                                0.0f, false, null, null, false, false, null, false, composer, 0, 0, 32679
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1620730643)
                            val padMod = androidx.compose.foundation.layout.e.g(baseModifier, 24f, 16f)
                            val headerFormat = LocalizationImpl.resolve(
                                viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")?.let {
                                    LocalizationImpl.toFormatString(it)
                                }
                            )
                            val headerString = if (headerFormat != null) {
                                String.format(headerFormat, (uiStateResult.value as ShareCheckInViewModel.AddUserUiState).searchInput)
                            } else ""
                            TextComposable.text(
                                headerString,
                                padMod,
                                0L, 16.sp,
                                null,
                                FontWeight.emphasis, 0L, null, 0L, 0, false, 0, 0,
                                null, composer,
                                199680, 0, 131028
                            )
                            // Shifting by 3 moves the viewModel flag from this function's first
                            // slot to SearchResultsList's second: 4 becomes 32, 2 becomes 16.
                            // Masking with 112 drops the rest, so the list itself is always
                            // compared there.
                            SearchResultsList(searchList, viewModel, composer, (changedValue shl 3) and 112)
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    } else {
                        // With no query the suggested header and list are drawn even for an empty
                        // list; the empty-search view never appears here.
                        composer.startReplaceGroup(-1620006855)
                        val localizedRecommended = LocalizationImpl.resolve(
                            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")?.let {
                                LocalizationImpl.toFormatString(it)
                            }
                        )

                        composer.startReplaceGroup(-1437727910)
                        localizedRecommended?.let {
                            val textElement: String = it
                            val padMod = androidx.compose.foundation.layout.e.g(baseModifier, 24f, 16f)
                            TextComposable.text(
                                textElement,
                                padMod,
                                0L, 16.sp,
                                null,
                                FontWeight.emphasis, 0L, null, 0L, 0, false, 0, 0,
                                null, composer,
                                199680, 0, 131028
                            )
                        }
                        composer.endGroup(false)

                        SearchResultsList(searchList, viewModel, composer, (changedValue shl 3) and 112)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }

                else -> {
                    composer.startReplaceGroup(-1437842687)
                    composer.endGroup(false)
                    throw NoWhenBranchMatchedException()
                }
            }

            composer.endGroup(true)
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.content = ShareCheckInResultsScope(changed, 0, viewModel, modifier)
        }
    }

    /**
     * Lazy list of participant rows for the given users.
     */
    @JvmStatic
    fun SearchResultsList(
        searchList: List<CheckInsUserModel>,
        viewModel: ShareCheckInViewModel,
        parentComposer: Composer?,
        changed: Int
    ) {
        val composer = parentComposer!!.startRestartGroup(-250829261)
        var changedValue = changed
        // Callers here fill only the viewModel slot, so the searchList slot (6) is normally empty
        // and compared with changedInstance.
        if ((changed and 6) == 0) {
            changedValue = (if (composer.changedInstance(searchList)) 4 else 2) or changed
        }

        val changedResult = if ((changed and 48) == 0) {
            changedValue or (if (composer.changedInstance(viewModel)) 32 else 16)
        } else changedValue
        // 19 is 16+2+1: skips only when both parameters read as unchanged and bit 0 is clear.
        if ((changedResult and 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1130455601)
            val changedKey1 = composer.changedInstance(searchList)
            val changedKey2 = composer.changedInstance(viewModel)
            var listItemCallback = composer.rememberedValue()
            // The item factory captures searchList and viewModel, so a new instance of either must
            // rebuild it, or rows would come from the old list.
            if (changedKey1 or changedKey2 || listItemCallback == Composer.Companion.empty) {
                listItemCallback = SearchListItemClickHandler(searchList, viewModel)
                composer.updateRememberedValue(listItemCallback)
            }
            val listContent = listItemCallback as Function1<Any?, Unit>
            composer.endGroup(false)

            LazyColumnView.show(
                null, null, null, null, null, null,
                false,
                listContent,
                composer,
                0,
                255
            )
        }

        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.content = SearchListRecomposeScope(searchList, viewModel, changed)
        }
    }
}
