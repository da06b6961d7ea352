/*
 * Delivers an AnnotatedText result either by committing it through the context's input bridge or,
 * without a bridge, as a plain-text Payload. Both branches return true.
 */
package unnamed

internal class StepResultHandler(
    val context: ActionContext,
    val callback: ValueSetter,
): Function1<AnnotatedText, Boolean> {
        override fun invoke(input: AnnotatedText): Boolean {
            val trigger = context.inputBridge

            val handle = context.resultCallback

            if (trigger != null) {
                val h = CommitTextHandler()
                val c = CommitTextCommand(input, 1)
                val bundle = listOf(h, c)
                // A single record is built from the handler and command, so the bridge and the
                // callback receive the same Payload.
                val pl: Payload = context.itemStore.createRecord(bundle)

                // The bridge is notified before the result callback runs.
                trigger.dispatchChange(null, pl)
                handle(pl)
            } else {
                // No input bridge: hand back the plain text with the cursor at its end
                val text = input.text
                val len = text.length
                // For the text "hi", the bounds are range(2, 2).
                val opt = Payload(4, text, Bounds.range(len, len))

                handle.invoke(opt)
            }
            return true
        }
    }
