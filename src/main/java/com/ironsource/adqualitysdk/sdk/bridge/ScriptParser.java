/*
 * Recursive-descent parser over the items that ParsedItem.split produces, with next as the cursor
 * into items. parse reads statements until the items run out and chains them in order. Expressions
 * descend from assignment through precedence levels of binary signs to unary, postfix call, field
 * and index, and finally primary. resolve swaps in another item list and restores the outer list
 * and cursor afterwards, so it can run in the middle of a parse. Every mismatch ends in fail,
 * which throws with the source name and the offending item.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The script parser: turns a callback's source into statements and expressions of the engine's
 * nodes. The syntax is in the README. A parse error throws IllegalArgumentException.
 */
final class ScriptParser {
    /** Resolves one production of a list of items, such as an object literal's entry. */
    interface Callback {
        Object resolve(List list);
    }

    private final String sourceName;
    private List<ParsedItem> items;
    /**
     * items and next are the parser's only mutable state: parse resets them and resolve saves and
     * restores them, so one instance handles one parse at a time.
     */
    private int next;

    ScriptParser(String sourceName) {
        this.sourceName = sourceName;
    }

    /** Reports a parse error. */
    static void throwParseError(ScriptParser parser, String detail) {
        throw new IllegalArgumentException(parser.sourceName + ' ' + detail);
    }

    /** The source's statements, run in turn. */
    final BaseHandler parse(String source) {
        items = ParsedItem.split(source);
        next = 0;
        List<BaseHandler> statements = new ArrayList<>();
        // Each statement() call consumes at least one item or throws, so this loop ends.
        while (next < items.size()) {
            statements.add(statement());
        }
        // An empty source yields a ChainHandler with no statements.
        return new ChainHandler(statements);
    }

    /** The one expression that the whole list makes. */
    final Node resolve(List<ParsedItem> list) {
        // The outer list and cursor are saved here and restored in finally, even when the nested
        // parse throws, so the caller resumes exactly where it stopped.
        List<ParsedItem> outer = items;
        int outerNext = next;
        items = list;
        next = 0;
        try {
            Node node = expression();
            // Leftover items mean the list held more than one expression: for items a b, a is
            // parsed and the parse fails on b.
            if (next < items.size()) {
                fail();
            }
            return node;
        } finally {
            items = outer;
            next = outerNext;
        }
    }

    private BaseHandler statement() {
        if (accept("{")) {
            List<BaseHandler> statements = new ArrayList<>();
            // A missing closing brace fails in name() or expect once next reaches the end, since
            // accept never matches past the last item.
            while (!accept("}")) {
                statements.add(statement());
            }
            return new ChainHandler(statements);
        }
        if (accept("if")) {
            Node guard = condition();
            BaseHandler whenTrue = statement();
            // else binds to the nearest if, because the inner statement() call consumes it first.
            return new ConditionalNode(guard, whenTrue, accept("else") ? statement() : null);
        }
        if (accept("while")) {
            Node guard = condition();
            return new WhileNode(guard, statement());
        }
        if (accept("for")) {
            expect("(");
            Node initializer = peek(";") ? null : expression();
            expect(";");
            // The initializer and increment may be empty, but the condition is required: for(;;)
            // fails when expression() meets the second semicolon.
            Node guard = expression();
            expect(";");
            Node increment = peek(")") ? null : expression();
            expect(")");
            return new LoopNode(initializer, guard, increment, statement());
        }
        if (accept("try")) {
            ChainHandler primary = block();
            expect("catch");
            expect("(");
            // Arguments evaluate left to right, so name() advances first and the error token's
            // position is that of the item after the name, the closing parenthesis.
            Token error = new Token(name(), position());
            expect(")");
            return new TryCatchNode(primary, block(), error);
        }
        BaseHandler statement;
        if (accept("break")) {
            statement = new BreakNode();
        } else if (accept("continue")) {
            statement = new ContinueNode();
        } else if (accept("return")) {
            statement = new ReturnNode(peek(";") ? null : expression());
        } else {
            statement = new WrapperHandler(expression());
        }
        // Only these simple statements take a trailing semicolon; blocks, if, while, for and try
        // end with their body.
        expect(";");
        return statement;
    }

    private ChainHandler block() {
        if (!peek("{")) {
            fail();
        }
        // The cast holds because peek confirmed {, so statement() takes its block branch.
        return (ChainHandler) statement();
    }

    private Node condition() {
        expect("(");
        Node guard = expression();
        expect(")");
        return guard;
    }

    /** An assignment to a name or an element, or an operation. */
    private Node expression() {
        Node target = binary(0);
        // = is right-associative: a = b = c parses c, then b = c, then a = (b = c).
        if (!peek("=")) {
            return target;
        }
        AdQualityToken at = position();
        next++;
        Node value = expression();
        if (target instanceof Token) {
            return new PairNode((Token) target, value, at);
        }
        if (target instanceof ElementGet) {
            ElementGet element = (ElementGet) target;
            return new ElementSet(element.getLeft(), element.getRight(), value, at);
        }
        // Only a bare name or an index access can be assigned; a field target such as a.b = c
        // fails. fail always throws, so the null return is never reached.
        fail();
        return null;
    }

    /** The binary signs, from the loosest to the tightest. */
    private static final String[][] LEVELS = {{"||"}, {"&&"}, {"==", "!="}, {"<", ">", "<="}, {"+", "-"},
            {"*", "/", "%"}};

