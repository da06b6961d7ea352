/*
 * Saves the nav host's graph id into a bundle; an id of 0 yields an empty bundle instead.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

class NavHostArgsProvider(private val fragment: NavHostFragment) : StateRegistry.BundleProvider {
  override fun provideBundle(): Bundle = fragment.d.let { if (it != 0) BundleBuilder.createBundle("android-support-nav:fragment:graphId" to it) else Bundle.EMPTY }
}
