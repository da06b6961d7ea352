package com.zalnovik.learning.markdowneditor

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import unnamed.TaskListSpan

/**
 * Clickable span over a task checkbox drawable. A tap asks the editor to toggle that task.
 */
class StyleClickSpan(val markdownEditText: MarkdownEditText, val drawable: TaskListSpan) : ClickableSpan() {

    override
    fun onClick(widget: View) {
        markdownEditText.toggleTask(drawable)
    }

    // Left empty so the span keeps the surrounding text style.
    override
    fun updateDrawState(ds: TextPaint) {
    }
}
