/*
 * Fetches resume-learning data through the view model's repository, maps a successful response
 * into smart cards for smartCardUpdates, and sends error or exception messages to messageEvents
 * while isSectionsLoading marks the call.
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelResumeLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import timber.log.Timber

internal suspend fun resumeLearning(viewModel: ChannelDetailViewModel, learningId: Int) {
  viewModel.isSectionsLoading.value = true
  try {
    val result = viewModel.repository.resumeLearning(learningId)
    when (result.status) {
      ResultStatus.SUCCESS -> {
        // A success without data ends quietly, but finally still clears the loading flag.
        val response = result.data ?: return
        val smartCards =
          CardsMappingUtil().mapResumeLearningToSmartCardList(response as ChannelResumeLearningApiModel)
        viewModel.smartCardUpdates.emit(smartCards)
      }
      ResultStatus.ERROR -> {
        result.message?.let { viewModel.messageEvents.emit(it) }
      }
      else -> {}
    }
  } catch (e: Exception) {
    Timber.d(e, "Error fetching resume learning: ${e.message}")
    e.message?.let { viewModel.messageEvents.emit(it) }
  } finally {
    // This runs on every path, including the early return and a caught exception.
    viewModel.isSectionsLoading.value = false
  }
}
