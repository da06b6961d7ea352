/*
 * Final FailureBase subtype that adds no fields, constructors or behavior.
 */
package unnamed;

public final class ParserFailure extends FailureBase {
}
