package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The unified curriculum detail's document-viewer view model: the screen creates it and calls none of its members. */
class DocViewerViewModel @Inject constructor() : ViewModel()
