/*
 * Evaluates a named call node. evaluate first turns every argument into a plain value, then either
 * logs the first argument for one reserved name or dispatches the call. Dispatch tries a
 * ParsedFunction resolved through the request; if that throws, it tries the runtime's function
 * registry, then the custom functions after flushing the runtime. The name is stored in
 * Encoder.encode form, so getName, equals and hashCode all work on the encoded text. decodeText
 * rebuilds strings from the shared static char table while holding ByteCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FunctionCall extends Node {
	/**
	 * decodeText copies a slice of this table, so offset plus length must fit inside it.
	 */
	private static char[] cipherTable = new char[0];
	private static int stateSlot = 0;
	private static int guardCounter = 1;
	private String name;
	private Node[] args;

	/**
	 * The list is copied into an exactly sized array, so later changes to the list do not affect
	 * this node.
	 */
	public FunctionCall(String name, List<Node> args, AdQualityToken token) {
		super(token);
		this.name = Encoder.encode(name);
		this.args = new Node[args.size()];
		args.toArray(this.args);
	}

	/**
	 * Rethrows any Throwable without declaring it, by casting through an unchecked generic type.
	 * The null return is never reached; it lets callers write throw sneakyThrow(t).
	 */
	private static RuntimeException sneakyThrow(final Throwable t) {
		class SneakyThrower<T extends Throwable> {
			private void throwIt(final Throwable t) throws T {
				//noinspection unchecked
				throw (T) t;
			}
		}
		new SneakyThrower<Error>().throwIt(t);
		return null;
	}

	/**
	 * keyFeatures holds offset, length, a subtracted amount and a rotation. The steps run in a
	 * fixed order: slice, optional rebuild from the input bytes, rotate, optionally reverse, then
	 * subtract.
	 */
	private static String decodeText(String input, boolean reverse, int[] keyFeatures) {
		try {
			// ISO-8859-1 maps each char to one byte flag, and there must be at least length flags.
			byte[] controlFlags = input != null ? input.getBytes("ISO-8859-1") : null;
			synchronized (ByteCipher.lock) {
				int offset = keyFeatures[0];
				int length = keyFeatures[1];
				int multiplier = keyFeatures[2];
				int shiftAmount = keyFeatures[3];
				char[] shifted = cipherTable;
				char[] sectionA = new char[length];
				System.arraycopy(shifted, offset, sectionA, 0, length);
				if (controlFlags != null) {
					char[] sectionB = new char[length];
					ByteCipher.index = 0;
					char previous = 0x0000;
					while (ByteCipher.index < length) {
						// Each output char depends on the previous output, so the chars must be
						// built in order. For example, slice [3, 5] with flags [1, 0] gives
						// 3*2+1-0 = 7, then 5*2-7 = 3.
						sectionB[ByteCipher.index] = controlFlags[ByteCipher.index] == 0x01 ?
								(char) (((sectionA[ByteCipher.index] << 1) + 1) - previous)
								: (char) ((sectionA[ByteCipher.index] << 1) - previous);
						previous = sectionB[ByteCipher.index];
						ByteCipher.index++;
					}
					sectionA = sectionB;
				}

				if (shiftAmount > 0) {
					char[] buffer = new char[length];
					System.arraycopy(sectionA, 0, buffer, 0, length);
					// This is a left rotation by shiftAmount. With length 5 and shift 2, split is
					// 3, so "abcde" becomes "cdeab".
					int split = length - shiftAmount;
					System.arraycopy(buffer, 0, sectionA, split, shiftAmount);
					System.arraycopy(buffer, shiftAmount, sectionA, 0, split);
				}
				if (reverse) {
					char[] reversed = new char[length];
					ByteCipher.index = 0;
					while (ByteCipher.index < length) {
						reversed[ByteCipher.index] = sectionA[(length - ByteCipher.index) - 1];
						ByteCipher.index++;
					}
					sectionA = reversed;
				}

				if (multiplier > 0) {
					ByteCipher.index = 0;
					while (ByteCipher.index < sectionA.length) {
						// The third key value is subtracted from every char, not multiplied.
						sectionA[ByteCipher.index] = (char) (sectionA[ByteCipher.index] - keyFeatures[2]);
						ByteCipher.index++;
					}
				}

				return new String(sectionA);
			}
		} catch (Throwable t) {
			// This also carries the checked UnsupportedEncodingException out of the method without
			// a throws clause.
			throw sneakyThrow(t);
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean namesDiffer = true;
		if (this == obj) {
			return true;
		}
		if (obj != null) {
			int i2 = guardCounter + 73;
			stateSlot = i2 % 128;
			if (i2 % 2 != 0) {
				getClass();
				throw null;
			}
			if (getClass() == obj.getClass()) {
				FunctionCall functionCall = (FunctionCall) obj;
				if (!this.name.equals(functionCall.name)) {
					int i3 = guardCounter + 39;
					stateSlot = i3 % 128;
					return i3 % 2 == 0 ? false : namesDiffer;
				}
				// With equal names, the arguments are compared element by element using
				// Node.equals.
				return Arrays.equals(this.args, functionCall.args);
			}
		}
		int i4 = stateSlot + 113;
		guardCounter = i4 % 128;
		int i5 = i4 % 2;
		return false;
	}

	@Override
	public int hashCode() {
		int i2 = stateSlot;
		int i3 = i2 + 31;
		guardCounter = i3 % 128;
		int i4 = i3 % 2;
		String functionName = this.name;
		int hashCode;
		if (functionName != null) {
			hashCode = functionName.hashCode();
			int i5 = guardCounter + 109;
			stateSlot = i5 % 128;
			int i6 = i5 % 2;
		} else {
			i2 += 95;
			guardCounter = i2 % 128;
			if (i2 % 2 == 0) {
				int i7 = 5 / 3;
			}
			hashCode = 0;
		}
		// The name hash, or 0 for a null name, times 31, plus the element-wise hash of the
		// arguments.
		int hash = (hashCode * 31) + Arrays.hashCode(this.args);
		int i9 = guardCounter + 121;
		stateSlot = i9 % 128;
		int i10 = i9 % 2;
		return hash;
	}

	@Override
	public String toString() {
		int i2 = stateSlot + 13;
		guardCounter = i2 % 128;
		int i3 = i2 % 2;
		Node[] args = this.args;
		if (i3 == 0) {
			formatCall(args);
			throw null;
		}
		return formatCall(args);
	}

	/**
	 * Returns the internal array itself, so changes made by callers alter this node.
	 */
	final Node[] getArgs() {
		int i2 = guardCounter + 91;
		stateSlot = i2 % 128;
		if (i2 % 2 != 0) {
			super.hashCode();
			throw null;
		}
		return this.args;
	}

	@Override
	public Variant evaluate(Request request, ScriptRuntime runtime) {
		// Arguments are evaluated before any dispatch, so their side effects happen even on the
		// logging branch.
		List<Object> argValues = evaluateArgs(request, runtime);
		if (!getName().equals(decodeText("", true, new int[]{}).intern())) {
			try {
				// A failed resolve, a failed cast or a failed invocation all fall through to the
				// registry lookup in the catch.
				Variant called = ((ParsedFunction) request.resolve(getName())).invoke(request, runtime, argValues);
				return new Variant(called);
			} catch (Exception e) {
				if (runtime.getFunctions().lookup(getName()) != null) {
					// The registry lookup runs twice: once to test for a match, once to invoke.
					// The result has keep-alive turned off.
					Variant keepAlive = runtime.getFunctions().lookup(getName()).invoke(request, runtime, argValues).setKeepAlive(false);
					int i2 = stateSlot + 71;
					guardCounter = i2 % 128;
					if (i2 % 2 == 0) {
						int i3 = 90 / 0;
					}
					return keepAlive;
				}
				// This is the last fallback, used when neither the request nor the registry
				// handled the name; the custom functions receive the runtime, name, arguments and
				// request.
				CustomFunctions custom = runtime.getCustom();
				String name = getName();
				runtime.flush();
				Object returned = custom.invoke(runtime, name, argValues, request);
				Variant result = new Variant(returned);
				int i4 = stateSlot + 33;
				guardCounter = i4 % 128;
				if (i4 % 2 != 0) {
					return result;
				}
				Object[] nullArray = null;
				nullArray.hashCode();
				throw null;
			}
		}
		// This branch needs at least one argument; an empty list makes get(0) throw outside any
		// catch. Appending "" turns a null argument into "null".
		Logger.logDebug(decodeText("", true, new int[]{}).intern() + runtime.getTag(), argValues.get(0) + "");
		return new Variant(null);
	}

	String formatCall(Object[] values) {
		String text = this.name + decodeText("", false, new int[]{}).intern() + joinValues(values) + decodeText("", true, new int[]{}).intern();
		int i2 = guardCounter + 111;
		stateSlot = i2 % 128;
		int i3 = i2 % 2;
		return text;
	}

	final String getName() {
		int i2 = stateSlot + 95;
		guardCounter = i2 % 128;
		if (i2 % 2 != 0) {
			return this.name;
		}
		Object nullRef = null;
		nullRef.hashCode();
		throw null;
	}

	/**
	 * Each argument node is run through evaluateToEnd and only its raw value is kept, in argument
	 * order. No arguments give an empty list.
	 */
	final List<Object> evaluateArgs(Request request, ScriptRuntime runtime) {
		List<Object> values = new ArrayList<>();
		Node[] argNodes = this.args;
		int length = argNodes.length;
		int i2 = stateSlot + 125;
		guardCounter = i2 % 128;
		int i3 = i2 % 2;
		int argIndex = 0;
		while (argIndex < length) {
			int i7 = stateSlot + 35;
			guardCounter = i7 % 128;
			if (i7 % 2 == 0) {
				values.add(argNodes[argIndex].evaluateToEnd(request, runtime).getValue());
				argIndex += 48;
			} else {
				values.add(argNodes[argIndex].evaluateToEnd(request, runtime).getValue());
				argIndex++;
			}
			int i5 = guardCounter + 63;
			stateSlot = i5 % 128;
			int i6 = i5 % 2;
		}
		return values;
	}
}
