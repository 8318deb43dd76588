package com.galbevel.guide.ui.activity.main;

import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginReachesTheStoreChoiceWithTheAccountsStores() {
        LoginActivity login = login("guide01", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        ChangeRoleActivity role = follow(login);
        String shown = texts(role.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("骑行生活馆(中山路店)"));
        assertTrue(shown, shown.contains("骑行生活馆(滨江店)"));
        assertFalse("a dealer org is no store", shown.contains("华东经销商"));
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() {
        LoginActivity login = login("guide01", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
