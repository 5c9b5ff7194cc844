/*
 * Manual runner for the screen under Robolectric against an external stub. Proxies and trust come
 * from system properties and a certificate file, and preferences and extras come from properties
 * and a JSON file. The run launches the screen, waits for its startup calls and prints its visible
 * views. Each click in the list is applied to the original screen in turn. A started screen is
 * built and printed, then a toast, else the screen again, each followed by the loading dialog's
 * state.
 */
package com.cyvolia.jieli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.util.Map;

/**
 * Starts the screen as Android would, with Robolectric as the host:
 * mvn -q test -Dtest=Start -Dkey=6 -Dextras=FILE -Dclick=ID,ID@ROW,ID:N [-Dphone= -Dtoken= -Dstub=host:port]
 * FILE is a JSON object whose members become the intent's string extras. It prints what the
 * screen shows, then clicks each view (ID@ROW: in list row ROW; ID:N: its N-th link) in turn and
 * prints the outcome. The stub is the http and https proxy, and the certificate that it writes to
 * partners-stub.pem in the temp folder is trusted.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Without -Dstub, both proxies point at local port 8089; the value is split at the colon
        // into host and port.
        String[] stub = System.getProperty("stub", "127.0.0.1:8089").split(":");
        System.setProperty("http.proxyHost", stub[0]);
        System.setProperty("http.proxyPort", stub[1]);
        System.setProperty("https.proxyHost", stub[0]);
        System.setProperty("https.proxyPort", stub[1]);
        // The certificate file must already exist in the temp folder, or the run stops with
        // FileNotFoundException.
        try (InputStream in = new FileInputStream(Paths.get(System.getProperty("java.io.tmpdir"), "partners-stub.pem").toFile())) {
            Screen.trust(CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        // Phone and token default to empty strings when not given.
        Screen.store("KEY_PHON", System.getProperty("phone", ""));
        Screen.store("KEY_TOKEN", System.getProperty("token", ""));
        Bundle extras = new Bundle();
        String file = new String(Files.readAllBytes(Paths.get(System.getProperty("extras"))), StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(file).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            // Strings go in unquoted; objects and arrays go in as their JSON text, so a product
            // member {"a":1} becomes the extra text {"a":1}.
            extras.putString(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        Activity screen = Screen.launch(System.getProperty("key"), extras);
        // what the screen fetches as it starts
        Screen.await(screen, 2000);
        print(screen);
        for (String click : System.getProperty("click", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            // For tv_x@0:1, at is [tv_x@0, 1] and row is [tv_x, 0], so link 1 of tv_x in list row
            // 0 is clicked.
            String[] at = click.split(":");
            String[] row = at[0].split("@");
            System.out.println("\nclick " + click);
            int toasts = ShadowToast.shownToastCount();
            Screen.click(Screen.find(screen, row[0], row.length > 1 ? Integer.parseInt(row[1]) : -1),
                    at.length > 1 ? Integer.parseInt(at[1]) : -1);
            // A loading dialog right after the click points to a network call, so the wait is
            // longer.
            Intent started = Screen.await(screen, Screen.loading() ? 10000 : 2000);
            if (started != null) {
                System.out.println("started " + started.getComponent().getShortClassName() + " " + started.getExtras());
                // The started screen is built only to print it; later clicks still act on the
                // original screen.
                Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                print(Robolectric.buildActivity(cls, started).setup().get());
            } else if (ShadowToast.shownToastCount() != toasts) {
                System.out.println("toast " + ShadowToast.getTextOfLatestToast());
            } else {
                // With no screen started and no new toast, the same screen is printed to show what
                // changed.
                print(screen);
            }
            System.out.println("loading dialog " + (Screen.loading() ? "shows" : "hidden"));
        }
    }

    private static void print(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "]");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(indent + name + view.getResources().getResourceName(res));
        } else if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            // When no URL was loaded, the data passed to loadDataWithBaseURL is printed instead.
            System.out.println(indent + name + (url != null ? url : shadowOf((WebView) view).getLastLoadDataWithBaseURL().data));
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            // Each row is built fresh from the adapter and printed one level deeper.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + name + "row " + i);
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            // Other view groups add no indent, so the layout is flattened to its leaves.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
