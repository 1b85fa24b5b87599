/*
 * Logs the 50006 reply and returns; it keeps no fields, so empty and non-empty bodies behave alike
 * after logging.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

public final class RewardAckResponse extends BaseResponse {

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("50006 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
    }
}
