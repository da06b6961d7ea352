/*
 * Wraps a camera capture session configuration behind one SessionConfig interface and picks the
 * implementation by API level. From API 28, ModernSessionConfig builds a platform
 * SessionConfiguration and rewraps its outputs. Below 28, LegacySessionConfig stores the outputs,
 * executor, callback and input itself. The holder's equals and hashCode delegate to the chosen
 * config. toOutputConfigurations unwraps wrapper lists into platform OutputConfiguration lists for
 * the modern path.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionConfigHolder {
    public final SessionConfig sessionConfig;

    public SessionConfigHolder(ArrayList configList, SerialExecutor2 executor, SessionStateCallback listener) {
        // SessionConfiguration exists only from API 28, so older devices keep the values in
        // LegacySessionConfig.
        if (Build.VERSION.SDK_INT < 28) {
            this.sessionConfig = new LegacySessionConfig(configList, executor, listener);
        } else {
            this.sessionConfig = new ModernSessionConfig(configList, executor, listener);
        }
    }

    public static ArrayList toOutputConfigurations(List list) {
        ArrayList result = new ArrayList(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element must be an OutputConfigWrapper whose impl yields a platform
            // OutputConfiguration, otherwise a ClassCastException is thrown; order and size are
            // preserved.
            result.add((OutputConfiguration) ((OutputConfigWrapper) iterator.next()).impl.getOutputConfiguration());
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another holder can be equal, and only when the wrapped configs are equal.
        if (!(obj instanceof SessionConfigHolder)) {
            return false;
        }
        return this.sessionConfig.equals(((SessionConfigHolder) obj).sessionConfig);
    }


    @Override
    public final int hashCode() {
        return this.sessionConfig.hashCode();
    }

    public static final class ModernSessionConfig implements SessionConfig {
        public final SessionConfiguration sessionConfiguration;
        public final List<OutputConfigWrapper> outputConfigList;

        public ModernSessionConfig(ArrayList outputConfigs, SerialExecutor2 executor, SessionStateCallback stateCallback) {
            // Session type 0 is SessionConfiguration.SESSION_REGULAR; the executor and callback
            // are passed straight to the platform object.
            this.sessionConfiguration = new SessionConfiguration(0, toOutputConfigurations(outputConfigs), executor, stateCallback);
            // Wrappers are rebuilt from the list the platform object returns rather than reused
            // from the input, so each wrapper reflects what SessionConfiguration holds; a null
            // entry stays null at the same index.
            List outputConfigurations = sessionConfiguration.getOutputConfigurations();
            ArrayList wrappers = new ArrayList(outputConfigurations.size());
            Iterator iterator = outputConfigurations.iterator();
            while (iterator.hasNext()) {
                OutputConfiguration outputConfiguration = (OutputConfiguration) iterator.next();
                OutputConfigWrapper compat;
                if (outputConfiguration == null) {
                    compat = null;
                } else {
                    OutputConfigurationImpl impl;
                    // API 33 and later gets its own implementation; between 28 and 32 the API 28
                    // variant is built from a Params object.
                    if (Build.VERSION.SDK_INT >= 33) {
                        impl = new OutputConfigurationApi33(outputConfiguration);
                    } else if (Build.VERSION.SDK_INT >= 28) {
                        OutputConfigurationApi28.Params params = new OutputConfigurationApi28.Params(outputConfiguration);
                        impl = new OutputConfigurationApi28(params);
                    } else {
                        OutputConfigurationImpl.Params baseParams = new OutputConfigurationImpl.Params(outputConfiguration);
                        impl = new OutputConfigurationImpl(baseParams);
                    }
                    compat = new OutputConfigWrapper(impl);
                }
                wrappers.add(compat);
            }
            // Callers get a read-only list, so the wrapper list cannot drift from
            // sessionConfiguration.
            this.outputConfigList = Collections.unmodifiableList(wrappers);
        }

        @Override
        public final InputConfigWrapper getInputConfiguration() {
            return InputConfigWrapper.wrap(this.sessionConfiguration.getInputConfiguration());
        }

        @Override
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return this.sessionConfiguration.getStateCallback();
        }

        @Override
        public final Object getSessionObject() {
            return this.sessionConfiguration;
        }

        @Override
        public final Executor getExecutor() {
            return this.sessionConfiguration.getExecutor();
        }

        @Override
        public final int getSessionType() {
            return this.sessionConfiguration.getSessionType();
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality rests entirely on the platform SessionConfiguration's equals; the wrapper
            // list is not compared.
            return obj instanceof ModernSessionConfig && Objects.equals(this.sessionConfiguration, ((ModernSessionConfig) obj).sessionConfiguration);
        }

        @Override
        public final int hashCode() {
            return this.sessionConfiguration.hashCode();
        }

        @Override
        public final void setInputConfiguration(InputConfigWrapper inputConfiguration) {
            // Stores the unwrapped platform input configuration; passing null throws
            // NullPointerException when impl is read.
            this.sessionConfiguration.setInputConfiguration(inputConfiguration.impl.inputConfiguration);
        }

        @Override
        public final void setSessionParameters(CaptureRequest captureRequest) {
            this.sessionConfiguration.setSessionParameters(captureRequest);
        }

        @Override
        public final List<OutputConfigWrapper> getOutputConfigurations() {
            return this.outputConfigList;
        }
    }

    public interface SessionConfig {
        InputConfigWrapper getInputConfiguration();

        CameraCaptureSession.StateCallback getStateCallback();

        Object getSessionObject();

        Executor getExecutor();

        int getSessionType();

        List<OutputConfigWrapper> getOutputConfigurations();

        void setSessionParameters(CaptureRequest captureRequest);


        void setInputConfiguration(InputConfigWrapper inputConfiguration);
    }

    public static final class LegacySessionConfig implements SessionConfig {
        public final List<OutputConfigWrapper> outputConfigs;
        public final SessionStateCallback stateCallbackHolder;
        public final SerialExecutor2 executorHolder;
        /**
         * The only mutable state here; it starts null and takes part in equals and hashCode, so
         * changing it alters both.
         */
        public InputConfigWrapper inputConfig;

        public LegacySessionConfig(ArrayList outputConfigs, SerialExecutor2 executor, SessionStateCallback sessionStateCallback) {
            this.inputConfig = null;
            // Copying before wrapping means later changes to the caller's ArrayList do not reach
            // this config.
            this.outputConfigs = Collections.unmodifiableList(new ArrayList(outputConfigs));
            this.stateCallbackHolder = sessionStateCallback;
            this.executorHolder = executor;
        }

        @Override
        public final InputConfigWrapper getInputConfiguration() {
            return this.inputConfig;
        }

        @Override
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return this.stateCallbackHolder;
        }

        @Override
        public final Object getSessionObject() {
            return null;
        }

        @Override
        public final Executor getExecutor() {
            return this.executorHolder;
        }

        @Override
        public final int getSessionType() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof LegacySessionConfig) {
                LegacySessionConfig other = (LegacySessionConfig) obj;
                // Only the input config and the output list, compared in order, decide equality;
                // the executor and callback are ignored.
                if (Objects.equals(this.inputConfig, other.inputConfig) && this.outputConfigs.size() == other.outputConfigs.size()) {
                    int index = 0;
                    while (index < this.outputConfigs.size()) {
                        if (!this.outputConfigs.get(index).equals(other.outputConfigs.get(index))) {
                            return false;
                        }
                        ++index;
                    }
                    return true;
                }

                return false;
            }

            return false;
        }

        @Override
        public final List<OutputConfigWrapper> getOutputConfigurations() {
            return this.outputConfigs;
        }

        @Override
        public final void setSessionParameters(CaptureRequest captureRequest) {
        }

        @Override
        public final void setInputConfiguration(InputConfigWrapper inputConfiguration) {
            this.inputConfig = inputConfiguration;
        }

        @Override
        public final int hashCode() {
            // Result is 31 * (inputHash ^ 31 * (listHash ^ 31)); for an empty list (hash 1) and no
            // input, seed is 30, combined is 930, and the result is 28830.
            int seed = this.outputConfigs.hashCode() ^ 31;
            InputConfigWrapper inputConfiguration = this.inputConfig;
            int combined = (inputConfiguration == null ? 0 : inputConfiguration.impl.inputConfiguration.hashCode()) ^ (seed << 5) - seed;
            return (combined << 5) - combined;
        }
    }
}
