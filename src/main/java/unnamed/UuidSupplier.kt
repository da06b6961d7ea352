/*
 * Supplies a new random UUID on every call.
 */
package unnamed

import java.util.UUID

object UuidSupplier : () -> UUID
{
  override fun invoke() = UUID.randomUUID()
}
