/*
 * Abstract data-binding base for a markdown editing layout. It holds the layout's views as final
 * fields assigned once in the constructor. It also holds a MeetingEditViewModel that subclasses
 * receive through the abstract setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.markdowneditor.MarkdownEditText;
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MarkdownEditorBindingBase extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MarkdownStylesBar stylesBar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final MarkdownEditText editor;

  /**
   * Null until assigned; setViewModel accepts null.
   */
  public MeetingEditViewModel viewModel;

  /**
   * Parameter order differs from field order, and the three AppCompatTextView and two Guideline
   * parameters share types. Swapped arguments of the same type still compile.
   */
  public MarkdownEditorBindingBase(@NonNull DataBindingComponent component, @NonNull View root,
      @NonNull MaterialButton saveButton, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull MaterialCheckBox checkBox,
      @NonNull FrameLayout toolbarContainer, @NonNull MarkdownStylesBar stylesBar,
      @NonNull MarkdownEditText editor, @NonNull TextInputEditText titleInput,
      @NonNull AppCompatTextView helperText, @NonNull AppCompatTextView counterText,
      @NonNull AppCompatTextView errorText) {
    // ViewDataBinding's third argument is the number of local observable fields the binding
    // tracks; here it is one.
    super(component, root, 1);
    this.counterText = counterText;
    this.errorText = errorText;
    this.titleInput = titleInput;
    this.checkBox = checkBox;
    this.saveButton = saveButton;
    this.bottomGuideline = bottomGuideline;
    this.topGuideline = topGuideline;
    this.stylesBar = stylesBar;
    this.toolbarContainer = toolbarContainer;
    this.helperText = helperText;
    this.editor = editor;
  }

  public abstract void setViewModel(@Nullable MeetingEditViewModel viewModel);
}
