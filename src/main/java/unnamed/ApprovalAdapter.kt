/*
 * Shows approval requests in a RecyclerView, one row per Approval, with list changes diffed by
 * ApprovalDiffCallback. onCreateViewHolder inflates each row into a LearningViewHolder.
 * onBindViewHolder fills a row only when its holder exposes an approvalStatus, which it then
 * observes using the row's context as lifecycle owner. Binding sets the approvee name, training
 * fields, price, purpose, description and request date, and loads two thumbnails. It then tags the
 * approve layout, wires the click listeners and tints the action buttons with the theme color read
 * from the approvals RecyclerView.
 */
package unnamed

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.carousels.BaseRecyclerView
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.Training
import org.jsoup.Jsoup

class ApprovalAdapter : ListAdapter<Approval, RecyclerView.ViewHolder>(ApprovalDiffCallback()) {
    init {
        // Grab the appComponent
        LearningApp.component
    }


    /**
     * Every row uses the same view type, and onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val currentItem = getItem(position) as Approval
        // The cast holds because onCreateViewHolder only ever creates LearningViewHolder
        // instances.
        val h = holder as LearningViewHolder
        // When the holder has no approvalStatus, the whole bind is skipped and the row keeps
        // whatever it showed before.
        h.approvalStatus
            ?.let { approvalStatus ->

                h.approval = currentItem
                // The row's context must be a LifecycleOwner or this cast throws; the observer is
                // given the holder, which already carries the current approval.
                approvalStatus.observe(
                    holder.itemView.context as LifecycleOwner,
                    ApprovalStatusObserver(h)
                )

                val _binding = h.itemBinding

                // setup approvee name
                if (currentItem.approvee != null) {
                    val requestedTxTemplate = holder.itemView.context
                        .getString(R.string.approvee_request)
                    // Builds the name with a trailing space before the template, e.g. "Ann Lee "
                    // followed by the approvee_request text; with only a last name it starts "Lee
                    // ", and with both names empty the name view is hidden.
                    val requestedTxt = StringBuilder()
                    if (currentItem.approvee!!.firstName.length > 0) requestedTxt.append("${currentItem.approvee!!.firstName} ")
                    if (currentItem.approvee!!.lastName.length > 0) requestedTxt.append("${currentItem.approvee!!.lastName} ")

                    if (requestedTxt.isNotEmpty()) {
                        _binding.approvalFirstLastName?.text = requestedTxt
                            .append(requestedTxTemplate)
                        _binding.approvalFirstLastName?.setVisibility(View.VISIBLE)
                    }

                    else _binding.approvalFirstLastName?.setVisibility(View.GONE)
                } else _binding.approvalFirstLastName?.setVisibility(View.GONE)

                 // set the training type
                _binding.approvalType?.setText(currentItem.trainingTypeName)

                // set the training title
                _binding.approvalTitle?.setText(currentItem.trainingTitle)

                // set the price
                if (currentItem.price.length > 0) {
                    // The price and its header are shown or hidden together, and the purpose below
                    // follows the same rule.
                    _binding.approvalPrice?.setText(currentItem.price)
                    _binding.approvalPrice?.setVisibility(View.VISIBLE)
                    _binding.approvalPriceHeader?.setVisibility(View.VISIBLE)
                } else {
                    _binding.approvalPrice?.setVisibility(View.GONE)
                    _binding.approvalPriceHeader?.setVisibility(View.GONE)
                }

                // set the purpose
                if (currentItem.trainingPurposeName.length > 0) {
                    _binding.approvalPurpose?.setText(currentItem.trainingPurposeName)
                    _binding.approvalPurpose?.setVisibility(View.VISIBLE)
                    _binding.approvalPurposeHeader?.setVisibility(View.VISIBLE)
                } else {
                    _binding.approvalPurpose?.setVisibility(View.GONE)
                    _binding.approvalPurposeHeader?.setVisibility(View.GONE)
                }

                // set the description
                if (currentItem.trainingDescription.length > 0) {
                    val html = currentItem.trainingDescription
                    // Jsoup parses the description as HTML, and text() keeps only the visible
                    // text, so markup such as "<p></p>" yields an empty string and hides the
                    // description and its header.
                    val jsoup = Jsoup.parse(html).text()
                    if (jsoup.length > 0) {
                        _binding.approvalDescription?.setText(jsoup)
                        _binding.approvalDescription?.setVisibility(View.VISIBLE)
                        _binding.approvalDescriptionHeader?.setVisibility(View.VISIBLE)
                    } else {
                        _binding.approvalDescription?.setVisibility(View.GONE)
                        _binding.approvalDescriptionHeader?.setVisibility(View.GONE)
                    }
                } else {
                    _binding.approvalDescription?.setVisibility(View.GONE)
                    _binding.approvalDescriptionHeader?.setVisibility(View.GONE)
                }

                // set the date requested
                if (currentItem.dateRequestedLocal.length > 0) {
                    // The approval_requested_date string is used as a format pattern that receives
                    // dateRequestedLocal as its argument.
                    _binding.approvalRequestedDate?.setVisibility(View.VISIBLE)
                    _binding.approvalRequestedDate?.setText(
                        String.format(
                            holder.itemView.context.getString(R.string.approval_requested_date),
                            currentItem.dateRequestedLocal
                        )
                    )
                } else {
                    _binding.approvalRequestedDate?.setVisibility(View.GONE)
                }

                // set the user thumbnail
                currentItem.approvee?.let {
                    // The avatar is only requested for a non-null, non-empty URL; if h.glide or
                    // the request it builds is null, nothing is loaded.
                    val thumbUrl = it.thumbImageUrl
                    if (thumbUrl != null && thumbUrl.length > 0) {
                        h.glide?.let { glide ->
                            val g = glide.loadDrawable(holder.itemView.context, thumbUrl)
                            // CenterCrop fills the view and CircleCrop then cuts the result to a
                            // circle; the profile placeholder is shown while loading and on error.
                            g?.apply(
                                RequestOptions()
                                    .transform(
                                        MultiTransformation(
                                            CenterCrop(),
                                            CircleCrop()
                                        )
                                    )
                                    .placeholder(R.drawable.ic_profile_placeholder)
                                    .error(R.drawable.ic_profile_placeholder)
                            )?.into(_binding.approvalUserThumbnail);
                        }
                    }
                }

                // set the training thumbnail
                if (currentItem.loThumbnailFilePath.length > 0) {
                    // The training thumbnail is loaded without any transformation or placeholder.
                    h.glide?.let { glide ->
                        val g = glide.loadDrawable(holder.itemView.context, currentItem.loThumbnailFilePath)
                        g?.into(_binding.approvalTrainingThumbnail);
                    }
                }

                Training.makeKey(
                    currentItem.approverPortalString,
                    currentItem.approverUserId,
                    currentItem.trainingId
                )


                // Add Click listener
                h.itemView.setOnClickListener(
                    ColorRowClickListener(
                        h,
                        currentItem
                    )
                )

                // Use the training id and the approve action as the tag of the approve layout
                var us = currentItem.trainingId +
                        holder.itemView.context.getString(R.string.approve_action)

                // The tag joins trainingId with the approve_action text through
                // string concatenation.
                _binding.approveApprovalLayout.tag = us

                // Called after h.approval and the approve layout tag have been set for this bind.
                h.setupClickListeners()

                // The defer option is shown only when allowDefer is true; false and null both hide
                // it.
                if (currentItem?.allowDefer == true) {
                    _binding.deferApprovalLayout?.setVisibility(View.VISIBLE)
                } else {
                    _binding.deferApprovalLayout?.setVisibility(View.GONE)
                }

                // set the theme color on the UI
                val rv = (h.containerView.context as? Activity)?.findViewById<BaseRecyclerView>(R.id.approvalsRecylerView)
                // The theme color comes from the BaseRecyclerView found by id in the hosting
                // Activity; if the context is not an Activity or that view is absent, this is null
                // and the button colors are left as they were.
                val themeColorInt = rv?.themeColor

                // One color serves as the background tint of the approve, defer and deny buttons
                // and as the text color of their labels.
                themeColorInt?.let { themeColor ->
                    _binding.approveApproval.setBackgroundTintList(
                        ColorStateList.valueOf(
                            themeColor
                        )
                    )
                    _binding.approveActionText.setTextColor(ColorStateList.valueOf(themeColor))
                    _binding.deferApproval.setBackgroundTintList(
                        ColorStateList.valueOf(
                            themeColor
                        )
                    )
                    _binding.deferActionText.setTextColor(ColorStateList.valueOf(themeColor))
                    _binding.denyApproval.setBackgroundTintList(
                        ColorStateList.valueOf(
                            themeColor
                        )
                    )
                    _binding.denyActionText.setTextColor(ColorStateList.valueOf(themeColor))
                }
            }
        } // onBindViewHolder


    /**
     * The parent supplies layout params, but attachToRoot is false because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LearningViewHolder(
            ApprovalRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
