package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

public final class LoopNode extends BaseHandler {
    private static int toggleState = 1;
    private static int toggleCounter = 0;
    private static char[] gridAlphabet = new char[0];
    private static char gridSize = '\u0003';
    private Node initializer;
    private Node condition;
    private Node increment;
    private BaseHandler body;

    public LoopNode(Node initializer, Node condition, Node increment, BaseHandler body) {
        this.initializer = initializer;
        this.condition = condition;
        this.increment = increment;
        this.body = body;
    }

    private static Variant evaluateStep(Node node, Request context, ScriptRuntime result) {
        int step = toggleCounter + 85;
        toggleState = step % 128;
        if (step % 2 == 0) {
            int crash = 7 / 0;
        }
        if (node == null) {
            return new Variant(null);
        }
        Variant value = node.evaluateToEnd(context, result);
        int exitStep = toggleCounter + 17;
        toggleState = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((LoopNode) null).superHashCode();
            throw null;
        }
        return value;
    }

    // Decodes character pairs through a square substitution grid.
    private static String decodePairs(int length, byte security, String plaintext) {
        char[] ciphertext = plaintext != null ? plaintext.toCharArray() : null;
        String decoded;
        synchronized (PairDecoderState.lock) {
            char[] table = gridAlphabet;
            char grid = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (ciphertext[length] - security);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = ciphertext[PairDecoderState.index];
                    PairDecoderState.second = ciphertext[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        output[PairDecoderState.index] = (char) (PairDecoderState.first - security);
                        output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - security);
                    } else {
                        PairDecoderState.rowA = PairDecoderState.first / grid;
                        PairDecoderState.colA = PairDecoderState.first % grid;
                        PairDecoderState.rowB = PairDecoderState.second / grid;
                        PairDecoderState.colB = PairDecoderState.second % grid;
                        if (PairDecoderState.colA == PairDecoderState.colB) {
                            PairDecoderState.rowA = (PairDecoderState.rowA + grid - 1) % grid;
                            PairDecoderState.rowB = (PairDecoderState.rowB + grid - 1) % grid;
                            int leftIndex = PairDecoderState.rowA * grid + PairDecoderState.colA;
                            int rightIndex = PairDecoderState.rowB * grid + PairDecoderState.colB;
                            output[PairDecoderState.index] = table[leftIndex];
                            output[PairDecoderState.index + 1] = table[rightIndex];
                        } else if (PairDecoderState.rowA == PairDecoderState.rowB) {
                            PairDecoderState.colA = (PairDecoderState.colA + grid - 1) % grid;
                            PairDecoderState.colB = (PairDecoderState.colB + grid - 1) % grid;
                            int leftIndex = PairDecoderState.rowA * grid + PairDecoderState.colA;
                            int rightIndex = PairDecoderState.rowB * grid + PairDecoderState.colB;
                            output[PairDecoderState.index] = table[leftIndex];
                            output[PairDecoderState.index + 1] = table[rightIndex];
                        } else {
                            int leftIndex = PairDecoderState.rowA * grid + PairDecoderState.colB;
                            int rightIndex = PairDecoderState.rowB * grid + PairDecoderState.colA;
                            output[PairDecoderState.index] = table[leftIndex];
                            output[PairDecoderState.index + 1] = table[rightIndex];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            decoded = new String(output);
        }
        return decoded;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            toggleState = (toggleCounter + 51) % 128;
            return true;
        }
        if (other != null && this.getClass() == other.getClass()) {
            LoopNode loop = (LoopNode) other;
            Node node = this.initializer;
            if (node != null) {
                int step = toggleCounter + 35;
                toggleState = step % 128;
                if (step % 2 == 0) {
                    node.equals(loop.initializer);
                    ((LoopNode) null).superHashCode();
                    throw null;
                }
                if (!node.equals(loop.initializer)) {
                    return false;
                }
            } else if (loop.initializer != null) {
                return false;
            }
            node = this.condition;
            if (node != null ? !node.equals(loop.condition) : loop.condition != null) {
                return false;
            }
            node = this.increment;
            if (node != null ? !node.equals(loop.increment) : loop.increment != null) {
                return false;
            }
            BaseHandler h = this.body;
            if (h != null) {
                int step = toggleState + 81;
                toggleCounter = step % 128;
                BaseHandler otherBody = loop.body;
                if (step % 2 != 0) {
                    h.equals(otherBody);
                    throw null;
                }
                return h.equals(otherBody);
            }
            if (loop.body == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = toggleState + 85;
        toggleCounter = step % 128;
        int var1;
        if (step % 2 != 0) {
            int crash = 39 / 0;
            var1 = this.initializer == null ? 0 : this.initializer.hashCode();
        } else if (this.initializer == null) {
            var1 = 0;
        } else {
            var1 = this.initializer.hashCode();
        }
        var1 *= 31;
        Node temp = this.condition;
        var1 = (var1 + (temp != null ? temp.hashCode() : 0)) * 31;
        temp = this.increment;
        int incrementHash;
        if (temp != null) {
            int incrementStep = toggleState + 91;
            toggleCounter = incrementStep % 128;
            if (incrementStep % 2 != 0) {
                incrementHash = temp.hashCode();
                int crash = 75 / 0;
            } else {
                incrementHash = temp.hashCode();
            }
        } else {
            incrementHash = 0;
        }
        var1 = (var1 + incrementHash) * 31;
        BaseHandler h = this.body;
        int bodyHash = 0;
        if (h != null) {
            bodyHash = h.hashCode();
        } else {
            toggleCounter = (toggleState + 111) % 128;
        }
        int result = var1 + bodyHash;
        int exitStep = toggleState + 71;
        toggleCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((LoopNode) null).superHashCode();
            throw null;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        sb.append(decodePairs(6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 46), "").intern());
        Node node = this.initializer;
        if (node != null) {
            toggleState = (toggleCounter + 75) % 128;
            sb.append(node);
        }
        sb.append(decodePairs(Color.red(0) + 2, (byte) (TextUtils.lastIndexOf("", '0') + 56), "").intern());
        sb.append(this.condition);
        sb.append(decodePairs(TextUtils.indexOf("", "", 0, 0) + 2,
                (byte) (ExpandableListView.getPackedPositionGroup(0L) + 55), "").intern());
        node = this.increment;
        if (node != null) {
            toggleCounter = (toggleState + 107) % 128;
            sb.append(node);
        }
        int closingLength = Color.rgb(0, 0, 0) + 16777218;
        float length = PointF.length(0.0F, 0.0F);
        return sb.append(decodePairs(closingLength, (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 99), "").intern())
                .append(this.body).toString();
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        toggleCounter = (toggleState + 55) % 128;
        evaluateStep(this.initializer, request, context);
        while (this.condition.evaluateToEnd(request, context).asBoolean()) {
            Variant result = this.body.evaluate(request, context);
            if (result.isDirty()) {
                break;
            }
            if (result.isKeepAlive()) {
                toggleCounter = (toggleState + 29) % 128;
                return result;
            }
            evaluateStep(this.increment, request, context);
        }
        return new Variant(null);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
