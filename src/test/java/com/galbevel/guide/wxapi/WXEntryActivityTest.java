/*
 * Tests login by WeChat. A SendAuth reply is built and sent the way the WeChat SDK sends it, then
 * delivered to WXEntryActivity, which passes the code on to the login screen. Each test first
 * resets EventBus' default instance, so only that test's login screen receives the event. With the
 * agreement ticked, a bound code logs in and opens role selection. With it unticked, or with an
 * unbound code, the app stays on login and shows a toast.
 */
package com.galbevel.guide.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.main.ChangeRoleActivity;
import com.galbevel.guide.ui.activity.main.LoginActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXEntryActivityTest extends AppTestBase {

    /** LoginActivity's agreement reminder, as written there. */
    private static final String PLEASE_AGREE = "\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u53ca\u9690\u79c1\u653f\u7b56";

    /**
     * Delivers WeChat's SendAuth reply to WXEntryActivity. The intent is built by the SDK's own sender
     * (MMessageActV2.send: extras, sdk version, package and checksum); WeChat itself adds the token
     * marker that WXApiImplComm.isIntentFromWx looks for.
     */
    private static WXEntryActivity deliverAuthCode(LoginActivity login, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the reply as a success, so the outcome depends only on code:
        // wx-code-guide01 logs in, and wx-code-nobody is reported as unbound.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "giant_wxlogin_state";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.bundle = bundle;
        // send starts an activity from the login screen rather than returning the intent, so the
        // intent is read back from the started-activity queue.
        assertTrue(MMessageActV2.send(login, args));
        Intent reply = shadowOf(login).getNextStartedActivity();
        reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Opening the entry activity with this intent plays the part of WeChat calling back into
        // the app.
        return open(WXEntryActivity.class, reply);
    }

    /**
     * EventBus' default instance is a static that outlives each test's app, so login screens of
     * earlier tests (never destroyed) would still get the WXLoginEvent: start with a fresh one.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        // With the static field set to null, the next EventBus.getDefault() builds a new bus that
        // has no subscribers left from earlier tests.
        instance.set(null, null);
    }

    @Test
    public void authReplyLogsInTheBoundAccount() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // select_iv ticks the agreement box. Without it, the reply is refused, as the second test
        // shows.
        login.findViewById(R.id.select_iv).performClick();

        WXEntryActivity entry = deliverAuthCode(login, "wx-code-guide01");
        // The entry screen finishes right after handing on the reply.
        assertTrue(entry.isFinishing());
        // Login starts the next screen only after its own request answers, so the test waits for
        // it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        ChangeRoleActivity role = follow(login);
        String shown = texts(role.findViewById(R.id.list_view));
        // guide01's two stores appear as the roles to choose from.
        assertTrue(shown, shown.contains("骑行生活馆(中山路店)") && shown.contains("骑行生活馆(滨江店)"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void unboundWeChatOrUntickedAgreementStaysOnLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // With the box unticked, the reminder toast is shown before any account check.
        deliverAuthCode(login, "wx-code-guide01");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(PLEASE_AGREE, ShadowToast.getTextOfLatestToast());

        // Reset so that the next wait sees only the new toast.
        ShadowToast.reset();
        login.findViewById(R.id.select_iv).performClick();
        deliverAuthCode(login, "wx-code-nobody");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该微信未绑定账号", ShadowToast.getTextOfLatestToast());
        // Nothing is started and the login screen stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
