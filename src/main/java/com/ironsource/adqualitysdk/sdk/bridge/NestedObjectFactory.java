package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectFactory implements JsonUtils.ObjectFactory {

  @Override
  public final Object readValue(JSONObject jSONObject, String str) {
    return new EventData(jSONObject.optJSONObject(str));
  }
}
