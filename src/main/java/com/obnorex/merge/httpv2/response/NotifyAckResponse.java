/*
 * Logs the 50008 reply; the empty-body check returns early, and no field is set either way.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

public final class NotifyAckResponse extends BaseResponse {

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("50008 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
    }
}
