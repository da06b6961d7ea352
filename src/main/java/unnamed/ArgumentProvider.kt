/*
 * Returns one value for one of five fragments, picked by an integer mode: a user adapter, a
 * parcelable argument, theme colors, or a view-model factory. The fragment field must be the type
 * its mode casts to, or invoke throws ClassCastException.
 */
package unnamed

import android.os.Build

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.lxp.imageViewer.fragment.LXPImageViewerFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import com.zalnovik.learning.skills.addskill.SearchSkillFragment

import androidx.fragment.app.Fragment

class ArgumentProvider(
    @JvmField val fragment: Fragment,
    @JvmField val mode: Int
) : () -> Any? {
    override fun invoke(): Any? = when(mode) {
        0 -> with(fragment as CreateCheckInsStep1Fragment) {
            CheckInsUserAdapter(
                CheckInUserSelectListener(this),
                configLazy.value.first
            )
        }
        1 -> with(fragment as EditTopicDetailFragment) {
            // API 33 and later use the class-typed getParcelable, and older versions use the
            // untyped call. Both give null when arguments is null or has no activeTopicList entry.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let {
                    it.getParcelable(
                        "activeTopicList",
                        UpdateTopicOrderRequest::class.java
                    )
                }
            } else {
                arguments?.getParcelable<UpdateTopicOrderRequest>("activeTopicList")
            }
        }
        2 -> with(fragment as LXPImageViewerFragment) {
            // Null when the user's theme relation has no target.
            user.theme.target?.getThemeColors(requireContext())
        }
        3 -> with(fragment as ObservationDetailsFragment) {
            viewModelFactory
        }
        else -> with(fragment as SearchSkillFragment) {
            // Every mode other than 0 to 3, negatives included, lands here.
            viewModelFactory
        }
    }
}
