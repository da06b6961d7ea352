/*
 * Sorts FilterOption items so that the option whose key matches selectedOption's key comes first;
 * with no selection, default options come first. This works because compareValues orders false
 * before true. Elements that are not FilterOption throw ClassCastException.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption

class FilterOptionComparator<T>(
    val selectedOption: FilterOption?
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return compareValues(
            if (selectedOption != null) selectedOption.key != (a as FilterOption).key else !(a as FilterOption).isDefaultOption,
            if (selectedOption != null) selectedOption.key != (b as FilterOption).key else !(b as FilterOption).isDefaultOption
        )
    }
}
