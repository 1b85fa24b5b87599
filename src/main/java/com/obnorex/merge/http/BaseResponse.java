/*
 * Gives every reply handler one entry point. Since handle does nothing by default, a handler that
 * overrides neither method ignores its reply.
 */
package com.obnorex.merge.http;

/**
 * Handles one reply. The caller hands the reply's biz text to {@link #onResponse(String)}; a
 * handler overrides either that or {@link #handle(String)}, to which it passes the text by default.
 */
public abstract class BaseResponse {

    public void onResponse(String biz) {
        handle(biz);
    }

    public void handle(String data) {
    }
}
