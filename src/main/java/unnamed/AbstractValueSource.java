/*
 * Base for stateful values whose current value comes from getValue.
 */
package unnamed;

public abstract class AbstractValueSource<T> extends StatefulValue<T> {

  public abstract T getValue();

  public AbstractValueSource(boolean isSourceOfValidity) {
    super(isSourceOfValidity);
  }
}
