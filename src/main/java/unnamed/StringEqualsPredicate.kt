/*
 * True only for a string whose content equals expected.
 */
package unnamed

class StringEqualsPredicate(val expected: String) :
    Function1<String, Boolean> {
  override operator fun invoke(value: String): Boolean = value == expected
}
