package com.ironsource.adqualitysdk.sdk;

/** Log levels from the most to the least talkative. */
public enum ISAdQualityLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    ERROR;

    /** Whether a message of the given level is printed at this level. */
    public boolean shouldPrintLog(ISAdQualityLogLevel messageLevel) {
        // At INFO (2), a DEBUG message (1) is dropped and an ERROR message (3) is printed.
        return messageLevel.ordinal() >= ordinal();
    }
}
