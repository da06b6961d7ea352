package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar;
import androidx.databinding.DataBindingComponent;

public abstract class MarkdownSheetBinding extends ViewDataBinding {
    public static final int ID_DEFAULT = 0;

    public final Guideline endGuideline;

    public final MarkdownEditText editText;

    public final TextView labelText;

    public final Guideline startGuideline;

    public final MarkdownStylesBar stylesBar;

    public MarkdownSheetBinding(DataBindingComponent container, View rootView, Guideline startGuideline, Guideline endGuideline,
                                MarkdownEditText editText, TextView labelText, MarkdownStylesBar stylesBar) {
        super(container, rootView, 0);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.editText = editText;
        this.labelText = labelText;
        this.stylesBar = stylesBar;
    }
}
