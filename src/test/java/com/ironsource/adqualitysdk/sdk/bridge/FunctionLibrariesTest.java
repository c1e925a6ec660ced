/*
 * Tests script functions by looking each one up in a ScriptRuntime and invoking it with the
 * runtime's shared scope, the way a script would reach it. setUp builds a fresh runtime for each
 * test over a dispatcher with empty settings and stores one in the scope. Script callbacks built
 * by callback() read and write that scope, so tests can count their calls through it. Leaf and
 * Holder are small fixtures whose fields and methods the reflection tests search by type, by type
 * name and by depth.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The libraries as a runtime reaches them: ScriptRuntime's function lookup, under each method's name.
 * Fields, methods and the object-graph read are the reflection side's.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionLibrariesTest {
    /**
     * Its one field is a String, so a search for a String field on Leaf finds label.
     */
    static final class Leaf {
        private String label = "leaf";
    }

    static final class Version {
        static final String NAME = "1.2";
    }

    /**
     * Its only field is a Leaf, so a String is reachable only one level down, through leaf.label.
     * Its two declared methods, one package-private and one private, are what getMethods lists.
     */
    static final class Holder {
        private Leaf leaf = new Leaf();

        String describe() {
            return label();
        }

        private String label() {
            return leaf.label;
        }
    }

    private ScriptRuntime runtime;

    @Before
    public void setUp() {
        NetworkSettings settings = new NetworkSettings(new JSONObject(), "key", "pkg", "net");
        EventDispatcher dispatcher = new EventDispatcher(RuntimeEnvironment.getApplication(), settings, new Storage(),
                new CustomFunctions(), null);
        // The runtime gets the settings' registry and a fresh CustomFunctions of its own, apart
        // from the dispatcher's.
        runtime = new ScriptRuntime(dispatcher, new CustomFunctions(), null, new MethodScanner(), settings.getRegistry());
        // The callback sources in the tests add and compare with this value, for example "n = n +
        // one".
        runtime.getScope().put("one", 1);
    }

    private Object call(String name, Object... args) {
        // Functions are stored under their encoded names, so the plain name is encoded before the
        // lookup. The arguments are copied into an ArrayList, because Arrays.asList alone would
        // give a fixed-size list. getValue unwraps the invoke result.
        ScriptFunction function = runtime.getFunctions().lookup(Encoder.encode(name));
        return function.invoke(runtime.getScope(), runtime, new ArrayList<>(Arrays.asList(args))).getValue();
    }

    /** A callback as the program reads one (Invocable.fromJson): its parameters' key is hidden, so it takes none. */
    private static ParsedFunction callback(String source) throws Exception {
        // The JSON has only the source key, so the parsed function has no parameters.
        return Invocable.fromJson("service", "f", new JSONObject().put(Invocable.SOURCE_KEY, source));
    }

    @Test
    public void jsonIsPutGotCopiedAndMerged() throws Exception {
        JSONObject json = new JSONObject().put("a", 1);
        call("setJsonData", json);
        // setJsonData keeps the very object passed in: getJsonData returns the same instance, not
        // a copy.
        assertSame(json, call("getJsonData"));

        // copyJson gives a new object with the same content; mergeJson then adds b to that copy
        // while keeping a.
        JSONObject copy = (JSONObject) call("copyJson", json, false);
        assertNotSame(json, copy);
        assertEquals(1, copy.getInt("a"));

        call("mergeJson", copy, new JSONObject().put("b", 2), false);
        assertEquals(2, copy.getInt("b"));
        assertEquals(1, copy.getInt("a"));
    }

    @Test
    public void listIsFilteredAndMappedWithAScriptFunction() throws Exception {
        // The function reads no argument (see callback): it counts its calls, one for each item in turn
        List<Object> list = Arrays.asList("a", "b", "c", "d");
        runtime.getScope().put("n", 0);
        // Trace with n starting at 0: a makes n 1 and 2<1 is false; b makes n 2 and 2<2 is false;
        // c makes n 3 and d makes n 4, both true, so the result is [c, d].
        assertEquals(Arrays.asList("c", "d"), call("filter", list, callback("n = n + one; return one + one < n;")));
        // filter left n at 4, so it is reset; map then returns n after each increment, which gives
        // 1, 2, 3, 4.
        runtime.getScope().put("n", 0);
        assertEquals(Arrays.asList(1, 2, 3, 4), call("map", list, callback("n = n + one; return n;")));
    }

    @Test
    public void stringsAreSplitAndReplaced() {
        assertEquals(Arrays.asList("a", "b", "c"), call("splitValues", "a,b,c", ","));
        // The separator can be a single string or a list of strings; each one splits.
        assertEquals(Arrays.asList("a", "b", "c"), call("splitValues", "a-b_c", Arrays.asList("-", "_")));
        // With one separator, each occurrence is removed: "a.b.c" becomes "abc". With false as a
        // third argument, "a.b" gives an empty string.
        assertEquals("abc", call("replaceValues", "a.b.c", "."));
        assertEquals("", call("replaceValues", "a.b", ".", false));
        // Each listed string is removed in turn: "a-b_c" drops "-b" and "_" and leaves "ac".
        assertEquals("ac", call("replaceValues", "a-b_c", Arrays.asList("-b", "_")));
    }

    @Test
    public void theSdkFunctionsReadTheAppOfTheRuntime() {
        // The package name comes from the Robolectric application the dispatcher was built with.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), call("getPackageName"));
    }

    @Test
    public void aWrongArgumentTypeFails() {
        // The check's message is built from hidden strings, whose decoder fails first: the call still stops.
        assertThrows(RuntimeException.class, () -> call("splitValues", 5, ","));
        // A string where a list is expected also throws, even though the function argument is
        // null.
        assertThrows(RuntimeException.class, () -> call("filter", "not a list", null));
    }

    @Test
    public void aScriptTimerRunsItsFunctionLaterUnlessRemoved() throws Exception {
        Request scope = runtime.getScope();
        scope.put("runs", 0);
        ParsedFunction count = callback("runs = runs + one;");

        // The timer is due in 50 ms of main-looper time: after 49 ms the count is still 0, and one
        // more millisecond runs it once.
        call("callWithArgs", count, 50, Arrays.asList("ran"));
        ShadowLooper.idleMainLooper(49, TimeUnit.MILLISECONDS);
        assertEquals(0, scope.resolve("runs"));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, scope.resolve("runs"));

        // createObject wraps the same callback as a timer object. callQuietly on it before it is
        // due stops it: after 100 ms the count is still 1.
        Object timer = call("createObject", count, Arrays.asList("again"));
        call("callWithArgs", timer, 50);
        call("callQuietly", timer);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, scope.resolve("runs"));
    }

    @Test
    public void aBroadcastRegisteredByAScriptReachesItsReceiver() {
        Context app = RuntimeEnvironment.getApplication();
        final List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        // A receiver registered through the script function is reached by LocalBroadcaster, and
        // only once the main looper runs.
        call("registerReceiver", app, receiver, new IntentFilter("test.action"));
        LocalBroadcaster.getInstance(app).sendBroadcast(new Intent("test.action"));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("test.action"), received);

        call("unregisterReceiver", app, receiver);
        LocalBroadcaster.getInstance(app).sendBroadcast(new Intent("test.action"));
        ShadowLooper.idleMainLooper();
        // After unregisterReceiver, the second broadcast adds nothing, so the size stays 1.
        assertEquals(1, received.size());
    }

    @Test
    public void aFieldIsFoundOnAnObjectAndReadThroughAFilter() {
        // findField matches by field type and accepts a class or an instance. On a Holder
        // instance, the Leaf-typed field is leaf.
        Field field = (Field) call("findField", Leaf.class, String.class);
        assertEquals("label", field.getName());
        assertEquals("leaf", ((Field) call("findField", new Holder(), Leaf.class)).getName());
        // getField matches a type-name string: "java.lang.str" picks Leaf's String field.
        assertEquals("label", ((Field) call("getField", Leaf.class, "java.lang.str")).getName());

        MethodFilter.Builder filter = (MethodFilter.Builder) call("getFieldSignatures");
        // getFieldSignatures returns a filter builder; narrowed to a String return type,
        // invokeReflective reads the label value "leaf" from a new Leaf.
        assertEquals("leaf", call("invokeReflective", new Leaf(), filter.setReturnType(String.class).build()));
    }

    @Test
    public void aMissingFieldIsNull() {
        // A search with no match gives null rather than throwing. Holder's only field is a Leaf,
        // so no field answers "java.lang.str".
        assertNull(call("findField", Leaf.class, Integer.class));
        assertNull(call("getField", Holder.class, "java.lang.str"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMethodIsFoundAndAMissingOneIsNull() throws Exception {
        // With a default FieldConfig, the private label is listed too. The names are sorted
        // because reflection returns methods in no fixed order.
        List<Method> methods = (List<Method>) call("getMethods", Holder.class, new FieldConfig());
        List<String> names = new ArrayList<>();
        for (Method method : methods) {
            names.add(method.getName());
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("describe", "label"), names);
        // Leaf declares no methods, so getMethod finds none and returns null.
        assertNull(call("getMethod", new Leaf(), new FieldConfig()));
        assertEquals(true, call("hasMember", new Holder(), "describe", Collections.emptyList()));
        assertEquals(false, call("hasMember", new Holder(), "missing", Collections.emptyList()));

        // the filter's builder answers a member it does not know with null (on a thread of its own, so that a hang fails the test)
        final FieldConfig.Builder builder = (FieldConfig.Builder) call("createBuilder");
        FutureTask<Object> unknown = new FutureTask<>(() -> builder.invoke("missing", Collections.emptyList(), null));
        Thread thread = new Thread(unknown);
        // The thread is a daemon, so if the call never returns, the stuck thread cannot keep the
        // JVM alive after the timeout fails the test.
        thread.setDaemon(true);
        thread.start();
        assertNull(unknown.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aReflectiveProviderReadsTheFieldItsMatcherPicks() {
        final ParamMatcher matcher = new ParamMatcher.Builder().exactType(String.class).build();
        // The target matcher accepts only a value whose type is exactly String, checked against
        // this runtime's scope.
        FieldSearchSettings.TargetMatcher target = provider -> matcher.matches(provider, runtime.getScope(), runtime,
                Collections.emptyList());
        ConfigReader registry = ServiceLocator.getInstance().getRegistry();

        // At level 2, the search goes through Holder.leaf into Leaf.label. So the provider's field
        // is label and its value is "leaf". A level of -1 also finds it.
        Provider<Object> provider = registry.createProvider(new Holder(), new FieldSearchSettings.Builder().buildSimple(target, null, 2));
        assertEquals("label", provider.getField().getName());
        assertEquals("leaf", provider.get());
        assertEquals("leaf", registry.createProvider(new Holder(), new FieldSearchSettings.Builder().buildSimple(target, null, -1)).get());

        // The level bounds the depth: the String is in the second level of fields.
        assertNull(registry.createProvider(new Holder(), new FieldSearchSettings.Builder().buildSimple(target, null, 1)));
    }
}
