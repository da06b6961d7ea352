/*
 * Searches the modifier node chains of the layout tree for FocusNode instances: three functions
 * climb from a node toward the root, and one walks the subtree below it. Each walk considers only
 * nodes with the 0x40000 bit set, unrolls NodeDelegator delegates into a local ObjectVector, and
 * moves to another layout once the current layout's chain is exhausted. The ancestor walks differ
 * only in how a match is decided and what happens on a match. getCurrentValue just reads the value
 * held by the current thread's state.
 */
package unnamed

class ModifierNodeTraversal : ValueProvider3 {

	override fun getCurrentValue(): Any? {
		// The cast fails when the thread-local value is null or is not a ThreadState.
		val threadState = ThreadLocalHolder.current.get() as ThreadState
		return threadState.currentValue()
	}

	companion object {

		/** Walks up the layout tree and returns the first [FocusNode] whose key equals [key]. */
		@JvmStatic
		fun findAncestorWithKey(provider: NodeProvider, key: Any?): FocusNode? {
			if (!provider.node().y) {
				throw IllegalStateException("visitAncestors called on an unattached node")
			}
			// The walk begins at the node's g link and keeps following g within one layout.
			var ancestor: androidx.compose.ui.d.c? = provider.node().g
			var layout: LayoutTreeNode? = NodeUtils.requireLayoutNode(provider)
			while (layout != null) {
				// 0x40000 is the kind bit these traversals look for
				if ((layout.nodes.head.e and 0x40000) != 0) {
					// Reached only when the layout's head has the bit in e, so a layout whose head
					// lacks it is skipped without visiting its nodes.
					while (ancestor != null) {
						if ((ancestor.d and 0x40000) != 0) {
							var node: androidx.compose.ui.d.c? = ancestor
							var stack: ObjectVector<androidx.compose.ui.d.c?>? = null
							// Depth-first over one ancestor and its delegates: node is the current
							// candidate, and stack holds delegates still to visit.
							while (node != null) {
								if (node is FocusNode) {
									if (key == node.key()) {
										return node
									}
								} else if ((node.d and 0x40000) != 0 && node is NodeDelegator) {
									var delegateNode: androidx.compose.ui.d.c? = node.delegate
									var count = 0
									while (delegateNode != null) {
										if ((delegateNode.d and 0x40000) != 0) {
											// The first flagged delegate becomes the next node
											// directly; from the second one on, the pending node
											// and each further delegate go on the stack. With
											// flagged delegates A, B and C, node becomes A; then A
											// and B are pushed and node is cleared; then C is
											// pushed.
											if (++count == 1) {
												node = delegateNode
											} else {
												if (stack == null) {
													stack = ObjectVector(arrayOfNulls<androidx.compose.ui.d.c>(16))
												}
												if (node != null) {
													stack.add(node)
													node = null
												}
												stack.add(delegateNode)
											}
										}
										delegateNode = delegateNode.r
									}
									// With exactly one flagged delegate, the loop goes straight on
									// to it without touching the stack.
									if (count == 1) {
										continue
									}
								}
								// Reached for a non-matching FocusNode, for a node that is neither
								// kind, or after several delegates were pushed; the pop returns
								// the next pending node, and a null ends this ancestor.
								node = NodeUtils.pop(stack)
							}
						}
						ancestor = ancestor.g
					}
				}
				// When a layout is exhausted, the walk moves to the parent layout and restarts
				// from its tail; a null parent ends the search with null.
				layout = layout.parent()
				ancestor = layout?.nodes?.tail
			}
			return null
		}

		/** Walks up the layout tree and returns the first [FocusNode] with the same key and class as [start]. */
		@JvmStatic
		fun findAncestorMatchingNode(start: FocusNode): FocusNode? {
			val ownNode = (start as androidx.compose.ui.d.c).a_4
			if (!ownNode.y) {
				throw IllegalStateException("visitAncestors called on an unattached node")
			}
			var ancestor: androidx.compose.ui.d.c? = ownNode.g
			var layout: LayoutTreeNode? = NodeUtils.requireLayoutNode(start)
			while (layout != null) {
				if ((layout.nodes.head.e and 0x40000) != 0) {
					while (ancestor != null) {
						if ((ancestor.d and 0x40000) != 0) {
							var node: androidx.compose.ui.d.c? = ancestor
							var stack: ObjectVector<androidx.compose.ui.d.c?>? = null
							while (node != null) {
								if (node is FocusNode) {
									// A match needs the same key and ComposeNodeFactory.sameClass
									// to hold for start and the candidate.
									if (start.key() == node.key() && ComposeNodeFactory.sameClass(start, node)) {
										return node
									}
								} else if ((node.d and 0x40000) != 0 && node is NodeDelegator) {
									var delegateNode: androidx.compose.ui.d.c? = node.delegate
									var count = 0
									while (delegateNode != null) {
										if ((delegateNode.d and 0x40000) != 0) {
											if (++count == 1) {
												node = delegateNode
											} else {
												if (stack == null) {
													stack = ObjectVector(arrayOfNulls<androidx.compose.ui.d.c>(16))
												}
												if (node != null) {
													stack.add(node)
													node = null
												}
												stack.add(delegateNode)
											}
										}
										delegateNode = delegateNode.r
									}
									if (count == 1) {
										continue
									}
								}
								node = NodeUtils.pop(stack)
							}
						}
						ancestor = ancestor.g
					}
				}
				layout = layout.parent()
				ancestor = layout?.nodes?.tail
			}
			return null
		}

		/** Calls [block] for each matching ancestor until it returns false. */
		@JvmStatic
		fun visitAncestorsIf(hoverNode: PointerHoverIconNode, block: (FocusNode) -> Boolean) {
			// Unlike the other two ancestor walks, this one can report several matches instead of
			// only the first.
			val ownNode = hoverNode.a_4
			if (!ownNode.y) {
				throw IllegalStateException("visitAncestors called on an unattached node")
			}
			var ancestor: androidx.compose.ui.d.c? = ownNode.g
			var layout: LayoutTreeNode? = NodeUtils.requireLayoutNode(hoverNode)
			while (layout != null) {
				if ((layout.nodes.head.e and 0x40000) != 0) {
					while (ancestor != null) {
						if ((ancestor.d and 0x40000) != 0) {
							var node: androidx.compose.ui.d.c? = ancestor
							var stack: ObjectVector<androidx.compose.ui.d.c?>? = null
							while (node != null) {
								if (node is FocusNode) {
									var keep = true
									val key = node.key()
									// Only FocusNodes whose key equals hoverIconName and whose
									// class matches reach block; for the rest keep stays true and
									// the walk goes on.
									if (hoverNode.hoverIconName == key && ComposeNodeFactory.sameClass(hoverNode, node)) {
										keep = block(node)
									}
									// A false from block ends the whole walk at once, and no
									// further layouts are visited.
									if (!keep) {
										return
									}
								} else if ((node.d and 0x40000) != 0 && node is NodeDelegator) {
									var delegateNode: androidx.compose.ui.d.c? = node.delegate
									var count = 0
									while (delegateNode != null) {
										if ((delegateNode.d and 0x40000) != 0) {
											if (++count == 1) {
												node = delegateNode
											} else {
												if (stack == null) {
													stack = ObjectVector(arrayOfNulls<androidx.compose.ui.d.c>(16))
												}
												if (node != null) {
													stack.add(node)
													node = null
												}
												stack.add(delegateNode)
											}
										}
										delegateNode = delegateNode.r
									}
									if (count == 1) {
										continue
									}
								}
								node = NodeUtils.pop(stack)
							}
						}
						ancestor = ancestor.g
					}
				}
				layout = layout.parent()
				ancestor = layout?.nodes?.tail
			}
		}

		/**
		 * Visits the subtree below [start] and calls [block] for each node with the
		 * same key and class; the returned action may skip a subtree or stop the walk.
		 */
		@JvmStatic
		fun visitSubtreeIf(start: FocusNode, block: (FocusNode) -> LookaheadIterator) {
			if (!start.node().y) {
				PreconditionErrors.throwIllegalState("visitSubtreeIf called on an unattached node")
				throw NullPointerException()
			}
			// Stack of nodes to traverse
			val stack = ObjectVector(arrayOfNulls<androidx.compose.ui.d.c>(16))
			// Seeds the stack with the start node's r link, or with its layout's children when r
			// is null.
			val firstChild = start.node().r
			if (firstChild == null) {
				NodeUtils.addLayoutChildren(stack, start.node())
			} else {
				stack.add(firstChild)
			}
			// The stack is last-in-first-out, so the walk is depth-first and the most recently
			// queued children come first.
			outer@ while (stack.isNotEmpty()) {
				val entry = stack.removeAt(stack.size - 1) as androidx.compose.ui.d.c
				// An entry whose e lacks the bit is not searched, but its layout children are
				// still queued at the end of this iteration.
				if ((entry.e and 0x40000) != 0) {
					var child: androidx.compose.ui.d.c? = entry
					while (child != null) {
						if ((child.d and 0x40000) != 0) {
							var branches: ObjectVector<androidx.compose.ui.d.c?>? = null
							var node: androidx.compose.ui.d.c? = child
							while (node != null) {
								if (node is FocusNode) {
									// A non-matching FocusNode counts as ContinueTraversal, so
									// block sees only nodes with the start node's key and class.
									val action = if (start.key() == node.key() && ComposeNodeFactory.sameClass(start, node)) {
										block(node)
									} else {
										LookaheadIterator.ContinueTraversal
									}
									if (action == LookaheadIterator.CancelTraversal) {
										return
									}
									// Skipping jumps past addLayoutChildren, so this entry's
									// layout children are never queued, and the rest of its r
									// chain and any pending delegates are dropped too.
									if (action == LookaheadIterator.SkipSubtreeAndContinueTraversal) {
										continue@outer
									}
								} else if ((node.d and 0x40000) != 0 && node is NodeDelegator) {
									var delegateNode: androidx.compose.ui.d.c? = node.delegate
									var count = 0
									while (delegateNode != null) {
										if ((delegateNode.d and 0x40000) != 0) {
											if (++count == 1) {
												node = delegateNode
											} else {
												if (branches == null) {
													branches = ObjectVector(arrayOfNulls<androidx.compose.ui.d.c>(16))
												}
												if (node != null) {
													branches.add(node)
													node = null
												}
												branches.add(delegateNode)
											}
										}
										delegateNode = delegateNode.r
									}
									if (count == 1) {
										continue
									}
								}
								node = NodeUtils.pop(branches)
							}
						}
						child = child.r
					}
				}
				// Children are queued only after the entry's whole r chain has been searched.
				NodeUtils.addLayoutChildren(stack, entry)
			}
		}
	}
}
