package unnamed;

/**
 * Single-method contract that resolves a Result2 from a binding context.
 */
public interface RequestHandler {

    Result2 resolve(BindingContext bindingContext);
}
