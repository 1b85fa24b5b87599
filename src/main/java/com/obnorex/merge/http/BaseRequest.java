/*
 * Builds the text of one server command. A subclass sets cmd and payload, then buildPayload wraps
 * both in one JSON object.
 */
package com.obnorex.merge.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command sent to the server. Each request sets {@link #cmd} in its constructor, fills
 * {@link #payload} and returns this class's {@link #buildPayload()}, the text that the caller sends.
 */
public abstract class BaseRequest {

    protected int cmd;
    protected JSONObject payload;

    /**
     * Returns the text of a JSON object holding cmd and payload. A null payload leaves its key out.
     */
    public String buildPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            // The payload goes in as a nested object, not a string. org.json drops the key when
            // the value is null.
            json.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
