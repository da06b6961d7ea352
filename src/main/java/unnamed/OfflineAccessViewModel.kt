package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The unified curriculum detail's offline-access view model: the screen creates it and calls none of its members. */
class OfflineAccessViewModel @Inject constructor() : ViewModel()
