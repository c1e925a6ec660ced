/*
 * This is the base for binary arithmetic nodes. evaluate reduces the left child and then the right
 * child to Numbers and hands both to the subclass's compute. It then wraps the returned Number in
 * a Variant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticOperator extends BinaryNode {

    public abstract Number compute(Number left, Number right);

    public ArithmeticOperator(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        return new Variant(compute(getLeft().evaluateToEnd(request, runtime).asNumber(), getRight().evaluateToEnd(request, runtime).asNumber()));
    }
}
