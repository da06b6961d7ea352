/*
 * Abstract data binding that keeps references to the views of a content layout: title, body and
 * counter text, an options group, a scroll container, a list, a section header part, a markdown
 * styles bar and a nested FollowUpItemBinding. The constructor passes root and 1 to BaseBinding
 * and then only stores what it is given. Subclasses decide how setExpanded updates these views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.markdowneditor.MarkdownStylesBar;
import androidx.databinding.DataBindingComponent;

public abstract class ContentBinding extends BaseBinding {
    public final ProgressIndicatorPart sectionHeader;
    public final Group optionsGroup;
    public final AppCompatTextView titleText;
    public final TextView bodyText;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerList;

    /**
     * Starts null; nothing in this class writes it.
     */
    public Boolean cachedFlag;

    /**
     * The binding of an included layout, kept as a field alongside the plain views.
     */
    public final FollowUpItemBinding editorOwner;
    public final MarkdownStylesBar stylesBar;
    public final AppCompatTextView counterText;

    public ContentBinding(DataBindingComponent bindingComponent,
                          View root,
                          FollowUpItemBinding editorOwner,
                          NestedScrollView scrollContainer,
                          Group optionsGroup,
                          AppCompatTextView titleText,
                          ProgressIndicatorPart sectionHeader,
                          TextView bodyText,
                          RecyclerView recyclerList,
                          MarkdownStylesBar stylesBar,
                          AppCompatTextView counterText) {
        super(bindingComponent, root, 1);
        this.editorOwner = editorOwner;
        this.scrollContainer = scrollContainer;
        this.optionsGroup = optionsGroup;
        this.titleText = titleText;
        this.sectionHeader = sectionHeader;
        this.bodyText = bodyText;
        this.recyclerList = recyclerList;
        this.stylesBar = stylesBar;
        this.counterText = counterText;
    }

    /**
     * Takes a boxed Boolean, so callers may pass null.
     */
    public abstract void setExpanded(Boolean expanded);
}
