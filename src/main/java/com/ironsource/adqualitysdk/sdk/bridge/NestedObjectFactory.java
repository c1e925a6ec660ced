package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectFactory implements JsonUtils.ObjectFactory {

  @Override
  public final Object readValue(JSONObject json, String key) {
    return new EventData(json.optJSONObject(key));
  }
}
