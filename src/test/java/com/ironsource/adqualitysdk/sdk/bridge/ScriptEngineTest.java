/*
 * Runs the script engine from source to result. Each test turns a source string into a callback
 * with Invocable.fromJson and invokes it against the root scope of a ScriptRuntime, then checks
 * the returned value. setUp builds the runtime over a new EventDispatcher and NetworkSettings. It
 * then binds the numbers, a string and the test's own list and map under plain names. The scope
 * holds those two collections by reference, so assignments a script makes to their elements can be
 * read back from Java afterwards.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Callbacks read by Invocable.fromJson and run in a ScriptRuntime. The sources have no number literals
 * (the engine has no node for one): the values come from the runtime's root scope.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    /**
     * Rebuilt before each test; its scope is the root every script reads names from and writes
     * names into.
     */
    private ScriptRuntime runtime;
    private NetworkSettings settings;
    /**
     * Starts as [7, 8], so list[one] reads 8; JUnit creates a new test object for each method, so
     * each test gets a fresh list.
     */
    private final List<Object> list = new ArrayList<>(Arrays.asList(7, 8));
    /**
     * Empty until a script writes map[a]; the key is then the string "a", because the name a is
     * bound to "a".
     */
    private final Map<Object, Object> map = new HashMap<>();

    @Before
    public void setUp() {
        BridgeBase bridge = new SdkSettingsBridge("bridge");
        settings = new NetworkSettings(new JSONObject(), "key", "pkg", "net");
        EventDispatcher dispatcher = new EventDispatcher(RuntimeEnvironment.getApplication(), settings, new Storage(),
                new CustomFunctions(), bridge);
        // The registry passed here is the one the last test registers into, which is how a name
        // bound nowhere in the scope can still resolve.
        runtime = new ScriptRuntime(dispatcher, new CustomFunctions(), bridge, new MethodScanner(), settings.getRegistry());
        Request scope = runtime.getScope();
        scope.put("zero", 0);
        scope.put("one", 1);
        scope.put("two", 2);
        scope.put("three", 3);
        // Beyond int range, so big + two takes the long path: 5_000_000_000 + 2 gives
        // 5_000_000_002L.
        scope.put("big", 5_000_000_000L);
        // A double, so mixing it with an int gives a double: two + half is 2.5 and two / half is
        // 4.0.
        scope.put("half", 0.5d);
        scope.put("a", "a");
        scope.put("list", list);
        scope.put("map", map);
    }

    private Object run(String source) throws Exception {
        // Wraps the source as the only key of a JSON object, then invokes the callback with no
        // arguments against the root scope. getValue unwraps the result, so a return statement's
        // value comes back as is. A source that does not parse throws from this call.
        ParsedFunction callback = Invocable.fromJson("service", "callback", new JSONObject().put(Invocable.SOURCE_KEY, source));
        return callback.invoke(runtime.getScope(), runtime, Collections.emptyList()).getValue();
    }

    @Test
    public void operatorsComputeOnInts_longs_andDoubles() throws Exception {
        // The expectations pin the numeric rules: int with int stays int, a long widens the
        // result, a double wins over both, and int division truncates (3 / 2 gives 1).
        assertEquals(5, run("return two + three;"));
        assertEquals(5_000_000_002L, run("return big + two;"));
        assertEquals(2.5d, run("return two + half;"));
        assertEquals(1, run("return three - two;"));
        assertEquals(6, run("return two * three;"));
        assertEquals(1, run("return three / two;"));
        assertEquals(4.0d, run("return two / half;"));
        assertEquals(1, run("return three % two;"));
        // Multiplication binds first, so one + two * three is 1 + 6 = 7, while the parentheses
        // make it 3 * 3 = 9.
        assertEquals(7, run("return one + two * three;"));
        assertEquals(9, run("return (one + two) * three;"));
    }

    @Test
    public void comparisonsNotAndCoalesce() throws Exception {
        assertEquals(true, run("return two < three;"));
        assertEquals(true, run("return three > two;"));
        assertEquals(true, run("return two <= two;"));
        assertEquals(true, run("return two == two;"));
        assertEquals(true, run("return two != three;"));
        // differing numbers are unequal whatever the operator's shared counter holds
        Field counter = NotEqualsOp.class.getDeclaredField("counter");
        counter.setAccessible(true);
        // The field is static (it is set on null), so whatever an earlier invocation left in it
        // would otherwise still be there; 0 fixes its state before the comparison.
        counter.set(null, 0);
        assertEquals(true, run("return three != two;"));
        assertEquals(true, run("return a == a;"));
        // zero is falsy, so negating it gives true.
        assertEquals(true, run("return !zero;"));
        // || returns an operand, not a boolean: null is falsy, so the right side 3 is the result,
        // while two is truthy and comes back as 2.
        assertEquals(3, run("return null || three;"));
        assertEquals(2, run("return two || three;"));
        // Unlike ||, the expected result here is the boolean false, not the falsy operand 0.
        assertEquals(false, run("return one && zero;"));
    }

    @Test
    public void elementsOfListsAndMapsAreReadAndSet() throws Exception {
        assertEquals(8, run("return list[one];"));
        // Element assignment writes through to the Java list, so list.get(0) reads 3 on the next
        // line.
        assertEquals(3, run("list[zero] = three; return list[zero];"));
        assertEquals(3, list.get(0));
        // The index is the value of a, so the script writes under the key "a" in the test's own
        // map.
        assertEquals(2, run("map[a] = two; return map[a];"));
        assertEquals(2, map.get("a"));
    }

    @Test
    public void blocksLoopsReturnAndCatch() throws Exception {
        // The inner block shares the outer scope, so its assignment changes x and 2 is returned.
        assertEquals(2, run("x = one; { x = two; } return x;"));
        // The loop runs for i = 0, 1 and 2, adding one each time, so n ends at 3.
        assertEquals(3, run("n = zero; for (i = zero; i < three; i = i + one) { n = n + one; } return n;"));
        assertEquals(2, run("n = zero; while (one) { n = n + one; if (n == two) break; } return n;"));
        // continue skips i == 1, so only i = 0 and i = 2 count, giving 2.
        assertEquals(2, run("n = zero; for (i = zero; i < three; i = i + one) { if (i == one) continue; n = n + one; } return n;"));
        // A return inside a block or a loop body ends the whole callback, so the later return
        // never runs.
        assertEquals(1, run("{ return one; } return two;"));
        assertEquals(1, run("for (i = zero; i < three; i = i + one) { if (i == one) return i; } return two;"));
        assertEquals(3, run("if (zero) return one; else return three;"));
        // Int division by zero throws ArithmeticException, and catch binds that exception to e, so
        // the script returns the exception object itself.
        assertTrue(run("try { x = one / zero; } catch (e) { return e; }") instanceof ArithmeticException);
    }

    @Test
    public void anObjectLiteralTakesNamesAndValues() throws Exception {
        // A bare name becomes a key holding its bound value (two gives 2), and name = value sets
        // key x to 3.
        JSONObject object = (JSONObject) run("return {two, x = three};");
        assertEquals(2, object.get("two"));
        assertEquals(3, object.get("x"));
    }

    @Test
    public void anUnboundNameFindsANamedObject_andAParseErrorFails() throws Exception {
        assertThrows(NoSuchElementException.class, () -> new Request(runtime.getScope()).resolve("missing"));
        Invocable named = (member, args, ctx) -> member;
        // Registering in the runtime's own registry makes named resolvable from a script, though
        // no scope binds it.
        settings.getRegistry().register("named", named);
        assertSame(named, run("return named;"));
        // An unclosed parenthesis and a missing semicolon are both parse errors, reported as
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> run("return (two;"));
        assertThrows(IllegalArgumentException.class, () -> run("return two"));
    }
}
