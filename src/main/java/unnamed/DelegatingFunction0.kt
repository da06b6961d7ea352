package unnamed

import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment

/**
 * Function0 that returns a download fragment's view model factory for selector 0,
 * and otherwise runs the wrapped function and returns Unit.
 */
class DelegatingFunction0(
  @JvmField val target: Any,
  @JvmField val selector: Int
) : () -> Any {

  override fun invoke(): Any {
    // Selector 0 requires a GalaxyDownloadFragment target; any other selector requires a
    // Function0, whose result is dropped.
    when (selector) {
      0 -> return (target as GalaxyDownloadFragment).viewModelFactory
      else -> {
        (target as Function0<*>).invoke()
        return Unit
      }
    }
  }
}
