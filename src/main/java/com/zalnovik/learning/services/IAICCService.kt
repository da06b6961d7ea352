package com.zalnovik.learning.services

/**
 * The AICC content service handed to the online content launcher. No caller in the tree uses a member of it
 * yet (its only user, OnlineContentLauncher, is still missing), so it declares none.
 */
interface IAICCService
