/*
 * Takes callbacks from the WeChat SDK. Each incoming intent goes to a fresh IWXAPI's handleIntent
 * with this activity as the handler, which dispatches to onReq or onResp, and both callbacks close
 * the activity.
 */
package com.galbevel.guide.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：授权成功后把 code 交给 LoginActivity（WXLoginEvent）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest callback when the running activity is
        // reused.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins and non-auth responses post nothing, but the activity still
        // closes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WXLoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
