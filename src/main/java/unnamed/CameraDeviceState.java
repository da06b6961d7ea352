/*
 * Camera contract that joins a handle with use-case state callbacks. It also defines a state enum
 * in which each value records whether the camera slot is held. Most hooks default to doing
 * nothing, and getInfo and isIdle both go through getStateMachine.
 */
package unnamed;

import java.util.ArrayList;

public interface CameraDeviceState extends CameraHandle, CameraUseCase.StateCallback {

    enum CameraState {
        RELEASED(false),
        RELEASING(true),
        CLOSED(false),
        PENDING_OPEN(false),
        CLOSING(true),
        OPENING(true),
        OPEN(true),
        CONFIGURED(true);

        /**
         * True for RELEASING, CLOSING, OPENING, OPEN and CONFIGURED, and false for RELEASED,
         * CLOSED and PENDING_OPEN.
         */
        private final boolean mHoldsCameraSlot;

        CameraState(boolean z) {
            this.mHoldsCameraSlot = z;
        }

        public boolean holdsCameraSlot() {
            return this.mHoldsCameraSlot;
        }
    }

    @Override
    default Indexable getInfo() {
        return getStateMachine();
    }

    ObservableTask<CameraState> getStateFlow();

    default void onPreviewRequest(ExtendedConfig config) {
    }

    ControlHandle getSessionConfig();

    void onSurfacesAdded(ArrayList arrayList);

    void onSurfacesRemoved(ArrayList arrayList);

    CameraInfoImpl getStateMachine();

    default ExtendedConfig getDefaultConfig() {
        return Camera2Session.defaultConfig;
    }

    default void setPreviewEnabled(boolean z) {
    }

    default void setRecording(boolean z) {
    }

    default boolean supportsReprocessing() {
        return true;
    }

    /**
     * Idle means the info state equals zero. Since getInfo defaults to getStateMachine, overriding
     * either method changes this result.
     */
    default boolean isIdle() {
        return getInfo().getState() == 0;
    }
}
