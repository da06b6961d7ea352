/*
 * Shortens stack traces longer than 1024 frames. Arrays of 1024 frames or fewer come back
 * unchanged. Otherwise the first configured filter runs on the original array, and if its output
 * still has more than 1024 frames, LayerModifiers trims it.
 */
package unnamed;

public final class CompositeStackTraceFilter implements StackTraceFilter {
    public final StackTraceFilter[] filters;
    public final LayerModifiers trimmer;

    public CompositeStackTraceFilter(StackTraceFilter... filters) {
        this.filters = filters;
        this.trimmer = new LayerModifiers();
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] throwable) {
        // Example: 800 frames return as is; 2000 frames go on to the filter.
        if (throwable.length <= 1024) {
            return throwable;
        }
        StackTraceFilter[] filters = this.filters;
        StackTraceElement[] result = throwable;
        for (int i = 0; i < 1; i++) {
            StackTraceFilter filter = filters[i];
            if (result.length <= 1024) {
                return result;
            }
            result = filter.filter(throwable);
        }
        // Only a result that is still over 1024 frames is handed to the trimmer.
        return result.length > 1024 ? trimmer.trimStackTrace(result) : result;
    }
}
