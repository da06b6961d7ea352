/*
 * Evaluates the NOT, AND and OR operators. Each case first checks the argument count, then
 * evaluates the arguments through the context's evaluator. AND and OR short-circuit and return the
 * deciding operand's result object itself, so the result keeps that operand's type. NOT always
 * returns a new BooleanResult, and any other operator goes to rejectCommand.
 */
package unnamed;

import java.util.ArrayList;

public final class LogicalOperatorFunctions extends CommandHandler {
    @Override // unnamed.CommandHandler
    public final Result2 createCommand(String opText, BindingContext ctx, ArrayList args) {
        Result2 result;
        Result2 result2;
        Result2 result3;
        switch (OperatorUtils.parseOperator(opText)) {
            case NOT:
                OperatorUtils.validateArguments(ComparisonOp.NOT, 1, args);
                result = ctx.evaluator.evaluate(ctx, (Result2) args.get(0));
                // An argument that evaluates to false gives BooleanResult(true), and a true one
                // gives BooleanResult(false).
                return new BooleanResult(result.toBoolean() == false);
            case AND:
                OperatorUtils.validateArguments(ComparisonOp.AND, 2, args);
                Result2 left = ctx.evaluator.evaluate(ctx, (Result2) args.get(0));
                // A false left operand is returned as it is, and the right argument is never
                // evaluated.
                if (left.toBoolean()) {
                    result2 = ctx.evaluator.evaluate(ctx, (Result2) args.get(1));
                    return result2;
                } else {
                    result2 = left;
                    return result2;
                }
            case OR:
                OperatorUtils.validateArguments(ComparisonOp.OR, 2, args);
                Result2 leftOr = ctx.evaluator.evaluate(ctx, (Result2) args.get(0));
                // A true left operand is returned as it is, and the right argument is never
                // evaluated.
                if (leftOr.toBoolean()) {
                    result3 = leftOr;
                    return result3;
                } else {
                    result3 = ctx.evaluator.evaluate(ctx, (Result2) args.get(1));
                    return result3;
                }
            default:
                rejectCommand(opText);
                throw null;
        }
    }
}
