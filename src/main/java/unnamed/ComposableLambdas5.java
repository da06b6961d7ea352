/*
 * Builds RestartableBlock wrappers in a static initializer and exposes the one around
 * SkipRestartLambdaD.INSTANCE, created with false as its first argument, as DEFAULT_LAMBDA.
 */
package unnamed;

public final class ComposableLambdas5 {
    public static final RestartableBlock DEFAULT_LAMBDA;

    static {
        SkipRestartLambdaA lambdaA = SkipRestartLambdaA.INSTANCE;
        new RestartableBlock(false, 2002802161, lambdaA);
        SkipRestartLambdaB lambdaB = SkipRestartLambdaB.INSTANCE;
        new RestartableBlock(false, 1354515201, lambdaB);
        SkipRestartLambdaC lambdaC = SkipRestartLambdaC.INSTANCE;
        new RestartableBlock(false, 503415360, lambdaC);
        SkipRestartLambdaD lambdaD = SkipRestartLambdaD.INSTANCE;
        DEFAULT_LAMBDA = new RestartableBlock(false, 161452257, lambdaD);
    }
}
