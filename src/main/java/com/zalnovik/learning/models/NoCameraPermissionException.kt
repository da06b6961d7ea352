package com.zalnovik.learning.models

/**
 * The user did not allow the camera, so the scanner cannot mark attendance.
 */
class NoCameraPermissionException : Exception("Camera permission not granted")
