package com.zalnovik.learning

import com.zalnovik.learning.start.AndroidKeyStoreStandIn

/**
 * The application under Robolectric (its test-application convention: Test + the manifest's application class):
 * LearningApp with the host's stand-ins installed first (the Android keystore, which the JVM lacks).
 */
class TestLearningApp : LearningApp() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        super.onCreate()
    }
}
