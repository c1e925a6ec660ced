package com.ironsource.adqualitysdk.sdk.bridge;

/** An order comparison of two numbers or two strings. */
public abstract class CheckNode extends BinaryNode {
    public CheckNode(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    /** @param order the operands' order, as from Comparable.compareTo */
    abstract boolean matches(int order);

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        Object first = getLeft().evaluateToEnd(request, context).getValue();
        Object second = getRight().evaluateToEnd(request, context).getValue();
        // Two numbers go through compare, so mixed numeric types such as Integer and Double still
        // order by value.
        if (first instanceof Number && second instanceof Number) {
            return new Variant(matches(compare((Number) first, (Number) second)));
        }
        // Anything that is not two numbers must be two strings, or the cast throws
        // ClassCastException; strings compare by char code.
        return new Variant(matches(((String) first).compareTo((String) second)));
    }
}
