/*
 * Abstract bound view holder that keeps direct references to a card's image, compose view, two
 * guidelines, label, and leading and trailing views. It passes the root view and binding component
 * to BaseViewHolder, and each subclass supplies setLabel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public abstract class BaseCardViewHolder extends BaseViewHolder {
    public final AppCompatImageView imageView;
    public final ComposeView composeView;
    public final Guideline endGuideline;
    /**
     * icon is the only mutable field, and the constructor never assigns it, so it stays null until
     * something sets it.
     */
    public String icon;
    public final AppCompatTextView label;
    public final Guideline startGuideline;
    public final View leadingView;
    public final View trailingView;

    public BaseCardViewHolder(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, ComposeView composeView, Guideline guideline, Guideline guideline2, AppCompatTextView appCompatTextView, View view2, View view3) {
        super(dataBindingComponent, view, 0);
        this.imageView = appCompatImageView;
        this.composeView = composeView;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.label = appCompatTextView;
        this.leadingView = view2;
        this.trailingView = view3;
    }
    public abstract void setLabel(String icon);
}
