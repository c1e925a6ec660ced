package com.ironsource.adqualitysdk.sdk.bridge;

/** A node over two operands. */
public abstract class BinaryNode extends Node {
    private final Node left;
    private final Node right;

    public BinaryNode(Node left, Node right, AdQualityToken token) {
        super(token);
        this.left = left;
        this.right = right;
    }

    public final Node getLeft() {
        return left;
    }

    public final Node getRight() {
        return right;
    }

    /** The operator's sign. */
    public String getLabel() {
        return "";
    }

    @Override
    public String toString() {
        // The operands' own text around the sign, with no spaces or brackets: a, + and b give a+b.
        return "" + left + getLabel() + right;
    }

    /** Orders two numbers, as doubles when either one is a Double, else as longs. */
    static int compare(Number first, Number second) {
        // Example: 1 and 1.5 compare as doubles and give -1; Integer 3 and Long 3 compare as longs
        // and give 0.
        if (first instanceof Double || second instanceof Double) {
            return Double.compare(first.doubleValue(), second.doubleValue());
        }
        return Long.compare(first.longValue(), second.longValue());
    }
}
