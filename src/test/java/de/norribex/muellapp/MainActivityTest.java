/*
 * Starts the main activity under Robolectric and checks that its bridge's web view last loaded the
 * localhost URL and that the bundled index page is packaged.
 */
package de.norribex.muellapp;

import android.content.pm.PackageInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsBundledPage() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "webview";
        webView.versionName = "120";
        // The current WebView package is set on the shadow before any activity is created, so
        // setup sees this package.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Assert.assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // If public/index.html is not packaged, opening it throws and fails the test.
        activity.getAssets().open("public/index.html").close();
        // The test also requires a second activity setup to complete without throwing.
        Robolectric.setupActivity(MainActivity.class);
    }
}
