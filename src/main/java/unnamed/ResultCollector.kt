/*
 * Prepares the semantics scope, then registers a dismiss action that is bound to the given Toast2.
 */
package unnamed

class ResultCollector(private val snackBarItem: Toast2) : (SemanticsScope) -> Unit
{
  override fun invoke(p: SemanticsScope) {
    SemanticsHelper.prepare(p)
    p.setValue(SemanticsActionKeys.dismiss, StringFunctionPair(null, DismissAction2(snackBarItem)))
  }
}
