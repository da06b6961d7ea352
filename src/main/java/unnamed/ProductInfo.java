/*
 * A message class with metadata, options, an enabled flag and a label, whose presence is tracked
 * in bitField0_. One shared default instance is created in the static block and handed to
 * GeneratedMessageLite.p, and both static getters return that same object. Getters for the
 * message-typed fields fall back to their types' default instances when unset. k maps a numbered
 * request to a new instance, a builder, the default instance, a RawMessageInfo or one lazily
 * created parser.
 */
package unnamed;

public final class ProductInfo extends GeneratedMessageLite<ProductInfo, ProductInfo.Builder> implements ObjectWrapper
{
    private static final ProductInfo DEFAULT_INSTANCE;
    private static volatile ParserCache<ProductInfo> PARSER;
    /**
     * Presence bits, as read by the has methods: 1 metadata, 2 options, 4 enabled, 8 label.
     */
    private int bitField0_;
    private ProductMetadata metadata_;
    private ProductOptions options_;
    private boolean enabled_;
    private String label_;
    
    static {
        GeneratedMessageLite.p(ProductInfo.class, (DEFAULT_INSTANCE = new ProductInfo()));
    }
    
    public ProductInfo() {
        this.label_ = "";
    }
    
    public static ProductInfo getDefaultInstance() {
        return ProductInfo.DEFAULT_INSTANCE;
    }
    
    /**
     * Static setter: rejects a null message via getClass, then marks the label present with bit 8
     * and stores the value as given.
     */
    public static void setLabel(final ProductInfo productInfo, final String label) {
        productInfo.getClass();
        productInfo.bitField0_ |= 8;
        productInfo.label_ = label;
    }
    
    public static ProductInfo getEmptyInstance() {
        return ProductInfo.DEFAULT_INSTANCE;
    }
    
    public final ProductMetadata getMetadata() {
        ProductMetadata metadata;
        // An unset metadata_ yields ProductMetadata.getDefaultInstance() instead of null, so
        // hasMetadata is the way to tell set from unset.
        if (this.metadata_ == null) {
            metadata = ProductMetadata.getDefaultInstance();
        }
        else {
            metadata = this.metadata_;
        }
        return metadata;
    }
    
    public final String getLabel() {
        return this.label_;
    }
    
    public final boolean getEnabled() {
        return this.enabled_;
    }
    
    public final boolean hasEnabled() {
        return (this.bitField0_ & 0x4) != 0x0;
    }
    
    public final boolean hasOptions() {
        return (this.bitField0_ & 0x2) != 0x0;
    }
    
    public final boolean hasLabel() {
        return (this.bitField0_ & 0x8) != 0x0;
    }
    
    public final boolean hasMetadata() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
    
    @Override
    public final Object k(int n) {
        // n is first translated through ProductInfoSwitch.map, so n below 1 or past the table
        // throws ArrayIndexOutOfBoundsException, and unmapped results throw
        // UnsupportedOperationException.
        switch (ProductInfoSwitch.map[n - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte) 1;
            }
            case 5: {
                // Double-checked locking on the volatile PARSER creates the parser at most once
                // across threads; the second read inside the lock sees a parser another thread
                // stored meanwhile.
                ParserCache parser = ProductInfo.PARSER;
                if (parser == null) {
                    synchronized (ProductInfo.class) {
                        parser = ProductInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.a<>();
                            ProductInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return ProductInfo.DEFAULT_INSTANCE;
            }
            case 3: {
                Object[] objects = { "", "", "", "", "" };
                return new RawMessageInfo(ProductInfo.DEFAULT_INSTANCE, "", objects);
            }
            case 2: {
                return new Builder();
            }
            case 1: {
                return new ProductInfo();
            }
        }
    }
    
    public final ProductOptions getOptions() {
        ProductOptions options;
        if (this.options_ == null) {
            options = ProductOptions.getDefaultInstance();
        }
        else {
            options = this.options_;
        }
        return options;
    }

    public final static class Builder extends GeneratedMessageLite.b<ProductInfo, ProductInfo.Builder> implements ObjectWrapper
    {
        public Builder() {
            super(ProductInfo.getDefaultInstance());
        }
    }
}
