package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class UnsupportedNetworkReportTask extends BaseTask {
    private static int offset = 1;
    private static int counter3;
    private static char key = '\u0005';
    private static char[] alphabet = {};
    private UnsupportedNetworkCheckTask owner;

    UnsupportedNetworkReportTask(UnsupportedNetworkCheckTask outer) {
        this.owner = outer;
    }

    // Decodes an obfuscated string using a pair-substitution table
    private static String decode(int length, byte shift, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (PairDecoderState.lock) {
            char[] table = alphabet;
            char size = key;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = chars[PairDecoderState.index];
                    PairDecoderState.second = chars[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        result[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        result[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.row1 = PairDecoderState.first / size;
                        PairDecoderState.col1 = PairDecoderState.first % size;
                        PairDecoderState.row2 = PairDecoderState.second / size;
                        PairDecoderState.col2 = PairDecoderState.second % size;
                        if (PairDecoderState.col1 == PairDecoderState.col2) {
                            PairDecoderState.row1 = (PairDecoderState.row1 + size - 1) % size;
                            PairDecoderState.row2 = (PairDecoderState.row2 + size - 1) % size;
                            int firstIndex = PairDecoderState.row1 * size + PairDecoderState.col1;
                            int secondIndex = PairDecoderState.row2 * size + PairDecoderState.col2;
                            result[PairDecoderState.index] = table[firstIndex];
                            result[PairDecoderState.index + 1] = table[secondIndex];
                        } else if (PairDecoderState.row1 == PairDecoderState.row2) {
                            PairDecoderState.col1 = (PairDecoderState.col1 + size - 1) % size;
                            PairDecoderState.col2 = (PairDecoderState.col2 + size - 1) % size;
                            int firstIndex = PairDecoderState.row1 * size + PairDecoderState.col1;
                            int secondIndex = PairDecoderState.row2 * size + PairDecoderState.col2;
                            result[PairDecoderState.index] = table[firstIndex];
                            result[PairDecoderState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecoderState.row1 * size + PairDecoderState.col2;
                            int secondIndex = PairDecoderState.row2 * size + PairDecoderState.col1;
                            result[PairDecoderState.index] = table[firstIndex];
                            result[PairDecoderState.index + 1] = table[secondIndex];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    @Override
    public final void execute() {
        int entryStep = offset + 1;
        counter3 = entryStep % 128;
        int entryParity = entryStep % 2;
        if (!NetworkManager.getStatusMap(owner.manager).containsKey(owner.info.getName())) {
            NetworkRegistry registry = NetworkManager.getNetworkRegistry(owner.manager);
            String networkName = owner.info.getName();
            NetworkState.StatusType status = NetworkState.StatusType.UNSUPPORTED;
            MainExecutor.post(new SetNetworkStatusTask(registry, networkName, status));

            JSONObject buildNetworkJson = NetworkManager.buildNetworkJson(owner.manager, owner.info);
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                buildNetworkJson.put(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4,
                        (byte) (84 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "").intern(),
                        false);
            } catch (JSONException unused) {
            }
            NetworkManager.getNetworkMap(owner.manager).put(owner.info.getName(), buildNetworkJson);
            String result = NetworkManager.getNetworkRegistry(owner.manager).getNetworkData(owner.info.getName());
            NetworkManager.getStatusMap(owner.manager).put(owner.info.getName(), result);
            owner.manager.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, owner.info.getTag() +
                    decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13,
                            (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 43), "").intern() +
                    owner.info.getTargetClass() +
                    decode(28 - ExpandableListView.getPackedPositionChild(0L),
                            (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 10), "").intern() +
                    owner.info.getEntries() +
                    decode(TextUtils.lastIndexOf("", '0', 0) + 10,
                            (byte) (ImageFormat.getBitsPerPixel(0) + 31), "").intern());
            int length = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(decode(length, (byte) (89 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    "").intern(), result, null, true, true, true);
            int exitStep = counter3 + 23;
            offset = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }
}
