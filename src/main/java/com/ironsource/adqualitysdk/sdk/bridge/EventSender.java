package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends BaseEventSender {
    private String sessionId;
    private int eventType;
    int counter;
    int sequence;
    private Handler handler;
    private static short[] shortTable;
    private static char[] charTable = {};
    private static byte[] byteTable = {};
    private static int hashSeed = 1841000817;
    private static int tableOffset = 21;
    private static int tableBase = 495540889;
    private static char xorKey = '\u0005';
    static int sequenceToggleA = 1;
    static int sequenceToggleB = 0;

    // Decodes an obfuscated string by substituting character pairs through charTable.
    private static String decodeString(int i, byte b, String s) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (PairDecoderState.lock) {
            char[] charTable = EventSender.charTable;
            char xorKey = EventSender.xorKey;
            char[] resultChars = new char[i];
            if (i % 2 != 0) {
                resultChars[--i] = (char) (cs[i] - b);
            }
            if (i > 1) {
                for (PairDecoderState.index = 0; PairDecoderState.index < i; PairDecoderState.index += 2) {
                    PairDecoderState.first = cs[PairDecoderState.index];
                    PairDecoderState.second = cs[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        resultChars[PairDecoderState.index] = (char) (PairDecoderState.first - b);
                        resultChars[PairDecoderState.index + 1] = (char) (PairDecoderState.second - b);
                    } else {
                        PairDecoderState.row1 = PairDecoderState.first / xorKey;
                        PairDecoderState.col1 = PairDecoderState.first % xorKey;
                        PairDecoderState.row2 = PairDecoderState.second / xorKey;
                        PairDecoderState.col2 = PairDecoderState.second % xorKey;
                        if (PairDecoderState.col1 == PairDecoderState.col2) {
                            PairDecoderState.row1 = (PairDecoderState.row1 + xorKey - 1) % xorKey;
                            PairDecoderState.row2 = (PairDecoderState.row2 + xorKey - 1) % xorKey;
                            int idx1 = PairDecoderState.row1 * xorKey + PairDecoderState.col1;
                            int idx2 = PairDecoderState.row2 * xorKey + PairDecoderState.col2;
                            resultChars[PairDecoderState.index] = charTable[idx1];
                            resultChars[PairDecoderState.index + 1] = charTable[idx2];
                        } else if (PairDecoderState.row1 == PairDecoderState.row2) {
                            PairDecoderState.col1 = (PairDecoderState.col1 + xorKey - 1) % xorKey;
                            PairDecoderState.col2 = (PairDecoderState.col2 + xorKey - 1) % xorKey;
                            int idx1 = PairDecoderState.row1 * xorKey + PairDecoderState.col1;
                            int idx2 = PairDecoderState.row2 * xorKey + PairDecoderState.col2;
                            resultChars[PairDecoderState.index] = charTable[idx1];
                            resultChars[PairDecoderState.index + 1] = charTable[idx2];
                        } else {
                            int idx1 = PairDecoderState.row1 * xorKey + PairDecoderState.col2;
                            int idx2 = PairDecoderState.row2 * xorKey + PairDecoderState.col1;
                            resultChars[PairDecoderState.index] = charTable[idx1];
                            resultChars[PairDecoderState.index + 1] = charTable[idx2];
                        }
                    }
                }
            }
            result = new String(resultChars);
        }
        return result;
    }

    // Decodes an obfuscated string chained through the byte or short table.
    private static String decodeString(int i, byte b, short i2, int i3, int i4) {
        String result;
        synchronized (ChainDecoderState.lock) {
            StringBuilder strBuilder = new StringBuilder();
            int offset = i4 + tableOffset;
            boolean useShortTable = offset == -1;
            if (useShortTable) {
                if (byteTable != null) {
                    offset = (byte) (tableOffset + byteTable[hashSeed + i]);
                } else {
                    offset = (short) (tableOffset + shortTable[hashSeed + i]);
                }
            }
            if (offset > 0) {
                ChainDecoderState.index = i + offset - 2 + hashSeed + (useShortTable ? 1 : 0);
                ChainDecoderState.key = b;
                ChainDecoderState.current = (char) (i3 + tableBase);
                strBuilder.append(ChainDecoderState.current);
                ChainDecoderState.previous = ChainDecoderState.current;
                for (ChainDecoderState.count = 1; ChainDecoderState.count < offset; ChainDecoderState.count++) {
                    if (byteTable != null) {
                        byte val = byteTable[ChainDecoderState.index--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + (((byte) (val + i2)) ^ ChainDecoderState.key));
                    } else {
                        short val = shortTable[ChainDecoderState.index--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + (((short) (val + i2)) ^ ChainDecoderState.key));
                    }
                    strBuilder.append(ChainDecoderState.current);
                    ChainDecoderState.previous = ChainDecoderState.current;
                }
            }
            result = strBuilder.toString();
        }
        return result;
    }

    EventSender(Context context, DeviceInfo eventConfig, int eventType, String sessionId, long sessionEndDuration) {
        super(context, eventConfig, sessionEndDuration);
        this.eventType = eventType;
        sequence = 0;
        counter = 1;
        this.sessionId = sessionId;
        HandlerThread handlerThread = new HandlerThread(
                decodeString(
                        23 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3),
                        ""
                ).intern()
        );
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private int getState() {
        boolean isEvenToggleA = (2 % 2) == 0;
        int toggle = sequenceToggleA;
        int step = toggle + 21;
        sequenceToggleB = step % 128;
        int currentState = sequence;
        if (currentState == 0) {
            toggle += 117;
            sequenceToggleB = toggle % 128;
            if (toggle % 2 != 0) {
                return 0;
            }
            return 1;
        }
        return currentState;
    }

    private synchronized void addDeviceInfo(JSONObject json) {
        boolean isEventToggle = (2 % 2) == 0;
        int step = sequenceToggleB + 93;
        sequenceToggleA = step % 128;
        TimeSample session = SessionManager.getInstance().getState();
        JSONObject sessionJson = JsonUtils.buildEventJson(session.getWidth(), session.getHeight(), session.getStartTime(), session.getEndTime());
        try {
            json.put(
                    decodeString(
                            10 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)),
                            (byte) ((Process.myTid() >> 22) + 98),
                            ""
                    ).intern(),
                    sessionJson
            );
        } catch (JSONException e) {
            Logger.logErrorQuiet(
                    decodeString(
                            22 + (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1)),
                            (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 3),
                            ""
                    ).intern(),
                    decodeString(
                            30 + View.MeasureSpec.makeMeasureSpec(0, 0),
                            (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 41),
                            ""
                    ).intern(),
                    e
            );
            return;
        }
        step = sequenceToggleB + 115;
        sequenceToggleA = step % 128;
        if (step % 2 == 0) {
            int divisor = 95 / 0;
        }
    }

    public final synchronized void sendEvent(final String eventName, final JSONObject customPayload,
                                             final JSONObject params, final boolean includeDeviceInfo, final EventCallback callback) {
        boolean isParamNull = (2 % 2) == 0;
        handler.post(new BaseTask() {
            private int sequenceStep;
            private int sequenceCounter = 1;
            private char[] charKeys = new char[]{};
            private long longKey = 1663326192545209429L;

            // Decodes an obfuscated string from charKeys.
            private String decodeString(char prefix, int length, int offset) {
                String result;
                synchronized (EventCallbackDecoderState.lock) {
                    char[] chars = new char[length];
                    for (EventCallbackDecoderState.index = 0; EventCallbackDecoderState.index < length; EventCallbackDecoderState.index++) {
                        chars[EventCallbackDecoderState.index] = (char) (charKeys[EventCallbackDecoderState.index + offset] ^
                                (EventCallbackDecoderState.index * longKey) ^ prefix);
                    }
                    result = new String(chars);
                }
                return result;
            }

            @Override
            public final void execute() throws Exception {
                if (eventName.equals(decodeString(
                        (char) Color.alpha(0),
                        12 + (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)),
                        ViewConfiguration.getWindowTouchSlop() >> 8
                ).intern())) {
                    int step = sequenceStep + 45;
                    sequenceCounter = step % 128;
                    sequence++;
                }
                int counterValue = counter;
                counter++;
                JSONObject eventData = JsonUtils.deepCopy(customPayload);
                eventData.put(decodeString(
                        (char) KeyEvent.normalizeMetaState(0),
                        4 + (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        13 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)
                ).intern(), eventName);
                eventData.put(decodeString(
                        (char) (1 + MotionEvent.axisFromString("")),
                        2 - (ViewConfiguration.getTouchSlop() >> 8),
                        17 - View.combineMeasuredStates(0, 0)
                ).intern(), counterValue);
                String eventTypeKey = decodeString(
                        (char) (35426 + (ViewConfiguration.getLongPressTimeout() >> 16)),
                        9 - View.MeasureSpec.getMode(0),
                        19 - (ViewConfiguration.getLongPressTimeout() >> 16)
                ).intern();
                if (params != null) {
                    int step = sequenceCounter + 39;
                    sequenceStep = step % 128;
                    if (step % 2 != 0) {
                        params.optString(EventKeys.source);
                        eventData.put(EventKeys.paramsExtra, params.optString(EventKeys.paramsExtra, null));
                        throw null;
                    }
                    eventTypeKey = params.optString(EventKeys.source);
                    eventData.put(EventKeys.paramsExtra, params.optString(EventKeys.paramsExtra, null));
                }
                if (TextUtils.isEmpty(eventTypeKey)) {
                    int step = sequenceStep + 57;
                    sequenceCounter = step % 128;
                    int tempKey = PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1);
                    eventTypeKey = decodeString(
                            (char) tempKey,
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            28 - View.resolveSizeAndState(0, 0, 0)
                    ).intern();
                }
                eventData.put(EventKeys.eventSource, eventTypeKey);
                if (!eventData.has(EventKeys.originalSource)) {
                    eventData.put(EventKeys.originalSource, eventTypeKey);
                }
                final JSONObject fullEvent = buildEventJson(eventData, includeDeviceInfo, true,
                        eventName.equals(decodeString(
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                32 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)
                        ).intern()));
                MainExecutor.post(new BaseTask() {
                    @Override
                    public final void execute() {
                        callback.onEventGenerated(fullEvent);
                    }
                });
            }
        });
        int step = sequenceToggleB + 63;
        sequenceToggleA = step % 128;
    }

    public final void sendEvents(final JSONArray events, final boolean includeDeviceInfo, final EventCallback callback) {
        boolean isParamNull = (2 % 2) == 0;
        handler.post(new BaseTask() {

            private int eventCounter = 1;
            private int eventStep;
            private long hashKey = 4580079180814330764L;

            // Decodes an obfuscated string keyed by hashKey.
            private String decodeString(String s, int i2) {
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                String result;
                synchronized (DecodeChunk.lock) {
                    char[] chars = DecodeChunk.decodeChunk(hashKey, cs, i2);
                    for (DecodeChunk.index = 4; DecodeChunk.index < chars.length; DecodeChunk.index++) {
                        DecodeChunk.shift = DecodeChunk.index - 4;
                        chars[DecodeChunk.index] = (char) (chars[DecodeChunk.index] ^ chars[DecodeChunk.index % 4] ^ DecodeChunk.shift * hashKey);
                    }
                    result = new String(chars, 4, chars.length - 4);
                }
                return result;
            }

            @Override
            public final void execute() throws Exception {
                int step = eventStep + 109;
                eventCounter = step % 128;
                final JSONObject batchJson = buildEventJson(null, includeDeviceInfo, false, false);
                try {
                    batchJson.put(
                            decodeString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                            events
                    );
                } catch (JSONException e) {
                    Logger.logErrorQuiet(
                            decodeString("", (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) - 1).intern(),
                            decodeString("", ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)).intern(),
                            e
                    );
                }
                MainExecutor.post(new BaseTask() {
                    @Override
                    public final void execute() {
                        callback.onEventGenerated(batchJson);
                    }
                });
                step = eventCounter + 125;
                eventStep = step % 128;
            }
        });
        int step = sequenceToggleB + 85;
        sequenceToggleA = step % 128;
        if (step % 2 == 0) {
            int divisor = 33 / 0;
        }
    }

    @Override
    public final JSONObject buildEventJson(JSONObject json, boolean addDeviceInfo, boolean jobSchedule,
                                           boolean isBatch) throws JSONException {
        long systemTime;
        long timestamp;
        synchronized (this) {
            systemTime = Clock.getTimestamp();
            timestamp = Clock.getElapsedTime();
        }
        JSONObject eventJson = super.buildEventJson(json, addDeviceInfo, jobSchedule, isBatch);
        try {
            long limitOverride = eventJson.optLong(EventKeys.eventTime);
            eventJson.remove(EventKeys.eventTime);
            if (limitOverride != 0) {
                long remainingTime = timestamp - (systemTime - limitOverride);
                eventJson.put(
                        decodeString(
                                (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)) - 1841000817,
                                (byte) ((ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)) - 1),
                                (short) (ExpandableListView.getPackedPositionGroup(0L) - 24),
                                View.getDefaultSize(0, 0) - 495540774,
                                Color.rgb(0, 0, 0) + 16777198
                        ).intern(),
                        systemTime
                );
                eventJson.put(
                        decodeString(
                                3 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 72),
                                ""
                        ).intern(),
                        timestamp
                );
                systemTime = limitOverride;
                timestamp = remainingTime;
            }
            eventJson.put(
                    decodeString(
                            3 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (byte) (18 - (SystemClock.elapsedRealtime() < 0 ? -1 : (SystemClock.elapsedRealtime() == 0 ? 0 : 1))),
                            ""
                    ).intern(),
                    systemTime
            );
            eventJson.put(
                    decodeString(
                            Gravity.getAbsoluteGravity(0, 0) - 1841000815,
                            (byte) View.getDefaultSize(0, 0),
                            (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 100),
                            -495540772 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)),
                            -20 - ImageFormat.getBitsPerPixel(0)
                    ).intern(),
                    timestamp
            );
            eventJson.put(
                    decodeString(
                            4 + (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (byte) (79 - MotionEvent.axisFromString("")),
                            ""
                    ).intern(),
                    sessionId
            );
            eventJson.put(
                    decodeString(
                            3 - ExpandableListView.getPackedPositionGroup(0L),
                            (byte) (126 - Color.red(0)),
                            ""
                    ).intern(),
                    eventType
            );
            eventJson.put(
                    decodeString(
                            3 - ExpandableListView.getPackedPositionGroup(0L),
                            (byte) ((ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)) + 113),
                            ""
                    ).intern(),
                    getState()
            );
            if (ConfigManager.getInstance().isEnabled()) {
                eventJson.put(
                        decodeString(
                                ExpandableListView.getPackedPositionChild(0L) - 1841000813,
                                (byte) (-1 - TextUtils.indexOf("", '0', 0)),
                                (short) (-22 - ExpandableListView.getPackedPositionChild(0L)),
                                AndroidCharacter.getMirror('0') - 495540838,
                                (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)) - 18
                        ).intern(),
                        true
                );
            }
            if (jobSchedule) {
                addDeviceInfo(eventJson);
            }
        } catch (JSONException e) {
            Logger.logErrorQuiet(
                    decodeString(
                            24 + Process.getGidForName(""),
                            (byte) (3 + View.MeasureSpec.getMode(0)),
                            ""
                    ).intern(),
                    decodeString(
                            24 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (byte) (97 + TextUtils.indexOf("", '0')),
                            ""
                    ).intern(),
                    e
            );
        }
        return eventJson;
    }

    public interface EventCallback {
        void onEventGenerated(JSONObject eventJson);
    }
}
