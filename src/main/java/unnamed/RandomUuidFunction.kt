/*
 * Supplies a new random (version 4) UUID each time it is invoked.
 */
package unnamed

import java.util.UUID

object RandomUuidFunction : Function0<UUID> {
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }
}
