/*
 * Keeps the raw 60000 reply in text, storing it before the empty check so that even a null or
 * empty body is recorded.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

public final class ExtraTextResponse extends BaseResponse {

    String text;

    @Override
    public final void onResponse(String biz) {
        this.text = biz;
        LogInfo.info("60000 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
    }
}
