package unnamed

/**
 * The app's module: the providers of its services, repositories and helpers (PushNotificationServiceProvider,
 * MFAServiceProvider, ThemeRepositoryProvider ...) are made from it and keep it only as their first argument.
 */
class ServiceModule
