/*
 * parseJson fills the receiver in place rather than returning a new object.
 */
package com.kwai.network.ads;

import org.json.JSONObject;

/**
 * A model that fills itself from JSON; it needs a no-arg constructor.
 */
public interface IJsonParse {
    void parseJson(JSONObject json);
}
