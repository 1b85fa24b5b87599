/*
 * Logs the 50004 reply and returns; neither an empty nor a non-empty body changes any state here.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

public final class EventAckResponse extends BaseResponse {

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("50004 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
    }
}
