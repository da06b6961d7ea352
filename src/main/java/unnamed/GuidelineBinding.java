/*
 * Data binding for a layout whose only mapped views are two guidelines. It has no variables and no
 * observed fields, so a binding pass only clears the dirty flag.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;

public final class GuidelineBinding extends GuidelineBindingBase {
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.guidelineLeft, 1);
    VIEW_IDS.put(R.id.guidelineRight, 2);
  }

  /**
   * -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0.
   */
  public long pendingDirtyFlags = -1L;

  public GuidelineBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // mapBindings fills an array of 3: the root layout at index 0 and the guidelines at indices 1
    // and 2, as VIEW_IDS assigns.
    this(component, view, BaseViewHolder.mapBindings(component, view, 3, null, VIEW_IDS));
  }

  private GuidelineBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (Guideline) bindings[1], (Guideline) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding as the root view's tag, so it can be looked up from the view afterwards.
    setRootTag(view);
    // Marks the binding dirty and requests a rebind, so a first binding pass follows construction.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      pendingDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return pendingDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object variable) {
    return false;
  }

  /**
   * Every variable id is accepted and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
