/*
 * kind selects the behaviour: 0 hands a CoroutineContext.Element to
 * ExecutorCoroutineDispatcher.Key.a, and any other value calls b on a LazyListScope and returns
 * Unit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ExecutorCoroutineDispatcher

class LazyListBuilder(val kind: Int) : Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?) = when (kind) {
    0 -> ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
    else -> {
      (p1 as LazyListScope).b(
        20,
        null,
        ItemListLambdas.contentLambda,
      )
      Unit
    }
  }
}
