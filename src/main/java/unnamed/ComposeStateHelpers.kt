package unnamed

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Shifts [value] left by three bits per step (taken modulo 10), plus one bit.
 */
inline fun computeShift(value: Int, step: Int): Int {
  // Three bits per step plus one; e.g. value 1, step 12 gives 12 % 10 = 2, shift 2*3+1 = 7, result
  // 128.
  return value shl (step % 10 * 3 + 1)
}


/**
 * Returns the remembered lambda, creating and remembering a tracked one on first use.
 * When the block changes on a tracked lambda that already had one, its scope and
 * dependent scopes are invalidated.
 */
fun rememberCachedState(index: Int, invokable: Function<*>, composer: Composer): ComposableLambda {
  var cachedLambda = composer.getCurrent()
  // The empty marker means nothing is stored in this slot yet, so a new lambda is stored for later
  // passes to reuse.
  if (cachedLambda === Composer.ComposerCompanion.ComposerEmpty) {
    val newLambda = ComposableLambda(true, index, invokable)
    composer.setValue(newLambda)
    cachedLambda = newLambda
  }
  // Throws ClassCastException if the slot holds anything other than a ComposableLambda.
  cachedLambda as ComposableLambda

  if (cachedLambda.block != invokable) {
    val currentBlock = cachedLambda.block
    cachedLambda.block = invokable
    // A first assignment (no previous block) or an untracked lambda only swaps the block and
    // invalidates nothing.
    if (null != currentBlock && cachedLambda.tracked) {
      val scope = cachedLambda.scope
      if (null != scope) {
        scope.invalidate()
        cachedLambda.scope = null
      }
      val deps = cachedLambda.dependencies
      if (null != deps) {
        for (i in 0..deps.size - 1) {
          val scopeOwner = deps[i]
          scopeOwner.invalidate()
        }
        // Cleared after invalidating so each dependant is invalidated once per block change.
        deps.clear()
      }
    }
  }

  return cachedLambda
}


/**
 * Tells whether [scope] may be reused against [other]; a missing scope always may.
 */
fun canReuse(scope: ScopeOwner?, other: ScopeOwner?): Boolean {
  if (null != scope) {
    if (scope is RecomposeScopeImpl && other is RecomposeScopeImpl) {
      // An invalid scope is always reusable; a valid one only when it is the same scope or shares
      // the anchor.
      return !scope.isValid() || (scope == other) || (scope.anchor == other.anchor)
    }
    // A non-null scope that is not RecomposeScopeImpl, or a non-RecomposeScopeImpl other, is never
    // reusable.
    return false
  }
  return true
}
