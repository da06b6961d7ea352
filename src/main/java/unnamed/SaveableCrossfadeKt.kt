/*
 * Shows a crossfade that keeps the content of every state still on screen. SaveableCrossfade
 * builds a transition for a nullable Boolean target and passes it to SaveableContent, which lays
 * out one box with a movable child per remembered state key. SaveableContent remembers an ordered
 * key list and a key-to-content map; the list grows when a new target appears and is trimmed once
 * the transition settles. Both functions use Compose's changed bits to skip unchanged calls and
 * register a restart block.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.c
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Draws every state of [transition] that is still shown, stacked in one box. The content for
 * each shown state is kept until the transition has settled on its target state.
 */
@Suppress("UNCHECKED_CAST")
fun SaveableContent(
    transition: ContentState,
    modifier: Modifier,
    spec: RetryConfig,
    contentKey: ContentColors?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    // Each parameter has a slot in changed and dirty: transition under mask 6, modifier 0x30, spec
    // 0x180, contentKey 0xc00, content 0x6000. The lower value in a slot (2, 16, 128, 8192) means
    // unchanged and the higher one means changed; a slot that is 0 is filled in by comparing here.
    val group = composer.startRestartGroup(679005231)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (group.changed(transition)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(spec)) 256 else 128)
    }
    // contentKey is never compared; setting both of its bits includes the bit that the skip test
    // checks, so it never blocks a skip.
    dirty = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.changedInstance(content)) 16384 else 8192)
    }
    val resolvedContentKey: ContentColors?
    if ((dirty and 0x2493) != 9362 || !group.isSkipping()) {
        resolvedContentKey = ContentColors
        val empty = Composer.Empty
        val transitionState = transition.transitionState
        // First remembered slot: the ordered list of shown state keys, seeded once with the
        // transition's current state.
        var remembered = group.rememberedValue()
        if (remembered === empty) {
            val list = EntryList<Any?>()
            remembered = list
            list.add(transitionState.currentState.value)
            group.updateRememberedValue(remembered)
        }
        val movableContents = remembered as EntryList<Any?>
        // Second slot: the key-to-content map. Remembered values are read by position, so these
        // reads must keep their order and run every time.
        var rememberedMap = group.rememberedValue()
        if (rememberedMap === empty) {
            rememberedMap = SwissHashMaps.create()
            group.updateRememberedValue(rememberedMap)
        }
        val retainedKeys = rememberedMap as SwissHashMap<Any?, Any?>
        val currentKey = transitionState.currentState.value
        val targetState = transition.targetState
        // The transition has settled. Unless the list already holds only the target, the keys
        // selected by TargetStateFilter are removed and the map is cleared, which forces the
        // rebuild below.
        if (currentKey == targetState.value) {
            group.startReplaceGroup(860660313)
            if (movableContents.size == 1 && movableContents[0] == targetState.value) {
                group.startReplaceGroup(860984945)
                group.endGroup(false)
            } else {
                group.startReplaceGroup(860794667)
                // The filter is re-created only when the transition slot reads changed (4) or on
                // first use.
                val transitionChanged = (dirty and 0xe) == 4
                var filter = group.rememberedValue()
                if (transitionChanged || filter === empty) {
                    filter = TargetStateFilter(transition)
                    group.updateRememberedValue(filter)
                }
                movableContents.removeAll(filter as (Any?) -> Boolean)
                retainedKeys.clear()
                group.endGroup(false)
            }
            group.endGroup(false)
        } else {
            group.startReplaceGroup(860990897)
            group.endGroup(false)
        }

        val targetKey = targetState.value
        // The rebuild runs only when the target has no entry, meaning it is a new target or the
        // map was just cleared.
        if (!retainedKeys.containsKey(targetKey)) {
            group.startReplaceGroup(861052122)
            // Replace an entry with the same key, if any
            val replacementIndex = movableContents.indexOfFirst { it == targetState.value }
            if (replacementIndex == -1) {
                movableContents.add(targetState.value)
            } else {
                movableContents[replacementIndex] = targetState.value
            }
            // Content is re-created for every key. Example: list [false] with target true becomes
            // [false, true], and both keys get fresh CrossfadeChild content.
            retainedKeys.clear()
            val size = movableContents.size
            for (index in 0 until size) {
                val key = movableContents[index]
                retainedKeys.set(
                    key,
                    composableLambda(group, -1426421288, true, CrossfadeChild(transition, spec, key, content)),
                )
            }
            group.endGroup(false)
        } else {
            group.startReplaceGroup(861812273)
            group.endGroup(false)
        }

        val measurePolicy = BoxMeasurePolicies.policyFor(Alignment.Default, false)
        val keyHash = group.compoundKeyHash
        val localMap = group.currentCompositionLocalMap()
        val materializedModifier = c.c(group, modifier)
        val constructor = ComposeUiNode.Constructor
        group.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node is reused.
        if (group.inserting) {
            group.createNode(constructor)
        } else {
            group.useNode()
        }
        Updater.set(group, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set(group, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (group.inserting || group.rememberedValue() != keyHash) {
            NodeUpdates.setCompositeKeyHash(keyHash, group, keyHash, setKeyHash)
        }
        Updater.set(group, materializedModifier, ComposeUiNode.SetModifier)
        group.startReplaceGroup(-187482432)
        val count = movableContents.size
        // Children are composed in list order, each in a movable group keyed by its state, so its
        // composition follows the key when other keys are removed.
        for (index in 0 until count) {
            val key = movableContents[index]
            group.startMovableGroup(-1081873445, key)
            val resolvedContent = retainedKeys.get(key) as ((Composer, Int) -> Any?)?
            if (resolvedContent == null) {
                group.startReplaceGroup(821713034)
            } else {
                group.startReplaceGroup(-1081871785)
                resolvedContent.invoke(group, 0)
            }
            group.endGroup(false)
            group.endGroup(false)
        }
        group.endGroup(false)
        group.endGroup(true)
    } else {
        group.skipToGroupEnd()
        resolvedContentKey = contentKey
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.block = SaveableContentRestart(transition, modifier, spec, resolvedContentKey, content, changed)
    }
}

/**
 * Creates a transition for [targetState] and shows it through [SaveableContent].
 */
fun SaveableCrossfade(
    targetState: Boolean?,
    modifier: Modifier.Companion,
    spec: RetryConfig,
    label: String,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(-310686752)
    var dirty = changed
    if ((changed and 6) == 0) {
        // The 8 bit of changed chooses how targetState is compared: equality through changed()
        // when clear, identity through changedInstance() when set.
        val stateChanged =
            if ((changed and 8) == 0) group.changed(targetState) else group.changedInstance(targetState)
        dirty = (if (stateChanged) 4 else 2) or changed
    }
    // The modifier and label slots are forced to 0x30 and 0xc00, so neither is compared or blocks
    // a skip.
    dirty = dirty or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(spec)) 256 else 128)
    }
    dirty = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.changedInstance(content)) 16384 else 8192)
    }
    val resolvedModifier: Modifier.Companion
    val resolvedLabel: String
    if ((dirty and 0x2493) == 9362 && group.isSkipping()) {
        group.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedLabel = label
    } else {
        // When composing, the caller's modifier is ignored and the plain Modifier is used.
        resolvedModifier = Modifier
        // updateTransition gets targetState's slot plus the label slot (0x1c00) shifted down 6
        // into 0x70, which reads 0x30 here. The 0xe3f0 mask passes on only the modifier, spec and
        // content slots, so SaveableContent compares the transition itself.
        SaveableContent(
            Transitions.updateTransition(
                targetState,
                "Crossfade",
                group,
                (dirty and 0xe) or ((dirty shr 6) and 0x70),
                0,
            ),
            resolvedModifier,
            spec,
            null,
            content,
            group,
            dirty and 0xe3f0,
        )
        resolvedLabel = "Crossfade"
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.block = SaveableCrossfadeRestart(targetState, resolvedModifier, spec, resolvedLabel, content, changed)
    }
}
