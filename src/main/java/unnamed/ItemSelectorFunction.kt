/*
 * Maps a NavItem to its nullable route string; INSTANCE is one shared instance of arity one.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemSelectorFunction(arity: Int) : Lambda<String?>(arity), Function1<NavItem, String?> {
  public override fun invoke(it: NavItem): String? = it.route

  companion object {
    @JvmField
    val INSTANCE = ItemSelectorFunction(1)
  }
}
