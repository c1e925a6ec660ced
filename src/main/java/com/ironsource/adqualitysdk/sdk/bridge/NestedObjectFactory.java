package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectFactory implements JsonUtils.ObjectFactory {

  @Override
  public final Object create(JSONObject jSONObject, String str) {
    return new JsonWrapper(jSONObject.optJSONObject(str));
  }
}
