/*
 * Runs MoreAppsActivity against a local HTTP server made for each case, with AppDataMgr.SERVER
 * pointed at it. One case serves files from stubs/server, then checks the rows, a row's store link
 * and both back paths; the other serves bodies that are not an app list and expects no adapter.
 * The server is held in a field so @After can stop it.
 */
package com.velmetro.girlskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    HttpServer server;

    private MoreAppsActivity StartAgainst(HttpHandler handler) throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress for the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", handler);
        server.start();
        AppDataMgr.SERVER = "http://localhost:" + server.getAddress().getPort();
        MoreAppsActivity activity = Robolectric.setupActivity(MoreAppsActivity.class);
        // Sleeps 10 ms and runs pending main-looper tasks, up to 500 rounds or about five seconds,
        // until the progress bar is gone; the assert after it fails on timeout.
        for (int i = 0; i < 500 && activity.progressBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        return activity;
    }

    @After
    public void StopServer() {
        server.stop(0);
    }

    @Test
    public void listsTheServersAppsAndLeadsBackToView3d() throws Exception {
        MoreAppsActivity activity = StartAgainst(exchange -> {
            // The request path is appended to stubs/server, read relative to the working
            // directory, so /app_list.json maps to stubs/server/app_list.json.
            byte[] body = Files.readAllBytes(new File("stubs/server" + exchange.getRequestURI().getPath()).toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ListView list = (ListView) activity.findViewById(R.id.moreAppsListView);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.appName);
            assertEquals(activity.AppList.getJSONObject(i).getString("NAME"), name.getText().toString());
        }

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.velmetro.petskin", link.getDataString());

        // The back key must be reported handled and, like the action bar's back button below,
        // start View3dActivity.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(View3dActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getActionBar().getCustomView().findViewById(R.id.backBtn).performClick();
        assertEquals(View3dActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnswerThatIsNotAnAppListLeavesNoList() throws Exception {
        // Each body gets its own server and activity; server.stop(0) ends it before the next round
        // replaces the field.
        for (String body : new String[] {"not json", "{}"}) {
            MoreAppsActivity activity = StartAgainst(exchange -> {
                exchange.sendResponseHeaders(200, body.length());
                exchange.getResponseBody().write(body.getBytes());
                exchange.close();
            });
            assertNull(((ListView) activity.findViewById(R.id.moreAppsListView)).getAdapter());
            server.stop(0);
        }
        // The last server is stopped by now, so a request to its port fails and GetFileFromServer
        // should return the empty string.
        assertEquals("", AppDataMgr.GetFileFromServer("app_list.json", "/"));
    }
}
