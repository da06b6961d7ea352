package unnamed

/**
 * Adds the BulletItem span factory and the Newline visitor to the Markwon builders.
 */
public class TypeAdapterRegistrar : MarkdownNode() {
    public override fun configureSpanFactories(registry: SpanFactoryRegistryBuilder) {
        registry.register(BulletItem::class.java, BulletItemFactory())
    }

    public override fun configureVisitors(builder: MarkwonVisitorFactoryBuilder) {
        builder.register(Newline::class.java, NewlineVisitor.instance)
    }
}
