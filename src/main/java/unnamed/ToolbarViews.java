/*
 * Holds a toolbar together with a text button and start and end image buttons, so callers can pass
 * them as one unit; it only stores references.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarViews {
    public final Toolbar toolbar;
    public final Button button;
    public final ImageButton startButton;
    public final ImageButton endButton;

    public ToolbarViews(Toolbar toolbar, Button button, ImageButton startButton, ImageButton endButton) {
        this.toolbar = toolbar;
        this.button = button;
        this.startButton = startButton;
        this.endButton = endButton;
    }
}
