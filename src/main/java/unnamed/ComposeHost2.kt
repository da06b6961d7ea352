/*
 * Declares a host that receives a measure policy, a modifier and a listener. Its companion object
 * holds lambdas that apply each of these to a target, plus factories for ComposeState.
 */
package unnamed

import androidx.compose.ui.Modifier

@PublishedApi
internal interface ComposeHost2 {
    fun setContent(content: MeasurePolicy)
    fun setModifier(modifier: Modifier)
    fun setListener(listener: ComposeListener)

    companion object {
        // Accepts the key hash without storing it.
        val classCheckAction = { _: ComposeHost2, _: Int ->
        }

        // guiCallAction, handlerAction and modifierAction forward their second argument to
        // setContent, setModifier and setListener in that order.
        val guiCallAction = { target: ComposeHost2, content: MeasurePolicy ->
            target.setContent(content)
        }

        val handlerAction = { target: ComposeHost2, modifier: Modifier ->
            target.setModifier(modifier)
        }

        val modifierAction = { target: ComposeHost2, listener: ComposeListener ->
            target.setListener(listener)
        }

        // Each call creates a new ComposeState(2), while defaultProvider exposes
        // ComposeState.Constructor.
        val stateFactory = {
            ComposeState(2)
        }

        val defaultProvider = ComposeState.Constructor
    }
}
