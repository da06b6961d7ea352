/*
 * Checks whether the installed package com.android.vending has a versionCode at least a fixed
 * minimum. It returns false and logs an error when no package manager wrapper is available or when
 * any exception is thrown.
 */
package unnamed;

public final class PlayStoreVersionChecker {
    public final AppSettings service;

    public PlayStoreVersionChecker(ServiceComponents components) {
        this.service = components.appSettings;
    }

    public final boolean isPlayStoreCompatible() {
        AppSettings appSettings = this.service;
        try {
            PackageInfoWrapper packageInfoWrapper = PackageUtils.getPackageManager(appSettings.context);
            if (packageInfoWrapper == null) {
                AppSettings.ensureLogger(appSettings.logger);
                appSettings.logger.errorLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // The >= means the minimum version itself counts as compatible.
            return packageInfoWrapper.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            AppSettings.ensureLogger(appSettings.logger);
            appSettings.logger.errorLog.logException(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
