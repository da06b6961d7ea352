/*
 * Keyed remember helpers over a MutableSession: keys are checked with session.contains, the stored
 * slot is read from session.current and compared with MutableSession.EMPTY, and any replacement
 * goes in through setValue. The coroutine variants give session.context to each
 * CoroutineJobHolder, and rememberCoroutineScope builds a scope whose job is a child of the
 * session context's job.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * One shared AdapterEntry held as a static field.
 */
@JvmField
val placeholder = AdapterEntry()

// Each function below stores a new holder for the block when a key changed or nothing was stored yet.

fun rememberKeyed(
  key1: Any?,
  key2: Any?,
  block: Function1<*, *>,
  session: MutableSession,
) {
  // The non-short-circuit or calls contains for both keys on every run, even when the first
  // already reports a change.
  val invalid = session.contains(key1) or session.contains(key2)
  var rememberedValue = session.current
  if (invalid || rememberedValue == MutableSession.EMPTY) {
    val value = RememberedLambda(block)
    session.setValue(value)
    rememberedValue = value
  }
  // The cast is not returned; it only throws ClassCastException if the slot holds another type.
  rememberedValue as RememberedLambda
}

fun rememberKeyed(
  key1: Any?,
  block: Function1<*, *>,
  session: MutableSession,
) {
  val invalid = session.contains(key1)
  var rememberedValue = session.current
  if (invalid || rememberedValue == MutableSession.EMPTY) {
    val remembered = RememberedLambda(block)
    session.setValue(remembered)
    rememberedValue = remembered
  }
  rememberedValue as RememberedLambda
}

fun rememberKeyed(
  keys: Array<out Any?>,
  block: Function1<*, *>,
  session: MutableSession,
) {
  var invalid = false
  // Every key is checked with no early exit; an empty array leaves invalid false, so only an EMPTY
  // slot triggers a store.
  for (key in keys) invalid = invalid or session.contains(key)
  val rememberedValue = session.current
  if (invalid || rememberedValue == MutableSession.EMPTY) {
    session.setValue(RememberedLambda(
        block))
  }
}

fun rememberCoroutineKeyed(
  session: MutableSession,
  key1: Any?,
  block: suspend CoroutineScope.() -> Unit
) {
  // Read before the key check and used only when a new holder is created.
  val context = session.context
  val invalid = session.contains(key1)
  var rememberedValue = session.current
  if (invalid || rememberedValue == MutableSession.EMPTY) {
    val value = CoroutineJobHolder(context, block)
    session.setValue(value)
    rememberedValue = value
  }
  rememberedValue as CoroutineJobHolder
}

fun rememberCoroutineKeyed(
  key1: Any?,
  key2: Any?,
  block: suspend CoroutineScope.() -> Unit,
  session: MutableSession
) {
  val context = session.context
  val invalid = session.contains(key1) or session.contains(key2)
  var rememberedValue = session.current
  if (invalid || rememberedValue == MutableSession.EMPTY) {
    val value = CoroutineJobHolder(context, block)
    session.setValue(value)
    rememberedValue = value
  }
  rememberedValue as CoroutineJobHolder
}

fun rememberCoroutineKeyed(
  key1: Any?,
  key2: Any?,
  key3: Any?,
  block: suspend CoroutineScope.() -> Unit,
  session: MutableSession
) {
  val context = session.context
  // All three contains calls run every time because or does not short-circuit.
  val invalid = session.contains(key1) or session.contains(key2) or session.contains(key3)
  var rememberedValue = session.current
  if (invalid || rememberedValue == MutableSession.EMPTY) {
    val value = CoroutineJobHolder(context, block)
    session.setValue(value)
    rememberedValue = value
  }
  rememberedValue as CoroutineJobHolder
}

@PublishedApi
internal fun rememberCoroutineScope(
  context: EmptyCoroutineContext,
  session: MutableSession
): CoroutineScope {
  return if (context[Job] != null) {
    // A context that carries its own job is rejected: the scope gets an already failed job.
    CoroutineScope(Job().apply {
      completeExceptionally(IllegalArgumentException("CoroutineContext supplied to " +
          "rememberCoroutineScope may not include a parent job"))
    })
  } else {
    val ec = session.context
    // The new job's parent is the session context's job, so cancelling that job cancels this
    // scope; with no job there, Job(null) makes a root job.
    CoroutineScope(ec + Job(ec[Job]) + context)
  }
}
