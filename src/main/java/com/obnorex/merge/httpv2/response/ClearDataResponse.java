/*
 * Handles biz 30026 by recording in DataStore, through the current SdkInfo activity, that this
 * callback arrived.
 */
package com.obnorex.merge.httpv2.response;

import android.text.TextUtils;

import com.obnorex.merge.http.BaseResponse;
import com.obnorex.merge.data.DataStore;
import com.obnorex.merge.util.LogInfo;
import com.obnorex.merge.util.SdkInfo;

/**
 * biz=30026的回调
 */
public final class ClearDataResponse extends BaseResponse {

    @Override
    public void handle(String data) {
        LogInfo.info("30026 biz:" + data);
        // The mark is written before the emptiness check, so an empty payload still counts as
        // received.
        DataStore.markBiz30026Received(SdkInfo.getActivity());
        if (!TextUtils.isEmpty(data)) {

        }
    }
}
