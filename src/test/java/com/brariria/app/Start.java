package com.brariria.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import console.ConsoleServer;
import keystore.KeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.AuthBridge;
import unnamed.ComposeHostView;
import unnamed.LibraryCache;
import unnamed.LinearPolicy;
import unnamed.Node;

/**
 * The start command: runs the app in its host, Robolectric. Not part of the default test run.
 *
 *   mvn -q test -Dtest=Start [-Dlink=tessera://signin?code=…&state=…]
 *
 * Starts the library console stand-in (stubs/server), creates the real TesseraApp, launches
 * MainActivity (with the link as a VIEW intent when one is given), runs the main looper for a
 * moment, then prints the screen's texts and controls and the notifications posted. Errors met on the way are printed.
 * A tessera://signin link comes back from the console's sign-in page, so first the Sign in button
 * is pressed (AuthBridge.login) and the console's page signs in the account "Dana"; a code or state
 * given as "…" (or "...") is the one from that page, anything else is passed as given. The link then reaches
 * the running MainActivity and the sign-in state is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TesseraApp.class)
public class Start {

    private static ConsoleServer console;

    /** The library console stand-in, started before the app so that the app uses it. */
    @BeforeClass
    public static void startConsole() throws Exception {
        console = ConsoleServer.start().useAsConsole().setAccount("tok-dana", "{\"token\":\"tok-dana\","
                + "\"expiresAt\":4102444800000,\"account\":{\"name\":\"Dana\",\"email\":\"dana@example.com\"}}");
        KeyStoreStandIn.install();
        System.out.println("== Console stand-in at " + console.baseUrl());
    }

    @Test
    public void start() {
        String link = System.getProperty("link");
        boolean signIn = link != null && link.startsWith("tessera://signin");
        Intent intent = link == null || link.isEmpty() || signIn
                ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.brariria.app.MainActivity");
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            Activity activity = controller.get();
            if (signIn) {
                signIn(controller, link);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Services the app started run as the system runs them.
            for (Intent started; (started = Shadows.shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
                System.out.println("== Service " + started.getComponent().getShortClassName() + " started");
                if (started.getComponent().getClassName().equals(LinkService.class.getName())) {
                    Robolectric.buildService(LinkService.class, started).create().startCommand(0, 1);
                }
            }
            System.out.println("== Screen");
            print(activity.getWindow().getDecorView(), "");
        } catch (Throwable e) {
            System.out.println("== Error");
            e.printStackTrace(System.out);
        }
        System.out.println("== Notifications");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            System.out.println(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        console.close();
    }

    private static void signIn(ActivityController<MainActivity> controller, String link) throws Exception {
        LibraryCache library = AppState.library();
        AuthBridge bridge = new AuthBridge();
        bridge.session = library;
        bridge.login(controller.get());
        Uri page = Shadows.shadowOf(controller.get()).getNextStartedActivity().getData();
        System.out.println("== Browser opened on " + page);
        String code = console.signIn(page.getQueryParameter("challenge"));
        link = link.replaceAll("code=(…|\\.\\.\\.)", "code=" + code)
                .replaceAll("state=(…|\\.\\.\\.)", "state=" + page.getQueryParameter("state"));
        System.out.println("== Link " + link);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        for (int i = 0; i < 100 && library.authState.getValue() == unnamed.SigningIn.INSTANCE; i++) {
            Thread.sleep(50);
        }
        System.out.println("== Sign-in: " + library.authState.getValue() + ", message: "
                + library.errorMessageState.getValue() + ", token stored: "
                + ((android.content.SharedPreferences) library.preferenceStore.payload).contains("token"));
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ComposeHostView) {
            print(((ComposeHostView) view).root, indent + "  ");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    // Composed nodes: texts, controls (clickable nodes, "on" when filled), rows and columns of
    // more than one node, and panels that failed with their first problem.
    private static void print(Node node, String indent) {
        if (node.text != null) {
            System.out.println(indent + "\"" + node.text + "\"");
            return;
        }
        if (node.error != null) {
            String problem = String.valueOf(node.error);
            for (String line : String.valueOf(node.error.getMessage()).split("\n")) {
                if (!line.isBlank() && !line.startsWith("Unresolved compilation")) {
                    problem = line.trim();
                    break;
                }
            }
            System.out.println(indent + "(panel failed: " + problem + ")");
        }
        if (node.element(8) != null) {
            StringBuilder label = new StringBuilder();
            for (Node child : node.children) {
                label.append(child.text != null ? child.text : "");
            }
            System.out.println(indent + "[" + label + "]" + (node.element(7) != null ? " on" : ""));
            return;
        }
        String inner = indent;
        if (node.children.size() > 1 && node.policy instanceof LinearPolicy) {
            System.out.println(indent + (((LinearPolicy) node.policy).vertical ? "column" : "row"));
            inner = indent + "  ";
        }
        for (Node child : node.children) {
            print(child, inner);
        }
    }
}
