/*
 * Holds a work spec id and generation with its integer system id.
 */
package unnamed

public data class SystemIdInfo(
    @JvmField
    public val workSpecId: String,
    public val generation: Int,
    @JvmField
    public val systemId: Int
)
