/*
 * Caches, per application context, whether the app is an instant app; separately, it supplies a
 * flag value from the shared configuration.
 */
package unnamed;

import android.content.Context;

public final class InstantAppChecker implements ValueProvider3 {
	public static Context cachedContext;
	public static Boolean cachedInstantApp;

	/**
	 * Reuses the cached answer only for the same application context object; any other context
	 * recomputes the answer and replaces both cached fields under the class lock.
	 */
	public static synchronized boolean isInstantApp2(Context context) {
		Context applicationContext = context.getApplicationContext();
		Context previousContext = cachedContext;
		if (previousContext != null) {
			Boolean previousResult = cachedInstantApp;
			if (previousResult != null && previousContext == applicationContext) {
				return previousResult;
			}
		}
		cachedInstantApp = null;
		Boolean result = cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
		cachedContext = applicationContext;
		return result;
	}

	@Override
	public Object get() {
		return ((ConfigImpl) ConfigHolder.supplier.get()).getFlagValue();
	}
}
