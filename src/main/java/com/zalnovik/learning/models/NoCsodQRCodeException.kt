package com.zalnovik.learning.models

/**
 * The scanned QR code is not one of the portal's (it carries no attendance data).
 */
class NoCsodQRCodeException : Exception("Not a portal QR code")
