/*
 * Binds one competency item and its observation memory to a card: the item's title, description,
 * validator name and validation state, the observation date, a check box and three optional
 * sections for date, method and rating. Each setter, and each memory change reported through k(),
 * sets a bit in dirtyFlags under the object's lock. b() then takes and clears those bits in one
 * locked step, derives visibilities and texts, and updates only the views whose mask matches. The
 * check box listener works in the other direction and copies the box state into the memory.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.zalnovik.learning.R;
import com.zalnovik.learning.models.observationChecklist.Competency;
import com.zalnovik.learning.models.observationChecklist.CompetencyAction;
import com.zalnovik.learning.models.observationChecklist.CompetencyItem;
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.objectbox.relation.ToOne;

import java.util.List;

public final class CompetencyItemBinding extends CompetencyItemViewHolder {
   /**
    * Assigns array slots 9 to 17 by view id; slots 0 to 8, which the constructor also reads, have
    * no entry here.
    */
   public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's call to h() replaces this with 2048 before any
    * pass.
    */
   public long dirtyFlags = -1L;
   // writes the check box state back into the memory
   public final yi1 validatedListener = new yi1() {
      // Reads memory when the box changes, not when the listener is made, so it writes to
      // whichever memory is bound at that moment; with no memory bound, the change is dropped.
      public final void a() {
         CompetencyItemViewHolder holder = CompetencyItemBinding.this;
         boolean checked = holder.checkBox.isChecked();
         CompetencyItemMemory memory = holder.memory;
         if (memory != null) {
            memory.setValidated(checked);
         }

      }
   };

   static {
      VIEW_ID_TO_INDEX.put(R.id.ratingSectionStub, 9);
      VIEW_ID_TO_INDEX.put(R.id.methodSectionStub, 10);
      VIEW_ID_TO_INDEX.put(R.id.dateSectionStub, 11);
      VIEW_ID_TO_INDEX.put(R.id.layoutCircleProgress, 12);
      VIEW_ID_TO_INDEX.put(R.id.titleContainer, 13);
      VIEW_ID_TO_INDEX.put(R.id.validatedByLabel, 14);
      VIEW_ID_TO_INDEX.put(R.id.barrier3, 15);
      VIEW_ID_TO_INDEX.put(R.id.validatedOnLabel, 16);
      VIEW_ID_TO_INDEX.put(R.id.barrier4, 17);
   }

   public CompetencyItemBinding(Sh0 component, View root) {
      // Asks j for 18 views, partly located through VIEW_ID_TO_INDEX; each slot is then cast to
      // the view type expected at that position.
      Object[] views = j(component, root, 18, null, VIEW_ID_TO_INDEX);
      Barrier barrier3 = (Barrier)views[15];
      Barrier barrier4 = (Barrier)views[17];
      ImageView icon = (ImageView)views[4];
      MaterialCheckBox checkBox = (MaterialCheckBox)views[3];
      wB3 dateSectionStub = new wB3((ViewStub)views[11]);
      TextView title = (TextView)views[5];
      Object circleProgress = views[12];
      LayoutCircleProgressBinding circleProgressBinding;
      // The circle progress view is optional: with nothing in slot 12, its binding stays null.
      if (circleProgress != null) {
         circleProgressBinding = LayoutCircleProgressBinding.bind((View)circleProgress);
      } else {
         circleProgressBinding = null;
      }

      wB3 methodSectionStub = new wB3((ViewStub)views[10]);
      wB3 ratingSectionStub = new wB3((ViewStub)views[9]);
      MaterialCardView titleContainer = (MaterialCardView)views[13];
      TextView targetTitle = (TextView)views[2];
      TextView validatedByLabel = (TextView)views[14];
      TextView validatorName = (TextView)views[6];
      TextView validatedOnLabel = (TextView)views[16];
      super(component, root, icon, checkBox, dateSectionStub, title, circleProgressBinding, methodSectionStub, ratingSectionStub, targetTitle, validatorName, (TextView)views[7], (Group)views[8]);
      this.icon.setTag((Object)null);
      this.checkBox.setTag((Object)null);
      // Each of the three section wrappers receives this binding in its field e.
      this.dateSection.e = this;
      this.title.setTag((Object)null);
      ((NestedScrollView)views[0]).setTag((Object)null);
      ((MaterialCardView)views[1]).setTag((Object)null);
      this.methodSection.e = this;
      this.ratingSection.e = this;
      this.targetTitle.setTag((Object)null);
      this.validatorName.setTag((Object)null);
      this.observationDate.setTag((Object)null);
      this.group.setTag((Object)null);
      this.p(root);
      // Sets the full-rebind bit 2048, which every mask tested in b() contains, so the first pass
      // writes every view.
      this.h();
   }

   public final void b() {
      long flags;
      // Copies and clears the flags under the lock; a setter that runs during the pass sets its
      // bit again, so its change is bound on the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // each bit of the flags marks a bound value that has to be pushed to the views again
      ColorStateList disabledTint = this.disabledTint;
      ColorStateList checkedTint = this.checkedTint;
      CompetencyItem item = this.item;
      CompetencyItemMemory memory = this.memory;
      Boolean completed = this.completed;
      ColorStateList uncheckedTint = this.uncheckedTint;
      // Bit 32 marks a new item and bit 2048 a full rebind; item values are computed only when one
      // of these is set. Bits 4096 and higher never reach dirtyFlags: they are set only on the
      // local copy, to carry choices such as validated or not to later steps.
      long itemFlags = flags & 0x820L;
      int gone = 8;
      String observationDateText = null;
      boolean disabled = false;
      Competency target;
      List<CompetencyAction> competencyActions;
      int methodVisibility;
      int ratingVisibility;
      boolean validated;
      String validatorNameText;
      String competencyTitle;
      String description;
      boolean notValidated;
      if (itemFlags != 0L) {
         ToOne<Competency> competency;
         if (item != null) {
            validated = item.getValidated();
            validatorNameText = item.getValidatorName();
            competency = item.getCompetency();
            description = item.getDescription();
         } else {
            validatorNameText = null;
            competency = null;
            description = null;
            validated = false;
         }
         notValidated = !validated;
         if (itemFlags != 0L) {
            if (!validated) {
               // Bit 0x20000 records that the item is not validated; showDate below reads it, so
               // only an unvalidated item can show the date section.
               flags |= 0x20000L;
            } else {
               flags |= 0x10000L;
            }
         }
         if (competency != null) {
            target = competency.getTarget();
         } else {
            target = null;
         }
         // A null item, competency relation or target leaves the title and the actions null, which
         // hides the method and rating sections.
         if (target != null) {
            competencyTitle = target.getTitle();
            competencyActions = target.getCompetencyActions();
         } else {
            competencyActions = null;
            competencyTitle = null;
         }
         boolean showMethod;
         boolean showRating;
         if (competencyActions != null) {
            showMethod = competencyActions.contains(CompetencyAction.ShowMethod);
            showRating = competencyActions.contains(CompetencyAction.ShowRating);
         } else {
            showRating = false;
            showMethod = false;
         }
         if ((flags & 0x820L) != 0L) {
            flags |= showMethod ? 8192L : 4096L;
         }
         if ((flags & 0x820L) != 0L) {
            flags |= showRating ? 32768L : 16384L;
         }
         // 0 shows a view and 8 (View.GONE) removes it: an item whose actions contain ShowMethod
         // but not ShowRating gets methodVisibility 0 and ratingVisibility 8.
         methodVisibility = showMethod ? 0 : 8;
         ratingVisibility = showRating ? 0 : 8;
      } else {
         target = null;
         competencyActions = null;
         validatorNameText = null;
         competencyTitle = null;
         description = null;
         // These neutral values are never applied, because the block that uses them tests the same
         // 0x820 mask.
         ratingVisibility = 0;
         methodVisibility = 0;
         validated = false;
         notValidated = false;
      }
      boolean checkBoxEnabled;
      boolean memoryValidated;
      // Mask 0xe81 covers a new memory (1), memory field 87 (512), memory field 3 (1024),
      // completed (128) and full rebind (2048); memory values are read only when one of these is
      // set.
      if ((flags & 0xe81L) != 0L) {
         // The checked state is read only for bits 1, 512 or 2048, so a change to memory field 87
         // refreshes nothing but the box's checked state.
         memoryValidated = (flags & 0xa01L) != 0L && memory != null ? memory.getValidated() : false;
         if ((flags & 0x801L) != 0L && memory != null) {
            observationDateText = memory.getObservationDateFormatted();
         }
         // Bits 1, 128, 1024 and 2048 decide whether the box may be enabled; bit 0x200000 carries
         // the getCheckBoxEnabled result forward to the completed check.
         long checkBoxFlags = flags & 0xc81L;
         if (checkBoxFlags != 0L) {
            if (memory != null) {
               checkBoxEnabled = memory.getCheckBoxEnabled();
            } else {
               checkBoxEnabled = false;
            }
            if (checkBoxFlags != 0L) {
               if (checkBoxEnabled) {
                  flags |= 0x200000L;
               } else {
                  flags |= 0x100000L;
               }
            }
         } else {
            checkBoxEnabled = false;
         }
      } else {
         observationDateText = null;
         checkBoxEnabled = false;
         memoryValidated = false;
      }
      // ShowDate counts only for an unvalidated item; for a validated item bit 0x20000 is unset,
      // so showDate stays false.
      boolean showDate = (flags & 0x20000L) != 0L && competencyActions != null
            ? competencyActions.contains(CompetencyAction.ShowDate) : false;
      // completed is consulted only when the memory enables the box. The box ends up enabled when
      // getCheckBoxEnabled is true and vA3.n(completed) is false; otherwise it is disabled.
      boolean notCompleted = (flags & 0x200000L) != 0L ? !vA3.n(completed) : false;
      long dateFlags = flags & 0x820L;
      int dateVisibility;
      if (dateFlags != 0L) {
         if (!notValidated) {
            showDate = false;
         }
         if (dateFlags != 0L) {
            flags |= showDate ? 524288L : 262144L;
         }
         // Example: an unvalidated item whose actions include ShowDate gets dateVisibility 0; once
         // the item is validated, it gets 8.
         dateVisibility = showDate ? 0 : gone;
      } else {
         dateVisibility = 0;
      }
      long enabledFlags = flags & 0xc81L;
      boolean checkBoxActive = enabledFlags != 0L && checkBoxEnabled ? notCompleted : disabled;
      // For a validated item, the icon and the validator group are shown; for an unvalidated item,
      // only the check box is shown.
      if ((flags & 0x820L) != 0L) {
         BindingAdapters.setVisible(this.icon, validated);
         BindingAdapters.setVisible(this.checkBox, notValidated);
         // While dateSection.a() is false, only the wrapper's field a receives the visibility.
         // Once it is true, target and item are passed instead to its binding b under ids 10 and
         // 11; 11 is the id this class's q uses for the item. The method and rating sections below
         // follow the same pattern.
         if (!this.dateSection.a()) {
            this.dateSection.a.setVisibility(dateVisibility);
         }
         if (this.dateSection.a()) {
            this.dateSection.b.q(10, target);
         }
         if (this.dateSection.a()) {
            this.dateSection.b.q(11, item);
         }
         xj3.b(this.title, description);
         if (!this.methodSection.a()) {
            this.methodSection.a.setVisibility(methodVisibility);
         }
         if (this.methodSection.a()) {
            this.methodSection.b.q(10, target);
         }
         if (this.methodSection.a()) {
            this.methodSection.b.q(11, item);
         }
         if (!this.ratingSection.a()) {
            this.ratingSection.a.setVisibility(ratingVisibility);
         }
         if (this.ratingSection.a()) {
            this.ratingSection.b.q(10, target);
         }
         if (this.ratingSection.a()) {
            this.ratingSection.b.q(11, item);
         }
         xj3.b(this.targetTitle, competencyTitle);
         xj3.b(this.validatorName, validatorNameText);
         BindingAdapters.setGroupVisible(this.group, validated);
      }
      if ((flags & 0xa01L) != 0L) {
         g10.a(this.checkBox, memoryValidated);
      }
      if (enabledFlags != 0L) {
         // Runs for bits 1, 128, 1024 or 2048. checkBoxActive would be false if none of these were
         // set, but this line is then skipped.
         this.checkBox.setEnabled(checkBoxActive);
      }
      if ((0x810L & flags) != 0L) {
         BindingAdapters.setButtonTint(this.checkBox, checkedTint);
      }
      if ((0x800L & flags) != 0L) {
         // The listener is attached only on a full rebind (bit 2048), not on every memory change.
         g10.b(this.checkBox, this.validatedListener);
      }
      // completed and memory are passed to each section binding that is present under ids 34 and
      // 12, the same ids this class's q accepts for them.
      if ((0x880L & flags) != 0L) {
         if (this.dateSection.a()) {
            this.dateSection.b.q(34, completed);
         }
         if (this.methodSection.a()) {
            this.methodSection.b.q(34, completed);
         }
         if (this.ratingSection.a()) {
            this.ratingSection.b.q(34, completed);
         }
      }
      if ((flags & 0x801L) != 0L) {
         if (this.dateSection.a()) {
            this.dateSection.b.q(12, memory);
         }
         if (this.methodSection.a()) {
            this.methodSection.b.q(12, memory);
         }
         if (this.ratingSection.a()) {
            this.ratingSection.b.q(12, memory);
         }
         xj3.b(this.observationDate, observationDateText);
      }
      if ((0x900L & flags) != 0L) {
         if (this.methodSection.a()) {
            this.methodSection.b.q(4, uncheckedTint);
         }
         if (this.ratingSection.a()) {
            this.ratingSection.b.q(4, uncheckedTint);
         }
      }
      // Only the rating section receives the disabled tint.
      if ((flags & 0x802L) != 0L && this.ratingSection.a()) {
         this.ratingSection.b.q(5, disabledTint);
      }
      // c() runs on each section binding that exists, after all of that binding's values are
      // passed, whether or not any of them changed in this pass.
      vA3 dateBinding = this.dateSection.b;
      if (dateBinding != null) {
         dateBinding.c();
      }
      vA3 methodBinding = this.methodSection.b;
      if (methodBinding != null) {
         methodBinding.c();
      }
      vA3 ratingBinding = this.ratingSection.b;
      if (ratingBinding != null) {
         ratingBinding.c();
      }
   }

   /**
    * Returns true while any dirty bit is set, including bits set after the last pass.
    */
   public final boolean f() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   public final void h() {
      synchronized (this) {
         // Assigns rather than ORs: any pending bits are folded into a full rebind, because 2048
         // is part of every mask in b().
         this.dirtyFlags = 2048L;
      }

      this.m();
   }

   /**
    * Only local field 0, the memory, is handled. Field 0 counts as a whole new memory (bit 1),
    * field 87 affects only the checked state (512) and field 3 only the box's enabled state
    * (1024). Any other field or local id returns false.
    */
   public final boolean k(int localFieldId, int fieldId, Object object) {
      if (localFieldId != 0) {
         return false;
      } else {
         CompetencyItemMemory memory = (CompetencyItemMemory)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else if (fieldId != 87) {
            if (fieldId != 3) {
               return false;
            } else {
               synchronized (this) {
                  this.dirtyFlags |= 1024L;
               }

               return true;
            }
         } else {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }

            return true;
         }
      }
   }

   /**
    * Routes a value by variable id to its setter: 2 checked tint, 5 disabled tint, 6 unchecked
    * tint, 11 item, 12 memory, 34 completed. It returns false only for ids with no branch; a value
    * of the wrong type throws ClassCastException at the cast.
    */
   public final boolean q(int variableId, Object value) {
      boolean handled = true;
      if (5 == variableId) {
         this.setDisabledTint((ColorStateList)value);
      } else {
         if (37 == variableId) {
            Boolean flag = (Boolean)value;
         } else if (90 == variableId) {
            CompetencyDetailsViewModel viewModel = (CompetencyDetailsViewModel)value;
         } else if (2 == variableId) {
            this.setCheckedTint((ColorStateList)value);
         } else if (11 == variableId) {
            this.setItem((CompetencyItem)value);
         } else if (81 == variableId) {
            variableId = (Integer)value;
         } else if (12 == variableId) {
            this.setMemory((CompetencyItemMemory)value);
         } else if (34 == variableId) {
            this.setCompleted((Boolean)value);
         } else {
            if (6 != variableId) {
               handled = false;
               return handled;
            }

            this.setUncheckedTint((ColorStateList)value);
         }
      }

      return handled;
   }

   /**
    * Each setter stores its value, sets its own bit under the lock, reports the change under the
    * same id that q accepts for it, then calls m(); bit 16 affects only the check box tint.
    */
   public final void setCheckedTint(ColorStateList tint) {
      this.checkedTint = tint;
      synchronized (this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(2);
      this.m();
   }

   /**
    * Bit 2 reaches only the rating section's disabled tint.
    */
   public final void setDisabledTint(ColorStateList tint) {
      this.disabledTint = tint;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(5);
      this.m();
   }

   /**
    * Bit 256 reaches only the method and rating sections.
    */
   public final void setUncheckedTint(ColorStateList tint) {
      this.uncheckedTint = tint;
      synchronized (this) {
         this.dirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(6);
      this.m();
   }

   /**
    * Bit 32 drives all the values derived from the item.
    */
   public final void setItem(CompetencyItem item) {
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(11);
      this.m();
   }

   public final void setMemory(CompetencyItemMemory memory) {
      // Passes memory to s under local field id 0, the id k() answers to, before the field is
      // replaced; bit 1 then rebinds every view that depends on memory.
      this.s(0, memory, vA3.q);
      this.memory = memory;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(12);
      this.m();
   }

   /**
    * Bit 128 reaches the box's enabled state and the sections' completed value.
    */
   public final void setCompleted(Boolean completed) {
      this.completed = completed;
      synchronized (this) {
         this.dirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(34);
      this.m();
   }
}
