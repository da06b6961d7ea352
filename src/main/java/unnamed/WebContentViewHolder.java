/*
 * Abstract binding holder for a layout with an image, two guidelines, a divider, a label, a
 * container view and a WebView. The constructor stores each view reference and passes 0 as the
 * third argument to BaseViewHolder. setContent is left to implementations. The mutable html field
 * is not assigned here, so it stays null until something else sets it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public abstract class WebContentViewHolder extends BaseViewHolder {

    public abstract void setContent(String content);

    public final AppCompatImageView image;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final View divider;
    public final AppCompatTextView label;
    public final View container;
    public final WebView webView;

    public String html;

    public WebContentViewHolder(DataBindingComponent bindingComponent, View view, AppCompatImageView image, Guideline startGuide, Guideline endGuide, View divider, AppCompatTextView label, View container, WebView webView) {
        super(bindingComponent, view, 0);
        this.image = image;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.divider = divider;
        this.label = label;
        this.container = container;
        this.webView = webView;
    }
}
