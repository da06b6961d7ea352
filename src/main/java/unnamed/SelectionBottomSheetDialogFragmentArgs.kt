/*
 * Holds the navigation arguments for the selection bottom sheet and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. It throws IllegalArgumentException when a required key
 * (selectionModel, themeColor, title) is absent or a non-null key holds null. Absent optional keys
 * get the declared defaults.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.goals.SelectionModel
import java.io.Serializable

data class SelectionBottomSheetDialogFragmentArgs(
  val selectionModel: SelectionModel,
  val themeColor: Int,
  val title: String,
  val selectedItems: Array<String>? = null,
  val isSingleMode: Boolean = true,
  val shouldHideClearButton: Boolean = false,
  val shouldHideSelectAllButton: Boolean = false,
  val additionalInfo: Int = 0,
  val customRequestKey: String = ""
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectionBottomSheetDialogFragmentArgs {
      // The class loader is set before reading so that a Parcelable selectionModel can be
      // unmarshalled with this app's classes.
      bundle.classLoader = SelectionBottomSheetDialogFragmentArgs::class.java.classLoader
      val __selectionModel : SelectionModel?
      if (bundle.containsKey("selectionModel")) {
        // The check is made on the declared class, so it fails only when SelectionModel implements
        // neither interface. The value is then read untyped and cast.
        if (Parcelable::class.java.isAssignableFrom(SelectionModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectionModel::class.java)) {
          __selectionModel = bundle.get("selectionModel") as SelectionModel?
        } else {
          throw UnsupportedOperationException(SelectionModel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectionModel == null) {
          throw IllegalArgumentException("Argument \"selectionModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectionModel\" is missing and does not have an android:defaultValue")
      }
      // selectedItems may be absent or null, and it stays null either way.
      val __selectedItems : Array<String>?
      if (bundle.containsKey("selectedItems")) {
        __selectedItems = bundle.getStringArray("selectedItems")
      } else {
        __selectedItems = null
      }
      val __themeColor : Int
      if (bundle.containsKey("themeColor")) {
        // Only the key's presence is checked, and getInt gives 0 if the key holds a non-int value.
        __themeColor = bundle.getInt("themeColor")
      } else {
        throw IllegalArgumentException("Required argument \"themeColor\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isSingleMode : Boolean
      // The optional Booleans and Int fall back to the constructor's defaults: isSingleMode is
      // true, the hide flags are false and additionalInfo is 0.
      if (bundle.containsKey("isSingleMode")) {
        __isSingleMode = bundle.getBoolean("isSingleMode")
      } else {
        __isSingleMode = true
      }
      val __shouldHideClearButton : Boolean
      if (bundle.containsKey("shouldHideClearButton")) {
        __shouldHideClearButton = bundle.getBoolean("shouldHideClearButton")
      } else {
        __shouldHideClearButton = false
      }
      val __shouldHideSelectAllButton : Boolean
      if (bundle.containsKey("shouldHideSelectAllButton")) {
        __shouldHideSelectAllButton = bundle.getBoolean("shouldHideSelectAllButton")
      } else {
        __shouldHideSelectAllButton = false
      }
      val __additionalInfo : Int
      if (bundle.containsKey("additionalInfo")) {
        __additionalInfo = bundle.getInt("additionalInfo")
      } else {
        __additionalInfo = 0
      }
      val __customRequestKey : String?
      if (bundle.containsKey("customRequestKey")) {
        __customRequestKey = bundle.getString("customRequestKey")
        // An explicit null customRequestKey is rejected rather than replaced by the empty default.
        if (__customRequestKey == null) {
          throw IllegalArgumentException("Argument \"customRequestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __customRequestKey = ""
      }
      // Arguments are passed in constructor order, which differs from the reading order:
      // themeColor comes before title, and selectedItems comes after title.
      return SelectionBottomSheetDialogFragmentArgs(__selectionModel, __themeColor, __title, __selectedItems, __isSingleMode, __shouldHideClearButton, __shouldHideSelectAllButton, __additionalInfo, __customRequestKey)
    }
  }
}
