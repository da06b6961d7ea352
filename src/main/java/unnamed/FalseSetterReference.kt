/*
 * Zero-argument function reference whose invoke calls refresh(isPollScorm = false) on its
 * receiver, which must be a PathwayViewModel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class FalseSetterReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  flags: Int,
) : FunctionReferenceImpl(
  arity,
  receiver,
  owner,
  name,
  signature,
  flags,
), (() -> Unit) {
  override fun invoke() {
    (this.receiver as PathwayViewModel).refresh(isPollScorm = false)
  }
}
