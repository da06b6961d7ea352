/*
 * Holds the suspended state of OrgDetailAndUserInfoDao.load: the dao and galaxy configuration kept
 * across a suspension point, the step label and the last result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GalaxyConfigContinuation(
    @JvmField val owner: OrgDetailAndUserInfoDao,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedDao: OrgDetailAndUserInfoDao? = null
    @JvmField
    var galaxyConfig: GalaxyConfiguration? = null
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed
        this.label = this.label or Integer.MIN_VALUE
        // Resuming re-enters load with null arguments and this object, so load picks up from label
        // and the saved fields.
        return owner.load(null, null, this)
    }
}
