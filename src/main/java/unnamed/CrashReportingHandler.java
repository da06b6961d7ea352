package unnamed;

import com.zalnovik.learning.LearningApp;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
   public final Thread.UncaughtExceptionHandler delegate;

   public CrashReportingHandler(Thread.UncaughtExceptionHandler delegate) {
      this.delegate = delegate;
   }

   public final void uncaughtException(Thread thread, Throwable error) {
      // The reporter is only read here; nothing is reported before delegating.
      CrashReporter reporter = LearningApp.crashReporter;
      this.delegate.uncaughtException(thread, error);
   }
}
