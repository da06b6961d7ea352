/*
 * Saves the progress of a suspended SmartCardStore.resolve call. While suspended it holds the
 * store, key, collection type and dispatcher, along with the resumed result and a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher

class SuspendCallContinuation8(
    @JvmField val owner: SmartCardStore,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var store: SmartCardStore? = null

    @JvmField
    var key: String? = null

    @JvmField
    var collectionType: SmartCardCollectionType? = null

    @JvmField
    var dispatcher: CoroutineDispatcher? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit on label before calling resolve with null arguments lets resolve
        // tell it is being resumed and read the saved fields instead.
        label = label or Int.MIN_VALUE
        return owner.resolve(null, null, null, this)
    }
}
