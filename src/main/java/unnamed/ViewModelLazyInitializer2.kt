/*
 * Supplies an AttachmentViewModel stored in the parent fragment's ViewModelStore, built by this
 * fragment's factory; requireParentFragment throws when there is no parent.
 */
package unnamed

class ViewModelLazyInitializer2(private val initializerOwner: GoalTasksFragment) : () -> AttachmentViewModel {
    override fun invoke(): AttachmentViewModel {
        val owner = initializerOwner.requireParentFragment()
        val factory = initializerOwner.viewModelFactory
        return ViewModelProvider(
            owner.viewModelStore, factory,
                owner.defaultViewModelCreationExtras
        )[AttachmentViewModel::class.java]
    }
}
