/*
 * Function that checks that a ProfileSource is ready, then wraps work input built from its
 * settings values in an immediate result.
 */
package unnamed;

public final class ProfileDataTransform implements ValueFunction {
    @Override
    public final Object apply(Object obj) {
        ProfileSource profileSource = (ProfileSource) obj;
        profileSource.verifyReady();
        return ResultUtils.immediate(WorkInputFactory.create(profileSource.settings.values, new EmptyInputData()));
    }
}
