/*
 * Task that connects a MeasurementService to the measurement dynamite module and initializes it.
 * It loads the module, turns the named AppMeasurementDynamiteService binder into a CallbackService
 * and stores it in the service's remoteService. If one was obtained, it calls initialize with
 * InitializationParams built from two module version values, the extras bundle and app info. A
 * failure while loading, or any exception later, goes to service.onError(e, true, false).
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;

public final class MeasurementServiceInitTask extends MeasurementService.ServiceStub {
    public final Context context;
    public final Bundle extras;
    public final MeasurementService service;

    public MeasurementServiceInitTask(MeasurementService service, Context context, Bundle bundle) {
        // Qualified super call: ServiceStub is an inner class, so the outer MeasurementService
        // instance is bound here.
        service.super(true);
        this.context = context;
        this.extras = bundle;
        this.service = service;
    }

    @Override
    public final void execute() {
        try {
            Context context = this.context;
            Preconditions.checkNotNull(context);
            MeasurementService service = this.service;
            Context context2 = this.context;
            CallbackService loaded = null;
            try {
                loaded = CallbackServiceStub.asInterface(DynamiteModule.c(context2, DynamiteModule.d, "com.google.android.gms.measurement.dynamite").b("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.a e) {
                // After a load failure, loaded stays null, so remoteService becomes null and
                // initialization is skipped.
                service.onError(e, true, false);
            }
            this.service.remoteService = loaded;
            if (this.service.remoteService == null) {
                String tag = this.service.tag;
            } else {
                int localVersion = DynamiteModule.a(this.context, "com.google.android.gms.measurement.dynamite");
                int remoteVersion = DynamiteModule.d(this.context, "com.google.android.gms.measurement.dynamite", false);
                // The params get the larger version value and whether remoteVersion is below
                // localVersion; local 5 and remote 3 give 5 and true.
                int max = Math.max(localVersion, remoteVersion);
                InitializationParams params = new InitializationParams(97001L, max, remoteVersion < localVersion, null, null, null, this.extras, AppInfoUtil.resolve(this.context));
                CallbackService callbackService = this.service.remoteService;
                Preconditions.checkNotNull(callbackService);
                Context context3 = this.context;
                callbackService.initialize(new ServiceOptions<>(context3), params, this.timestamp);
            }
        } catch (Exception e2) {
            this.service.onError(e2, true, false);
        }
    }
}
