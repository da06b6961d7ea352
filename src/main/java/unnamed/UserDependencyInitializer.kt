package unnamed

/**
 * Whether the user has observation checklists of their own (the EPM permission ObservationChecklistUser): the
 * checklist home shows its "my checklist" tab then.
 */
class UserDependencyInitializer(private val dependencies: UserDependencies) : () -> Boolean {
    override fun invoke(): Boolean =
        dependencies.user.permissions.target?.epm?.target?.observationChecklistUser == true
}
