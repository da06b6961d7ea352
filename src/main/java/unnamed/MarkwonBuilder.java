/*
 * Collects plugins and assembles a Markwon. build orders the plugins and lets each one configure
 * the configuration, visitor factory and span factory registry builders. It then creates the
 * theme, the span registry, a renderer with defaults for any missing parts, the visitor dispatch
 * and the configuration, and passes them all to the Markwon constructor. Plugins may be added in
 * any order before build, and calling build with none throws.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Builds a {@link Markwon} instance.
 */
public final class MarkwonBuilder {
    public final Context context;
    public final ArrayList<MarkwonPlugin> plugins = new ArrayList<>(3);
    /**
     * Buffer type and trimming are fixed at SPANNABLE and true; the builder offers no setter for
     * either.
     */
    public final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    public final boolean trimEnabled;

    public MarkwonBuilder(Context context) {
        this.trimEnabled = true;
        this.context = context;
    }

    /**
     * Adds the plugin without a null check and without removing duplicates; duplicates are dropped
     * later, in build.
     */
    public final MarkwonBuilder usePlugin(BaseMarkwonPlugin plugin) {
        plugins.add(plugin);
        return this;
    }

    public final MarkwonBuilder usePlugins(Iterable<? extends MarkwonPlugin> plugins) {
        for (MarkwonPlugin plugin : plugins) {
            // A null element throws NullPointerException after the preceding elements have already
            // been added.
            Objects.requireNonNull(plugin);
            this.plugins.add(plugin);
        }
        return this;
    }

    public final Markwon build() {

        if (plugins.isEmpty()) {
            throw new IllegalStateException(
                    "No plugins were added to this builder. Use #usePlugin method to add them");
        }

        // Orders the plugins without duplicates, core plugins first.
        final ArrayList<MarkwonPlugin> localPlugins = new ArrayList<>(plugins.size());
        final HashSet<MarkwonPlugin> visiting = new HashSet<>(3);
        for (MarkwonPlugin plugin : plugins) {
            if (!localPlugins.contains(plugin)) {
                if (visiting.contains(plugin)) {
                    throw new IllegalStateException("Cyclic dependency chain found: " + visiting);
                }
                visiting.add(plugin);
                visiting.remove(plugin);
                if (!localPlugins.contains(plugin)) {
                    if (CorePlugin.class.isAssignableFrom(plugin.getClass())) {
                        // Core plugins go to index 0, so several of them end up in reverse order.
                        // For input A, Core1, B, Core2, A the result is Core2, Core1, A, B, with
                        // the repeated A skipped by the contains check.
                        localPlugins.add(0, plugin);
                        continue;
                    }
                    localPlugins.add(plugin);
                }
            }
        }

        final MarkwonConfiguration.MarkwonConfigurationBuilder configurationBuilder =
                new MarkwonConfiguration.MarkwonConfigurationBuilder();
        final MarkwonTheme.RendererThemeBuilder themeBuilder = MarkwonTheme.defaultBuilder(context);
        final MarkwonRenderer.MarkwonRendererBuilder rendererBuilder =
                new MarkwonRenderer.MarkwonRendererBuilder();
        final MarkwonVisitorFactory.MarkwonVisitorFactoryBuilder visitorFactoryBuilder =
                new MarkwonVisitorFactory.MarkwonVisitorFactoryBuilder();
        final SpanFactoryRegistry.SpanFactoryRegistryBuilder spanFactoryRegistryBuilder =
                new SpanFactoryRegistry.SpanFactoryRegistryBuilder();

        // Plugins configure the three builders in the sorted order, so core plugins run before the
        // rest.
        for (MarkwonPlugin plugin : localPlugins) {
            plugin.configureConfiguration(configurationBuilder);

            plugin.configureVisitorFactory(visitorFactoryBuilder);

            plugin.configureSpanFactoryRegistry(spanFactoryRegistryBuilder);
        }

        // The theme comes straight from the default builder; no plugin is given the theme builder.
        final MarkwonTheme theme = new MarkwonTheme(themeBuilder);
        final Map factories = Collections.unmodifiableMap(spanFactoryRegistryBuilder.factories);
        final SpanFactoryRegistry spanFactoryRegistry = new SpanFactoryRegistry(factories);

        rendererBuilder.theme = theme;
        rendererBuilder.spanFactoryRegistry = spanFactoryRegistry;
        // The renderer builder is new and is not passed to plugins, so each of these null checks
        // installs its default or no-op implementation.
        if (rendererBuilder.drawableLoader == null) {
            rendererBuilder.drawableLoader = new NoOpDrawableLoader();
        }
        if (rendererBuilder.syntaxHighlight == null) {
            rendererBuilder.syntaxHighlight = new NoOpSyntaxHighlight();
        }
        if (rendererBuilder.linkResolver == null) {
            rendererBuilder.linkResolver = new DefaultLinkResolver();
        }
        if (rendererBuilder.imageDestinationProcessor == null) {
            rendererBuilder.imageDestinationProcessor = new ImageDestinationProcessor.NoOp();
        }
        if (rendererBuilder.imageSizeResolver == null) {
            rendererBuilder.imageSizeResolver = new DefaultImageSizeResolver();
        }
        final MarkwonRenderer renderer = new MarkwonRenderer(rendererBuilder);

        // The renderer must exist before the visitor dispatch, because the dispatch receives it.
        final VisitorDispatch visitorDispatch = new VisitorDispatch(visitorFactoryBuilder, renderer);
        final MarkwonConfiguration configuration = new MarkwonConfiguration(configurationBuilder);

        // The plugin list handed to Markwon is an unmodifiable view of the sorted list, not of the
        // builder's own list.
        return new Markwon(
                bufferType,
                configuration,
                visitorDispatch,
                renderer,
                Collections.unmodifiableList(localPlugins),
                trimEnabled
        );
    }
}
