package unnamed

import android.os.Build

object TestEnvironment {

    // Under Robolectric a no-op listener is used; otherwise there is none.
    val robolectricHook: FrameRequestListener? =
        if (Build.FINGERPRINT.lowercase() == "robolectric")
            object : FrameRequestListener {
                override fun onFrameRequest(request: FrameTimer.FrameRequest) {}
            }
        else
            null
}
