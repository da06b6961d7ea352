/*
 * Helpers for summary views. One builds a span around a highlighted term. One fills a layout with
 * a one-column list of key/value rows through SummaryAdapter and SummaryViewHolder. An extension
 * shortens a TextView's text to its line limit and adds a read-more link. That extension sets the
 * text first and decides in a one-shot layout listener, since truncation can only be measured
 * after layout.
 */
package unnamed

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.google.android.material.tabs.TabLayout

fun highlightSearchTerm(
    spannedText: Spanned,
    accessibilityText: String,
    bold: String,
    highLightSpanColor: Int,
    linkExtension: String,
    onClick: (String) -> Unit
): SpannableStringBuilder {
    // When the transform gives null, the text falls back to the link extension followed by the
    // bold term.
    var stringToFormatFinal = spannedText.toString().transformSpannedToString { "$linkExtension $bold" }?.trim() ?: "$linkExtension $bold"
    // Guarantees the term is present by appending it after a space when the text does not end with
    // it.
    if (!stringToFormatFinal.endsWith(bold)) {
        stringToFormatFinal += " $bold"
    }
    val spanText = SpannableStringBuilder(stringToFormatFinal)
    if (stringToFormatFinal.contains(bold)) {
        // indexOf finds the first occurrence, which may come before the appended one: for text "Go
        // to Go" with term "Go" the span covers 0 to 2.
        spanText.setSpan(
            HighlightSpan(highLightSpanColor, ContentDescriptionAction(accessibilityText, onClick)),
            stringToFormatFinal.indexOf(bold),
            stringToFormatFinal.indexOf(bold) + bold.length,
            0
        )
    }
    return spanText
}

fun populateSummaryGrid(parentLayout: LinearLayout, data: List<Pair<CharSequence?, CharSequence?>>) {
    // Convert each pair to a row
    val dataToShow = data.map {
        // The third value is always false, and the adapter binds only the first two.
        Triple(it.first, it.second, false)
    }

    // Set up RecyclerView only if we have items
    if (dataToShow.isNotEmpty()) {
        // Create adapter
        val adapter = SummaryAdapter(ArrayList(dataToShow))

        // Create and configure RecyclerView
        val recyclerView = RecyclerView(parentLayout.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                dpToPx(parentLayout.context, 0),
                dpToPx(parentLayout.context, 0),
                dpToPx(parentLayout.context, 0),
                dpToPx(parentLayout.context, 0)
            )
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(parentLayout.context, 1)
            // A divider only makes sense between rows, so a single row gets none; an empty list
            // adds no view at all.
            if (dataToShow.size > 1) {
                i(ItemDividerDecoration(context))
            }
            // With nested scrolling off, an enclosing scroll container does the scrolling and this
            // list only sizes to its content.
            isNestedScrollingEnabled = false
        }

        recyclerView.adapter = adapter

        // Add RecyclerView to parent layout
        parentLayout.addView(recyclerView)
    }
}

class SummaryAdapter(private val items: ArrayList<Triple<CharSequence?, CharSequence?, Boolean>>) :
    RecyclerView.Adapter<SummaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val binding = SummaryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SummaryViewHolder(binding)
    }

    /**
     * Null text in a pair shows as an empty view.
     */
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val dataItem = items[position]
        holder.keyView.text = dataItem.first
        holder.valueView.text = dataItem.second
    }

    override fun getItemCount() = items.size
}

class SummaryViewHolder(binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val keyView: AppCompatTextView = binding.textViewKey
    val valueView: AppCompatTextView = binding.textViewValue
}

// Sets the text and appends a "Read more" link when it does not fit
fun TextView.setExpandableText(
    actualTextStr: String,
    maxLines: Int,
    emptyTextMsg: String,
    callBack: (actualTextStr: String) -> Unit
) {
    val view = this
    // Truncation is detected through ellipsis counts, which the layout reports only when the
    // TextView has an ellipsize mode set.
    view.maxLines = maxLines

    // "Read more" label
    val readMoreText = context.getString(R.string.res_read_more)

    // Strip HTML and trim extra whitespace
    val plainText = Html.fromHtml(actualTextStr, Html.FROM_HTML_MODE_COMPACT).toString().let {
        // Html.fromHtml puts U+FFFC where an embedded object such as an image was, so those
        // markers are dropped.
        it.replace("\ufffc", "")
    }
    // Runs of two or more whitespace characters become one space, so "a \n\n b" becomes "a b";
    // trailing newlines go too.
    val cleanText = plainText
        .replace(Regex("\\s{2,}"), " ") // Collapse whitespace runs
        .trimEnd('\n') // Trim ending
    view.text = cleanText.replace("\n", " ").trim()

    // The tag keeps the latest text set on this view. The layout listener reads it for the
    // empty-state checks.
    view.tag = view.text

    // Add a global layout listener to adjust visibility and behavior
    val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before doing anything, so it runs once per call;
                // each call registers a new one.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The bold message is chosen when the text is empty or equals the message itself;
                // otherwise cleanText is used, which still holds any single newlines.
                val textViewContent = if (emptyTextMsg == (view.tag as CharSequence).ifEmpty { emptyTextMsg }.toString()) Html.fromHtml(
                    "<b> $emptyTextMsg</b>",
                    Html.FROM_HTML_MODE_LEGACY
                ) else cleanText

                // An empty text shows the message as plain text, not the bold version built above.
                if ((view.tag as CharSequence).isEmpty()) {
                    view.text = emptyTextMsg
                } else {
                    // Check if the text is truncated
                    val isTextTruncated = view.layout != null && view.layout.getEllipsisCount(view.lineCount - 1) > 0

                    // The last line's ellipsis count tells whether text was cut off.
                    if (isTextTruncated) {
                        // Cuts back one word at a time from the end and retries until the last
                        // line no longer ellipsizes. For "one two three" the cut points are 7,
                        // then 3, giving "one two..." and then "one..." before the link.
                        var lastSpace = textViewContent.length
                        while (true) {
                            // When no space is left, lastIndexOf gives -1, which becomes 0; the
                            // text is then only the dots and link, and the loop stops.
                            lastSpace = textViewContent.lastIndexOf(" ", lastSpace - 1).coerceAtLeast(0)
                            view.text = HtmlCompat.fromHtml(
                                "${
                                    textViewContent.substring(
                                        0,
                                        lastSpace
                                    ).trim()
                                }...<font color='#71CEDD'><u>$readMoreText</u></font>",
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            if (lastSpace == 0 || view.layout == null || view.layout.getEllipsisCount(view.lineCount - 1) <= 0) {
                                break
                            }
                        }

                        // Only truncated text becomes clickable, and the callback gets the
                        // original string with its HTML.
                        view.setOnClickListener {
                            callBack.invoke(actualTextStr)
                        }
                    } else {
                        view.text = textViewContent
                    }
                }
            }
        }
    )
}
