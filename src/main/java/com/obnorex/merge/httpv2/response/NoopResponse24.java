/*
 * Logs the payload received for biz 30024 and keeps no parsed state.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

/**
 * biz=30024的回调
 */
public final class NoopResponse24 extends BaseResponse {

    @Override
    public void handle(String data) {
        // The payload is logged as-is, including null or empty values, before any check.
        LogInfo.info("30024 biz:" + data);
        if (!TextUtils.isEmpty(data)) {

        }
    }
}
