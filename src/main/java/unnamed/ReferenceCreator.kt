/*
 * Builds view references by wrapping a holder, its layout position and a reference queue in a
 * ViewCollectionState. The companion appends four nullable values to a StringBuilder in order.
 */
package unnamed

import java.lang.ref.ReferenceQueue

class ReferenceCreator : ReferenceFactory {
    override fun createReference(
        holder: BaseViewHolder?,
        layoutPostion: Int,
        queue: ReferenceQueue<*>?
    ): ViewReference {
        // A null queue makes the !! throw NullPointerException.
        return ViewCollectionHost.ViewCollectionState<Any?>(
            holder,
            layoutPostion,
            queue!! as ReferenceQueue<BaseViewHolder?>
        ).reference
    }

    companion object {
        @JvmStatic
        fun StringBuilder.appendFlags(
            shouldUseDefaultCertificate: Boolean?,
            includeUserInfo: String?,
            strictBin: Boolean?,
            suffix: String?
        ) {
            // Null arguments are written as the text null.
            append(shouldUseDefaultCertificate)
            append(includeUserInfo)
            append(strictBin)
            append(suffix)
        }
    }
}
