package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import com.google.android.material.checkbox.MaterialCheckBox
import com.zalnovik.learning.R

/**
 * Binding of item_competency_row.xml (a competency on a new note): the generated base whose binding is
 * CompetencyCheckBinding. Written from its callers (CompetencyAdapter, CompetencyCheckBinding).
 */
abstract class CompetencyRowBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val competencyCheckBox: MaterialCheckBox
) : BaseViewHolder(bindingComponent, root, 0) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CompetencyRowBinding {
            val root = inflater.inflate(R.layout.item_competency_row, parent, attachToParent)
            return CompetencyCheckBinding(null, root, root.findViewById(R.id.checkBoxCompetency))
        }
    }
}
