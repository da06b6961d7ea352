/*
 * Holds the node state a subcompose layout attaches to and exposes actions over it: attach, set
 * the parent composition, and queue subcompose requests. attachAction must run first; the other
 * two go through requireState, which throws while nothing is attached. The node state is kept on
 * the BottomSheetState, so a later attach reuses it rather than creating another.
 */
package unnamed

class SubcomposeLayoutStateHolder(
        val owner: CacheCallback
    ) {

        /**
         * With no owner given, the no-op cache callback is used.
         */
        constructor() : this(NoOpCacheCallback)

        var currentState: SubcomposeNodeState? = null

        val requireState: SubcomposeNodeState
            get() = requireNotNull(currentState) {
                "SubcomposeLayoutState is not attached to SubcomposeLayout"
            }

        val attachAction: (BottomSheetState, SubcomposeLayoutStateHolder) -> Unit = { sheetState, _ ->
                currentState = (sheetState.subcomposeState ?: SubcomposeNodeState(sheetState, owner).also {
                    sheetState.subcomposeState = it
                }).apply {
                    prepare()
                    // A reused state from a different owner takes this owner, then is updated and
                    // its node relaid out.
                    if (this.owner !== this@SubcomposeLayoutStateHolder.owner) {
                        this.owner = this@SubcomposeLayoutStateHolder.owner
                        update(false)
                        BottomSheetState.requestLayout(node, false, 7)
                    }
                }
            }

        val setCompositionContext: (BottomSheetState, ParentComposition) -> Unit = { _, parent ->
                requireState.composition = parent
            }

        val subcomposeAction: (BottomSheetState, Function2<*, *, *>) -> Unit = { sheetState, function ->
                with(requireState) {
                    sheetState.addSubcomposeRequest(
                        SubcomposeRequest(this, function, compositionLocals)
                    )
                }
            }

        /**
         * Per-slot handle; only dispose has no default body.
         */
        interface SubcomposeHandle {
            fun onSlotEvent(index: Int, value: Long) {}

            fun onLayoutPolicy(collector: PrefetchNodeCollector) {}

            fun getReusableCount(): Int = 0

            fun dispose()
        }
    }
