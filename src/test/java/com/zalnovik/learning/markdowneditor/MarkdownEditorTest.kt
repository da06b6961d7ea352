/*
 * Builds the markdown editor and its styles bar in a plain activity and checks the markdown its
 * change listener reports. Each test edits text or clicks a bar button, idles the main looper so
 * the report arrives, then compares lastMd.
 */
package com.zalnovik.learning.markdowneditor

import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar
import com.zalnovik.learning.models.User
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MarkdownChangeListener

/**
 * The markdown editor with its styles bar. Bold from the bar turns the selected text into
 * markdown bold; stored markdown shown in the editor comes back unchanged.
 */
@RunWith(RobolectricTestRunner::class)
class MarkdownEditorTest {

    private lateinit var editor: MarkdownEditText
    private lateinit var bar: MarkdownStylesBar
    /**
     * Holds the last markdown the listener reported; null until the first change.
     */
    private var lastMd: String? = null

    @Before
    fun setUp() {
        LearningApp.component!!.user = User(id = 1001, username = "alex", portalString = "http://127.0.0.1/acme")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup() so the bar's MaterialButtons, created later with this activity as
        // context, get a Material Components theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        editor = MarkdownEditText(activity)
        bar = MarkdownStylesBar(activity)
        root.addView(bar)
        root.addView(editor)
        activity.setContentView(root)
        editor.setupMarkwon({}, {}, activity)
        editor.setStylesBar(bar)
        editor.onMdChangeListener = object : MarkdownChangeListener {
            override fun onMarkdownChanged(md: String) {
                lastMd = md
            }
        }
        // Runs work posted to the main looper during setup before any test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun button(id: Int): MaterialButton {
        // Measures the container and lays it out at 2000 by 100 pixels before the lookup, so the
        // button clicked has been laid out.
        bar.buttonContainer.measure(0, 0)
        bar.buttonContainer.layout(0, 0, 2000, 100)
        return bar.buttonContainer.findViewById(id)
    }

    @Test
    fun boldFromTheStylesBarGivesMarkdownBold() {
        editor.setText("hello world")
        // Selects indices 6 to 11, the word "world", which bold wraps as **world**.
        editor.setSelection(6, 11)
        button(R.id.style_button_bold).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hello **world**", lastMd)
    }

    // Rule: a new line in a numbered list continues the list with the next number.
    @Test
    fun numberedListContinuesOnNewLine() {
        editor.requestFocus()
        button(R.id.style_button_ordered_list).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.text!!.insert(editor.selectionStart, "Agenda")
        // The new line makes the editor start item 2, so "Wins" lands after that number; the
        // assertion trims each line and cuts runs of spaces to one, so "1.  Agenda" compares as
        // "1. Agenda".
        editor.text!!.insert(editor.selectionStart, "\n")
        shadowOf(Looper.getMainLooper()).idle()
        editor.text!!.insert(editor.selectionStart, "Wins")
        shadowOf(Looper.getMainLooper()).idle()
        // (each item keeps the editor's one-space placeholder after its number)
        assertEquals(listOf("1. Agenda", "2. Wins"), lastMd!!.lines().map { it.trim().replace(Regex(" +"), " ") })
    }

    @Test
    fun storedMarkdownShownInTheEditorComesBackTheSame() {
        val stored = "Plan **bold** and _soft_ words"
        // buildSpanned turns the stored markdown into styled text; appending "." at the end makes
        // the editor report its markdown, which must be the stored string plus the dot.
        editor.setText(editor.buildSpanned(stored))
        editor.setSelection(editor.length())
        editor.append(".")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$stored.", lastMd)
    }
}
