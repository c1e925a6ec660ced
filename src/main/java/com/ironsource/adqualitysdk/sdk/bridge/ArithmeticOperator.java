package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticOperator extends BinaryNode {

    public abstract Number compute(Number number, Number number2);

    public ArithmeticOperator(Node node, Node node2, AdQualityToken token) {
        super(node, node2, token);
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        return new Variant(compute(getLeft().evaluateToEnd(request, context).asNumber(), getRight().evaluateToEnd(request, context).asNumber()));
    }
}
