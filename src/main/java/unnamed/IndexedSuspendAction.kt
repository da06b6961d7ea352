/*
 * Binds one list index to a suspending call that selects it on the owner, ignoring the scope.
 */
package unnamed

class IndexedSuspendAction(@JvmField val owner: ListStateHolder, @JvmField val index: Int) {

  suspend operator fun invoke(scope: ActionScope) {
    owner.selectItem(index)
  }

}
