/*
 * Binds one String, the label, into the options screen's title view as both its text and its
 * content description; nothing is observed. setLabel marks bit 0x1 and invalidateAll marks bit
 * 0x2, and each then calls requestRebind. executeBindings takes and clears the flags under the
 * binding's lock and applies the label when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OptionsListBinding
  extends AbstractEmptyStateBinding
{
  /**
   * Maps eight layout ids to the indexes 2 to 9; it is filled once, when the class loads.
   */
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.guidelineLeft, 2);
    sViewsWithIds.put(R.id.guidelineRight, 3);
    sViewsWithIds.put(R.id.optionsToolbar, 4);
    sViewsWithIds.put(R.id.topView, 5);
    sViewsWithIds.put(R.id.closeoptions, 6);
    sViewsWithIds.put(R.id.separatorView, 7);
    sViewsWithIds.put(R.id.frameLayoutRecyclerView, 8);
    sViewsWithIds.put(R.id.optionsListRecyclerView, 9);
  }
  
  public OptionsListBinding(DataBindingComponent paramDataBindingComponent, View paramView, View paramView1, View paramView2, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView, Guideline paramGuideline1, Guideline paramGuideline2, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, paramView1, paramView2, paramAppCompatImageView, paramAppCompatTextView, paramGuideline1, paramGuideline2, paramRecyclerView);
  }

  /**
   * The binding of an inflated fragment_options view (what the data-binding compiler's mapBindings does).
   */
  public static OptionsListBinding bind(View root, DataBindingComponent component) {
    OptionsListBinding binding = new OptionsListBinding(component, root, root.findViewById(R.id.separatorView),
        root.findViewById(R.id.frameLayoutRecyclerView), root.findViewById(R.id.closeoptions), root.findViewById(R.id.optionsTitle),
        root.findViewById(R.id.guidelineLeft), root.findViewById(R.id.guidelineRight), root.findViewById(R.id.optionsListRecyclerView));
    // The root is tagged before any pass is requested. invalidateAll then schedules a full pass,
    // so the title is written once even if setLabel is never called.
    binding.setRootTag(root);
    binding.invalidateAll();
    return binding;
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    String labelValue;
    synchronized (this)
    {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    labelValue = label;
    if ((flags & 0x3) != 0L)
    {
      if (android.os.Build.VERSION.SDK_INT >= 4) {
        titleView.setContentDescription(labelValue);
      }
      TextViewBindingAdapter.setText(titleView, labelValue);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long flags = dirtyFlags;
      if (flags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than adds. 2 still matches the 0x3 test, so a pending 0x1 dropped here is
      // still applied by the full pass.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered in this class, so every change notification returns
    // false.
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    boolean handled = true;
    // Id 84 is the one setLabel notifies with; other ids return false, and a non-String value
    // throws ClassCastException at the cast.
    if (84 == variableId) {
      setLabel((String)variable);
    } else {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public final void setLabel(String newLabel)
  {
    // The field is written before the bit is set, so the pass it triggers sees the new label.
    label = newLabel;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(84);
    requestRebind();
  }
}
