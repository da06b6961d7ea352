package unnamed

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel

/**
 * Show filter or not and what are the selections.
 * **/
data class ChannelDetailFilterState(
    val internalContentSearchModel: InternalContentSearchModel? = null,
    val showFilter: Boolean = false
)
