package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.zalnovik.learning.R

/** Binding of item_competency_row.xml (a competency on a new note). Written from its callers (CompetencyAdapter). */
class CompetencyRowBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val competencyCheckBox: MaterialCheckBox = root.findViewById(R.id.competencyCheckBox)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CompetencyRowBinding(inflater.inflate(R.layout.item_competency_row, parent, attachToParent))
    }
}
