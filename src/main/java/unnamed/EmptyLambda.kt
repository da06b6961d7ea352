/*
 * Abstract function base taking and returning Any?; only subclasses can construct it.
 */
package unnamed

abstract class EmptyLambda protected constructor() : (Any?) -> Any?
