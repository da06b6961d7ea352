package unnamed

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.ResourceResponse
import okhttp3.HttpUrl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/**
 * Renders one resource as a clickable card: thumbnail, a row with the type label and duration or
 * playlist counts, then the title. The card is 242 by 282 and the image is 234 by 176.
 */
fun ProviderResourceScaffold(
    item: ResourceResponse.Data.ResourceModel,
    urlBuilder: HttpUrl.Builder,
    skillDetailsNavigation: NavHolder,
    user: User,
    sharedSkillsViewModel: SkillsDashboardViewModel,
    composer: MutableSession,
    changed: Int
) {
    val y1 = composer.getChild(-1923061261)
    // Each parameter takes three bits, starting at bit 1: 4 (or 32, 256, 2048, 16384) means
    // changed, and 2 (or 16, 128, 1024, 8192) means unchanged.
    val dirty = changed or (if (y1.changedInstance(item)) 4 else 2) or
        (if (y1.changed(urlBuilder)) 32 else 16) or
        (if (y1.changed(skillDetailsNavigation)) 256 else 128) or
        (if (y1.changed(user)) 2048 else 1024) or
        (if (y1.changed(sharedSkillsViewModel)) 16384 else 8192)
    // 0x2493 keeps bit 0 and the low flag of each of the five slots. A result of 9362
    // (2+16+128+1024+8192) means every slot reported unchanged and bit 0 is clear, so the whole
    // card can be skipped.
    if ((dirty and 0x2493) == 9362 && y1.isSkipping()) {
        y1.skipToGroupEnd()
    } else {
        val smallCardShape = CornerShapes.rounded(16f)
        val elevation = CardElevationDefaults.cardElevation(4f, 0.0f, 62)
        val modifier = androidx.compose.foundation.layout.f.n(Modifier, 242f, 282f)
        y1.startReplaceGroup(1863765731)
        // (dirty and 0xe) == 4 is true when the item slot reported a change. The click handler is
        // rebuilt when the item, the navigation holder or the user changes.
        val clickChanged = ((dirty and 0xe) == 4) or y1.changed(skillDetailsNavigation) or y1.changed(user)
        var clickValue = y1.rememberedValue()
        // EMPTY marks a slot that has never been written, so the first composition always stores a
        // handler.
        if (clickChanged || clickValue === MutableSession.EmptyHolder.EMPTY) {
            clickValue = ResourceCardClickHandler(item, skillDetailsNavigation, user, 1)
            y1.updateRememberedValue(clickValue)
        }
        @Suppress("UNCHECKED_CAST")
        val handler = clickValue as () -> Unit
        y1.end(false)
        val cardContent = composableLambda(y1, 1061095781, true, { _: CardContentScope, cardComposer: MutableSession, cardChanged: Int ->
            if ((cardChanged and 0x11) == 16 && cardComposer.isSkipping()) {
                cardComposer.skipToGroupEnd()
            } else {

                // Thumbnails given as a path are resolved against the base URL
                val thumbnailURL = item.thumbnailImage
                // A null or blank thumbnail is passed on unchanged. Only a value starting with "/"
                // is treated as a path.
                val imageUrl = if (thumbnailURL == null || thumbnailURL.isBlank()) {
                    item.thumbnailImage
                } else if (item.thumbnailImage!!.startsWith("/")) {
                    // This replaces the path on the shared builder, so the URL keeps the base
                    // scheme and host. For example, "/img/a.png" becomes the base host followed by
                    // /img/a.png.
                    urlBuilder.encodedPath(item.thumbnailImage!!).toString()
                } else {
                    item.thumbnailImage
                }

                // Card column: thumbnail, metadata row and title
                val boxModifier = Modifier
                val boxWithBg = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.f.c,
                    ThemeColors.cardBackground,
                    ShapeFactories.rectangleShape
                )
                val spacing = 4f
                val boxWithUniformPadding = androidx.compose.foundation.layout.e.f(boxWithBg, spacing)

                val columnPolicy = RowColumnMeasurer.columnMeasurePolicy(Alignment2.top, Alignment4.Defaults.start, cardComposer, 0)
                val prevDensityCC = cardComposer.currentCompoundKeyHash()
                val compositionLocalCC3 = cardComposer.currentCompositionLocalMap()
                val columnModifier = androidx.compose.ui.c.c(cardComposer, boxWithUniformPadding)
                val applierCC = ComposeHost2.Companion.nodeFactory
                // The explicit throw ends the call even if invalidApplier returns, so no node is
                // ever created without an applier.
                if (cardComposer.applier() == null) {
                    ComposerChecks.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition a new layout node is created. Later passes reuse the
                // existing node at this position.
                cardComposer.startReusableNode()
                if (cardComposer.isInserting()) {
                    cardComposer.createNode(applierCC)
                } else {
                    cardComposer.useNode()
                }
                val handlerAction = ComposeHost2.Companion.handlerAction
                SnapshotValueHolder.updateIfChanged(cardComposer, columnPolicy, handlerAction)
                val modifierAction = ComposeHost2.Companion.modifierAction
                SnapshotValueHolder.updateIfChanged(cardComposer, compositionLocalCC3, modifierAction)
                val classCheckAction = ComposeHost2.Companion.classCheckAction
                // The key hash is written only on insert or when it differs from the stored one.
                // This avoids redundant updates on recomposition.
                if (cardComposer.isInserting() || cardComposer.rememberedValue() != prevDensityCC) {
                    ComposeRecomposer.applyKeyHash(prevDensityCC, cardComposer, prevDensityCC, classCheckAction)
                }
                val guiCallAction = ComposeHost2.Companion.guiCallAction
                SnapshotValueHolder.updateIfChanged(cardComposer, columnModifier, guiCallAction)
                val context = cardComposer.consume(LocalContext) as Context
                val imageRequest = sharedSkillsViewModel.imageLoader.rememberImage(context, imageUrl, cardComposer)
                cardComposer.startReplaceGroup(-253725045)
                // No image is drawn when the loader returns null. The same default drawable serves
                // as both the placeholder and the error painter.
                if (imageRequest != null) {
                    val imageModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.f.n(boxModifier, 234f, 176f),
                        CornerShapes.rounded(16f)
                    )
                    RemoteImage.draw(
                        imageRequest.request(),
                        null,
                        imageModifier,
                        VectorPainterLoader.load(R.drawable.ic_modern_default_learning_image, 0, cardComposer),
                        VectorPainterLoader.load(R.drawable.ic_modern_default_learning_image, 0, cardComposer),
                        null,
                        ImageScale.Defaults.defaultScale,
                        cardComposer,
                        0x30,
                        6,
                        0x7BE0
                    )

                }
                // Ends group -253725045. Starts and ends must stay balanced on every path,
                // including the one that draws no image.
                cardComposer.endReplaceGroup()
                
                // Row with the type label and the duration or playlist metadata
                val contentModifier = androidx.compose.foundation.layout.e.i(
                    androidx.compose.foundation.layout.f.c(boxModifier, 1.0f),
                    16f, 16f, 16f, spacing
                )
                val rowColumnMeasurePolicy = ComposeStateHelpers2.rowMeasurePolicy(
                    Alignment2.start,
                    Alignment4.Defaults.centerVertically,
                    cardComposer,
                    0x30
                )
                val prevDensity = cardComposer.currentCompoundKeyHash()
                val compositionLocal = cardComposer.currentCompositionLocalMap()
                val composedModifier = androidx.compose.ui.c.c(cardComposer, contentModifier)
                if (cardComposer.applier() == null) {
                    ComposerChecks.invalidApplier()
                    throw NullPointerException()
                }
                cardComposer.startReusableNode()
                if (cardComposer.isInserting()) {
                    cardComposer.createNode(applierCC)
                } else {
                    cardComposer.useNode()
                }
                SnapshotValueHolder.updateIfChanged(cardComposer, rowColumnMeasurePolicy, handlerAction)
                SnapshotValueHolder.updateIfChanged(cardComposer, compositionLocal, modifierAction)
                if (cardComposer.isInserting() || cardComposer.rememberedValue() != prevDensity) {
                    ComposeRecomposer.applyKeyHash(prevDensity, cardComposer, prevDensity, classCheckAction)
                }
                SnapshotValueHolder.updateIfChanged(cardComposer, composedModifier, guiCallAction)
                
                // Localized learning type label
                val localizedTypeString = item.localizedType ?: ""
                val labelBg = androidx.compose.foundation.a.b(
                    boxModifier,
                    colorResource(R.color.gray_separator_light),
                    CornerShapes.rounded(spacing)
                )
                val labelModifier = androidx.compose.foundation.layout.e.i(labelBg, 6f, 2f, 6f, 2f)
                val textColor = ThemeColors.textColor
                TextComposable.text(
                    localizedTypeString,
                    labelModifier,
                    textColor,
                    12.sp,
                    null,
                    null,
                    0L,
                    null,
                    18.sp,
                    0,
                    false,
                    0,
                    0,
                    TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, 16711679),
                    cardComposer,
                    0xD80, 6, 0xFBF0
                )

                
                Spacers.spacer(cardComposer, androidx.compose.foundation.layout.e.f(boxModifier, spacing))
                
                // Duration or metadata label
                val metadataLabel = item.durationString
                // The duration takes precedence. Playlist counts are shown only when the duration
                // is null or blank.
                if (metadataLabel == null || metadataLabel.isBlank()) {

                    val alternateMetadata = item.playlistCountsMetadataLabel
                    if (alternateMetadata != null && !alternateMetadata.isBlank()) {
                        cardComposer.startReplaceGroup(-800877747)


                        TextComposable.text(
                            item.playlistCountsMetadataLabel,
                            null,
                            textColor,
                            12.sp,
                            null,
                            null,
                            0L,
                            null,
                            18.sp,
                            0,
                            false,
                            0,
                            0,
                            TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, 16711679),
                            cardComposer,
                            0xD80, 6, 0xFBF2
                        )

                        cardComposer.endReplaceGroup()
                    } else {
                        // An empty group with its own key keeps the group structure distinct when
                        // neither label is shown.
                        cardComposer.startReplaceGroup(-800490464)
                        cardComposer.endReplaceGroup()
                    }
                } else {

                    cardComposer.startReplaceGroup(-801330502)

                    TextComposable.text(
                        item.durationString,
                        null,
                        textColor,
                        12.sp,
                        null,
                        null,
                        0L,
                        null,
                        18.sp,
                        0,
                        false,
                        0,
                        0,
                        TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, 16711679),
                        cardComposer,
                        0xD80, 6, 0xFBF2
                    )


                    cardComposer.endReplaceGroup()
                }
                // Closes the metadata row node that was opened at the second startReusableNode.
                cardComposer.endNode()
                
                // Title text with horizontal padding
                val titleModifier = androidx.compose.foundation.layout.e.j(boxModifier, 16f, 0.0f, 16f, 0.0f, 10)
                TextComposable.text(
                    item.title,
                    titleModifier,
                    textColor,
                    16.sp,
                    null,
                    FontWeights.emphasized,
                    0L,
                    null,
                    24.sp,
                    2,
                    false,
                    2,
                    0,
                    TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, 16711679),
                    cardComposer,
                    200112, 3126, 54224
                )
                // Closes the card column node. The title therefore sits in the column, below the
                // row.
                cardComposer.endNode()
            }
            Unit
        })
        SurfaceComposables.ThemedSurface(
            androidx.compose.foundation.b.c(modifier, false, null, handler, 7),
            smallCardShape,
            null,
            elevation,
            null,
            cardContent,
            y1,
            196608,
            20
        )
    }
    // A non-null scope means this call can be recomposed on its own. The block reruns it with the
    // original changed flags, not the dirty ones.
    val iScopeUpdateScope = y1.endRestartGroup()
    if (iScopeUpdateScope != null) {
        iScopeUpdateScope.restartBlock = ResourceCardRestarter(item, urlBuilder, skillDetailsNavigation, user, sharedSkillsViewModel, changed)
    }
}

