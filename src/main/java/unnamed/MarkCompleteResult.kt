package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel

/**
 * A card of the card pager marked complete or incomplete (SmartCardPagerViewModel.markCardCompleted),
 * with the server's answer.
 */
class MarkCompleteResult(val markCompleteApiModel: MarkCompleteApiModel?)
