/*
 * Runs one of two jobs picked by kind: 0 builds emoji metadata from the font that loader.c()
 * returns and reports success or failure to the loader; any other kind drains a view host's queued
 * input commands and applies their net effect. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package unnamed

import android.graphics.Typeface
import android.os.Trace
import java.nio.MappedByteBuffer

class SwitchRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Loads the emoji font and reports the result to the waiting callback
                val loader = target as androidx.emoji2.text.e.b
                // If loader.h is already null under the loader.d lock, nothing is built.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val font: FontResult = loader.c()
                    val resultCode: Int = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any non-zero result code throws here and is caught below, so it reaches
                    // loader.h?.a like any other failure.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                    val repo: EmojiMetadataSet = try {
                        // Each Trace.beginSection is closed in a finally block, keeping sections
                        // balanced even when creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface: Typeface? = try {
                            TypefaceCreator.impl.createFromFontInfo(context, arrayOf(font), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer: MappedByteBuffer? = FontFiles.map(loader.a, font.uri)
                        // Both a typeface and a mapped buffer are needed; either one missing
                        // becomes a failure.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataSet(typeface, EmojiMetadataParser.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The ?. call skips delivery if loader.h is null by this point.
                    synchronized(loader.d) {
                        loader.h?.b(repo)
                    }
                    // loader.b() runs after success here and after failure in the catch, so both
                    // paths end with it.
                    loader.b()
                } catch (th: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.a(th)
                    }
                    loader.b()
                }
            }
            else -> {
                // Applies the queued input commands in one pass
                val host = this.target as ViewHost
                host.pendingRunnable = null
                // Both flags start null, meaning no command asked for a change; each command
                // overwrites them in queue order, so the last relevant one wins.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val commands = host.commandQueue

                val size: Int = commands.size
                if (size > 0) {
                    val items = commands.content
                    var i = 0
                    do {
                        val command = items[i] as ViewHost.InputCommand
                        when (command) {
                            ViewHost.InputCommand.StartInput -> {
                                startInput = true
                                showKeyboard = true
                            }
                            ViewHost.InputCommand.StopInput -> {
                                startInput = false
                                showKeyboard = false
                            }
                            // Show or hide counts only while no StopInput is in force; for
                            // example, [StopInput, ShowKeyboard] keeps showKeyboard false, so the
                            // keyboard is hidden.
                            ViewHost.InputCommand.ShowKeyboard, ViewHost.InputCommand.HideKeyboard -> {
                                if (startInput != false) {
                                    showKeyboard = command == ViewHost.InputCommand.ShowKeyboard
                                }
                            }
                            else -> {}
                        }
                    } while (++i < size)
                }
                commands.clear()

                val inputMethod = host.inputMethod
                // When starting, input is restarted before the keyboard is shown or hidden; for
                // example, [StartInput, HideKeyboard] restarts input and then hides.
                if (startInput == true) {
                    inputMethod.inputMethodManager.value.restartInput(inputMethod.view)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        inputMethod.softwareKeyboard.controller.show()
                    } else {
                        inputMethod.softwareKeyboard.controller.hide()
                    }
                }
                // When stopping, input is restarted only after the keyboard is hidden.
                if (startInput == false) {
                    inputMethod.inputMethodManager.value.restartInput(inputMethod.view)
                }
            }
        }
    }
}
