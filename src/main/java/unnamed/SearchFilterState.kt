/*
 * Immutable search screen state: query, selected tab, initial-screen flag, optional search model
 * and paging configuration.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.common.PageConfig

data class SearchFilterState(
    val query: String = "",
    val tabIndex: Int = 0,
    val isInitialScreen: Boolean = true,
    val internalContentSearchModel: InternalContentSearchModel? = null,
    val pageConfig: PageConfig = PageConfig(0, 0)
    )
