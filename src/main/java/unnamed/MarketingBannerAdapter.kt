/*
 * Shows marketing banners in a RecyclerView, one row per item in banners. onCreateViewHolder
 * inflates the banner row and wraps its image and caption views in a LoginBridgeViewHolder.
 * bindBanner picks an orientation-specific image, loads it off the main thread, and sets it only
 * if the row's icon tag still names that image. Each row also gets an accessibility description,
 * an optional caption, and a click listener when the banner has a URL.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.MarketingBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MarketingBannerAdapter(val context: Context, val banners: List<MarketingBanner.MarketingBannerItem>, val homeViewModel: MainActivityViewModel, val glide: ImageRequestFactory, val urlUtils: ExternalLinkOpener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val item = LayoutInflater.from(context).inflate(R.layout.marketing_banner, parent, false)
    // viewId is reassigned before each lookup so that, when a lookup fails, the exception below
    // names the view that was missing.
    var viewId = R.id.marketingBannerImageview
    val icon = item.findViewById<ImageView>(viewId)
    if (icon != null) {
      viewId = R.id.marketingBannerTextviewCaption
      val label = item.findViewById<TextView>(viewId)
      if (label != null) {
        return LoginBridgeViewHolder(RowViewHolder(item as RelativeLayout, icon, label),
          glide,
          urlUtils,
          homeViewModel.loginBridgeService
        )
      }
    }
    throw NullPointerException("Missing required view with ID: ".plus(item.resources.getResourceName(viewId)))
  }

  override fun getItemCount(): Int {
    return banners.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = banners[position]
    // The cast holds because onCreateViewHolder only returns LoginBridgeViewHolder instances.
    val aViewHolder = (holder as LoginBridgeViewHolder)
    bindBanner(item, aViewHolder)
  }

  private fun bindBanner(
    item: MarketingBanner.MarketingBannerItem,
    holder: LoginBridgeViewHolder
  ) {
    var imageUrl = item.imageUrl
    var size = "web"
    val itemView = holder.itemView
    // The default is imageUrl with size "web". A non-blank portrait or landscape URL replaces it
    // with size "1" or "2". For example, a portrait device whose imageUrl_portrait is blank keeps
    // imageUrl and "web", and any other orientation also keeps the default.
    when (itemView.resources.configuration.orientation) {
      Configuration.ORIENTATION_PORTRAIT -> {
        val alternateImageUrl = item.imageUrl_portrait
        if (!alternateImageUrl.isNullOrBlank()) {
          imageUrl = item.imageUrl_portrait
          size = "1"
        }
      }
      Configuration.ORIENTATION_LANDSCAPE -> {
        val alternateImageUrl = item.imageUrl_landscape
        if (!alternateImageUrl.isNullOrBlank()) {
          imageUrl = item.imageUrl_landscape
          size = "2"
        }
      }
    }

    // bitmap is written by the background load and read by the completion handler, which runs once
    // the load job has finished.
    var bitmap: Bitmap? = null
    CoroutineScopeFactory.apply {
      val scope = createDefaultScope()
      scope.launch(Dispatchers.Default) {
        val scaledBitmap = Ref.ObjectRef<Bitmap?>()
        LoadScaledBitmap(Ref.ObjectRef<String?>().apply { element = imageUrl }, holder, scaledBitmap)
        bitmap = scaledBitmap.element
      }.invokeOnCompletion {
        // Views are only touched on the main thread, and only while the holder still shows this image
        scope.launch(Dispatchers.Main) {
          if (holder.itemBinding.icon.tag == "$size|$imageUrl") {
            holder.itemBinding.icon.setImageBitmap(bitmap)
          }
        }
      }
    }

    itemView.importantForAccessibility =
      View.IMPORTANT_FOR_ACCESSIBILITY_YES
    // The description string receives layoutPosition + 1, so the first row is numbered 1. The
    // display text is appended after ". " only when it is not blank.
    val position = holder.layoutPosition
    val builder =
      StringBuilder(itemView.context.getString(R.string.banner_description, position + 1))
    if (!item.displayText.isNullOrBlank()) builder.append(". ").append(item.displayText)
    itemView.contentDescription = builder.toString()
    // The tag is set during this bind, before the posted main-thread check reads it. A rebind to
    // another image makes the stale load skip setting the image.
    holder.itemBinding.icon.tag = "$size|$imageUrl"
    // A blank but non-null displayText still makes the label visible, even though the description
    // above leaves it out.
    if (item.displayText != null) {
      holder.itemBinding.label.text = item.displayText
      holder.itemBinding.label.visibility = View.VISIBLE
    } else {
      holder.itemBinding.label.visibility = View.GONE
    }

    val url = item.url
    // The listener is cleared when url is null, so a recycled row does not keep the link of an
    // earlier banner.
    if (url != null) {
      holder.itemView.setOnClickListener(MarketingBannerLinkClickListener(holder,url))
    } else {
      holder.itemView.setOnClickListener(null)
    }
  }
}
