/*
 * Runnable that reads the session's timeout in nanoseconds at run time, then passes a CallbackHost
 * future wrapping a new TimeoutTask for that session, the completer and a direct executor to
 * FutureUtils.addCallbackAndCleanup.
 */
package unnamed;

public final class ScheduledRunnable implements Runnable {

  public final CameraControlSession mCameraControlSession;
  public final CallbackHost.Completer mCallback;

  public ScheduledRunnable(CameraControlSession cameraControlSession,
      CallbackHost.Completer callback) {
    this.mCameraControlSession = cameraControlSession;
    this.mCallback = callback;
  }

  @Override
  public final void run() {
    CameraControlSession session = mCameraControlSession;
    //取的Timeout时间
    long timeout = session.getTimeoutNanos();
    FutureUtils.addCallbackAndCleanup(true,
        CallbackHost.create(new TimeoutTask(session, timeout)),
        mCallback, ExecutorHelper.directExecutor());
  }

}
