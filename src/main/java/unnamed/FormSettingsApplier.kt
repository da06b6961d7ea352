/*
 * Fills a semantics scope for a text field with its text, selection range, disabled, read-only and
 * editable states, and its actions. Each action is a handler built from the shared action context,
 * screen controller or tracker, wrapped by n0 with a null first argument, and stored under its
 * action key. Set-text, insert, cut and paste are registered only when editing is allowed. Copy
 * and cut also need a non-collapsed selection and a field that is not read-only.
 */
package unnamed

class FormSettingsApplier(
    private val form: qp3,
    private val meeting: ResultRecord,
    private val allowEdit: Boolean,
    private val readOnly: Boolean,
    private val imeOptions: Se1,
    private val actionContext: ListStateHolder2,
    private val analyticsTracker: AnalyticsTracker,
    private val screenController: ScreenController,
    private val focusRequesterState: FocusRequesterState
) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        val text = form.text
        scope.setValue(SemanticsSettings.editableText, text)
        scope.setValue(SemanticsSettings.textSelectionRange, LayoutConstants(meeting.layoutValue))
        // When editing is off the field is marked disabled, and editable below still records the
        // flag in both cases.
        if (!allowEdit) {
            scope.setValue(SemanticsSettings.disabled, Unit)
        }
        if (readOnly) {
            scope.setValue(SemanticsSettings.readOnly, Unit)
        }
        scope.setValue(SemanticsSettings.editable, allowEdit)
        // A text-layout query is registered regardless of editing, with the action context and 0.
        SemanticsHelper.addTextLayoutQuery(scope, DragOrCollectLambda(actionContext, 0))
        if (allowEdit) {
            val w = StepResultHandler(actionContext, scope)
            scope.setValue(SemanticsActionKeys.setText, n0(null, w))
            val x = TextEditAction(allowEdit, actionContext, scope, meeting)
            scope.setValue(SemanticsActionKeys.insertText, n0(null, x))
        }
        // The selection handler is registered even when editing is off, and it gets allowEdit so
        // it can act on that.
        val y1 = TextSelectionChangeHandler(analyticsTracker, allowEdit, meeting, screenController, actionContext)
        scope.setValue(SemanticsActionKeys.setSelection, n0(null, y1))
        val z1 = SemanticsHelperValues(actionContext, imeOptions)
        // The IME action value is published next to the handler that performs it.
        scope.setValue(SemanticsSettings.imeAction, IntValueHolder(imeOptions.imeAction))
        scope.setValue(SemanticsActionKeys.imeAction, n0(null, z1))
        val a3 = ConditionalDismissAction(actionContext, focusRequesterState)
        scope.setValue(SemanticsActionKeys.click, n0(null, a3))
        val b1 = ExpandSheetAction(screenController)
        scope.setValue(SemanticsActionKeys.longClick, n0(null, b1))
        val layoutValue = meeting.layoutValue
        // Copy is offered only with a non-collapsed selection outside read-only mode, and cut
        // additionally needs editing allowed.
        if (!LayoutConstants.isCollapsed(layoutValue) && !readOnly) {
            val c5 = EnableFlagLambda(screenController)
            scope.setValue(SemanticsActionKeys.copy, n0(null, c5))
            if (allowEdit) {
                val d2 = TrueReturningAction(screenController)
                scope.setValue(SemanticsActionKeys.cut, n0(null, d2))
            }
        }
        if (allowEdit) {
            val u1 = InvokeRefreshLambda(screenController)
            scope.setValue(SemanticsActionKeys.paste, n0(null, u1))
        }
    }

}
