/*
 * Lazy supplier whose int code picks what it builds. Code 0 returns the view model factory of a
 * SearchListFragment. Any other code builds a text renderer for a TopicDetailFragment, registering
 * content, colour, note, image and two fragment-defined plugins in a fixed order. It returns null
 * when the fragment has no context.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class TopicDetailLazyProvider(variable: Fragment, requiredInt: Int) : () -> Any? {

    private val requiredInt: Int
    private val variable: Fragment
    override fun invoke(): Any? {
        when (requiredInt) {
            0 -> {
                return (variable as SearchListFragment).viewModelFactory
            }

            else -> {
                val fragment = variable as TopicDetailFragment
                // The context is null while the fragment is not attached to a host, and in that
                // case the method returns null.
                fragment.context?.let {
                    val builder = TextRendererBase.create(it)
                    builder.usePlugin(ContentPlugin())
                    // The theme colour fills the first two slots and the secondary colour fills
                    // the third. All of them are read once here, so later changes do not reach
                    // this renderer.
                    builder.usePlugin(
                        CompositeColorsPlugin(
                            CompositeColors(
                                fragment.themeColor.value,
                                fragment.themeColor.value,
                                fragment.secondaryThemeColor.value
                            )
                        )
                    )
                    // The note renderer receives the same colours, two icons loaded against a new
                    // theme from the fragment's resources, three callbacks and the value 50f. The
                    // !! throws if either drawable cannot be loaded.
                    builder.usePlugin(
                        NoteRenderer(
                            it,
                            MarkwonTheme.create(it),
                            CompositeColors(
                                fragment.themeColor.value,
                                fragment.themeColor.value,
                                fragment.secondaryThemeColor.value
                            ),
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.calender,
                                fragment.resources.newTheme()
                            )!!,
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.ic_user,
                                fragment.resources.newTheme()
                            )!!,
                            UnitCallbackAdapter(0),
                            ParameterCheckLambda(0),
                            FirstItemSelector2(0),
                            50f
                        )
                    )
                    builder.usePlugin(TopicDetailFragment.PluginRegistrarA())
                    builder.usePlugin(
                        ImagePlugin().apply {
                            // The image handler is configured before the plugin is registered with
                            // the builder.
                            configure(1, DefaultImageHandler())
                        }
                    )
                    builder.usePlugin(TopicDetailFragment.PluginRegistrarB())
                    return builder.build()
                }
                return null
            }
        }
    }

    /**
     * Assigns the constructor arguments to the private fields, which are declared without
     * initialisers.
     */
    init {
        this.requiredInt = requiredInt
        this.variable = variable
    }
}
