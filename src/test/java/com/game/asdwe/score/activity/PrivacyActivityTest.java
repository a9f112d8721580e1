/*
 * Checks which page PrivacyActivity puts in its WebView: the policy fetched from the server, the
 * bundled policy when that fails, or the bundled agreement. It reuses LauncherActivityTest's
 * server, counters and waitFor through static imports, and that class's tearDown to stop the
 * server and restore the base URL.
 */
package com.game.asdwe.score.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.game.asdwe.score.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Scanner;

import static com.game.asdwe.score.activity.LauncherActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Bundled page expected whenever the server gives no usable policy.
     */
    static final String POLICY = "file:///android_asset/privacy_policy.html";

    @After
    public void tearDown() {
        new LauncherActivityTest().tearDown();
    }

    static ShadowWebView open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        ShadowWebView w = shadowOf((WebView) a.findViewById(R.id.webView));
        // Waits for either kind of load, since it happens only after the server has answered or
        // failed.
        waitFor(() -> w.getLastLoadedUrl() != null || w.getLastLoadDataWithBaseURL() != null);
        return w;
    }

    static Intent fromDialog(int id) {
        Activity s = StartActivityTest.start();
        // Clicking a link in StartActivityTest's privacy dialog gives the intent for
        // PrivacyActivity.
        StartActivityTest.dialog().findViewById(id).performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    // the dialog's links show the server policy (unescaped) and the bundled agreement
    @Test
    public void policyFromServerAndAgreement() throws Exception {
        serve(200, "{'code':200,'obj':{'privContent':'&lt;p&gt;Rules&lt;/p&gt;'}}");
        ShadowWebView.LoadDataWithBaseURL d = open(fromDialog(R.id.tv4)).getLastLoadDataWithBaseURL();
        // The escaped privContent text is unescaped before being loaded as HTML data.
        assertEquals("<p>Rules</p>", d.data);
        assertEquals("text/html", d.mimeType);
        assertEquals("[/m/api/getPolicy umengid=com.game.asdwe.score]", posts.toString());
        ShadowWebView w = open(fromDialog(R.id.tv2));
        assertEquals("file:///android_asset/user_agreement.html", w.getLastLoadedUrl());
        assertNull(w.getLastLoadDataWithBaseURL());
        // Opening the agreement makes no request, so the count stays at 1.
        assertEquals(1, posts.size());
    }

    // any failure falls back to the bundled policy: no server, HTTP 500, code, no obj, empty text
    @Test
    public void policyFallbacks() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", 0);
        // Before serve the base URL is still the original property value, and the bundled policy
        // loads.
        assertEquals(POLICY, open(i).getLastLoadedUrl());
        String[] answers = {"{'code':404,'obj':{'privContent':'x'}}", "{'code':200}", "{'code':200,'obj':{'privContent':''}}"};
        serve(500, "{'code':200,'obj':{'privContent':'x'}}");
        assertEquals(POLICY, open(i).getLastLoadedUrl());
        // The same server keeps running; answer changes before each open while status stays 200.
        status = 200;
        for (String s : answers) {
            answer = s.replace('\'', '"');
            ShadowWebView w = open(i);
            assertEquals(POLICY, w.getLastLoadedUrl());
            assertNull(w.getLastLoadDataWithBaseURL());
        }
        // One request for the 500 reply and one for each answer. serve cleared posts, so the open
        // before it is not counted.
        assertEquals(4, posts.size());
    }

    // both bundled pages define the functions the activity calls
    @Test
    public void assetsDefineFunctions() throws Exception {
        for (String f : new String[]{"privacy_policy.html", "user_agreement.html"}) {
            // The \A delimiter makes next() return the whole asset as one string.
            String t = new Scanner(RuntimeEnvironment.getApplication().getAssets().open(f), "UTF-8").useDelimiter("\\A").next();
            for (String fn : new String[]{"setCompany", "textModify", "setNotice"}) {
                assertTrue(f + " " + fn, t.contains("function " + fn + "("));
            }
        }
    }
}
