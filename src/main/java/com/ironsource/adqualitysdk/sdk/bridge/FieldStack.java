/*
 * Keeps a stack of field lists, one frame per nesting level, with depth indexing the top frame.
 * push opens an empty frame and pop discards the top one. addField and removeField act on the top
 * frame.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {
    private List<List<Field>> frames = new ArrayList();
    private int depth;

    public FieldStack() {
        depth++;
        depth--;
        frames.add(depth, new ArrayList());
    }

    final void pop() {
        frames.remove(depth);
        --depth;
    }

    final void push() {
        ++depth;
        frames.add(depth, new ArrayList());
    }

    final void removeField(Field field) {
        frames.get(depth).remove(field);
    }

    final List<List<Field>> getFrames() {
        return frames;
    }

    final void addField(Field field) {
        frames.get(depth).add(field);
    }
}
