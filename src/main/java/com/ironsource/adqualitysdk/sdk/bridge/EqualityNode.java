package com.ironsource.adqualitysdk.sdk.bridge;

/** A comparison for (in)equality: strings by content, numbers by value, anything else by identity. */
public abstract class EqualityNode extends BinaryNode {
    public EqualityNode(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    abstract boolean matchesStrings(String first, String second);

    /** @param order the numbers' order, as from Comparable.compareTo */
    abstract boolean matchesOrder(int order);

    abstract boolean matchesObjects(Object first, Object second);

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        // Left is evaluated before right, so its side effects happen first.
        Object first = getLeft().evaluateToEnd(request, context).getValue();
        Object second = getRight().evaluateToEnd(request, context).getValue();
        // A String against a Number falls through to matchesObjects.
        if (first instanceof String && second instanceof String) {
            return new Variant(matchesStrings((String) first, (String) second));
        }
        // Mixed types, such as Integer 1 and Double 1.0, go through compare rather than equals.
        if (first instanceof Number && second instanceof Number) {
            return new Variant(matchesOrder(compare((Number) first, (Number) second)));
        }
        return new Variant(matchesObjects(first, second));
    }
}
