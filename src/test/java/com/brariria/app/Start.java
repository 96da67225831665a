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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.ComposeHostView;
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
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TesseraApp.class)
public class Start {

    private static ConsoleServer console;

    /** The library console stand-in, started before the app so that the app uses it. */
    @BeforeClass
    public static void startConsole() throws Exception {
        console = ConsoleServer.start().useAsConsole();
        System.out.println("== Console stand-in at " + console.baseUrl());
    }

    @Test
    public void start() {
        String link = System.getProperty("link");
        Intent intent = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.brariria.app.MainActivity");
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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
