package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/**
 * Binding of fragment_observation_attachment_bottomsheet.xml (the attachment sources' sheet). Written from its
 * caller (ObservationAttachmentBottomSheetFragment); the first commit's PlaylistMetricsBaseBinding, which it named, is
 * the playlist metrics' binding. setFlag (an observation's attachment) names the camera row: a photo, else a video.
 */
class ObservationAttachmentSheetBinding private constructor(private val root: View) : ViewBinding {
    @JvmField val guidelineLeft: Guideline = root.findViewById(R.id.guidelineLeft)
    @JvmField val guidelineRight: Guideline = root.findViewById(R.id.guidelineRight)
    @JvmField val linearLayoutTakePhoto: LinearLayoutCompat = root.findViewById(R.id.linearLayoutTakePhoto)
    @JvmField val linearLayoutLibs: LinearLayoutCompat = root.findViewById(R.id.linearLayoutLibs)
    @JvmField val photoCamera: ImageView = root.findViewById(R.id.photoCamera)
    @JvmField val videoCamera: ImageView = root.findViewById(R.id.videoCamera)
    private val takePhotoText: TextView = root.findViewById(R.id.takePhotoText)

    fun setFlag(isObservation: Boolean) {
        takePhotoText.setText(if (isObservation) R.string.attach_from_camera else R.string.record_a_video_row)
    }

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ObservationAttachmentSheetBinding(
                inflater.inflate(R.layout.fragment_observation_attachment_bottomsheet, parent, attachToParent)
            )
    }
}
