/*
 * True for any option whose key equals the reference option's key; other fields are ignored.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption

class FilterOptionKeyMatcher(
  private val reference: FilterOption
) : Function1<FilterOption, Boolean> {
  public override fun invoke(option: FilterOption): Boolean = option.key == reference.key
}
