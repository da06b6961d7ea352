/*
 * Handles a failed trigger registration on the measurement service with exponential backoff. It
 * resets the service and clears retryPending. If the TRIGGER_RETRY flag is off, it marks
 * registration failed and logs the error. Otherwise it queues the trigger and schedules a retry
 * through the service's shared RetryTask.
 */
package unnamed;

public final class TriggerRetryTask {
   public final TriggerSource triggerSource;
   public final MeasurementService2 service;

   public TriggerRetryTask(MeasurementService2 service, TriggerSource triggerSource) {
      this.triggerSource = triggerSource;
      this.service = service;
   }

   public final void scheduleRetry(Throwable throwable) {
      this.service.reset();
      this.service.retryPending = false;
      AppSettings appSettings = this.service.appSettings;
      if (!appSettings.config.isEnabled(null, FeatureFlags.TRIGGER_RETRY)) {
         this.service.markRegistrationFailed();
         this.service
            .getLogger()
            .errorLogger
            .logThrowable(throwable, "registerTriggerAsync failed with throwable");
      } else {
         this.service.getPendingTriggers().add(this.triggerSource);
         // The delay doubles after each scheduled retry while it is at most 64 s. Starting from 1,
         // that gives 1, 2, 4 and so on up to 64 s. The next failure sees 128, resets the delay to
         // 1 and only logs, leaving the trigger queued.
         if (this.service.retryDelaySeconds <= 64) {
            AnalyticsLogger logger = this.service.getLogger();
            LabelWrapper appIdWrapper = AnalyticsLogger.wrap(appSettings.getAppInfo().getAppId());
            LabelWrapper delayWrapper = AnalyticsLogger.wrap(String.valueOf(this.service.retryDelaySeconds));
            LabelWrapper throwableWrapper = AnalyticsLogger.wrap(throwable.toString());
            logger.eventLogger.logTriple(
               "registerTriggerAsync failed. App ID, delay in seconds, throwable",
               appIdWrapper,
               delayWrapper,
               throwableWrapper
            );
            int retryTimeInMillis = this.service.retryDelaySeconds * 1000;
            // The RetryTask is created once and reused, so later failures reschedule the same
            // task.
            if (this.service.retryTask == null) {
               this.service.retryTask = new RetryTask(this.service, appSettings);
            }

            RetryTask retryTask = this.service.retryTask;
            retryTask.schedule((long)retryTimeInMillis);
            this.service.retryDelaySeconds <<= 1;
         } else {
            this.service.retryDelaySeconds = 1;
            AnalyticsLogger logger = this.service.getLogger();
            LabelWrapper appIdWrapper = AnalyticsLogger.wrap(appSettings.getAppInfo().getAppId());
            LabelWrapper throwableWrapper = AnalyticsLogger.wrap(throwable.toString());
            logger.eventLogger
               .logPair(
                  appIdWrapper,
                  throwableWrapper,
                  "registerTriggerAsync failed. May try later. App ID, throwable"
               );
         }
      }
   }
}