    /**
     * LEVELS runs from loosest to tightest. Each operand is parsed at the next tighter level, so 1
     * + 2 * 3 groups as 1 + (2 * 3).
     */
    private Node binary(int level) {
        if (level == LEVELS.length) {
            return unary();
        }
        Node left = binary(level + 1);
        // The loop makes each level left-associative: 8 - 3 - 2 builds (8 - 3) - 2.
        while (true) {
            String sign = null;
            for (String candidate : LEVELS[level]) {
                if (peek(candidate)) {
                    sign = candidate;
                }
            }
            if (sign == null) {
                return left;
            }
            // The position is taken before next++, so the operation node points at its sign.
            AdQualityToken at = position();
            next++;
            left = operation(sign, left, binary(level + 1), at);
        }
    }

    private static Node operation(String sign, Node left, Node right, AdQualityToken at) {
        switch (sign) {
            case "||": return new CoalesceOp(left, right, at);
            case "&&": return new AndOp(left, right, at);
            case "==": return new EqualityCheck(left, right, at);
            case "!=": return new NotEqualsOp(left, right, at);
            case "<": return new LessThanOp(left, right, at);
            case ">": return new GreaterThanOp(left, right, at);
            case "<=": return new LessOrEqualOp(left, right, at);
            case "+": return new AddOp(left, right, at);
            case "-": return new SubtractOp(left, right, at);
            case "*": return new MultiplyOp(left, right, at);
            case "/": return new DivideOperator(left, right, at);
            // % is the only other sign that binary passes here.
            default: return new ModuloOperator(left, right, at);
        }
    }

    private Node unary() {
        if (peek("!")) {
            AdQualityToken at = position();
            next++;
            // ! nests, so !!a is Not(Not(a)). It binds tighter than any binary sign but looser
            // than postfixes, so !a.b negates a.b.
            return new NotOp(unary(), at);
        }
        Node node = primary();
        while (true) {
            AdQualityToken at = position();
            // Only a bare name can be called. In a.f(x), a.f is a FieldValue, so ( is not consumed
            // and the enclosing statement fails when it expects a semicolon; f(x)(y) fails the
            // same way.
            if (node instanceof Token && accept("(")) {
                List<Node> args = new ArrayList<>();
                while (!accept(")")) {
                    if (!args.isEmpty()) {
                        // Arguments are comma-separated; f(a,) fails because expression() meets )
                        // and name() rejects it.
                        expect(",");
                    }
                    args.add(expression());
                }
                node = new FunctionCall(((Token) node).getValue(), args, at);
            } else if (accept(".")) {
                node = new FieldValue(node, name(), at);
            } else if (accept("[")) {
                Node index = expression();
                expect("]");
                node = new ElementGet(index, node, at);
            } else {
                return node;
            }
        }
    }

    private Node primary() {
        AdQualityToken at = position();
        if (next < items.size() && items.get(next).kind == ParsedItem.STRING) {
            return new StringValue(items.get(next++).text, at);
        }
        if (accept("null")) {
            // Any word not handled above is read by name() as a Token name.
            return NullNode.getInstance();
        }
        if (accept("(")) {
            Node node = expression();
            expect(")");
            return node;
        }
        // Here { starts an object literal, but at the start of a statement the same sign opens a
        // block, so an expression statement cannot begin with an object literal.
        if (accept("{")) {
            return object(at);
        }
        return new Token(name(), at);
    }

    /** An object literal's entries, each a name (its value is the name's) or a name and its value. */
    private Node object(AdQualityToken at) {
        Map<String, Node> entries = new HashMap<>();
        ObjectEntryParser entry = new ObjectEntryParser(this);
        List<ParsedItem> list = new ArrayList<>();
        int depth = 0;
        while (true) {
            // Running out of items before the closing brace fails.
            if (next >= items.size()) {
                fail();
            }
            ParsedItem item = items.get(next++);
            boolean end = depth == 0 && item.is("}");
            if (end || depth == 0 && item.is(",")) {
                // An empty list is skipped only at the closing brace, so {} gives no entries,
                // while the empty entry before the comma in {,} is still handed to the entry
                // parser.
                if (!list.isEmpty() || !end) {
                    Node node = (Node) entry.resolve(list);
                    Token name = node instanceof PairNode ? ((PairNode) node).getLeft() : (Token) node;
                    // Entries are keyed by name in a HashMap, so a later entry with the same name
                    // replaces an earlier one.
                    entries.put(name.getValue(), node);
                }
                if (end) {
                    return new ObjectValue(entries, at);
                }
                list = new ArrayList<>();
                continue;
            }
            // depth counts open parentheses, brackets and braces, so commas inside a nested f(1,
            // 2) stay within the current entry.
            depth += item.is("{") || item.is("(") || item.is("[") ? 1 : item.is("}") || item.is(")") || item.is("]") ? -1 : 0;
            list.add(item);
        }
    }

    private String name() {
        if (next >= items.size() || items.get(next).kind != ParsedItem.NAME) {
            fail();
        }
        return items.get(next++).text;
    }

    private AdQualityToken position() {
        // -1 marks a position past the last item.
        return AdQualityToken.create(sourceName, next < items.size() ? items.get(next).position : -1);
    }

    private boolean peek(String sign) {
        return next < items.size() && items.get(next).is(sign);
    }

    private boolean accept(String sign) {
        if (peek(sign)) {
            next++;
            return true;
        }
        return false;
    }

    private void expect(String sign) {
        if (!accept(sign)) {
            fail();
        }
    }

    private void fail() {
        // At the end of the items the detail is the item count, since there is no item to show.
        throwParseError(this, next < items.size() ? items.get(next).toString() : String.valueOf(items.size()));
    }
}
