/*
 * Maps an int code to a Shader.TileMode: 0 CLAMP, 1 REPEAT, 2 MIRROR, and 3 the decal mode from
 * TileModeApi31 on SDK 31 and later. Code 3 on older SDKs and any other code give CLAMP.
 */
package unnamed;

import android.graphics.Shader;
import android.os.Build;

public final class TileModes {
    public static final Shader.TileMode toTileMode(int n) {
        Shader.TileMode tileMode;
        if (TileModeValue.isSame(n, 0)) {
            tileMode = Shader.TileMode.CLAMP;
        } else if (TileModeValue.isSame(n, 1)) {
            tileMode = Shader.TileMode.REPEAT;
        } else if (TileModeValue.isSame(n, 2)) {
            tileMode = Shader.TileMode.MIRROR;
        } else if (!TileModeValue.isSame(n, 3)) {
            tileMode = Shader.TileMode.CLAMP;
        } else if (Build.VERSION.SDK_INT >= 31) {
            tileMode = TileModeApi31.INSTANCE.getDecalMode();
        } else {
            tileMode = Shader.TileMode.CLAMP;
        }
        return tileMode;
    }
}
