package unnamed

// Holds the shared empty composable content slots.
object ComposableLambdaHolders {
    val emptyContentLambdaA = EmptyContentLambdaA
    val emptyContentLambdaB = EmptyContentLambdaB
    val emptyContentLambdaC = EmptyContentLambdaC
    val emptyContentLambdaD = EmptyContentLambdaD
}
