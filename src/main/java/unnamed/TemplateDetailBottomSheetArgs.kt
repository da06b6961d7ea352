/*
 * Navigation arguments holding one required CheckInsTemplateModel, rebuilt from a Bundle by
 * fromBundle, which throws rather than returning partial arguments.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import java.io.Serializable

data class TemplateDetailBottomSheetArgs(val template: CheckInsTemplateModel) : NavArgs {
    override fun toString(): String {
        return "TemplateDetailBottomSheetDialogFragmentArgs(template=$template)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemplateDetailBottomSheetArgs {
            val __template : CheckInsTemplateModel?
            if (NavArgsChecker.hasArgument(bundle, "bundle", TemplateDetailBottomSheetArgs::class.java, "template")) {
                // Checked before reading: a custom-typed bundle value must be Parcelable or
                // Serializable, else UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(CheckInsTemplateModel::class.java) && !Serializable::class.java.isAssignableFrom(CheckInsTemplateModel::class.java)) {
                    throw UnsupportedOperationException(CheckInsTemplateModel::class.java.name+" must implement Parcelable or Serializable or must be an Enum.");
                }
                // The value is read untyped and cast; a stored null passes the cast and is
                // rejected just below.
                __template = bundle["template"] as CheckInsTemplateModel?
                if (__template == null) {
                    throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"template\" is missing and does not have an android:defaultValue")
            }
            return TemplateDetailBottomSheetArgs(__template)
        }
    }
}
