/*
 * Checks that the user-agreement and privacy buttons open the web page with the matching title and
 * the address from BuildConfig. Both buttons are checked on the login screen, reached without a
 * session, and on the mine screen, reached only after entering a store.
 */
package com.galbevel.guide.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.BuildConfig;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.mine.MineActivity;
import com.galbevel.guide.ui.widget.headview.CommonHeadView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTestBase {

    /** Taps the button and returns the opened page's title and address. */
    private static String open(Activity from, int button) {
        // follow picks up the activity that the tap started, so the tap has to come first.
        from.findViewById(button).performClick();
        WebActivity web = follow(from);
        WebView page = web.findViewById(R.id.web_view);
        CommonHeadView head = web.findViewById(R.id.chv_common_head);
        // Joins the header title and the last loaded URL with one space, so the result matches the
        // expected strings built in the test.
        return head.getmTitle().getText() + " " + shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void agreementAndPrivacyPagesOpenFromLoginAndMine() {
        // Both expected strings use the same "title space URL" shape that open returns.
        String agreement = "用户协议 " + BuildConfig.APP_AGREEMENT_USER_URL;
        String privacy = "隐私政策 " + BuildConfig.APP_AGREEMENT_PRIVACY_URL;

        LoginActivity login = open(LoginActivity.class, new Intent());
        assertEquals(agreement, open(login, R.id.btn_user_agreement));
        assertEquals(privacy, open(login, R.id.btn_privacy_agreement));

        MainActivity main = enterStore("guide01", "骑行生活馆(中山路店)");
        main.findViewById(R.id.tv_main_btn_mine).performClick();
        MineActivity mine = follow(main);
        assertEquals(agreement, open(mine, R.id.btn_user_agreement));
        assertEquals(privacy, open(mine, R.id.btn_privacy_agreement));
    }
}
