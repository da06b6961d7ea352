/*
 * Holds a success-descriptor row's views as the caller supplies them: a title edit field with its
 * input layout and a title text view, under a ConstraintLayout root. Nothing is looked up by id
 * here.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Binding of item_success_descriptor.xml (SuccessDescriptorsAdapter's rows): a descriptor's title and description. */
class ItemSuccessDescriptorBinding(
    private val rootView: ConstraintLayout,
    val textInputEditTextTitle: TextInputEditText,
    val textInputLayoutTitle: TextInputLayout,
    val textViewTitle: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
