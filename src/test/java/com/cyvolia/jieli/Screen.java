/*
 * Android-side helpers shared by ScreenCase and Start. store and launch prepare default
 * preferences and build ApiProductActivity with its extras. find and click act on its views, and
 * await pumps the main looper until the click's outcome shows. trust points the JVM's trust store
 * at a file holding one given certificate.
 */
package com.cyvolia.jieli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvolia.jieli.ui.info.ApiProductActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Comparator;

/**
 * What Android does around the screen: stores the settings, starts it with its extras, clicks a
 * view or a link and lets the main looper run until the outcome. Used by the tests and by Start.
 */
public class Screen {

    public static void store(String key, String value) {
        // commit writes synchronously, so the value is in place before the screen is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, value).commit();
    }

    /** Has the JVM trust the certificate, as a phone trusts its own CAs. */
    public static void trust(Certificate certificate) throws Exception {
        // An empty store loaded with null holds only this certificate. The properties set below
        // make it the trust store for later TLS connections, in place of the default one.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("partner", certificate);
        File file = File.createTempFile("trusted", ".p12");
        // The file must outlive the whole run, since the properties point at it; it is removed
        // only when the JVM exits.
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trusted.store(out, "trusted".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trusted");
    }

    public static ApiProductActivity launch(String key, Bundle extras) {
        // KEY_API is stored before the activity is created, so the key is already there when the
        // screen starts.
        store("KEY_API", key);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApiProductActivity.class).putExtras(extras);
        // setup runs the activity through create, start and resume, so the screen is fully shown
        // when returned.
        return Robolectric.buildActivity(ApiProductActivity.class, intent).setup().get();
    }

    /** The view named id, in list row row when row is not negative, as the list binds it. */
    public static View find(Activity activity, String id, int row) {
        // The id is resolved by name at runtime; an unknown name gives 0, and the lookup then
        // returns null.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        if (row < 0) {
            return activity.findViewById(res);
        }
        ListView list = activity.findViewById(R.id.lv_apiproduct);
        // getView with no view to reuse builds a new row each call, so two finds of the same row
        // return different views.
        return list.getAdapter().getView(row, null, list).findViewById(res);
    }

    /** Clicks the view, or its n-th link span in text order when n is not negative. */
    public static void click(View view, int n) {
        if (n < 0) {
            view.performClick();
            return;
        }
        Spanned text = (Spanned) ((TextView) view).getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans does not promise text order, so spans are sorted by start; n past the last span
        // throws.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        spans[n].onClick(view);
    }

    /**
     * Lets the main looper run until a screen is started or a toast shown, for up to the given
     * milliseconds; the started screen's intent, or null.
     */
    public static Intent await(Activity activity, long millis) throws InterruptedException {
        // Only toasts shown after this snapshot end the wait.
        int toasts = ShadowToast.shownToastCount();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null
                && ShadowToast.shownToastCount() == toasts) {
            // The sleep gives network threads time to finish, and idle then runs what they posted;
            // 5000 ms allows about 250 rounds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity consumes the intent, so the next await will not see the same one.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static boolean loading() {
        // Reports only the most recently created dialog, which is taken to be the loading dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
