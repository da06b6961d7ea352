package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.zalnovik.learning.R;

/**
 * The app's data-binding mapper, which the data-binding compiler would otherwise generate: DataBindingUtil
 * asks it for the binding class of a layout it inflates or binds. Each part adds one line per layout in the
 * static block below (the layout id and the binding class's bind(view, component)).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    interface Binder {
        ViewDataBinding bind(View view, DataBindingComponent component);
    }

    private static final SparseArray<Binder> BINDERS = new SparseArray<>();

    static {
        // check-ins
        BINDERS.put(R.layout.fragment_check_ins_dashboard, unnamed.DashboardBinding::bind);
        BINDERS.put(R.layout.fragment_recent_check_ins, unnamed.FragmentRecentCheckInsBinding::bind);
        BINDERS.put(R.layout.recent_checkins_row, unnamed.RecentCheckInsRowBinding::bind);
        BINDERS.put(R.layout.fragment_search_employee, unnamed.FragmentSearchEmployeeBinding::bind);
        BINDERS.put(R.layout.search_employee_row, unnamed.SearchEmployeeRowBinding::bind);
        BINDERS.put(R.layout.fragment_create_check_ins, unnamed.CreateCheckInBinding::bind);
        BINDERS.put(R.layout.layout_create_check_in_step, unnamed.StepLayout::bind);
        BINDERS.put(R.layout.fragment_create_check_ins_step1, unnamed.CreateCheckInsStep1Binding::bind);
        BINDERS.put(R.layout.checkin_user_row, unnamed.CheckinUserRowBinding::bind);
        BINDERS.put(R.layout.fragment_create_check_ins_step2, unnamed.TemplateListBinding::bind);
        BINDERS.put(R.layout.fragment_template_detail_bottom_sheet, unnamed.LayoutBindingBase2::bind);
        BINDERS.put(R.layout.item_topic, unnamed.ItemTopicBinding::bind);
        BINDERS.put(R.layout.item_guidance, unnamed.ItemGuidanceBinding::bind);
    }

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new AppMapper());
    }

    static final class AppMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Binder binder = BINDERS.get(layoutId);
            return binder == null ? null : binder.bind(view, component);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            Binder binder = BINDERS.get(layoutId);
            return binder == null || views.length == 0 ? null : binder.bind(views[0], component);
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
            return null;
        }
    }
}
