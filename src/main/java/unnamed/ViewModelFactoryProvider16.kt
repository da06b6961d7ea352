/*
 * Reads the host fragment's view-model factory each time it is invoked.
 */
package unnamed

class ViewModelFactoryProvider16(private val fragment: ViewModelFactoryHost) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory = fragment.viewModelFactory
}
