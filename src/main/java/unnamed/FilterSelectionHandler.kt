/*
 * A two-argument callback whose behaviour depends on the constructor used. Type 0 holds a
 * FilterBean and, when the flag is true, replaces its selected options with just the passed
 * option. Type 1 holds a ProductIntakeViewModel and re-runs ProductIntakeScreen with the passed
 * composer.
 */
package unnamed

import androidx.compose.runtime.Composer

import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption

class FilterSelectionHandler : (Any?, Any?) -> Any? {
  @JvmField val type: Int
  @JvmField val target: Any

  constructor(viewModel: ProductIntakeViewModel, flags: Int) {
    this.type = 1
    this.target = viewModel
  }

  constructor(filter: FilterBean) {
    this.type = 0
    this.target = filter
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (type) {
      0 -> {
        val selectedItem = p1 as FilterOption
        val isSelected = p2 as Boolean
        if (isSelected) {
          var oldValue: List<FilterOption>
          var newValue: List<FilterOption>
          val selectedOption = (this.target as FilterBean).selectedOption
          // Retries until compareAndSet succeeds against the value just read. Passing false leaves
          // the selection untouched.
          do {
            oldValue = selectedOption.value
            newValue = listOf(selectedItem)
          } while (!selectedOption.compareAndSet(oldValue, newValue))
        }
      }
      else -> {
        // Restarts the screen content with the recomposition flags updated.
        ProductIntakeScreen(this.target as ProductIntakeViewModel, p1 as Composer, updateChangedFlags(1))
      }
    }
    return Unit
  }
}
