/*
 * Sets up per-instance state for a barcode detector. It records the host app's package name and
 * signature and starts two tasks through TaskFactory: one from a FirstTaskSupplier that receives
 * this object, and one that asks the loader for an existing or new instance id. Last, it uses the
 * static option-to-module map to look up the installed version of an optional module for the given
 * options string.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class BarcodeDetectorFactory {
	public static ProfileStatus profileStatus;
    /**
     * Holds a single pair that maps the barcode option key to the module id that DynamiteModule is
     * asked about.
     */
    public static final ModuleMap OPTIONAL_MODULES;
    public final String appSignature;
    public final MlKitInstanceIdStore loader;
    public final LoaderCallback loaderCallback;
    public final String options;
    public final String packageName;
    public final HashMap cache = new HashMap();
    public final LazyTask firstTask;
    public final LazyTask secondTask;
    public final int moduleVersion;

    static {
        Object[] objArr = new Object[2];
        objArr[0] = "optional-module-barcode";
        objArr[1] = "com.google.android.gms.vision.barcode";
        // These getClass calls throw NullPointerException if either entry is null, so a bad entry
        // fails while the class is being loaded.
        objArr[0].getClass();
        objArr[1].getClass();
        OPTIONAL_MODULES = new ModuleMap(objArr);
    }

    public BarcodeDetectorFactory(Context context, MlKitInstanceIdStore loader, LoaderCallback loaderCallback, String options) {
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.appSignature = SignatureUtils.getAppSignature(context);
        this.loader = loader;
        this.loaderCallback = loaderCallback;
        ModuleSupport.initialize();
        this.options = options;
        TaskFactory firstFactory = TaskFactory.getInstance();
        FirstTaskSupplier callable = new FirstTaskSupplier(this);
        firstFactory.getClass();
        this.firstTask = TaskFactory.create(callable);
        TaskFactory secondFactory = TaskFactory.getInstance();
        Callable callable2 = new Callable() {
            @Override
            public final Object call() {
                // The loader is read when the task runs, not when the constructor runs, so the
                // task sees whatever instance id the store holds at that moment.
                return loader.getOrCreateInstanceId();
            }
        };
        secondFactory.getClass();
        this.secondTask = TaskFactory.create(callable2);
        ModuleMap modules = OPTIONAL_MODULES;
        // Only the barcode option key is in the map, so it gets the version that DynamiteModule
        // reports for the vision barcode module; any other options value gives -1.
        this.moduleVersion = modules.containsKey(options) ? DynamiteModule.d(context, (String) modules.get(options), false) : -1;
    }
}
