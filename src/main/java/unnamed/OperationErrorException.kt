/*
 * Passes "Operation error" plus the operation name up, keeping nullable error details.
 */
package unnamed

class OperationErrorException(operationName: String, val errorDetails: Map<*, *>?) : ItemDetail("Operation error $operationName", null)
