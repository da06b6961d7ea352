/*
 * Data binding for a layout with a recycler view, empty-state texts, a filter image and text, and
 * a progress container. The views come in through the constructor and go to ItemListBindingBase.
 * There are no variables, so executeBindings only clears the dirty flag.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class ItemListBinding extends ItemListBindingBase {
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Maps view ids to binding slots 1 through 9.
    VIEW_IDS.put(R.id.itemsRecyclerView, 1);
    VIEW_IDS.put(R.id.linearLayoutCompatEmpty, 2);
    VIEW_IDS.put(R.id.textViewEmptyTitle, 3);
    VIEW_IDS.put(R.id.textViewEmptyDesc, 4);
    VIEW_IDS.put(R.id.nestedScrollView, 5);
    VIEW_IDS.put(R.id.imageViewFilter, 6);
    VIEW_IDS.put(R.id.textViewFilterCompetencies, 7);
    VIEW_IDS.put(R.id.progressBarContainer, 8);
    VIEW_IDS.put(R.id.progressBar, 9);
  }

  /**
   * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings is
   * false until invalidateAll sets it to 1.
   */
  public long pendingDirtyFlags;

  public ItemListBinding(@NonNull DataBindingComponent component, @NonNull View root, ImageView imageViewFilter,
      RecyclerView itemsRecyclerView, LinearLayoutCompat linearLayoutCompatEmpty,
      FrameLayout progressBarContainer, AppCompatTextView textViewEmptyTitle,
      AppCompatTextView textViewEmptyDesc, TextView textViewFilterCompetencies) {
    // Arguments are forwarded positionally. Several share a type, so they must stay in the
    // superclass's parameter order.
    super(component, root, imageViewFilter, itemsRecyclerView, linearLayoutCompatEmpty, progressBarContainer, textViewEmptyTitle, textViewEmptyDesc, textViewFilterCompetencies);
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
    // No observable fields are tracked, so this method never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id without storing the value.
    return true;
  }
}
