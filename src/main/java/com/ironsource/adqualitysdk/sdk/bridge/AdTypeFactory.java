/*
 * Turns each element of a JSON array into an ISAdQualityAdType by reading the element as an int.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeFactory implements JsonUtils.ElementFactory {

  @Override
  public final Object readItem(JSONArray jsonArray, int index) {
    return ISAdQualityAdType.fromInt(jsonArray.optInt(index));
  }
}
