/*
 * Posts a search-history entry and reacts to each result. An error sends its name to errorChannel
 * and clears isHistoryFlag. Success stores the browsing flag, then emits it on historySaved after
 * one second.
 */
package unnamed

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpAddSearchHistoryPostDataBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

suspend fun SearchViewModel.saveSearchHistory(isBrowsing: Boolean, keyword: String, tracking: String?) {
  if (this.searchState.value == "HISTORY" || isBrowsing) {
    this.isHistoryFlag.update { true }
  }

  val lxpAddSearchHistoryPostDataBean =
    LxpAddSearchHistoryPostDataBean(currentQuery, keyword, tracking)

  // collectLatest cancels the block for an older result when a newer one arrives, so a pending
  // delayed emit can be dropped.
  this.repository.addSearchHistory(lxpAddSearchHistoryPostDataBean)
    .collectLatest {

      val status = it.status
      // Any status other than SUCCESS or ERROR is ignored.
      if (status !== ResultStatus.SUCCESS) {
        if (status === ResultStatus.ERROR) {
          val errorCode = it.error
          this.errorChannel.send(errorCode?.name)
          this.isHistoryFlag.update { false }
        }
      } else {
        this.isSearchPending.value = isBrowsing
        delay(1000)
        this.historySaved.emit(isBrowsing)
      }
    }
}
