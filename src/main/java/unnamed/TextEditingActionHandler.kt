/*
 * Runs one key command, chosen by its ordinal, against a prepared editing state. Most branches
 * move or extend the selection on prepared. The delete branches pass a provider to deleteOr and
 * hand any resulting command list to handler.apply. The copy, paste, cut, newline, tab, undo and
 * redo branches work through the handler's selection manager, IME state and undo history.
 * keepSelection belongs to the caller, and this class only ever sets it to false, in the
 * single-line tab case. An unlisted ordinal does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TextEditingActionHandler(
    @JvmField val action: KeyCommand,
    @JvmField val handler: KeyInputHandler,
    @JvmField val keepSelection: Ref.BooleanRef
) : Lambda<Unit>(1), Function1<DisposableTask, Unit> {

    /**
     * prepared is changed in place. Branches that place the caret with setSelection skip that step
     * on empty text, so an empty field keeps its current selection.
     */
    override operator fun invoke(prepared: DisposableTask) {
        when (action.ordinal) {
            16 -> handler.selectionManager.copy(false)

            17 -> handler.selectionManager.paste()

            18 -> handler.selectionManager.cut()

            // Clears xCache first. On non-empty text, a collapsed selection is passed to
            // ReleaseLambda; a ranged one collapses to its min when isLtr() is true and to its max
            // otherwise.
            0 -> {
                prepared.xCache.value = null
                if (prepared.text.value.length > 0) {
                    if (GraphicsLayerElement.isCollapsed(prepared.selection)) {
                        ReleaseLambda.INSTANCE.invoke(prepared)
                    } else if (prepared.isLtr()) {
                        val start = GraphicsLayerElement.min(prepared.selection)
                        prepared.setSelection(start, start)
                    } else {
                        val end = GraphicsLayerElement.max(prepared.selection)
                        prepared.setSelection(end, end)
                    }
                }
            }

            // Mirror of ordinal 0: a collapsed selection goes to DisposeAction, and a ranged one
            // collapses to its max when isLtr() is true and to its min otherwise.
            1 -> {
                prepared.xCache.value = null
                if (prepared.text.value.length > 0) {
                    if (GraphicsLayerElement.isCollapsed(prepared.selection)) {
                        DisposeAction.INSTANCE.invoke(prepared)
                    } else if (prepared.isLtr()) {
                        val end = GraphicsLayerElement.max(prepared.selection)
                        prepared.setSelection(end, end)
                    } else {
                        val start = GraphicsLayerElement.min(prepared.selection)
                        prepared.setSelection(start, start)
                    }
                }
            }

            3 -> prepared.moveLeftByWord()

            2 -> prepared.moveRightByWord()

            5 -> prepared.moveToPrevParagraph()

            4 -> prepared.moveToNextParagraph()

            // Puts the caret at lineOffset(layout, -1). It is skipped when the text is empty or
            // layout is still null; ordinal 11 is the same with +1.
            10 -> {
                if (prepared.text.value.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        val offset = prepared.lineOffset(layout, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }

            11 -> {
                if (prepared.text.value.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        val offset = prepared.lineOffset(layout, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }

            // Same pattern using pageLayout and pageOffset, with -1 here and +1 for ordinal 13; a
            // null pageLayout leaves the selection unchanged.
            12 -> {
                if (prepared.text.value.length > 0) {
                    val pageLayout = prepared.pageLayout
                    if (pageLayout != null) {
                        val offset = prepared.pageOffset(pageLayout, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }

            13 -> {
                if (prepared.text.value.length > 0) {
                    val pageLayout = prepared.pageLayout
                    if (pageLayout != null) {
                        val offset = prepared.pageOffset(pageLayout, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }

            6 -> prepared.moveToLineStart()

            7 -> prepared.moveToLineEnd()

            8 -> prepared.moveToLineLeft()

            9 -> prepared.moveToLineRight()

            // Clears xCache and, on non-empty text, collapses the selection to offset 0.
            14 -> {
                prepared.xCache.value = null
                if (prepared.text.value.length > 0) {
                    prepared.setSelection(0, 0)
                }
            }

            15 -> prepared.moveToEnd()

            // Ordinals 19 to 24 differ only in the provider handed to deleteOr. A null result
            // means there is no edit, and handler.apply is not called.
            19 -> {
                val commands = prepared.deleteOr(TextRangeProvider.NOOP_PROVIDER)
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            20 -> {
                val commands = prepared.deleteOr(FlopCell.INSTANCE)
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            21 -> {
                val commands = prepared.deleteOr(ScrollOffsetMapper.INSTANCE)
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            22 -> {
                // BOUNDS_PROVIDER yields commands only when the selection's nextBoundary is
                // non-null; NOOP_PROVIDER of TextRangeProvider is used for ordinal 19 instead.
                val commands = prepared.deleteOr(SelectionRangeProvider.BOUNDS_PROVIDER)
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            23 -> {
                val commands = prepared.deleteOr(RemainingProgressMapper.INSTANCE)
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            24 -> {
                val commands = prepared.deleteOr(DurationRangeMapper.INSTANCE)
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            // A multi-line field commits a newline. A single-line field inserts nothing and
            // reports handler.imeAction through state.onImeAction instead.
            43 -> {
                if (!handler.singleLine) {
                    handler.apply(listOf(CommitTextCommand("\n", 1)))
                } else {
                    handler.state.onImeAction.invoke(ImeActionValue(handler.imeAction))
                }
            }

            // A multi-line field commits a tab character. A single-line field inserts nothing and
            // sets keepSelection to false for the caller to read.
            44 -> {
                if (!handler.singleLine) {
                    handler.apply(listOf(CommitTextCommand("\t", 1)))
                } else {
                    keepSelection.element = false
                }
            }

            // Selects the whole text from 0 to its length; e.g. text "abc" gives selection 0 to 3,
            // and empty text leaves the selection alone.
            25 -> {
                prepared.xCache.value = null
                val text = prepared.text
                if (text.value.length > 0) {
                    prepared.setSelection(0, text.value.length)
                }
            }

            // Ordinals 26 to 41 each run the same move as a plain ordinal and then call
            // extendSelection, always after the move.
            26 -> {
                prepared.moveLeft()
                prepared.extendSelection()
            }

            27 -> {
                prepared.moveRight()
                prepared.extendSelection()
            }

            34 -> {
                prepared.moveLeftByWord()
                prepared.extendSelection()
            }

            35 -> {
                prepared.moveRightByWord()
                prepared.extendSelection()
            }

            37 -> {
                prepared.moveToPrevParagraph()
                prepared.extendSelection()
            }

            36 -> {
                prepared.moveToNextParagraph()
                prepared.extendSelection()
            }

            38 -> {
                prepared.moveToLineStart()
                prepared.extendSelection()
            }

            39 -> {
                prepared.moveToLineEnd()
                prepared.extendSelection()
            }

            40 -> {
                prepared.moveToLineLeft()
                prepared.extendSelection()
            }

            41 -> {
                prepared.moveToLineRight()
                prepared.extendSelection()
            }

            // Unlike the plain line move, this calls extendSelection even when the text is empty
            // or layout is null; ordinals 29 to 31 behave the same way.
            28 -> {
                if (prepared.text.value.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        val offset = prepared.lineOffset(layout, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }

            29 -> {
                if (prepared.text.value.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        val offset = prepared.lineOffset(layout, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }

            30 -> {
                if (prepared.text.value.length > 0) {
                    val pageLayout = prepared.pageLayout
                    if (pageLayout != null) {
                        val offset = prepared.pageOffset(pageLayout, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }

            31 -> {
                if (prepared.text.value.length > 0) {
                    val pageLayout = prepared.pageLayout
                    if (pageLayout != null) {
                        val offset = prepared.pageOffset(pageLayout, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }

            // Clears xCache, moves the caret to 0 on non-empty text, and then always calls
            // extendSelection.
            32 -> {
                prepared.xCache.value = null
                if (prepared.text.value.length > 0) {
                    prepared.setSelection(0, 0)
                }
                prepared.extendSelection()
            }

            33 -> {
                prepared.moveToEnd()
                prepared.extendSelection()
            }

            // Collapses onto the low 32 bits of the packed selection; e.g. if those bits are 5,
            // the selection becomes 5 to 5.
            42 -> {
                prepared.xCache.value = null
                if (prepared.text.value.length > 0) {
                    val end = (prepared.selection and 0xffffffffL).toInt()
                    prepared.setSelection(end, end)
                }
            }

            // Undo first pushes a snapshot of the current text and selection, copied from
            // originalValue. It then pops the top only when an older entry lies beneath it, so the
            // last entry on undoStack is never removed. For example, with top T over P: undoStack
            // becomes P, storedChars drops by T's text length, T is pushed onto pending, and P is
            // passed to onValueChange.
            45 -> {
                val history = handler.undoManager
                if (history != null) {
                    history.push(ResultRecord.copy(prepared.originalValue, prepared.text, prepared.selection, 4))
                }
                val undoManager = handler.undoManager
                if (undoManager != null) {
                    var restored: ResultRecord? = null
                    val top = undoManager.undoStack
                    if (top != null) {
                        val previous = top.next
                        if (previous != null) {
                            undoManager.undoStack = previous
                            // storedChars is kept in step with undoStack. It is reduced here by
                            // the popped entry's text length and increased by the same amount when
                            // redo pushes an entry back.
                            undoManager.storedChars -= top.record.text.value.length
                            // Move the undone entry onto the redo stack
                            undoManager.pending = BoundedHistory.Node(undoManager.pending, top.record)
                            restored = previous.record
                        }
                    }
                    if (restored != null) {
                        handler.onValueChange.invoke(restored)
                    }
                }
            }

            // Redo pops pending and pushes that record back onto undoStack. It adds the record's
            // text length to storedChars and passes the record to onValueChange. An empty pending
            // stack does nothing.
            46 -> {
                val undoManager = handler.undoManager
                if (undoManager != null) {
                    var restored: ResultRecord? = null
                    val top = undoManager.pending
                    if (top != null) {
                        undoManager.pending = top.next
                        val record = top.record
                        undoManager.undoStack = BoundedHistory.Node(undoManager.undoStack, record)
                        undoManager.storedChars = record.text.value.length + undoManager.storedChars
                        restored = top.record
                    }
                    if (restored != null) {
                        handler.onValueChange.invoke(restored)
                    }
                }
            }

            else -> {}
        }
    }
}
