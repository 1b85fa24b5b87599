/*
 * Handles biz 30002 by logging the payload and calling onUserReady on ConfigManager.
 */
package com.obnorex.merge.httpv2.response;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.manager.ConfigManager;
import com.obnorex.merge.util.LogInfo;

/**
 * biz=30002的回调
 */
public final class RefreshResponse extends BaseResponse {

    @Override
    public void handle(String data) {
        LogInfo.info("30002 biz:" + data);
        // Runs for every payload, including an empty one, whose content is not read.
        ConfigManager.getInstance().onUserReady();
    }
}
