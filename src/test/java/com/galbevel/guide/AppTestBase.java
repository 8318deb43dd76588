/*
 * Base class for the Robolectric UI tests. Before each test it starts the stub server and sets up
 * Fresco without native code. It then offers static helpers that drive screens as a user would.
 * Answers arrive on the main looper, so waitFor and idleFor are how a test lets them land. open
 * and follow build activities, online switches the shadow network through the shared network
 * field, and texts flattens a view tree into the strings that assertions search.
 */
package com.galbevel.guide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;
import com.galbevel.guide.ui.activity.main.ChangeRoleActivity;
import com.galbevel.guide.ui.activity.main.LoginActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;
import com.galbevel.guide.utils.DoubleClickUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server (stubs/server), started once per JVM.
 * Volley answers arrive on the main looper, so the helpers idle it while they wait.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Fresco decodes into bitmaps from its pool (inBitmap), which only the native graphics honour
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    @Before
    public void startServer() {
        // This runs before every test method, ahead of the application start below.
        StubServer.start();
        // Fresco's native loader has no library dir under Robolectric; set before the app starts.
        SoLoader.setInTestMode();
        // then the app starts, before any screen's frame can ask for it while it is loading
        Application app = RuntimeEnvironment.getApplication();
        // Fresco's native memory fails here (test mode only pretends to load it); its Java buffers work
        Fresco.shutDown();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).experiment().setNativeCodeDisabled(true).build());
    }

    /** Idles the main looper until the condition holds, failing after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each round idles the looper once and sleeps 10 ms,
        // giving other threads time to post their results. A condition that already holds returns
        // after a single idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the callback that met the condition queued behind itself.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper's clock run on, for delayed messages and animations. */
    public static void idleFor(long millis) {
        // Advances the looper's clock by millis and runs every message due within that span,
        // without sleeping real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Scrolls the page that holds the screen's list to its end, as a pull-up does. Robolectric draws
     * no frames, so the window's scroll callback, which the refresh layout listens to, is sent here
     * as the next frame would send it.
     */
    public static void pullUp(Activity activity) {
        View page = activity.findViewById(R.id.list_view);
        while (!(page instanceof NestedScrollView)) page = (View) page.getParent();
        // Scrolling by the whole child height goes past the range, and NestedScrollView clamps it
        // to the bottom.
        page.scrollTo(0, ((ViewGroup) page).getChildAt(0).getHeight());
        // dispatchOnScrollChanged is hidden API, hence the reflective call.
        ReflectionHelpers.callInstanceMethod(page.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each start can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started by " + from);
        try {
            // The intent must name its component. The class is loaded by that name and built with
            // the same intent, so its extras arrive.
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            return open(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the account, ticks the agreement and taps login; the request goes out 1 s later. */
    public static LoginActivity login(String username, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.select_iv).performClick();
        // The agreement tap has just stamped the fast-click guard, so the login tap right after it
        // could be dropped unless the guard is reset.
        allowClick();
        login.findViewById(R.id.ll_login_btn).performClick();
        // Moves the looper clock past the 1 s delay so the request goes out; its answer still
        // needs waitFor.
        idleFor(1000);
        return login;
    }

    /** The fast-click guard keeps the last click's wall-clock time in a static: a test clicks faster than a person. */
    public static void allowClick() {
        try {
            // The field is looked up by name, so renaming it in DoubleClickUtils makes every login
            // fail here with an AssertionError. The receiver is null because the field is static.
            Field lastClick = DoubleClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags the refresh layout under the view down well past its pull distance and lets go. */
    public static void pullDown(View screen) {
        View refresh = screen.findViewById(R.id.refresh);
        // The distance is in dp, so the pull is the same at any density. At density 1, y is 300 px
        // and the four events land at y 10, 160, 310 and 460, all at x 10.
        float y = 300 * screen.getResources().getDisplayMetrics().density;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, i, actions[i], 10, i == 0 ? 10 : 10 + y * i / 2, 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    public static void pullDown(Activity activity) {
        pullDown(activity.getWindow().getDecorView());
    }

    /** Whether the refresh layout under the view shows its spinner (its last child). */
    public static boolean spinning(View screen) {
        ViewGroup refresh = screen.findViewById(R.id.refresh);
        // This depends on the refresh layout keeping its spinner as the last child.
        return refresh.getChildAt(refresh.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    public static boolean spinning(Activity activity) {
        return spinning(activity.getWindow().getDecorView());
    }

    /**
     * Holds the NetworkInfo saved on going offline, so online(true) can put the same one back.
     * Calling online(true) before any online(false) leaves the active network null.
     */
    private static NetworkInfo network;

    /** Takes the device off the network, or back on it. Off it, the app's requests fail before they are sent. */
    public static void online(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /** Logs in, picks the store of that name on the store choice and confirms: the category home. */
    public static MainActivity enterStore(String username, String storeName) {
        // enterStore always logs in with the password "123456".
        LoginActivity login = login(username, "123456");
        // Peeks rather than takes, so follow below still finds the started intent.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ChangeRoleActivity role = follow(login);
        RecyclerView stores = role.findViewById(R.id.list_view);
        // Only rows the RecyclerView has laid out are child views, so the store must be on screen.
        // Every row whose texts contain the name is tapped.
        for (int i = 0; i < stores.getChildCount(); i++) {
            if (texts(stores.getChildAt(i)).contains(storeName)) {
                stores.getChildAt(i).findViewById(R.id.back_ll).performClick();
            }
        }
        role.findViewById(R.id.submit_btn).performClick();
        MainActivity main = follow(role);
        // Rows appearing in the category list mark that the home screen's data has arrived.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.list_view)).getChildCount() > 0);
        return main;
    }

    /** Every shown text under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // INVISIBLE and GONE views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView gives its hint instead, so an empty EditText still shows up by its
            // prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
