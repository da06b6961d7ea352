/*
 * Shows a horizontal strip of markdown formatting buttons backed by a RecyclerView. The init block
 * reads an optional string-array attribute that names TextStyle values, and uses every style when
 * the attribute is absent. buildButtons maps each style to an icon and a view id, and the
 * resulting list is handed to a StylesBarAdapter. Setting markdownEditText passes the editor on to
 * the adapter, which the buttons then act on.
 */
package com.zalnovik.learning.markdowneditor

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText.TextStyle
import unnamed.StyleButton
import unnamed.StylesBarAdapter

class MarkdownStylesBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)

    /**
     * The buttons are filled by buildButtons in the same order as styles.
     */
    private val buttons: ArrayList<StyleButton> = ArrayList()
    private var styles: Array<TextStyle>
    /**
     * The editor goes to the adapter before the backing field is stored. Assigning null clears the
     * adapter's editor as well.
     */
    var markdownEditText: MarkdownEditText? = null
        set(editor) {
            this@MarkdownStylesBar.adapter.editor = editor
            field = editor
        }

    private val adapter: StylesBarAdapter

    /** The buttons shown, in order. */
    val styleItems: List<StyleButton> get() = adapter.styleItems

    /** The view holding the buttons (looked up by their ids). */
    val buttonContainer: RecyclerView get() = recyclerView

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.MarkdownStylesBar)

        // The default of 0 equals Resources.ID_NULL, so a missing stylesList attribute selects
        // every TextStyle.
        val stylesArrayId = attributes.getResourceId(
            R.styleable.MarkdownStylesBar_stylesList,
            0
        )

        styles = if (stylesArrayId != Resources.ID_NULL) {
            val stylesArray = resources.getStringArray(stylesArrayId)
            // Each string must match a TextStyle constant name exactly. For example, "BOLD" works,
            // while "bold" makes valueOf throw IllegalArgumentException during inflation.
            val styles = stylesArray.map { TextStyle.valueOf(it) }.toTypedArray()
            styles
        } else {
            TextStyle.values()
        }
        attributes.getColorStateList(
            R.styleable.MarkdownStylesBar_buttonColor
        )

        // The typed array must be recycled after all reads; nothing can be read from attributes
        // past this point.
        attributes.recycle()


        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // A layout manager with reverseLayout set to false lays the buttons out left to right in
        // the order of styles.
        recyclerView.layoutManager = layoutManager
        buildButtons()

        // Inside apply, styleItems refers to the adapter's list. The buttons list is cleared and
        // rebuilt first so that it holds one entry per style before it is copied into the adapter.
        adapter = StylesBarAdapter().apply {
            buttons.clear()
            buildButtons()
            styleItems.clear()
            styleItems.addAll(buttons)
            notifyDataSetChanged()
        }

        // The adapter is attached only after its items are filled, so the first layout already
        // shows every button.
        recyclerView.adapter = adapter

        addView(recyclerView)
    }

    private fun buildButtons() {
        // Each style adds exactly one button, so a style listed twice in the array gives two
        // buttons with the same view id.
        styles.forEach {
            when (it) {
                TextStyle.BOLD -> buttons.add(
                    StyleButton(
                        R.drawable.ic_format_bold,
                        R.id.style_button_bold
                    )
                )
                TextStyle.ITALIC -> buttons.add(
                    StyleButton(
                        R.drawable.ic_format_italic,
                        R.id.style_button_italic
                    )
                )
                TextStyle.STRIKE -> buttons.add(
                    StyleButton(
                        R.drawable.ic_format_strikethrough,
                        R.id.style_button_strike
                    )
                )
                TextStyle.UNDERLINE -> buttons.add(
                    StyleButton(
                        R.drawable.ic_underline,
                        R.id.style_button_underline
                    )
                )
                TextStyle.UNORDERED_LIST -> buttons.add(
                    StyleButton(
                        R.drawable.ic_format_list_bulleted,
                        R.id.style_button_unordered_list
                    )
                )
                TextStyle.ORDERED_LIST -> buttons.add(
                    StyleButton(
                        R.drawable.ic_format_list_numbered,
                        R.id.style_button_ordered_list
                    )
                )
                TextStyle.TASKS_LIST -> buttons.add(
                    StyleButton(
                        R.drawable.ic_check_box,
                        R.id.style_button_task_list
                    )
                )
                TextStyle.LINK -> buttons.add(
                    StyleButton(
                        R.drawable.ic_insert_link,
                        R.id.style_button_link
                    )
                )
            }
        }
    }
}
