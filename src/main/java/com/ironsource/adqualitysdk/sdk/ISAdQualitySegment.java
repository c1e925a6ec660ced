/*
 * Holds the user's details for IronSourceAdQuality.setSegment, through plain getters and setters
 * plus a custom key/value map.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the app knows of its user; unset numbers stay -1 (the creation date 0). */
public class ISAdQualitySegment {
    private String name;
    private int age = -1;
    private String gender;
    private int level = -1;
    /**
     * Unlike the numeric fields, this has no -1 default: it stays null until setIsPaying is
     * called.
     */
    private AtomicBoolean isPaying;
    private double inAppPurchasesTotal = -1.0;
    /**
     * Left at 0, which is the "unset" value for the creation date.
     */
    private long userCreationDate;
    private final Map<String, String> customData = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns null before any setIsPaying call.
     */
    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public void setIsPaying(boolean isPaying) {
        // Each call makes a new AtomicBoolean, so a reference taken earlier from getIsPaying keeps
        // the old value.
        this.isPaying = new AtomicBoolean(isPaying);
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public void setInAppPurchasesTotal(double inAppPurchasesTotal) {
        this.inAppPurchasesTotal = inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public void setUserCreationDate(long userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    /**
     * Returns the live map itself, so a caller's changes to it alter this segment.
     */
    public Map<String, String> getCustomData() {
        return customData;
    }

    /**
     * Setting an existing key again replaces its old value; HashMap accepts null keys and values.
     */
    public void setCustomData(String key, String value) {
        customData.put(key, value);
    }
}
