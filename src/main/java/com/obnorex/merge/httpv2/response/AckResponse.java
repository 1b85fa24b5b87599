/*
 * Handles the 50000 reply by logging it; an empty body returns early, and a non-empty one changes
 * no state.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

public final class AckResponse extends BaseResponse {

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("50000 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
    }
}
