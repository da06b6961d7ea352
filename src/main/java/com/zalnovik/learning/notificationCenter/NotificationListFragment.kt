package com.zalnovik.learning.notificationCenter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.models.notificationsModel.MarkActionState
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import kotlinx.coroutines.launch
import unnamed.ApprovalAction
import unnamed.FragmentNotificationListBinding
import unnamed.FragmentUtils
import unnamed.MainActivityViewModel
import unnamed.MarkActionResult
import unnamed.MarkUnreadResultHandler
import unnamed.NotificationActionCallback
import unnamed.NotificationAdapter
import unnamed.NotificationLifecycleCollector
import unnamed.NotificationListViewModel
import unnamed.NotificationRefreshListener
import unnamed.NotificationStateObserver
import unnamed.NotificationUpdateObserver
import unnamed.ReadStatus
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.hide

/**
 * The notification center (navNotificationCenterList): the user's notifications page by page,
 * newest first, with pull-to-refresh, read/unread per row, mark all as read, and approve/deny for
 * pending training requests.
 */
class NotificationListFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentNotificationListBinding

    val viewModel: NotificationListViewModel by viewModels { viewModelFactory }

    /**
     * The list's view model, under the name the mark-all handling uses.
     */
    val listViewModel: NotificationListViewModel
        get() = viewModel

    val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    val adapter: NotificationAdapter by lazy { NotificationAdapter(NotificationActionCallback(this)) }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notificationRecyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(NotificationRefreshListener(this))
        binding.newNotificationButton.setOnClickListener { button ->
            // Offline, the button stays so the user can try again.
            if (checkNetworkOrToast()) {
                button.hide()
                viewModel.reload()
            }
        }
        mainActivityViewModel.errorEvent.observe(viewLifecycleOwner, NotificationUpdateObserver(this))
        // A read or unread mark counts from the last count: the count takes the marks only while it is observed.
        mainActivityViewModel.unreadNotificationCountLiveData.observe(viewLifecycleOwner) {}
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Pair<String?, Int>>("notificationId")
            ?.observe(viewLifecycleOwner) { (notificationId, position) -> onApprovalDone(notificationId, position) }
        viewLifecycleOwner.lifecycleScope.launch {
            NotificationLifecycleCollector(this@NotificationListFragment).collect()
        }
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, R.id.actionMarkAllAsRead, Menu.NONE, R.string.mark_all_as_read)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.actionMarkAllAsRead) return false
                markAllAsRead()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun checkNetworkOrToast(): Boolean = with(FragmentUtils) { (this@NotificationListFragment as Fragment).checkNetworkOrToast() }

    fun showToastRes(id: Int) = with(FragmentUtils) { (this@NotificationListFragment as Fragment).showToastRes(id) }

    fun showShortToast(id: Int) = showToastRes(id)

    /**
     * Every notification is marked read; the list reloads when the portal has done it.
     */
    private fun markAllAsRead() {
        if (!checkNetworkOrToast()) return
        val any = adapter.snapshot().items.firstOrNull() ?: return
        viewModel.markNotificationReadAction(any, ApprovalAction.MARK_ALL_READ)
            .observe(viewLifecycleOwner, NotificationStateObserver(this))
    }

    /**
     * Opens the learning object the notification is about, the way a deep link to it would.
     */
    fun openNotificationDetail(notification: NotificationListResponse.Notification) {
        val loId = notification.loId
        if (loId.isEmpty()) return
        val portal = mainActivityViewModel.user.portal.baseUrl
        val link = Uri.parse("$portal/LMS/LoDetails/DetailsLo.aspx?loid=${Uri.encode(loId)}")
        mainActivityViewModel.launchLoDeepLink(loId, false, link)
    }

    /**
     * Marks the notification read or unread; the row shows the new state at once and goes back if
     * the portal refuses.
     */
    fun updateReadState(notification: NotificationListResponse.Notification, action: ApprovalAction, position: Int) {
        val live = viewModel.markNotificationReadAction(notification, action)
        if (action == ApprovalAction.MARK_UNREAD) {
            val handler = MarkUnreadResultHandler(position, notification, this)
            live.observe(viewLifecycleOwner) { handler(Resource(it.status, it.status == ResultStatus.SUCCESS, it.message, it.error)) }
            return
        }
        live.observe(viewLifecycleOwner) { resource ->
            val original = notification.readActionResource.data?.originalState ?: ReadStatus.of(notification.isReadState)
            when (resource.status) {
                ResultStatus.SUCCESS ->
                    handleMarkResult(MarkActionResult(ResultStatus.SUCCESS, MarkActionState(ReadStatus.READ, ReadStatus.READ)), position)
                ResultStatus.ERROR -> {
                    handleMarkResult(MarkActionResult(ResultStatus.ERROR, MarkActionState(ReadStatus.READ, original)), position)
                    changeUnreadCount(+1)
                }
                ResultStatus.LOADING -> {
                    handleMarkResult(MarkActionResult(ResultStatus.LOADING, MarkActionState(ReadStatus.READ, original)), position)
                    changeUnreadCount(-1)
                }
            }
        }
    }

    private fun changeUnreadCount(by: Int) {
        mainActivityViewModel.unreadNotificationCountLiveData.value?.data?.let {
            mainActivityViewModel.unreadNotificationCount.value = UnreadNotificationCount(maxOf(0, it.unReadCount + by))
        }
    }

    /**
     * Shows the row at [index] in the state the request left it in: the requested state while it
     * runs and after it succeeded, the original state after it failed.
     */
    fun handleMarkResult(result: MarkActionResult, index: Int) {
        val notification = adapter.snapshot().getOrNull(index) ?: return
        val shown = if (result.status == ResultStatus.ERROR) result.state.originalState else result.state.requestedState
        notification.isReadState = shown == ReadStatus.READ
        notification.readActionResource = Resource(result.status, result.state, null, null)
        if (result.status == ResultStatus.ERROR) showToastRes(R.string.login_something_went_wrong)
        adapter.notifyItemChanged(index)
    }

    /**
     * Approve, deny or defer the training request the notification is about.
     */
    fun performApprovalAction(notification: NotificationListResponse.Notification, actionType: ApprovalActionType, position: Int) {
        val approvalId = notification.approvalId ?: return
        // The request itself (who asked, on what terms) is the one of that id in the approver's pending list.
        val pending = mainActivityViewModel.approvalRepository.fetchPendingApprovals(mainActivityViewModel.user)
        pending.observe(viewLifecycleOwner, object : Observer<Resource<List<Approval>>> {
            override fun onChanged(value: Resource<List<Approval>>) {
                if (value.status == ResultStatus.LOADING) return
                pending.removeObserver(this)
                val approval = value.data?.firstOrNull { it.id == approvalId } ?: Approval(
                    id = approvalId,
                    trainingId = notification.loId,
                    trainingTitle = notification.notificationTitle.orEmpty(),
                    trainingTypeId = notification.trainingTypeId,
                    trainingDescription = notification.notificationDescription.orEmpty()
                )
                showApprovalAction(approval, notification, actionType, position)
            }
        })
    }

    private fun showApprovalAction(approval: Approval, notification: NotificationListResponse.Notification, actionType: ApprovalActionType, position: Int) {
        findNavController().navigate(
            R.id.showApprovalsActionFragment,
            bundleOf(
                "approval" to approval,
                "approval_action" to actionType,
                "isComingFromNotification" to true,
                "notificationId" to notification.notificationId,
                "selectedItemPosition" to position
            )
        )
    }

    /**
     * After an approval screen opened from a row has done its action, that row has no pending
     * action left.
     */
    private fun onApprovalDone(notificationId: String?, position: Int) {
        val notification = adapter.snapshot().getOrNull(position)?.takeIf { it.notificationId == notificationId } ?: return
        notification.isActionPending = false
        adapter.notifyItemChanged(position)
    }
}
