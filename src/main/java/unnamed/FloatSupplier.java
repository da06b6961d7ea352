package unnamed;

public interface FloatSupplier {
    float getValue();
}
