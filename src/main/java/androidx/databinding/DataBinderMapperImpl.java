/*
 * Resolves a layout id to its binding by looking it up in one static table of bind functions. The
 * static block fills that table once, when the class loads. The constructor then registers the
 * base-adapters mapper and AppMapper with MergedDataBinderMapper, which asks them in the order
 * they were added. AppMapper only reads the table, and for a layout it does not hold it answers
 * null, so that layout is left to the other mapper.
 */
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

    /**
     * Both a static bind(view, component) method reference and a constructor lambda fit this
     * shape, so every table entry is one function from a layout's root view and the component to
     * its binding.
     */
    interface Binder {
        ViewDataBinding bind(View view, DataBindingComponent component);
    }

    /**
     * Keyed by layout resource id and written only in the static block below. A second put for the
     * same id would silently replace the first entry, so each layout must appear once.
     */
    private static final SparseArray<Binder> BINDERS = new SparseArray<>();

    static {
        // observation checklist
        BINDERS.put(R.layout.fragment_observation_checklist_parent_layout, unnamed.ObservationChecklistParentBinding::bind);
        BINDERS.put(R.layout.fragment_observee_person_list, unnamed.ObserveeFragmentBinding::bind);
        BINDERS.put(R.layout.item_observee_person, unnamed.ItemObserveeBinding::bind);
        BINDERS.put(R.layout.observee_person_load_state_footer_view_item, unnamed.LoadStateFooterBinding::bind);
        BINDERS.put(R.layout.fragment_observation_list, unnamed.ObservationListFragmentBinding::bind);
        BINDERS.put(R.layout.item_observation_checklist, unnamed.ItemObservationChecklistBinding::bind);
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
        // The binding class need not share the layout's name: this step layout binds through
        // TemplateListBinding.
        BINDERS.put(R.layout.fragment_create_check_ins_step2, unnamed.TemplateListBinding::bind);
        BINDERS.put(R.layout.fragment_template_detail_bottom_sheet, unnamed.TemplateDetailBottomSheetBinding::bind);
        BINDERS.put(R.layout.item_topic, unnamed.ItemTopicBinding::bind);
        BINDERS.put(R.layout.item_guidance, unnamed.ItemGuidanceBinding::bind);
        // check-in detail, meeting detail and their option sheets (checkins-detail)
        BINDERS.put(R.layout.fragment_options, unnamed.OptionsListBinding::bind);
        BINDERS.put(R.layout.item_options_list_learning_with_icon, unnamed.OptionsItemBinding::bind);
        // Any class whose static bind matches Binder can be registered, here a class named as a
        // view holder.
        BINDERS.put(R.layout.item_options_list_learning_with_radio_button, unnamed.ChecklistViewHolder::bind);
        BINDERS.put(R.layout.item_options_list_meeting_detail_with_icon, unnamed.MoreOptionItemBinding::bind);
        BINDERS.put(R.layout.item_more_options_observation_note, unnamed.CheckInsNoteBinding::bind);
        // check-ins follow-ups (checkins-more)
        BINDERS.put(R.layout.fragment_follow_ups_dashboard, unnamed.FragmentFollowUpsDashboardBinding::bind);
        BINDERS.put(R.layout.fragment_follow_ups_filter, unnamed.FollowUpsFilterBinding::bind);
        // check-in settings and topics
        BINDERS.put(R.layout.fragment_check_ins_settings, unnamed.CheckInsSettingsBinding::bind);
        // This binding is built through its constructor, which takes the component first and the
        // view second, so the lambda swaps the arguments to fit Binder.
        BINDERS.put(R.layout.fragment_manage_topics, (view, component) -> new unnamed.TopicReorderBinding(component, view));
        BINDERS.put(R.layout.item_topic_cell, unnamed.ItemTopicCellBinding::bind);
        BINDERS.put(R.layout.fragment_general_settings, unnamed.CheckInSettingsBinding::bind);
        BINDERS.put(R.layout.layout_check_in_user_card, unnamed.UserCardBinding::bind);
        BINDERS.put(R.layout.fragment_check_in_goal, unnamed.FragmentCheckInGoalBinding::bind);
        BINDERS.put(R.layout.item_check_in_goal, unnamed.GoalItemBinding::bind);
        // pick a reason
        BINDERS.put(R.layout.fragment_training_actions_with_reason, unnamed.FragmentTrainingActionsBinding::bind);
        // the ILT event and session screens
        BINDERS.put(R.layout.fragment_session_list, unnamed.SessionListBinding::bind);
        BINDERS.put(R.layout.fragment_part_list, unnamed.PartListBinding::bind);
        BINDERS.put(R.layout.ilt_part_row, unnamed.IltPartRowBinding::bind);
        BINDERS.put(R.layout.fragment_attendance_result_list, unnamed.AttendanceResultBinding::bind);
        // the details lists' label-and-value rows (TextBinder, DetailsItemBinder)
        BINDERS.put(R.layout.item_details_view_with_label_value, unnamed.BaseDataBinding::bind);
        // the card pager
        BINDERS.put(R.layout.fragment_smartcard_navigation, unnamed.PathwayNavBinding::bind);
        // the web-view video
        BINDERS.put(R.layout.fragment_generic_web_view_video_player, unnamed.FragmentGenericWebViewVideoPlayerBinding::bind);
        // the catalog search's result tabs
        BINDERS.put(R.layout.fragment_search_list_modern, unnamed.SearchListModernBinding::bind);
        // the channel detail (LXP channels)
        BINDERS.put(R.layout.fragment_channel_detail, unnamed.FragmentChannelDetailBinding::bind);
    }

    DataBinderMapperImpl() {
        // Added before AppMapper, so MergedDataBinderMapper consults it first for every layout id.
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Registered after the base-adapters mapper, so the app's table is consulted for the
        // layouts that mapper does not answer.
        addMapper(new AppMapper());
    }

    static final class AppMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // SparseArray.get gives null for an id that was never put, rather than throwing.
            Binder binder = BINDERS.get(layoutId);
            // A null result means this mapper does not know the layout, and the bind function is
            // called only when an entry exists.
            return binder == null ? null : binder.bind(view, component);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            Binder binder = BINDERS.get(layoutId);
            // Only the first root view is bound, so a layout with several roots binds from
            // views[0] alone. An empty array also yields null, the same as an unknown layout.
            return binder == null || views.length == 0 ? null : binder.bind(views[0], component);
        }

        @Override
        public int getLayoutId(String tag) {
            // Every tag maps to 0, so this mapper never resolves a layout from a view's tag
            // string.
            return 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
            // No BR id names are supplied, so any local id converts to null.
            return null;
        }
    }
}
