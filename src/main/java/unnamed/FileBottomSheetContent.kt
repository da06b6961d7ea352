/*
 * Renders a file bottom sheet as a column with a title bar holding the close callback and file
 * title, followed by one file row drawn with the generic file-type icon. The open, share and
 * delete callbacks may be null and are passed on to the file row together with the showOptions
 * flag.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.ColumnScope

class FileBottomSheetContent(
    private val closeSheet: kotlin.jvm.functions.Function0<kotlin.Unit>,
    private val fileTitle: String?,
    private val fileType: String?,
    private val openFile: kotlin.jvm.functions.Function0<kotlin.Unit>?,
    private val shareFile: kotlin.jvm.functions.Function0<kotlin.Unit>?,
    private val deleteFile: kotlin.jvm.functions.Function0<kotlin.Unit>?,
    private val showOptions: Boolean
) {
    @Composable
    fun ColumnScope.Content() {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // The title bar gets the close callback and the title; its other two arguments are
            // left null.
            CourseTabUpNextLiveEvent.SheetTitleBar(null, closeSheet, null, fileTitle)
            val item = VectorParser.loadPainter(R.drawable.ic_filetype_file)
            AddSubmissionSheets.fileItem(fileType, item, openFile, shareFile, deleteFile, showOptions)
        }
    }
}
