/*
 * View binding for the markdown_sheet layout. inflate builds the view tree without attaching it,
 * adds it to the parent when asked, then looks up the two guidelines, the edit text, the label and
 * the styles bar by id. The binding keeps those views together with the root that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;
import com.zalnovik.learning.markdowneditor.MarkdownEditText;
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar;

/**
 * Binding of markdown_sheet.xml (MarkdownBottomSheetFragment).
 */
public final class MarkdownSheetBinding implements ViewBinding {
    /**
     * The inflated layout's own root, not the parent it may have been added to.
     */
    private final View rootView;

    public final Guideline endGuideline;

    public final MarkdownEditText editText;

    public final TextView labelText;

    public final Guideline startGuideline;

    public final MarkdownStylesBar stylesBar;

    public MarkdownSheetBinding(View rootView, Guideline startGuideline, Guideline endGuideline,
                                MarkdownEditText editText, TextView labelText, MarkdownStylesBar stylesBar) {
        this.rootView = rootView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.editText = editText;
        this.labelText = labelText;
        this.stylesBar = stylesBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MarkdownSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false so its layout params apply to the root, which
        // is then added by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.markdown_sheet, parent, false);
        if (attachToParent) parent.addView(root);
        // findViewById returns null for an id that is not in the layout, and such a null is stored
        // in the field as is.
        return new MarkdownSheetBinding(root, root.findViewById(R.id.startGuideline), root.findViewById(R.id.endGuideline),
                root.findViewById(R.id.editText), root.findViewById(R.id.labelText), root.findViewById(R.id.stylesBar));
    }
}
