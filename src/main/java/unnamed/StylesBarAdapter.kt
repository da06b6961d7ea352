/*
 * Binds one MaterialButton per entry of styleItems and sends button clicks to the attached editor.
 * The user comes from the app component when the adapter is built. The editor must be assigned
 * from outside before clicks have any effect. Style buttons toggle a text style on the editor. The
 * link button opens a dialog for a URL and display text, prefilled from a link at the current
 * selection.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.markdowneditor.MarkdownEditText.TextStyle
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import io.noties.markwon.core.spans.LinkSpan
import androidx.core.content.ContextCompat as DrawableLoader

class StylesBarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val styleButtons = ArrayList<TextStyle>()
    val styleButtonIds = listOf(R.id.style_button_task_list,
            R.id.style_button_ordered_list, R.id.style_button_unordered_list)

    @Inject
    lateinit var user: User
    val styleItems = ArrayList<StyleButton>()

    var editor: MarkdownEditText? = null
    var linkButton: MaterialButton? = null

    init {
        // If the app component is null, user stays unset and the first onBindViewHolder throws
        // when it reads the theme.
        LearningApp.component?.let { user = it.userProvider.get() }
    }

    companion object {
        /**
         * Maps a style button id to its text style; any other id, including the link button's,
         * falls back to BOLD.
         */
        @JvmStatic
        fun styleForId(id: Int): TextStyle {
            return when (id) {
                R.id.style_button_bold -> TextStyle.BOLD
                R.id.style_button_italic -> TextStyle.ITALIC
                R.id.style_button_strike -> TextStyle.STRIKE
                R.id.style_button_unordered_list -> TextStyle.UNORDERED_LIST
                R.id.style_button_ordered_list -> TextStyle.ORDERED_LIST
                R.id.style_button_task_list -> TextStyle.TASKS_LIST
                R.id.style_button_underline -> TextStyle.UNDERLINE
                else -> TextStyle.BOLD
            }
        }
    }

    /**
     * Rows are matched in order, so a checked button takes the first tint color given in
     * onBindViewHolder and every other state takes the second.
     */
    val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
    )

    fun onStyleButtonClicked(button: MaterialButton) {
        // Nothing happens while editor is null.
        editor?.let {
            when (button.id) {
                // Each style button passes the opposite of its current checked state as the
                // toggle's second argument.
                R.id.style_button_bold ->
                    it.toggleStyle(TextStyle.BOLD, !button.isChecked)

                R.id.style_button_italic ->
                    it.toggleStyle(TextStyle.ITALIC, !button.isChecked)

                R.id.style_button_strike ->
                    it.toggleStyle(TextStyle.STRIKE, !button.isChecked)

                R.id.style_button_underline ->
                    it.toggleStyle(TextStyle.UNDERLINE, !button.isChecked)

                R.id.style_button_unordered_list ->
                    it.toggleStyle(TextStyle.UNORDERED_LIST, !button.isChecked)

                R.id.style_button_ordered_list ->
                    it.toggleStyle(TextStyle.ORDERED_LIST, !button.isChecked)

                R.id.style_button_task_list ->
                    it.toggleStyle(TextStyle.TASKS_LIST, !button.isChecked)

                R.id.style_button_link -> {

                    // Searches the editor text for link spans within the current selection; only
                    // the first one found is edited.
                    val linkSpans = MarkdownEditText.getSpansOfStyles(it.requireText(), arrayOf(TextStyle.LINK)
                            , it.selectionStart, it.selectionEnd)

                    val linkSpan = linkSpans.firstOrNull()
                    val view = LinkInputLayoutBinding.inflate(LayoutInflater.from(
                            it.context
                    ))
                    view.urlLabel.setText(it.resources.getString(R.string.url))
                    val textToDisplay = it.resources
                            .getString(R.string.text_to_display)
                    view.titleLabel.setText(textToDisplay)
                    // The Add button is created without a click listener; the binding, the dialog,
                    // the editor and the found span are handed to MarkdownDialogListener once the
                    // dialog is shown.
                    val linkAlertDialog = androidx.appcompat.app.AlertDialog.Builder(it.context).setView(view.root)
                            .setPositiveButton(it.resources.getString(R.string.add), null)
                            .setNegativeButton(it.resources.getString(R.string.cancel),
                                    MarkdownEditorDialogListener())
                            .create()
                    // With a link at the selection, the fields start with the text the span covers
                    // and its URL; otherwise both stay empty.
                    if (linkSpan != null) {
                        // The cast throws if the first span found is not a LinkSpan.
                        val link = (linkSpan as LinkSpan).link
                        val spanText = it.requireText().subSequence(it.requireText().getSpanStart(linkSpan),
                                it.requireText().getSpanEnd(linkSpan)).toString()
                        view.linkTitle.setText(spanText)
                        view.linkUrl.setText(link)
                    }
                    linkAlertDialog.setOnShowListener(MarkdownDialogListener(view, linkAlertDialog, it, linkSpan))

                    linkAlertDialog.show()
                }
            }
        }
    }

    override fun getItemCount(): Int = styleItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val styleBarItems = styleItems[position]
        (holder as StyleViewHolder).styleButton.run {
            // Rebuilt on every bind from the user's current theme, so checked icons use the
            // theme's first color and unchecked ones black.
            iconTint = ColorStateList(colorStates, intArrayOf(
                    (user.theme.target.getThemeColors(context).first),
                    Color.BLACK
            )
            )
            setIcon(DrawableLoader.getDrawable(holder.styleButton.context, styleBarItems.iconRes))
            id = styleBarItems.buttonId
            // Only the link button gets a plain click listener, and it is made non-checkable so a
            // click opens the dialog instead of toggling it.
            if (id == R.id.style_button_link) {
                isCheckable = false
                setOnClickListener { onStyleButtonClicked(holder.styleButton) }
            }
            // Every button, the link button included, gets a ToggleGroupListener holding this
            // adapter.
            addOnCheckedChangeListener(ToggleGroupListener(this@StylesBarAdapter));
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; the layout's root
        // must be a MaterialButton or the cast throws.
        val styleButton: MaterialButton = LayoutInflater.from(parent.context).inflate(R.layout.styles_bar_item,
                parent, false) as MaterialButton
        return StyleViewHolder(styleButton)
    }

    class StyleViewHolder(val styleButton: MaterialButton) : RecyclerView.ViewHolder(styleButton)
}
