package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.Map;

final class SetupStartTask extends BaseTask {
    final NetworkManager manager;
    private Context context;
    private Map data;

    SetupStartTask(NetworkManager mgr, Context ctx, Map d) {
        this.manager = mgr;
        this.context = ctx;
        this.data = d;
    }

    @Override
    public final void execute() {
        // Apply config
        NetworkManager.applyConfig(manager, ConfigManager.getInstance().getSettings());

        // Run setup phase
        NetworkManager.runSetup(manager, context, data, new SetupCompleteTask(this));

        // Wait for config before proceeding
        ConfigManager.getInstance().runWhenReady(new Callback() {
            private static int offset;
            private static char key = '\u0005';
            private static int counter = 1;
            private static char[] alphabet = {};
            private SetupStartTask owner;

            {
                owner = SetupStartTask.this;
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
            public final void onReady() {
                int entryStep = offset + 73;
                counter = entryStep % 128;
                int entryParity = entryStep % 2;
                NetworkManager.applyConfig(owner.manager, ConfigManager.getInstance().getSettings());

                int tagLength = 15 - TextUtils.lastIndexOf("", '0');
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                String tag = decode(tagLength, (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1),
                        "").intern();
                String msg = decode(31 - TextUtils.indexOf("", '0', 0), (byte) (53 - Gravity.getAbsoluteGravity(0, 0)),
                        "").intern();
                Logger.logErrorQuiet(tag, msg);

                NetworkManager.onConfigReady(owner.manager);
                int exitStep = offset + 49;
                counter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        });
    }
}
