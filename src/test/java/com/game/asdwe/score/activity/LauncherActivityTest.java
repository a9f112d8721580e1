/*
 * Runs LauncherActivity against a local HttpServer that records each request and replies with a
 * chosen status and JSON. It then checks what the launch wrote into AdConfig and
 * AdActivity.AdDelay, whether the splash container shows, and that MainActivity follows. serve
 * starts the server and points the api.baseUrl system property at it. status and answer are read
 * on every request, so tests change the reply between launches without a new server. setUp puts
 * known values into the static config so a test can tell whether a launch changed them. tearDown
 * stops the server and restores the property.
 */
package com.game.asdwe.score.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.game.asdwe.score.MainActivity;
import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdActivity;
import com.game.asdwe.score.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Property value from before any test, put back by tearDown.
     */
    static final String URL = System.getProperty("api.baseUrl");
    /**
     * Written by the server's handler threads and read by the test thread, hence synchronized.
     * Entries look like "/m/api/queryConfigByKey key=...".
     */
    static final List<String> posts = Collections.synchronizedList(new ArrayList<>());
    /**
     * volatile because the handler thread reads what the test thread sets.
     */
    static volatile int status;
    static volatile String answer;
    static HttpServer server;

    static void serve(int code, String json) throws Exception {
        status = code;
        // Single quotes in the tests' JSON become double quotes, so {'code':200} is sent as
        // {"code":200}.
        answer = json.replace('\'', '"');
        posts.clear();
        // Port 0 picks a free loopback port; the real port is read back below to build the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            InputStream in = x.getRequestBody();
            // Reads the whole body so the form parameters can be URL-decoded and recorded.
            for (int c; (c = in.read()) >= 0; ) o.write(c);
            posts.add(x.getRequestURI().getPath() + " " + URLDecoder.decode(o.toString("UTF-8"), "UTF-8"));
            byte[] b = answer.getBytes("UTF-8");
            // The length is the byte count of the UTF-8 answer, not its char count.
            x.sendResponseHeaders(status, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        // The base URL ends in /m/, so recorded paths start with /m/api/.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        // Up to 500 rounds, each giving 10 ms of real sleep to background threads and then 100 ms
        // of main looper time. The final assert fails if the condition never held.
        for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(c.getAsBoolean());
    }

    @Before
    public void setUp() {
        // Marker values the launch should overwrite or keep; for example, vacation 7 survives an
        // answer whose code is not 200.
        AdConfig.adDisable = false;
        AdConfig.vacation = 7;
        AdActivity.AdDelay = 1234;
    }

    @After
    public void tearDown() {
        // The null check makes a second call harmless; threeTries calls this itself before @After
        // does.
        if (server != null) server.stop(0);
        server = null;
        System.setProperty("api.baseUrl", URL);
    }

    static Activity launch(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // The activity finishes on its own once the request is handled, and it must then have
        // started MainActivity.
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    // runs one launch with the given answer; the splash container shows only when ads are on
    static Activity run(String json, boolean disabled) throws Exception {
        // Starts from the opposite of the expected value, so the assertion passes only if the
        // launch set it.
        AdConfig.adDisable = !disabled;
        answer = json.replace('\'', '"');
        Activity a = launch(null);
        assertEquals(disabled, AdConfig.adDisable);
        assertEquals(disabled ? View.GONE : View.VISIBLE, a.findViewById(R.id.splash_container).getVisibility());
        return a;
    }

    // first start -> config stored, splash shown in the container, MainActivity after it closes
    @Test
    public void launchShowsSplashThenMain() throws Exception {
        serve(200, "{'code':200,'closeAd':0,'vacation':1,'obj':{'appName':'app1','huawei':'sp','vivo':'vi','xiaomi':'xi','oppo':'op'}}");
        // Agreeing in StartActivityTest's privacy dialog yields the intent that opens
        // LauncherActivity, as on a first start.
        Activity s = StartActivityTest.start();
        StartActivityTest.dialog().findViewById(R.id.positive).performClick();
        Activity a = Robolectric.buildActivity(LauncherActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        ViewGroup box = a.findViewById(R.id.splash_container);
        // The splash is added only after the answer arrives, and the activity stays open while it
        // shows.
        waitFor(() -> box.getChildCount() > 0);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertFalse(a.isFinishing());
        // One request, keyed by the package name when no app id is stored.
        assertEquals("[/m/api/queryConfigByKey key=com.game.asdwe.score]", posts.toString());
        assertEquals("app1 sp vi xi op", AdConfig.getAdAppId() + " " + AdConfig.getSplashCodeId() + " "
                + AdConfig.getVideoCodeId() + " " + AdConfig.getDialogCodeId() + " " + AdConfig.getBannerCodeId());
        assertEquals(1, AdConfig.vacation);
        // Clicking the splash view ends it and hands over to MainActivity.
        box.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // closeAd -1 follows the channel's "1.9" value; 0 / 1 decide directly for huawei
    @Test
    public void closeAdRules() throws Exception {
        serve(200, "{}");
        // closeAd -1 disables ads only when huawei is 1.9; closeAd 0 enables and 1 disables
        // regardless of huawei. One request per launch gives the 4 posts.
        run("{'code':200,'closeAd':-1,'obj':{'huawei':'1.9'}}", true);
        run("{'code':200,'closeAd':-1,'obj':{'huawei':'s'}}", false);
        run("{'code':200,'closeAd':0,'obj':{'huawei':'1.9'}}", false);
        run("{'code':200,'closeAd':1,'obj':{'huawei':'s'}}", true);
        assertEquals(4, posts.size());
    }

    // vacation, status "0", meizu override; baidu minutes -> AdDelay ms, non-number keeps it
    @Test
    public void vacationAndDelay() throws Exception {
        serve(200, "{}");
        // baidu is in minutes: 5 gives 5 × 60000 = 300000 ms. The non-number x on the next launch
        // leaves 300000.
        run("{'code':200,'closeAd':1,'vacation':2,'obj':{'huawei':'s','baidu':'5'}}", true);
        assertEquals(2, AdConfig.vacation);
        assertEquals(300000, AdActivity.AdDelay);
        // status 0 forces vacation 0 despite vacation 2. Below, a meizu value overrides both,
        // giving 1 and then 2.
        run("{'code':200,'closeAd':1,'vacation':2,'obj':{'huawei':'s','status':'0','baidu':'x'}}", true);
        assertEquals(0, AdConfig.vacation);
        assertEquals(300000, AdActivity.AdDelay);
        run("{'code':200,'closeAd':1,'vacation':0,'obj':{'huawei':'s','status':'0','meizu':'1'}}", true);
        assertEquals(1, AdConfig.vacation);
        run("{'code':200,'closeAd':1,'vacation':1,'obj':{'huawei':'s','meizu':'2'}}", true);
        assertEquals(2, AdConfig.vacation);
    }

    // no obj, or a code other than 200: closeAd alone decides, vacation untouched
    @Test
    public void noObjOrBadCode() throws Exception {
        serve(200, "{}");
        // This splash id survives all four launches, because no obj or a bad code stores nothing;
        // the appName x in the 500 answer is not taken.
        AdConfig.setSplashCodeId("s");
        run("{'code':200,'closeAd':1,'vacation':2}", true);
        run("{'code':200,'closeAd':0,'vacation':2}", false);
        run("{'code':500,'closeAd':1,'obj':{'huawei':'s','appName':'x'}}", true);
        run("{'code':404,'closeAd':0,'obj':{'huawei':'1.9'}}", false);
        assertEquals(7, AdConfig.vacation);
        assertEquals("1 s", AdConfig.getAdAppId() + " " + AdConfig.getSplashCodeId());
    }

    // stored ids: key = stored app id, status "0" + channel "1.9" disables, ids kept
    @Test
    public void storedIdsPath() throws Exception {
        serve(200, "{}");
        // A stored app id replaces the package name as the request key.
        AdConfig.setAdAppId("777");
        AdConfig.setSplashCodeId("s1");
        // Disabled even though closeAd is 0, because status 0 with huawei 1.9 wins. baidu 2 gives
        // 120000 ms.
        run("{'code':200,'closeAd':0,'vacation':2,'obj':{'appName':'n','huawei':'1.9','status':'0','baidu':'2'}}", true);
        assertEquals("[/m/api/queryConfigByKey key=777]", posts.toString());
        assertEquals(0, AdConfig.vacation);
        assertEquals(120000, AdActivity.AdDelay);
        // status 1 with closeAd 0 enables ads, and meizu 2 sets vacation 2. closeAd -1 with 1.9
        // then disables ads again, and appName n never replaced 777.
        run("{'code':200,'closeAd':0,'obj':{'huawei':'1.9','status':'1','meizu':'2'}}", false);
        assertEquals(2, AdConfig.vacation);
        run("{'code':200,'closeAd':-1,'obj':{'huawei':'1.9','status':'1'}}", true);
        assertEquals("777 s1", AdConfig.getAdAppId() + " " + AdConfig.getSplashCodeId());
    }

    // errors: three tries then MainActivity, with HTTP 500 and with nothing listening
    @Test
    public void threeTries() throws Exception {
        // Every request gets HTTP 500. run sets answer to {}, but status stays 500, so there are
        // three posts and ads end up disabled.
        serve(500, "{'code':200,'closeAd':0,'obj':{'huawei':'s'}}");
        run("{}", true);
        assertEquals(3, posts.size());
        // Stops the server and restores the base URL before a second launch, which still reaches
        // MainActivity and leaves ads on.
        tearDown();
        AdConfig.setSplashCodeId("s");
        AdConfig.adDisable = false;
        launch(null);
        assertFalse(AdConfig.adDisable);
    }
}
