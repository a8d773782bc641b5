/*
 * Tests PrivateDialog and CustomProgressDialog from the common library, each shown on a plain
 * Activity built by host. The privacy tests drive the dialog's WebView through its shadow: the URL
 * it loads, its page-load and progress callbacks, and the confirm button's call into the listener
 * given at construction. The progress test shows two dialogs on one activity.
 */
package com.lorbenex.shop.common.dialog;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.evvitia.shop.TestSupport;
import com.lorbenex.shop.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common library's privacy and progress dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void privacyDialogShowsItsPageOnceAndTakesTheAgreement() {
        // A one-element array lets the lambda record the value it is given.
        Boolean[] agreed = {false};
        PrivateDialog dialog = new PrivateDialog(host(), confirm -> agreed[0] = confirm);
        dialog.show();
        WebView web = dialog.findViewById(R.id.web);
        ShadowWebView page = shadowOf(web);
        assertEquals(PrivateDialog.HTML_PRIVATE, page.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // The page load is faked as finished and progress as 100. Afterwards the looper must still
        // be idle, so finishing the page posts no second load of it.
        page.performSuccessfulPageLoadClientCallbacks();
        page.getWebChromeClient().onProgressChanged(web, 100);
        assertTrue("the finished page is not loaded again", shadowOf(Looper.getMainLooper()).isIdle());
        // Clicking confirm passes true to the listener.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(agreed[0]);
    }

    @Test
    public void privacyDialogKnowsItsPageAtTheDefaultPort() {
        String given = PrivateDialog.HTML_PRIVATE;
        // HTML_PRIVATE is a mutable static. It is given an explicit :80 and restored in finally so
        // that later tests see the value it had before.
        PrivateDialog.HTML_PRIVATE = "http://localhost:80/frweb/pages/private.html";
        try {
            PrivateDialog dialog = new PrivateDialog(host(), confirm -> { });
            dialog.show();
            WebView web = dialog.findViewById(R.id.web);
            // a WebView reports the loaded page without the default port
            web.loadUrl("http://localhost/frweb/pages/private.html");
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            // The last loaded URL stays the one without the port, so the dialog takes it for its
            // own page and does not load HTML_PRIVATE again.
            assertEquals("http://localhost/frweb/pages/private.html", shadowOf(web).getLastLoadedUrl());
        } finally {
            PrivateDialog.HTML_PRIVATE = given;
        }
    }

    @Test
    public void eachProgressDialogDismissesItself() {
        Activity activity = host();
        CustomProgressDialog first = CustomProgressDialog.createDialog(activity);
        first.showDialog();
        CustomProgressDialog second = CustomProgressDialog.createDialog(activity);
        second.showDialog();
        // Two dialogs come from createDialog on one activity; dismissing the first leaves the
        // second showing.
        first.dismissDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }
}
