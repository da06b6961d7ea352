package unnamed

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** Binding of fragment_attachment_option_bottom_sheet.xml (AttachmentOptionBottomSheetFragment looks its views up). Written from its caller. */
class AttachmentOptionBottomSheetBinding(
    val root: ConstraintLayout,
    val guidelineLeft: Guideline,
    val guidelineRight: Guideline,
    val linearLayoutPhotos: LinearLayoutCompat,
    val linearLayoutVideos: LinearLayoutCompat
)
