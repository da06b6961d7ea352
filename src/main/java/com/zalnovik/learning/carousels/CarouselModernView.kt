/*
 * Renders one carousel row, a title above a nested training list, from a layout inflated in both
 * constructors after currentUser is injected. setup marks the title as an accessibility heading
 * and uses the given title or a localized one built from the recommendation type and the user's
 * first name. It then configures the nested list through LearningRecyclerView.setup and shares the
 * outer view pool for most types. For a horizontal list, the view listens for added items and
 * scrolls back to the start when one lands at position 0.
 */
package com.zalnovik.learning.carousels

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.AppAnalytics
import unnamed.CarouselModernBinding
import unnamed.ContextWrapperHook
import unnamed.RecommendationType
import unnamed.SpaceItemDecoration

class CarouselModernView : LinearLayout, LearningRecyclerView.OnItemAddedListener {
    constructor(context: Context) : super(context) {
        LearningApp.component?.inject(this)

        _binding = CarouselModernBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LearningApp.component?.inject(this)

        _binding = CarouselModernBinding.inflate(LayoutInflater.from(context), this)
    }

    @Inject
    lateinit var currentUser: User

    var _binding: CarouselModernBinding? = null

    /**
     * Throws if read while _binding is null. Both constructors set it, so it is non-null after
     * construction.
     */
    val binding: CarouselModernBinding
        get() = _binding!!

    override fun onItemAdded(position: Int) {
        // Keeps the front of the list visible when an item is inserted there. Inserts elsewhere
        // leave the scroll position alone.
        if (position == 0) {
            binding.recycler.scrollToPosition(0)
        }
    }

    fun setup(
            appAnalytics: AppAnalytics,
            trainingType: RecommendationType,
            viewPool: RecyclerView.RecycledViewPool,
            title: String?,
            parentName: String,
            languageUtil: ContextWrapperHook,
            callback: (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
    ) {
        // The platform setter exists only from API 28, so older versions use the compat helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.title.isAccessibilityHeading = true
        } else {
            ViewCompat.setAccessibilityHeading(binding.title, true)
        }

        if (title.isNullOrBlank()) {
            binding.title.text = trainingType.localize(languageUtil.applyLocale(LearningApp.appContext()), currentUser.firstName)
        } else {
            binding.title.text = title
        }

        LearningRecyclerView.setup(
                recyclerView = binding.recycler,
                appAnalytics = appAnalytics,
                parentLocation = parentName,
                spaceItemDecoration = SpaceItemDecoration(resources.getDimension(R.dimen.list_padding_12).toInt()),
                callback = callback,
                recommendationType = trainingType
        )

        // These two types keep their own view pool instead of the shared one.
        if (!(trainingType == RecommendationType.CONTINUE_LEARNING || trainingType == RecommendationType.PLAYLIST_RECOMMENDED)) {
            binding.recycler.setRecycledViewPool(viewPool)
        }

        if (binding.recycler.getOrientation() == RecyclerView.HORIZONTAL) {
            binding.recycler.setOnItemAddedListener(this)
        }
    }
}
