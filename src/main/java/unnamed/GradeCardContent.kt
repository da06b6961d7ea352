/*
 * Emits a grade card's layout through a composition session: an outer column holding a title row,
 * a grade row and, when the item has remarks, a divider, a remarks header and a remarks row. Every
 * layout node goes through the same sequence: build its policy, read the key hash and locals,
 * start a node, create or reuse it, set policy, locals, key hash and modifier, and later close it
 * with endNode. Each startGroup has a matching endGroup, so nesting stays balanced on every pass.
 * Click callbacks are kept as remembered values and rebuilt only when their inputs change. Fields
 * of the item choose padding, colors and which optional parts appear.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class GradeCardContent(
    val item: SubmissionDataModel,
    val onItemClick: () -> Unit,
    val context: Context,
    val scope: CoroutineScope,
    val repository: SingleFlightLock,
    val token: String,
    val reference: String,
    val visible: androidx.compose.runtime.MutableState<Boolean>,
    val onRemarksClick: () -> Unit,
    val onSecondClick: () -> Unit
) : Function3<ColumnScope, MutableSession, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        cardScope: ColumnScope,
        session: MutableSession,
        changedFlags: Int
    ) {
        // If the flags masked with 0x11 equal 16 and the session reports active, the body is
        // skipped and only invalidate is called; otherwise the whole card is emitted again.
        if ((changedFlags and 0x11) == 16 && session.isActive()) {
            session.invalidate()
        } else {
            val remarks = item.remarks
            // 0f when remarks exist and 16f when they are null; the value feeds the outer column's
            // modifier below.
            val bottomPadding = if (remarks != null) 0f else 16f
            // Every modifier chain in this method starts from this same value.
            val base = androidx.compose.ui.d.a.a
            val horizontalPadding = 16f

            // Outer column
            val columnModifier = androidx.compose.foundation.layout.e.j(base, horizontalPadding, 0.0f, 0.0f, bottomPadding, 6)
            // Policy, key hash, locals and node modifier are all gathered before startNode and
            // then applied to the node right after it is created or reused.
            val columnPolicy = ColumnPolicy.create(Arrangement.Top, Alignment.Start, session, 0)
            val columnKeyHash = session.currentKeyHash()
            val columnLocals = session.currentLocals()
            val columnNodeModifier = androidx.compose.ui.c.c(session, columnModifier)
            val nodeFactory = LayoutNodeOps.Setters.nodeFactory
            // Each node is preceded by this check, so invalidApplier is reached before any node
            // work when the session has no applier.
            if (session.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            session.startNode()
            // While inserting, a new node is made from nodeFactory; on other passes the node
            // already at this position is reused.
            if (session.isInserting()) {
                session.createNode(nodeFactory)
            } else {
                session.useNode()
            }
            val setMeasurePolicy = LayoutNodeOps.Setters.measurePolicy
            Updater<ComposeUiNode>(session).set(columnPolicy, setMeasurePolicy)
            val setLocals = LayoutNodeOps.Setters.locals
            Updater<ComposeUiNode>(session).set(columnLocals, setLocals)
            val setKeyHash = LayoutNodeOps.Setters.keyHash
            // Unlike the other setters, the key hash is written only on insertion or when the
            // remembered value differs from the current hash.
            if (session.isInserting() || session.rememberedValue() != columnKeyHash) {
                Updater<ComposeUiNode>(session).set(columnKeyHash, setKeyHash)
            }
            val setModifier = LayoutNodeOps.Setters.modifier
            Updater<ComposeUiNode>(session).set(columnNodeModifier, setModifier)

            // Title row
            val editable = item.isEditable
            // Editable items get 0f here and non-editable items 16f, for both values passed to the
            // title row's modifier.
            val titleTopPadding = if (editable) 0f else horizontalPadding
            val titleEndPadding = if (editable) 0f else horizontalPadding
            val centerVertically = Alignment.CenterVertically
            val titleRowModifier = androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.layout.e.j(base, 0.0f, titleTopPadding, titleEndPadding, 0.0f, 9), 1.0f
            )
            val startArrangement = Arrangement.Start
            val titleRowPolicy = RowPolicy.create(startArrangement, centerVertically, session, 48)
            val titleRowKeyHash = session.currentKeyHash()
            val titleRowLocals = session.currentLocals()
            val titleRowNodeModifier = androidx.compose.ui.c.c(session, titleRowModifier)
            if (session.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            session.startNode()
            if (session.isInserting()) {
                session.createNode(nodeFactory)
            } else {
                session.useNode()
            }
            Updater<ComposeUiNode>(session).set(titleRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(session).set(titleRowLocals, setLocals)
            if (session.isInserting() || session.rememberedValue() != titleRowKeyHash) {
                Updater<ComposeUiNode>(session).set(titleRowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(session).set(titleRowNodeModifier, setModifier)
            val titleWeight = FontWeights.bold
            val titleSize = 14.sp
            val titleLineHeight = 18.sp
            // isUrl titles use the accent of the ThemeColors resolved from
            // ColorSchemeProvider2.text, all others black; the keyed group wraps both branches.
            session.startGroup(-1563091036)
            val titleColor = if (item.isUrl) (session.resolve(ColorSchemeProvider2.text) as ThemeColors).accent else ColorConstants.black
            session.endGroup()
            val titleModifier = RowWeight.weight(base, 1.0f)
            session.startGroup(-1563084271)
            val itemClickChanged = session.changed(onItemClick)
            var itemClickValue = session.rememberedValue()
            val empty = MutableSession.Defaults.EMPTY
            // Reuse the remembered callback unless its input changed
            if (itemClickChanged || itemClickValue === empty) {
                itemClickValue = FunctionWrapper(onItemClick, 1)
                session.updateRememberedValue(itemClickValue)
            }
            val itemClick = itemClickValue as () -> Unit
            session.endGroup()
            val clickableTitle = androidx.compose.foundation.b.c(titleModifier, false, null, itemClick, 7)
            // The file name is the clickable title, drawn with the size, weight, color and line
            // height chosen above.
            TextComposables.text(item.fileName, clickableTitle, titleSize, titleWeight, null, titleColor, 1, 0, titleLineHeight, 0, session, 102239616, 656)
            // The group opens and closes whether or not the item is editable, so the group
            // structure is the same in both cases.
            session.startGroup(-1563079779)
            if (editable) {
                session.startGroup(-1563077349)
                // `or` evaluates every check, so all five inputs are compared on each pass, and
                // the edit callback is rebuilt if any one of them changed.
                val editInputsChanged = session.changedInstance(context) or
                    session.changedInstance(scope) or
                    session.changed(repository) or
                    session.changed(token) or
                    session.changed(reference)
                var editClickValue = session.rememberedValue()
                if (editInputsChanged || editClickValue === empty) {
                    editClickValue = OnEditClick(context, scope, repository, token, reference, visible)
                    session.updateRememberedValue(editClickValue)
                }
                val editClick = editClickValue as () -> Unit
                session.endGroup()
                IconButtonComposables.iconButton(editClick, null, false, null, null, ComposableSingletons_GradeExt_kt.editIcon, session, 196608, 30)
            }
            session.endGroup()
            // Closes the title row; the outer column is still open.
            session.endNode()
            // Non-editable items get a 6f gap under the title, editable items 0f.
            SpacerComposables.spacer(session, androidx.compose.foundation.layout.f.e(base, if (editable) 0f else 6f))

            // Grade row
            val gradeRowPolicy = RowPolicy.create(startArrangement, Alignment.Bottom, session, 0)
            val gradeRowKeyHash = session.currentKeyHash()
            val gradeRowLocals = session.currentLocals()
            val gradeRowNodeModifier = androidx.compose.ui.c.c(session, base)
            if (session.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            session.startNode()
            if (session.isInserting()) {
                session.createNode(nodeFactory)
            } else {
                session.useNode()
            }
            Updater<ComposeUiNode>(session).set(gradeRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(session).set(gradeRowLocals, setLocals)
            if (session.isInserting() || session.rememberedValue() != gradeRowKeyHash) {
                Updater<ComposeUiNode>(session).set(gradeRowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(session).set(gradeRowNodeModifier, setModifier)
            val gradeLabel = ComposeHelper.stringResource(session, R.string.res_grade_withcolon)
            val gradeLabelSize = 12.sp
            val gradeLabelLineHeight = 18.sp
            val gradeWeight = FontWeights.normal
            // The label color is looked up from resources through the context on every pass.
            TextComposables.text(gradeLabel, null, gradeLabelSize, gradeWeight, null, Color(context.getColor(R.color.color_search_text_modern)), 0, 0, gradeLabelLineHeight, 0, session, 100666752, 722)
            val smallGap = 4f
            SpacerComposables.spacer(session, androidx.compose.foundation.layout.f.q(base, smallGap))
            // The keyed group wraps the optional grade text, so a null grade leaves the label and
            // the 4f spacer unchanged.
            session.startGroup(-1563032705)
            val grade = item.grade
            // When grade is null, the row shows only the label followed by the spacer.
            if (grade != null) {
                val gradeSize = 12.sp
                val gradeLineHeight = 18.sp
                TextComposables.text(grade, null, gradeSize, gradeWeight, null, Color(context.getColor(R.color.black)), 0, 0, gradeLineHeight, 0, session, 100666752, 722)
            }
            session.endGroup()
            // Closes the grade row, returning to the outer column.
            session.endNode()

            // Remarks section, shown only when remarks exist
            session.startGroup(606729512)
            // With remarks present, the sequence is: 12f gap, divider, 12f gap, header row (label
            // plus info button), 4f gap, remarks row (text plus next button).
            if (remarks != null) {
                val sectionGap = 12f
                SpacerComposables.spacer(session, androidx.compose.foundation.layout.f.e(base, sectionGap))
                val separatorColor = Color(context.getColor(R.color.gray_separator_light))
                // The divider gets thickness 1f and the light gray separator color, read from
                // resources on each pass.
                DividerComposables.divider(androidx.compose.foundation.layout.e.j(base, 0.0f, 0.0f, horizontalPadding, 0.0f, 11), 1f, separatorColor, session, 54, 0)
                SpacerComposables.spacer(session, androidx.compose.foundation.layout.f.e(base, sectionGap))
                val remarksHeaderModifier = androidx.compose.foundation.layout.e.j(base, 0.0f, 0.0f, horizontalPadding, 0.0f, 11)
                val remarksHeaderPolicy = RowPolicy.create(startArrangement, centerVertically, session, 48)
                val remarksHeaderKeyHash = session.currentKeyHash()
                val remarksHeaderLocals = session.currentLocals()
                val remarksHeaderNodeModifier = androidx.compose.ui.c.c(session, remarksHeaderModifier)
                if (session.applier() == null) {
                    ComposeErrors.invalidApplier()
                }
                session.startNode()
                if (session.isInserting()) {
                    session.createNode(nodeFactory)
                } else {
                    session.useNode()
                }
                Updater<ComposeUiNode>(session).set(remarksHeaderPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(session).set(remarksHeaderLocals, setLocals)
                if (session.isInserting() || session.rememberedValue() != remarksHeaderKeyHash) {
                    Updater<ComposeUiNode>(session).set(remarksHeaderKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(session).set(remarksHeaderNodeModifier, setModifier)
                val remarksLabelModifier = androidx.compose.foundation.layout.e.j(base, 0.0f, 0.0f, smallGap, 0.0f, 11)
                val remarksLabel = ComposeHelper.stringResource(session, R.string.res_remarks)
                val remarksLabelSize = 12.sp
                val remarksLabelLineHeight = 18.sp
                TextComposables.text(remarksLabel, remarksLabelModifier, remarksLabelSize, FontWeights.medium, null, Color(context.getColor(R.color.gray_text)), 0, 0, remarksLabelLineHeight, 0, session, 100666800, 720)
                val infoButtonModifier = androidx.compose.foundation.layout.f.m(base, 24f)
                session.startGroup(-1562984138)
                val remarksClickChanged = session.changed(onRemarksClick)
                var remarksClickValue = session.rememberedValue()
                // Same remember pattern as the title click: a new RemarksClickWrapper only when
                // onRemarksClick changed or nothing is stored yet.
                if (remarksClickChanged || remarksClickValue === empty) {
                    remarksClickValue = RemarksClickWrapper(onRemarksClick, 0)
                    session.updateRememberedValue(remarksClickValue)
                }
                val remarksClick = remarksClickValue as () -> Unit
                session.endGroup()
                IconButtonComposables.iconButton(remarksClick, infoButtonModifier, false, null, null, ComposableSingletons_GradeExt_kt.remarksIcon, session, 196656, 28)
                // Closes the remarks header row before the remarks text row starts.
                session.endNode()
                SpacerComposables.spacer(session, androidx.compose.foundation.layout.f.e(base, smallGap))
                val remarksRowModifier = androidx.compose.foundation.layout.f.c(base, 1.0f)
                val remarksRowPolicy = RowPolicy.create(startArrangement, centerVertically, session, 48)
                val remarksRowKeyHash = session.currentKeyHash()
                val remarksRowLocals = session.currentLocals()
                val remarksRowNodeModifier = androidx.compose.ui.c.c(session, remarksRowModifier)
                if (session.applier() == null) {
                    ComposeErrors.invalidApplier()
                }
                session.startNode()
                if (session.isInserting()) {
                    session.createNode(nodeFactory)
                } else {
                    session.useNode()
                }
                Updater<ComposeUiNode>(session).set(remarksRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(session).set(remarksRowLocals, setLocals)
                if (session.isInserting() || session.rememberedValue() != remarksRowKeyHash) {
                    Updater<ComposeUiNode>(session).set(remarksRowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(session).set(remarksRowNodeModifier, setModifier)
                val remarksSize = 14.sp
                val remarksColor = ColorConstants.black
                val remarksModifier = RowWeight.weight(base, 1.0f)
                // The remarks text takes weight 1f in its row, leaving the remaining width for the
                // next button.
                TextComposables.text(remarks, remarksModifier, remarksSize, null, null, remarksColor, 1, 0, 0L, 0, session, 1769856, 920)
                session.startGroup(-1562952354)
                val secondClickChanged = session.changed(onSecondClick)
                var secondClickValue = session.rememberedValue()
                // The next-button callback is rebuilt only when onSecondClick changed or nothing
                // is stored yet.
                if (secondClickChanged || secondClickValue === empty) {
                    secondClickValue = CallbackWrapper(onSecondClick, 1)
                    session.updateRememberedValue(secondClickValue)
                }
                val secondClick = secondClickValue as () -> Unit
                session.endGroup()
                IconButtonComposables.iconButton(secondClick, null, false, null, null, ComposableSingletons_GradeExt_kt.nextIcon, session, 196608, 30)
                // Closes the remarks row; the remarks group itself stays open until just below.
                session.endNode()
            }
            // endGroup closes the remarks group in both branches, then endNode closes the outer
            // column opened at the top.
            session.endGroup()
            session.endNode()
        }
    }
}
