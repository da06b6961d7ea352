/*
 * Runs the base configuration, then fills a fresh option bundle. The bundle sets
 * CONTROL_ENABLE_ZSL only when the config carries Jd1.H and ImageCapturePixelHDRPlusQuirk is
 * registered. Finally the bundle is handed to the builder as its capture options.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslCaptureConfigurer extends ConfigurerBase {
    public static final ZslCaptureConfigurer instance = new ZslCaptureConfigurer();

    @Override
    public final void configure(Jd1 config, CaptureSettings.Builder builder) {
        super.configure(config, builder);
        // A null config is rejected only after super.configure has already received it.
        if (config == null) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        } else {
            p42 optionsBundle = p42.O();
            if (config.g(Jd1.H)) {
                // Unboxing throws NullPointerException if the stored value is null.
                int hdrMode = (Integer) config.f(Jd1.H);
                Object quirk = QuirkRegistry.INSTANCE.getQuirk(ImageCapturePixelHDRPlusQuirk.class);
                if ((ImageCapturePixelHDRPlusQuirk) quirk != null) {
                    // Mode 0 turns zero-shutter-lag on, mode 1 turns it off.
                    switch (hdrMode) {
                        case 0:
                            optionsBundle.R(CaptureRequestOption.of(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                            break;
                        case 1:
                            optionsBundle.R(CaptureRequestOption.of(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                    }
                }
            }

            // Reached even when no option was added, so every non-null config gives the builder a
            // bundle, possibly empty.
            builder.setCaptureOptions(new CaptureRequestOption(Si2.N(optionsBundle)));
        }
    }
}
