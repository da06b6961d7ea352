/*
 * Lazily builds the Glide registry from the stored Glide instance and module list. The work is
 * wrapped in a trace section, and re-entrant calls are refused.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;

public final class RegistryInitializer implements LazySupplier {
    /**
     * True only while get() is building, so a call back into get() from inside registry creation
     * can be detected.
     */
    public boolean initializing;
    public final com.bumptech.glide.a glide;
    public final ArrayList modules;

    public RegistryInitializer(com.bumptech.glide.a glide, ArrayList arrayList, ModuleParser moduleParser) {
        this.glide = glide;
        this.modules = arrayList;
    }

    @Override
    public final Object get() {
        // A nested call fails fast instead of starting a second build.
        if (this.initializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection(TraceNames.sectionName("Glide registry"));
        this.initializing = true;
        // The finally block clears the flag and closes the trace section even when creation
        // throws, so a later get() can retry.
        try {
            return RegistryCreator.createRegistry(this.glide, this.modules);
        } finally {
            this.initializing = false;
            Trace.endSection();
        }
    }
}
