/*
 * Supplies a fresh random UUID from UUID.randomUUID on every call.
 */
package unnamed

import java.util.UUID

object RandomUuidProvider : () -> UUID {
    override fun invoke(): UUID {
        return UUID.randomUUID();
    }
}
