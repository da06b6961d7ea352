/*
 * Sets the receiving value setter's description to the stored name.
 */
package unnamed

class SemanticsTextSetter2(val name: String) : Function1<ValueSetter, Unit> {
    override fun invoke(ivSortTypeText: ValueSetter) {
        ivSortTypeText.setDescription(name)
    }
}