/**
 * Displays the related learning resources of a skill, or an empty state when there are none.
 */
fun renderRelatedLearning(sharedViewModel: SkillsDashboardViewModel, viewModel: SkillsViewModel2, modifier: Modifier?, skillDetailsNavigation: NavHolder, composer: MutableSession, changed: Int) {
  val y1 = composer.getChild(674871886)
  // Same layout as the card's dirty flags, with four parameter slots instead of five.
  val newChanged = changed or (if (y1.changed(sharedViewModel)) 4 else 2) or
      (if (y1.changed(viewModel)) 32 else 16) or
      (if (y1.changedInstance(modifier)) 256 else 128) or
      (if (y1.changed(skillDetailsNavigation)) 2048 else 1024)
  // 0x493 is bit 0 plus the low flag of each slot. A result of 1170 (2+16+128+1024) means none of
  // the four inputs changed.
  if ((newChanged and 0x493) == 1170 && y1.isSkipping()) {
      y1.skipToGroupEnd()
  } else {

      val baseUrl = viewModel.httpClientManager.baseUrl
      val urlBuilder = baseUrl.newBuilder()
      // Collected on every composition; a new state value triggers recomposition of this function.
      val uiState = StateCollector2.collectAsState(viewModel.loadState, y1, 0).value as RelatedLearningState


      val surfaceModifier = androidx.compose.foundation.a.b(
          modifier!!.then(androidx.compose.foundation.layout.f.c),
          colorResource(R.color.gray_background),
          ShapeFactories.rectangleShape
      )

      val horizontalAlignColumn = Alignment2.top
      val startAligned = Alignment4.Defaults.start
      val contentMeasurePolicy = RowColumnMeasurer.columnMeasurePolicy(horizontalAlignColumn, startAligned, y1, 0)

      val currentDensity = y1.compoundKeyHash
      val localDensity = y1.currentCompositionLocalScope()
      val composedSurfaceModifier = androidx.compose.ui.c.c(y1, surfaceModifier)

      val applier = ComposeHost2.Companion.nodeFactory

      y1.startReusableNode()
      if (y1.inserting) {
          y1.createNode(applier)
      } else {
          y1.useNode()
      }

      val handlerAction = ComposeHost2.Companion.handlerAction
      SnapshotValueHolder.updateIfChanged(y1, contentMeasurePolicy, handlerAction)
      val modifierAction = ComposeHost2.Companion.modifierAction
      SnapshotValueHolder.updateIfChanged(y1, localDensity, modifierAction)

      val classCheckAction = ComposeHost2.Companion.classCheckAction
      if (y1.inserting || y1.rememberedValue() != currentDensity) {
          ComposeChildrenHelper.applyKeyHash(
              currentDensity,
              y1,
              currentDensity,
              classCheckAction
          )
      }
      val guiCallAction = ComposeHost2.Companion.guiCallAction
      SnapshotValueHolder.updateIfChanged(y1, composedSurfaceModifier, guiCallAction)


      val isLoading = uiState.isLoading
      // Loading is checked before error, and error before data, so a loading state hides any
      // error.
      if (isLoading) {
          y1.startReplaceGroup(-1564579983)

          LoadingIndicator.show(
              null, 0L,
              y1,
              0x00000000, 0x00000003
          )

          y1.end(false)
      } else if (uiState.isError) {

          y1.startReplaceGroup(-1564501212)

          // An error shows the same empty state as a null or empty resource list.
          OfflineEmptyStateComposables.emptyState(
              null,
              null,
              null,
              null,
              stringResource(R.string.no_learnings),
              null,
              VectorPainterLoader.load(R.drawable.ic_skills_card_empty_state, 0, y1),
              0,
              false,
              null,
              null,
              false,
              false,
              null,
              false,
              y1,
              0xC00000, 0,
              0x7F2F
          )

          y1.end(false)
      } else {

          y1.startReplaceGroup(-1564196885)

          val resourceList = uiState.resources
          // A null list and an empty list are both handled as having no resources.
          val hasResources = resourceList != null && !resourceList.isEmpty()
          if (hasResources) {
              y1.startReplaceGroup(-1563839703)


              val scrollableModifier = ScrollModifiers.verticalScroll(
                  Modifier,
                  ScrollModifiers.rememberScrollState(y1)
              )


              val listColumnPolicy = RowColumnMeasurer.columnMeasurePolicy(horizontalAlignColumn, startAligned, y1, 0)

              val prevDensity7 = y1.compoundKeyHash
              val compositionLocal7 = y1.currentCompositionLocalScope()
              val cvModifier7 = androidx.compose.ui.c.c(y1, scrollableModifier)

              y1.startReusableNode()

              if (y1.inserting) {
                  y1.createNode(applier)
              } else {
                  y1.useNode()
              }

              SnapshotValueHolder.updateIfChanged(y1, listColumnPolicy, handlerAction)

              SnapshotValueHolder.updateIfChanged(y1, compositionLocal7, modifierAction)


              if (y1.inserting || y1.rememberedValue() != prevDensity7) {
                  ComposeChildrenHelper.applyKeyHash(
                      prevDensity7,
                      y1,
                      prevDensity7,
                      classCheckAction
                  )
              }

              SnapshotValueHolder.updateIfChanged(y1, cvModifier7, guiCallAction)

              val headerModifier = androidx.compose.foundation.layout.e.i(
                  Modifier,
                  24f,
                  24f,
                  24f,
                  16f
              )

              val headerTitle = sharedViewModel.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.RelatedLearning")
              TextComposable.text(
                  headerTitle,
                  headerModifier,
                  ThemeColors.textColor,
                  20.sp,
                  null,
                  FontWeights.emphasized,
                  0L,
                  null,
                  27.sp,
                  0, false, 0, 0,
                  null,
                  y1, 0x30D80, 6, 130000
              )
              y1.startReplaceGroup(355305752)

              // The list content lambda is rebuilt whenever the list, the URL builder, the
              // navigation holder or either view model changes.
              val hasChanged =
                  y1.changed(resourceList) or y1.changed(urlBuilder) or y1.changed(skillDetailsNavigation) or y1.changed(
                      viewModel
                  ) or y1.changed(sharedViewModel)
              var rememberValue = y1.rememberedValue()
              if (hasChanged || rememberValue === MutableSession.EmptyHolder.EMPTY) {
                  val lazyListContent = RelatedLearningListContent(resourceList, urlBuilder, skillDetailsNavigation, viewModel, sharedViewModel, 1)
                  y1.updateRememberedValue(lazyListContent)
                  rememberValue = lazyListContent
              }
              @Suppress("UNCHECKED_CAST")
              val listContent = rememberValue as (Any?) -> Unit
              y1.end(false)

              CardLayout.lazyColumn(null, null, null, null, null, null, false, listContent, y1, 0, 0xFF)

              // Reserves 65 of space after the list.
              Spacers.spacer(y1, androidx.compose.foundation.layout.f.m(Modifier, 65f))
              // Closes the scrolling column node opened for the list.
              y1.end(true)
              // Ends group -1563839703, which was started for the non-empty branch.
              y1.end(false)
          } else {
              y1.startReplaceGroup(-1564155252)

              val emptyStateImage =
                  VectorPainterLoader.load(R.drawable.ic_skills_card_empty_state, 0, y1)
              OfflineEmptyStateComposables.emptyState(
                  null, null, null,
                  null, stringResource(R.string.no_learnings), null,
                  emptyStateImage, 0,
                  false, null, null, false,
                  false, null, false, y1,
                  0xC00000, 0, 0x7F2F
              )
              y1.end(false)
          }
          // Ends group -1564196885, which wraps both the list and the empty-list branches.
          y1.end(false)
      }
      // Closes the outer column node that was opened before the state branches.
      y1.end(true)
  }
  val iScopeUpdateScope = y1.endRestartGroup()
  if (iScopeUpdateScope != null) {
      iScopeUpdateScope.restartBlock = RelatedLearningRestarter(sharedViewModel, viewModel, modifier, skillDetailsNavigation, changed)
  }
}
