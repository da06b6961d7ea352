/*
 * Focus target node that bundles a coroutine action host, a releasable node, a focus-change node
 * and a FocusTargetNode as delegates, and keeps them in step with the focus state. onFocusEvent
 * does most of the work: on each new state it launches resumeCoroutine when focused, invalidates
 * the layout node, hands the event handler a fresh NoOpHandler or a FocusRelease for the old one,
 * reports focus bounds to the observer, and pins or unpins a PinTarget. setFocusOwner swaps the
 * handler between focus changes. applySemantics publishes the focused flag and a requestFocus
 * action that searches for a FocusTargetNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FocusTargetModifierNode(
    eventHandler: EventHandler?
) :
    DelegatingNode(),
    FocusEvent,
    SemanticsModifier,
    FocusTarget,
    FocusableElement {

    /**
     * Holds the event handler and the helper last dispatched to it; in this class the helper is
     * set only when focus is gained while a handler exists, and cleared on every release.
     */
    val focusOwnerState: CoroutineActionHost =
        CoroutineActionHost().also {
            it.handler = eventHandler
            delegate(it)
        }

    /**
     * In this class its pinHandle and isFocused are written only by onFocusEvent; it is also the
     * node whose reads are observed while looking for a PinTarget.
     */
    val focusRequesterState: ReleasableNode =
        ReleasableNode().also {
            delegate(it)
        }

    /**
     * Keeps the last focus flag the bounds logic acted on and the coordinates reported on focus
     * gain; coordinator callbacks reach it through onFocusStateChanged.
     */
    val focusPropertiesState: FocusChangeModifierNode =
        FocusChangeModifierNode().also {
            delegate(it)
        }

    /**
     * Stays null until the first focus event, which applySemantics reports as not focused.
     */
    var focusState: WindowFocusState? = null

    init {
        // Property initializers run before this block, so the FocusTargetNode is delegated after
        // the other three delegates.
        delegate(FocusTargetNode())
    }

    /**
     * Focus changes invalidate the layout node explicitly inside onFocusEvent instead.
     */
    override val shouldAutoInvalidate: Boolean =
        false

    override fun onFocusStateChanged(
        coordinator: NodeCoordinator
    ) {
        focusPropertiesState
            .onFocusStateChanged(coordinator)
    }

    override fun onFocusEvent(
        focusState: WindowFocusState
    ) {
        // A repeated identical state returns at once, so the coroutine, the dispatches and the
        // pinning never run twice for one state.
        if (this.focusState == focusState) return

        val hasFocus =
            focusState.isFocused

        if (hasFocus) {
            // Launched on the node's coroutineScope, so resumeCoroutine runs after this method
            // carries on, not before it.
            coroutineScope.launch {
                resumeCoroutine(this@FocusTargetModifierNode)
            }
        }

        // The layout node is only looked up while the node is attached; a detached node skips
        // invalidation.
        if (isAttached) {
            NodeHelpers
                .requireLayoutNode(this)
                .invalidate()
        }

        val owner =
            focusOwnerState.handler

        // With no handler there is no dispatch, and the stored helper is left as it is.
        if (owner != null) {
            if (hasFocus) {
                val helper =
                    focusOwnerState.helper
                // Any earlier helper is released first, so the handler never holds two helpers
                // from this node at once.
                if (helper != null) {
                    focusOwnerState.dispatch(
                        owner,
                        FocusRelease(helper)
                    )

                    focusOwnerState.helper = null
                }

                // The new helper is stored so that a later loss of focus or an owner change can
                // release it.
                val newHelper = NoOpHandler()
                focusOwnerState.dispatch(owner, newHelper)
                focusOwnerState.helper = newHelper
            } else {
                val helper =
                    focusOwnerState.helper

                if (helper != null) {
                    focusOwnerState.dispatch(
                        owner,
                        FocusRelease(helper)
                    )

                    focusOwnerState.helper = null
                }
            }
        }

        // Bounds are reported only on a transition of focusPropertiesState.isFocused, not on every
        // event.
        if (hasFocus != focusPropertiesState.isFocused) {
            if (!hasFocus) {
                val focusProperties =
                    focusPropertiesState
                        .observer()

                // On losing focus the observer is told the bounds are null.
                focusProperties
                    ?.onFocusBoundsChanged(null)
            } else {
                val previousState =
                    focusPropertiesState
                        .coordinates

                // On gaining focus bounds are reported only if coordinates exist and their tail
                // node is attached; otherwise nothing is sent, but isFocused is still updated
                // below.
                if (previousState != null &&
                    previousState
                        .tailNode()
                        .isAttached
                ) {
                    val focusProperties =
                        focusPropertiesState
                            .observer()

                    focusProperties
                        ?.onFocusBoundsChanged(
                            focusPropertiesState
                                .coordinates
                        )
                }
            }

            focusPropertiesState.isFocused =
                hasFocus
        }

        if (hasFocus) {
            // The reader stores the target it finds into the reference.
            val pinTarget = Ref.ObjectRef<PinTarget?>()
            // Runs the reader while observing reads of focusRequesterState; the reference stays
            // empty if no target is found, and pinHandle then becomes null.
            ReadObserver.observeReads(
                focusRequesterState,
                PinTargetReader(pinTarget, focusRequesterState)
            )
            focusRequesterState.pinHandle =
                pinTarget.element?.pin()
        } else {
            // Losing focus releases any held pin before clearing the handle, so a pin never
            // outlives the focus.
            focusRequesterState
                .pinHandle
                ?.release()
            focusRequesterState.pinHandle = null
        }

        focusRequesterState.isFocused =
            hasFocus

        // Stored last, so the early-return check compares against a state that has been fully
        // handled.
        this.focusState =
            focusState
    }

    fun setFocusOwner(
        owner: EventHandler?
    ) {
        // Setting the same owner again does nothing at all.
        val oldOwner = focusOwnerState.handler
        if (oldOwner != owner) {

            // The old handler is asked to accept a FocusRelease only when a helper exists; the
            // helper is cleared either way, so the new owner gets nothing until the next focus
            // gain.
            oldOwner?.let { c ->
                val helper =
                    focusOwnerState.helper
                if (helper != null) {
                    c.accepts(
                        FocusRelease(helper)
                    )
                }
            }

            focusOwnerState.helper = null

            focusOwnerState.handler = owner
        }
    }

    override fun applySemantics(
        r: ValueSetter
    ) {
        // Reports false until the first focus event has arrived.
        val focused =
            focusState
                ?.isFocused ?: false

        r.setValue(
            SemanticsKeyHolder.focused,
            focused
        )

        r.setValue(
            SemanticsSettings.requestFocus,
            SemanticsAction(null) {
                val self: Modifier.Node = this@FocusTargetModifierNode
                // Walks this node's delegate tree first: current starts at the node itself, and
                // pending keeps the extra branches when a node has more than one matching
                // delegate.
                var current: Modifier.Node? = self.node
                var pending: NodeVector<Modifier.Node>? = null
                var result: Int
                while (true) {
                    val callback = FocusResultCallback.instance
                    // Reset on each pass, so only the value from the branch that ends the loop is
                    // returned.
                    result = 0
                    // A null current means the delegate walk found no node to try, which switches
                    // to the child search and then ends the loop.
                    if (current == null) {
                        // Nothing focusable among the delegates: search the children breadth-first.
                        val root = self.node
                        // The child search needs the node attached, so requestFocus on a detached
                        // node throws instead of returning false.
                        if (!root.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Nodes are taken from the end of the vector, so the most recently added
                        // node is visited next.
                        val queue = NodeVector<Modifier.Node>(arrayOfNulls(16))
                        val firstChild = root.child
                        // With no direct child, the search starts from the layout children
                        // instead.
                        if (firstChild == null) {
                            NodeHelpers.addLayoutChildren(queue, root)
                        } else {
                            queue.add(firstChild)
                        }
                        search@ while (queue.isNotEmpty()) {
                            val popped: Modifier.Node = queue.removeAt(queue.size - 1)
                            // No node below this one carries the bit, so its chain is skipped and
                            // only its layout children are queued.
                            if (popped.aggregateChildKindSet and 0x400 == 0) {
                                NodeHelpers.addLayoutChildren(queue, popped)
                                continue
                            }
                            var candidate: Modifier.Node? = popped
                            while (candidate != null) {
                                // The first node in this child chain that carries the bit is
                                // expanded the same way as the delegate walk; a FocusTargetNode
                                // found anywhere ends the whole search.
                                if (candidate.kindSet and 0x400 != 0) {
                                    var branches: NodeVector<Modifier.Node>? = null
                                    while (candidate != null) {
                                        if (candidate is FocusTargetNode) {
                                            if (candidate.K1().a) {
                                                result = if (FocusRequests.request(candidate)) 1 else 0
                                                break@search
                                            }
                                            result = if (DirectionalFocus.request(candidate, 7, callback)) 1 else 0
                                            break@search
                                        }
                                        if (candidate.kindSet and 0x400 != 0 && candidate is DelegatingNode) {
                                            var delegateNode = candidate.firstDelegate
                                            var count = 0
                                            while (delegateNode != null) {
                                                if (delegateNode.kindSet and 0x400 != 0) {
                                                    if (++count == 1) {
                                                        candidate = delegateNode
                                                    } else {
                                                        if (branches == null) {
                                                            branches = NodeVector(arrayOfNulls(16))
                                                        }
                                                        if (candidate != null) {
                                                            branches.add(candidate)
                                                            candidate = null
                                                        }
                                                        branches.add(delegateNode)
                                                    }
                                                }
                                                delegateNode = delegateNode.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        candidate = NodeHelpers.pop(branches)
                                    }
                                    // Reached once that node's delegates hold no target, so the
                                    // rest of this chain is not visited and the next queued node
                                    // is taken.
                                    break
                                }
                                candidate = candidate.child
                            }
                        }
                        // Child search done; result stays 0 if no FocusTargetNode was found.
                        break
                    }
                    if (current is FocusTargetNode) {
                        // When K1().a is true the node goes through FocusRequests.request,
                        // otherwise through DirectionalFocus.request with 7 and the shared
                        // callback; either way the walk stops at the first FocusTargetNode.
                        result = if (current.K1().a) {
                            if (FocusRequests.request(current)) 1 else 0
                        } else {
                            if (DirectionalFocus.request(current, 7, callback)) 1 else 0
                        }
                        break
                    }
                    // Example: delegates A (bit set), B (bit clear), C (bit set). A makes count 1
                    // and becomes current; C makes count 2, so A and then C go into pending and
                    // current is cleared, leaving the next candidate to NodeHelpers.pop.
                    if (current.kindSet and 0x400 != 0 && current is DelegatingNode) {
                        var delegateNode = current.firstDelegate
                        var count = 0
                        while (delegateNode != null) {
                            if (delegateNode.kindSet and 0x400 != 0) {
                                if (++count == 1) {
                                    current = delegateNode
                                } else {
                                    if (pending == null) {
                                        pending = NodeVector(arrayOfNulls(16))
                                    }
                                    if (current != null) {
                                        pending.add(current)
                                        current = null
                                    }
                                    pending.add(delegateNode)
                                }
                            }
                            delegateNode = delegateNode.child
                        }
                        // A single matching delegate is descended into directly, without using
                        // pending.
                        if (count == 1) {
                            continue
                        }
                    }
                    // No single match to descend into, so the next candidate comes from the saved
                    // branches.
                    current = NodeHelpers.pop(pending)
                }
                // The action succeeds only when one of the focus requests returned true.
                result != 0
            }
        )
    }
}
