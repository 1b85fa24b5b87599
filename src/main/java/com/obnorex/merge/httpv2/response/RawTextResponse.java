/*
 * Stores a non-empty reply verbatim in text; an empty one leaves text unchanged, which is null on
 * a new instance.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.util.LogInfo;

public final class RawTextResponse extends BaseResponse {

    public String text;

    @Override
    public final void onResponse(String biz) {
        LogInfo.info("40000 biz:" + biz);
        if (TextUtils.isEmpty(biz)) {
            return;
        }
        this.text = biz;
    }
}
