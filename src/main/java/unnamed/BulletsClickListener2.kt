package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class BulletsClickListener(private val fragment: CreateUpdateGoalFragment) : View.OnClickListener {

    /**
     * Throws if the fragment's binding is null, for example after its view is gone.
     */
    override fun onClick(v: View?) = fragment.binding!!.run { richTextEditor.setBullets() }

}
