package unnamed

/**
 * The retry of my checklist's load-state footer: loads the failed page again. Written from its caller
 * (MyChecklistFragment).
 */
class ChecklistRetryListener(private val fragment: MyChecklistFragment) : () -> Unit {
    override fun invoke() = fragment.checklistAdapter.retry()
}
