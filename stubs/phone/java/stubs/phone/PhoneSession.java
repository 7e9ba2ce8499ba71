/*
 * Stand-in for the phone, its console: starts the app from its launcher in a Robolectric sandbox,
 * reads commands on stdin and after each prints the screen: the activity's name, every shown text
 * with its id name, list rows in order, the map's markers and routes, open dialogs, the app's
 * notifications, and what other apps were asked to open. The screen is also printed whenever it
 * changes.
 */
package stubs.phone;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneSession {

    static final String HELP = "commands: tap <id> [n], back, allow, deny, gps <lat> <lon>, net on|off, gps on|off, "
            + "sms <from> <text>, wait <seconds>, launch, quit";
    private static final String EOF = "\u0000";

    private Phone phone;
    private int otherAppsShown;
    private String shown = "";

    @Test
    public void run() throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
            }
            lines.add(EOF);
        });
        reader.setDaemon(true);
        reader.start();

        phone = new Phone();
        phone.launch();
        phone.run(1500);
        System.out.println(HELP);
        print();
        while (true) {
            String line = lines.poll();
            if (line == null) {
                phone.step();
                Phone.sleep(20);
                if (!screen().equals(shown) || otherAppsShown < phone.otherApps.size()) {
                    phone.run(300);
                    print();
                }
                continue;
            }
            if (line.equals(EOF) || line.trim().equals("quit")) {
                break;
            }
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                if (command(line.trim().split("\\s+", 3))) {
                    phone.run(1000);
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            print();
        }
        phone.shutdown();
    }

    /** Carries out one command; tells whether the phone should then run a moment. */
    private boolean command(String[] words) {
        switch (words[0]) {
            case "tap":
                phone.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                return true;
            case "back":
                phone.back();
                return true;
            case "allow":
            case "deny":
                phone.answerPermissions(words[0].equals("allow"));
                return true;
            case "gps":
                if (words.length == 2) {
                    phone.gps(words[1].equals("on"));
                } else {
                    phone.gps(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                }
                return true;
            case "net":
                phone.net(words[1].equals("on"));
                return true;
            case "sms":
                phone.sms(words[1], words.length > 2 ? words[2] : "");
                return true;
            case "launch":
                if (phone.top() != null) {
                    System.out.println("! the app is open: " + phone.top().getClass().getSimpleName());
                    return false;
                }
                phone.launch();
                return true;
            case "wait":
                phone.run((long) (Double.parseDouble(words[1]) * 1000));
                return false;
            default:
                System.out.println(HELP);
                return false;
        }
    }

    private void print() {
        shown = screen();
        System.out.print(shown);
        for (; otherAppsShown < phone.otherApps.size(); otherAppsShown++) {
            System.out.println("  (the phone opens " + phone.otherApps.get(otherAppsShown) + ")");
        }
    }

    private String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = phone.top();
        out.append("== ").append(top == null ? "(app closed)" : top.getClass().getSimpleName()).append('\n');
        if (top != null) {
            texts(top.getWindow().getDecorView(), "  ", out);
        }
        List<Dialog> dialogs = phone.dialogs();
        for (Dialog dialog : dialogs) {
            out.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), "    ", out);
        }
        for (Notification notification : phone.notifications()) {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            out.append("  [notification] ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(text == null ? "" : ": " + text).append('\n');
        }
        return out.toString();
    }

    private void texts(View view, String indent, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                collect(list.getChildAt(i), row);
                out.append(indent).append(name(view)).append('[').append(list.getChildAdapterPosition(list.getChildAt(i)))
                        .append("]:").append(row).append('\n');
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.toString().trim().length() > 0) {
                out.append(indent).append(name(view)).append(": ").append(text.toString().replace("\n", " / ")).append('\n');
            }
        } else if (view instanceof MapView) {
            for (Overlay overlay : ((MapView) view).getOverlays()) {
                if (overlay instanceof Marker) {
                    Marker marker = (Marker) overlay;
                    out.append(indent).append(name(view)).append(": marker at ").append(String.format(Locale.ROOT, "%.5f, %.5f",
                            marker.getPosition().getLatitude(), marker.getPosition().getLongitude()));
                    if (marker.getTitle() != null && !marker.getTitle().isEmpty()) {
                        out.append(" \"").append(marker.getTitle()).append('"');
                    }
                    out.append('\n');
                } else if (overlay instanceof Polyline) {
                    out.append(indent).append(name(view)).append(": route of ").append(((Polyline) overlay).getActualPoints().size())
                            .append(" points\n");
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent, out);
            }
        }
    }

    private static void collect(View view, StringBuilder row) {
        if (view instanceof TextView && view.isShown()) {
            row.append(" ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    private String name(View view) {
        return view.getId() == View.NO_ID ? "(text)" : phone.app.getResources().getResourceEntryName(view.getId());
    }
}
