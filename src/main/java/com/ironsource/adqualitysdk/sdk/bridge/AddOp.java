package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddOp extends BinaryNode {
    // Control-flow counters.
    private static int shadowCounter;
    private static int counter = 1;
    private static char[] keyChars = {21};

    public AddOp(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    // Decodes an obfuscated string constant from the shared char table.
    private static String decode(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (ByteCipher.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(keyChars, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    ByteCipher.index = 0;
                    char c = 0;
                    while (ByteCipher.index < i2) {
                        if (bytes[ByteCipher.index] == 1) {
                            cArr2[ByteCipher.index] = (char) (((cArr[ByteCipher.index] << 1) + 1) - c);
                        } else {
                            cArr2[ByteCipher.index] = (char) ((cArr[ByteCipher.index] << 1) - c);
                        }
                        c = cArr2[ByteCipher.index];
                        ByteCipher.index++;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    ByteCipher.index = 0;
                    while (ByteCipher.index < i2) {
                        cArr4[ByteCipher.index] = cArr[(i2 - ByteCipher.index) - 1];
                        ByteCipher.index++;
                    }
                    cArr = cArr4;
                }
                if (i3 > 0) {
                    ByteCipher.index = 0;
                    while (ByteCipher.index < i2) {
                        cArr[ByteCipher.index] = (char) (cArr[ByteCipher.index] - iArr[2]);
                        ByteCipher.index++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        Variant leftValue = getLeft().evaluateToEnd(request, runtime);
        Variant rightValue = getRight().evaluateToEnd(request, runtime);
        if (!(leftValue.getValue() instanceof String)) {
            int i2 = shadowCounter + 17;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                boolean rightIsString = rightValue.getValue() instanceof String;
                throw null;
            }
            if (!(rightValue.getValue() instanceof String)) {
                Number leftNumber = leftValue.asNumber();
                Number rightNumber = rightValue.asNumber();
                if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
                    if (!(leftNumber instanceof Long)) {
                        int i3 = counter + 67;
                        shadowCounter = i3 % 128;
                        boolean rightIsLong;
                        if (i3 % 2 != 0) {
                            rightIsLong = rightNumber instanceof Long;
                            int i4 = 32 / 0;
                        } else {
                            rightIsLong = rightNumber instanceof Long;
                        }
                        if (!rightIsLong) {
                            return new Variant(leftNumber.intValue() + rightNumber.intValue());
                        }
                    }
                    return new Variant(leftNumber.longValue() + rightNumber.longValue());
                }
                return new Variant(leftNumber.doubleValue() + rightNumber.doubleValue());
            }
        }
        return new Variant(new StringBuilder().append(leftValue.getValue()).append(rightValue.getValue()).toString());
    }

    @Override
    public final String getLabel() {
        int i2 = shadowCounter + 107;
        counter = i2 % 128;
        int i3 = i2 % 2;
        String label = decode("\u0001", false, new int[]{0, 1, 0, 0}).intern();
        int i4 = counter + 111;
        shadowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return label;
        }
        throw null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
