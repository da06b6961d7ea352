/*
 * Abstract base for the playlist-metrics layout binding. It keeps the left and right guideline,
 * container and icon views passed in by a subclass, and leaves setFlag and setTitle for that
 * subclass to implement.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlaylistMetricsBaseBinding extends ViewDataBinding {
    public Boolean boundFlag;
    public final Guideline leftGuideline;
    public final LinearLayoutCompat leftContainer;
    public final AppCompatImageView leftIcon;
    public final Guideline rightGuideline;
    public final LinearLayoutCompat rightContainer;
    public final AppCompatImageView rightIcon;
    public abstract void setFlag(Boolean bool);

    public abstract void setTitle(String str);

    public PlaylistMetricsBaseBinding(DataBindingComponent component, View view,
                                         Guideline guideline, Guideline guideline2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        // Passes 0 as ViewDataBinding's count of local observable fields, so this base binding
        // watches no observables of its own.
        super(component, view, 0);
        // Arguments come in left-then-right pairs: first the guidelines, then the containers, then
        // the icons.
        this.leftGuideline = guideline;
        this.rightGuideline = guideline2;
        this.leftContainer = linearLayoutCompat;
        this.rightContainer = linearLayoutCompat2;
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
    }
}
