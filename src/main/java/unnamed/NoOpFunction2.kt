/*
 * Accepts a choice entry and some text and does nothing with them.
 */
package unnamed

import kotlin.jvm.functions.Function2

class NoOpFunction2 : Function2<ChoiceModel.Entry, String, Unit> {
    override fun invoke(entry: ChoiceModel.Entry, text: String) { }
}
