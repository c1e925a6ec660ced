package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebViewFunctions extends BaseFunction {
	// Counters driving the opaque branch predicates below.
	 static int callCounter = 1;
	 static int stateIndex = 0;
	private static long longKey = 0L;
	private static char charKeyA = 0;
	private static char charKeyE = 0x0000AD5D;
	private static char charKeyC = 0x0000E8F3;
	private static int seedKey = -1931978123;
	private static char charKeyD = 0x00009EF7;
	private static char charKeyB = 0x0000DBAF;

	private static boolean isFlagSet(List<Object> args, int position) {
		stateIndex = (callCounter + 101) % 128;
		if (stateIndex % 2 != 0) {
			int size = args.size();
			int trap = 25 / 0;
			if (size <= position) {
				return false;
			}
		} else if (args.size() <= position) {
			return false;
		}

		if (getArg(args, position, Boolean.class).booleanValue()) {
			stateIndex = (callCounter + 61) % 128;
			if (stateIndex % 2 != 0) {
				int trap = 79 / 0;
			}
			return true;
		}
		return false;
	}

	private static List<Object> concatArgs(List<Object> needle, Object... haystack) {
		List<Object> combined = new ArrayList<Object>(Arrays.asList(haystack));
		if (needle != null) {
			callCounter = (stateIndex + 75) % 128;
			if (callCounter % 2 == 0) {
				combined.addAll(needle);
				int trap = 28 / 0;
			} else {
				combined.addAll(needle);
			}
			callCounter = (stateIndex + 103) % 128;
		}

		return combined;
	}

	static List<Object> appendArgs(List<Object> args, Object[] values) {
		callCounter = (stateIndex + 119) % 128;
		List<Object> combined = concatArgs(args, values);
		callCounter = (stateIndex + 125) % 128;
		if (callCounter % 2 == 0) {
			int trap = 50 / 0;
		}
		return combined;
	}

	public final Object createPlayerCallback(ScriptRuntime runtime, List<Object> args, Request request) {
		ScriptBroadcastReceiver callback;

		try {
			ParsedFunction player = getArg(args, 0, ParsedFunction.class);
			List<Object> callbackArgs = getArgList(args, 1);
			boolean synchronous = isFlagSet(args, 2);
			
			callback = new ScriptBroadcastReceiver(this, synchronous, player, request, runtime, callbackArgs);
		} catch (Exception e) {
			ErrorReporter.report(runtime.getName(), decryptPrefix("", 31 - ImageFormat.getBitsPerPixel(0)).intern(), e);
			return null;
		}

		callCounter = (stateIndex + 115) % 128;
		if (callCounter % 2 == 0) {
			int trap = 84 / 0;
		}
		return callback;
	}

	// Decodes an obfuscated string with a rolling four-char key state.
	private static String decryptString(String input, int seed, char keyA, String keyStream1, String keyStream2) {
		char[] stream2 = (char[]) (keyStream2 != null ? keyStream2.toCharArray() : keyStream2);
		char[] stream1 = (char[]) (keyStream1 != null ? keyStream1.toCharArray() : keyStream1);
		char[] data = (char[]) (input != null ? input.toCharArray() : input);
			synchronized (CipherState.lock) {
			char[] state2 = (char[]) stream2.clone();
			char[] state1 = (char[]) stream1.clone();
			state2[0] = (char) (keyA ^ state2[0]);
				state1[2] += (char) seed;
			int dataLength = data.length;
			char[] result = new char[dataLength];
			CipherState.index = 0;

			while (CipherState.index < dataLength) {
				int next1 = (CipherState.index + 2) % 4;
				int next2 = (CipherState.index + 3) % 4;
				CipherState.value = (char) ((state2[CipherState.index % 4] * 32718 + state1[next1]) % 65535);
				state1[next2] = (char) ((state2[next2] * 32718 + state1[next1]) / 65535);
				state2[next2] = CipherState.value;
				result[CipherState.index] = (char) (state2[next2] ^ data[CipherState.index] ^ longKey ^ seedKey ^ charKeyA);
				++CipherState.index;
			}

			return new String(result);
		}
	}

	public final Object createViewEventCallback(final ScriptRuntime runtime, List<Object> args, final Request request) {
		SafeClickListener.ClickHandler callback;

		try {
			final ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
			final List<Object> argList = getArgList(args, 1);
			callback = new SafeClickListener.ClickHandler() {
				@Override
				public final void handleClick(SafeClickListener listener, View view) {
					invocable.invoke(request, runtime, WebViewFunctions.appendArgs(argList, new Object[]{this, listener, view}));
				}
			};
		} catch (Exception e) {
			ErrorReporter.report(runtime.getName(), decryptPrefix("", 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e);
			return null;
		}

		stateIndex = (callCounter + 89) % 128;
		return callback;
	}

	public final Registration createHandlerCallback(final ScriptRuntime runtime, List<Object> args, Request request) {
		final ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
		List<Object> argList = new ArrayList<Object>();
		if (args.size() > 1) {
			stateIndex = (callCounter + 83) % 128;
			argList.addAll(getArg(args, 1, List.class));
			callCounter = (stateIndex + 111) % 128;
		}

		return invocable != null ? new ScriptFrameCallback(argList, invocable, request, runtime) : null;
	}

	public final Object createTouchCallback(final ScriptRuntime runtime, List<Object> args, final Request request) {
		TouchListenerWrapper.TouchCallback callback;

		try {
			final ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
			final List<Object> argList = getArgList(args, 1);
			callback = new TouchListenerWrapper.TouchCallback() {
				@Override
				public final boolean handleTouch(TouchListenerWrapper handler, View view, MotionEvent event) {
					return invocable.invoke(request, runtime, WebViewFunctions.appendArgs(argList, new Object[]{this, handler, view, event})).asBoolean();
				}
			};
		} catch (Exception e) {
			ErrorReporter.report(runtime.getName(), decryptPrefix("", 34 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), e);
			return null;
		}

		stateIndex = (callCounter + 39) % 128;
		return callback;
	}

	// Block-decodes char pairs and keeps the first {@code offset} chars.
	private static String decryptPrefix(String input, int offset) {
		char[] data = (char[]) (input != null ? input.toCharArray() : input);
		synchronized (ByteDecodeState.lock) {
			char[] result = new char[data.length];
			ByteDecodeState.index = 0;
			char[] block = new char[2];

			while (ByteDecodeState.index < data.length) {
				block[0] = data[ByteDecodeState.index];
				block[1] = data[ByteDecodeState.index + 1];

				int sum = 58224;
				for (int i = 0; i < 0x10; i++) {
					block[1] -= ((block[0] << 4) + charKeyC ^ (sum + block[0]) ^ (block[0] >>> 5) + charKeyE);
					block[0] -= (((block[1] << 4) + charKeyD) ^ ((block[1] + sum) ^ ((block[1] >>> 5) + charKeyB)));
					sum -= 40503;
				}

				result[ByteDecodeState.index] = block[0];
				result[ByteDecodeState.index + 1] = block[1];
				ByteDecodeState.index += 2;
			}

			return new String(result, 0, offset);
		}
	}

	public static WebViewClient createWebViewClient(List<Object> args) {
		stateIndex = (callCounter + 117) % 128;
		WebViewClient client = WebViewUtils.getWebViewClient(getArg(args, 0, WebView.class));
		callCounter = (stateIndex + 109) % 128;
		return client;
	}

	public final Object createProxy(ScriptRuntime runtime, List<Object> args) {
		Class clazz = getArg(args, 0, Class.class);
		Object instance = getArg(args, 1, Object.class);
		boolean flagEnabled = false;

		if (args.size() > 2) {
			stateIndex = (callCounter + 55) % 128;
			flagEnabled = getArg(args, 2, Boolean.class).booleanValue();
		}

		String name;
		if (args.size() > 3) {
			callCounter = (stateIndex + 63) % 128;
			name = getArg(args, 3, String.class);
		} else {
			name = clazz.getSimpleName();
		}

		Object proxy = ProxyFactory.createProxy(clazz, instance, new ScriptProxyHandler(this, name, flagEnabled, runtime));
		callCounter = (stateIndex + 43) % 128;
		return proxy;
	}

	public static Object registerHandler(List<Object> args) {
		callCounter = (stateIndex + 65) % 128;
		Registration reg = getArg(args, callCounter % 2 == 0 ? 1 : 0, Registration.class);
		FrameDispatcher.getInstance().register(reg);
		stateIndex = (callCounter + 89) % 128;
		if (stateIndex % 2 != 0) {
			((WebViewFunctions) null).superHashCode();
			throw null;
		}
		return null;
	}

	public static WebChromeClient createWebChromeClient(List<Object> args) {
		callCounter = (stateIndex + 11) % 128;
		return WebViewUtils.getWebChromeClient(getArg(args, callCounter % 2 == 0 ? 1 : 0, WebView.class));
	}

	public final Object setPlayerListener(List<Object> args) {
		stateIndex = (callCounter + 7) % 128;
		MediaPlayer player;
		InfoListenerWrapper.InfoHandler handler;
		boolean passThrough;
		if (stateIndex % 2 != 0) {
			player = getArg(args, 0, MediaPlayer.class);
			handler = getArg(args, 1, InfoListenerWrapper.InfoHandler.class);
			passThrough = isFlagSet(args, 4);
		} else {
			player = getArg(args, 0, MediaPlayer.class);
			handler = getArg(args, 1, InfoListenerWrapper.InfoHandler.class);
			passThrough = isFlagSet(args, 2);
		}

		if (passThrough) {
			VideoViews.setInfoListener(player, handler);
		} else {
			VideoViews.setInfoListener(player, new MainThreadInfoHandler(handler));
			callCounter = (stateIndex + 73) % 128;
		}

		stateIndex = (callCounter + 73) % 128;
		if (stateIndex % 2 != 0) {
			int trap = 56 / 0;
		}
		return null;
	}

	public final Object bindPlayerListener(List<Object> args) {
		callCounter = (stateIndex + 95) % 128;
		MediaPlayer player;
		SeekCompleteListenerWrapper.SeekHandler handler;
		if (callCounter % 2 == 0) {
			player = getArg(args, 1, MediaPlayer.class);
			handler = getArg(args, 1, SeekCompleteListenerWrapper.SeekHandler.class);
			if (!isFlagSet(args, 4)) {
				VideoViews.setSeekListener(player, new MainThreadSeekHandler(handler));
				return null;
			}
		} else {
			player = getArg(args, 0, MediaPlayer.class);
			handler = getArg(args, 1, SeekCompleteListenerWrapper.SeekHandler.class);
			if (!isFlagSet(args, 2)) {
				VideoViews.setSeekListener(player, new MainThreadSeekHandler(handler));
				return null;
			}
		}

		VideoViews.setSeekListener(player, handler);
		callCounter = (stateIndex + 75) % 128;
		return null;
	}

	public static Object releaseViewWrapper(List<Object> args) {
		stateIndex = (callCounter + 75) % 128;
		WebViewJsBridge jsBridge = getArg(args, stateIndex % 2 != 0 ? 1 : 0, WebViewJsBridge.class);
		jsBridge.refresh();
		return null;
	}

	public static boolean evaluateBoolean(List<Object> args) {
		callCounter = (stateIndex + 119) % 128;
		boolean flag = ProxyFactory.evaluate(getArg(args, 0, Object.class));
		stateIndex = (callCounter + 7) % 128;
		if (stateIndex % 2 != 0) {
			((WebViewFunctions) null).superHashCode();
			throw null;
		}
		return flag;
	}

	public final Object createErrorCallback(final ScriptRuntime runtime, List<Object> args, final Request request) {
		InfoListenerWrapper.InfoHandler callback;

		try {
			final ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
			final List<Object> argList = getArgList(args, 1);
			callback = new InfoListenerWrapper.InfoHandler() {
				@Override
				public final boolean handleInfo(InfoListenerWrapper handler, MediaPlayer player, int code, int extra) {
					return invocable.invoke(request, runtime, WebViewFunctions.appendArgs(argList, new Object[]{this, handler, player, code, extra})).asBoolean();
				}
			};
		} catch (Exception e) {
			ErrorReporter.report(runtime.getName(), decryptString("", ImageFormat.getBitsPerPixel(0) + 1, (char) (63580 - TextUtils.lastIndexOf("", '0')), "\u0000\u0000\u0000\u0000", "").intern(), e);
			return null;
		}

		callCounter = (stateIndex + 31) % 128;
		return callback;
	}

	public final Object setViewListener(List<Object> args) {
		stateIndex = (callCounter + 1) % 128;
		View view;
		SafeClickListener.ClickHandler handler;
		if (stateIndex % 2 != 0) {
			view = getArg(args, 1, View.class);
			handler = getArg(args, 0, SafeClickListener.ClickHandler.class);
			if (!isFlagSet(args, 5)) {
				VideoViews.setClickHandler(view, new MainThreadClickHandler(handler));
				return null;
			}
		} else {
			view = getArg(args, 0, View.class);
			handler = getArg(args, 1, SafeClickListener.ClickHandler.class);
			if (!isFlagSet(args, 2)) {
				VideoViews.setClickHandler(view, new MainThreadClickHandler(handler));
				return null;
			}
		}

		VideoViews.setClickHandler(view, handler);
		stateIndex = (callCounter + 87) % 128;
		return null;
	}

	public final Object createCompletionCallback(final ScriptRuntime runtime, List<Object> args, final Request request) {
		SeekCompleteListenerWrapper.SeekHandler callback;

		try {
			final ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
			final List<Object> argList = getArgList(args, 1);
			callback = new SeekCompleteListenerWrapper.SeekHandler() {
				@Override
				public final void handleSeekComplete(SeekCompleteListenerWrapper handler, MediaPlayer player) {
					invocable.invoke(request, runtime, WebViewFunctions.appendArgs(argList, new Object[]{this, handler, player}));
				}
			};
		} catch (Exception e) {
			String name = runtime.getName();
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
			ErrorReporter.report(name, decryptString("", 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (1 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)), "\u0000\u0000\u0000\u0000", "").intern(), e);
			return null;
		}

		callCounter = (stateIndex + 75) % 128;
		if (callCounter % 2 == 0) {
			((WebViewFunctions) null).superHashCode();
			throw null;
		}
		return callback;
	}

	public final Object createInfoCallback(final ScriptRuntime runtime, List<Object> args, final Request request) {
		CompletionListenerWrapper.CompletionCallback callback;

		try {
			final ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
			final List<Object> argList = getArgList(args, 1);
			callback = new CompletionListenerWrapper.CompletionCallback() {
				@Override
				public final void handleCompletion(CompletionListenerWrapper handler, MediaPlayer player) {
					invocable.invoke(request, runtime, WebViewFunctions.appendArgs(argList, new Object[]{this, handler, player}));
				}
			};
		} catch (Exception e) {
			ErrorReporter.report(runtime.getName(), decryptPrefix("", View.MeasureSpec.getSize(0) + 46).intern(), e);
			return null;
		}

		stateIndex = (callCounter + 121) % 128;
		return callback;
	}

	public final Object setCompletionListener(List<Object> args) {
		MediaPlayer player = getArg(args, 0, MediaPlayer.class);
		CompletionListenerWrapper.CompletionCallback callback = getArg(args, 1, CompletionListenerWrapper.CompletionCallback.class);
		if (!isFlagSet(args, 2)) {
			VideoViews.setCompletionListener(player, new MainThreadCompletionCallback(callback));
			callCounter = (stateIndex + 73) % 128;
		} else {
			callCounter = (stateIndex + 63) % 128;
			VideoViews.setCompletionListener(player, callback);
		}

		stateIndex = (callCounter + 73) % 128;
		return null;
	}

	public final Object createSeekCallback(final ScriptRuntime runtime, List<Object> args, final Request request) {
		PreparedListenerWrapper.PreparedHandler callback;

		try {
			final ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
			final List<Object> argList = getArgList(args, 1);
			callback = new PreparedListenerWrapper.PreparedHandler() {
				@Override
				public final void handlePrepared(PreparedListenerWrapper handler, MediaPlayer player) {
					invocable.invoke(request, runtime, WebViewFunctions.appendArgs(argList, new Object[]{this, handler, player}));
				}
			};
		} catch (Exception e) {
			ErrorReporter.report(runtime.getName(), decryptPrefix("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 44).intern(), e);
			return null;
		}

		callCounter = (stateIndex + 85) % 128;
		return callback;
	}

	public static Object getResultValue(List<Object> args) {
		callCounter = (stateIndex + 57) % 128;
		MapSource source = getArg(args, 0, MapSource.class);
		if (source != null) {
			stateIndex = (callCounter + 65) % 128;
			if (stateIndex % 2 != 0) {
				source.getValue();
				throw null;
			}
			return source.getValue();
		}

		stateIndex = (callCounter + 3) % 128;
		if (stateIndex % 2 != 0) {
			throw null;
		}
		return null;
	}

	public static WebViewJsBridge getViewWrapper(List<Object> args) {
		callCounter = (stateIndex + 61) % 128;
		WebView view;
		int flag;
		if (callCounter % 2 == 0) {
			view = getArg(args, 0, WebView.class);
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			flag = 16 >> (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		} else {
			view = getArg(args, 0, WebView.class);
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			flag = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8;
		}

		return WebViewJsBridge.getInstance(view, decryptPrefix("", flag).intern());
	}

	public final Object setTouchListener(List<Object> args) {
		stateIndex = (callCounter + 99) % 128;
		View view;
		TouchListenerWrapper.TouchCallback callback;
		boolean passThrough;
		if (stateIndex % 2 != 0) {
			view = getArg(args, 0, View.class);
			callback = getArg(args, 0, TouchListenerWrapper.TouchCallback.class);
			passThrough = isFlagSet(args, 4);
		} else {
			view = getArg(args, 0, View.class);
			callback = getArg(args, 1, TouchListenerWrapper.TouchCallback.class);
			passThrough = isFlagSet(args, 2);
		}

		if (passThrough) {
			VideoViews.setTouchHandler(view, callback);
		} else {
			VideoViews.setTouchHandler(view, new MainThreadTouchCallback(callback));
		}

		stateIndex = (callCounter + 33) % 128;
		return null;
	}

	public static View.OnTouchListener createTouchListener(List<Object> args) {
		callCounter = (stateIndex + 69) % 128;
		View view = getArg(args, callCounter % 2 == 0 ? 1 : 0, View.class);
		View.OnTouchListener listener = VideoViews.getTouchListener(view);
		callCounter = (stateIndex + 57) % 128;
		if (callCounter % 2 == 0) {
			((WebViewFunctions) null).superHashCode();
			throw null;
		}
		return listener;
	}

	public static View.OnClickListener createClickListener(List<Object> args) {
		stateIndex = (callCounter + 3) % 128;
		View.OnClickListener listener = VideoViews.getClickListener(getArg(args, 0, View.class));
		stateIndex = (callCounter + 107) % 128;
		return listener;
	}

	public static Object callViewWrapperMethod(List<Object> args) {
		callCounter = (stateIndex + 55) % 128;
		WebViewJsBridge bridge = getArg(args, 0, WebViewJsBridge.class);
		bridge.reload();
		callCounter = (stateIndex + 89) % 128;
		if (callCounter % 2 == 0) {
			((WebViewFunctions) null).superHashCode();
			throw null;
		}
		return null;
	}

	public static Object unregisterHandler(List<Object> args) {
		callCounter = (stateIndex + 43) % 128;
		Registration reg = getArg(args, 0, Registration.class);
		FrameDispatcher.getInstance().unregister(reg);
		stateIndex = (callCounter + 119) % 128;
		if (stateIndex % 2 != 0) {
			int trap = 87 / 0;
		}
		return null;
	}

	public final Object setPlayerListenerAlt(List<Object> args) {
		MediaPlayer player = getArg(args, 0, MediaPlayer.class);
		PreparedListenerWrapper.PreparedHandler handler = getArg(args, 1, PreparedListenerWrapper.PreparedHandler.class);
		if (isFlagSet(args, 2)) {
			callCounter = (stateIndex + 25) % 128;
			if (callCounter % 2 == 0) {
				VideoViews.setPreparedListener(player, handler);
				throw null;
			}
			VideoViews.setPreparedListener(player, handler);
		} else {
			VideoViews.setPreparedListener(player, new MainThreadPreparedHandler(handler));
		}

		callCounter = (stateIndex + 71) % 128;
		return null;
	}

	public final Object createListenerCallback(ScriptRuntime runtime, List<Object> args, Request request) {
		ScriptLayoutChangeListener callback;
		try {
			ParsedFunction invocable = getArg(args, 0, ParsedFunction.class);
			List<Object> argList = getArgList(args, 1);
			boolean synchronous = isFlagSet(args, 2);
			callback = new ScriptLayoutChangeListener(this, argList, synchronous, invocable, request, runtime);
		} catch (Exception ex) {
			ErrorReporter.report(runtime.getName(), decryptPrefix("", 36 - MotionEvent.axisFromString("")).intern(), ex);
			return null;
		}

		callCounter = (stateIndex + 117) % 128;
		if (callCounter % 2 == 0) {
			int trap = 7 / 0;
		}
		return callback;
	}

	public final Object createMediaCallback(ScriptRuntime runtime, List<Object> args, Request request) {
		ScriptAttachStateListener callback;
		try {
			final ParsedFunction attachFunction = getArg(args, 0, ParsedFunction.class);
			final ParsedFunction detachFunction = getArg(args, 1, ParsedFunction.class);
			final List<Object> argList = getArgList(args, 2);
			boolean synchronous = isFlagSet(args, 3);
			callback = new ScriptAttachStateListener(this, attachFunction, detachFunction, argList, synchronous, request, runtime);
		} catch (Exception ex) {
			ErrorReporter.report(runtime.getName(), decryptPrefix("", 42 - Color.red(0)).intern(), ex);
			return null;
		}

		stateIndex = (callCounter + 25) % 128;
		return callback;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
