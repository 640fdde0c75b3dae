package run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's run command (not a test: surefire runs it only by name). Starts the app from the manifest's launcher intent
 * with the stand-in server, follows the steps in -Dsteps (comma-separated: wait:SECONDS, click:NAME[@N], type:IDNAME[@N]=TEXT,
 * scroll:NAME[@N] or scroll:IDNAME=PIXELS, tap:XxY, back, route:PATH, signin:UID, background:SECONDS, allow:overlay) and writes the screen as a PNG and its view tree as text after the start and after each step into -Dout.
 * -Dtv=NAME puts a stand-in TV of that name (a UPnP renderer with AVTransport) on the cast network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private Activity top;
    /** The screens under the top one, the last started first. */
    private final java.util.ArrayDeque<Activity> under = new java.util.ArrayDeque<>();
    /** The started screens' controllers: one that finished is destroyed, as the system does. */
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.IdentityHashMap<>();
    /** The intent that started each screen started for a result. */
    private final java.util.Map<Activity, Intent> forResult = new java.util.IdentityHashMap<>();

    @Test
    public void run() throws Exception {
        StubServer.start();
        if (!System.getProperty("tv", "").isEmpty()) {
            // the renderer that the cast picker finds, as CastToTvTest announces its TV
            Device tv = new Device("tv-run", System.getProperty("tv"));
            tv.addService(new Service("urn:schemas-upnp-org:service:AVTransport:1", "SetAVTransportURI", "Play", "Stop"));
            ControlPoint.addNetworkDevice(tv);
        }
        File out = new File(System.getProperty("out", "target/run"));
        out.mkdirs();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        top = start(launch);
        ShadowLooper.idleMainLooper();
        String steps = System.getProperty("steps", "");
        String[] list = steps.isEmpty() ? new String[0] : steps.split(",");
        snap(out, 0, "start");
        for (int i = 0; i < list.length; i++) {
            String step = list[i].trim();
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("wait:")) {
                pass(arg);
            } else if (step.startsWith("background:")) {
                // the app goes to the back (all its screens stop) for SECONDS, then comes to the front again
                java.util.List<ActivityController<? extends Activity>> shown = new java.util.ArrayList<>();
                for (java.util.Iterator<Activity> it = under.descendingIterator(); it.hasNext(); ) shown.add(controllers.get(it.next()));
                shown.add(controllers.get(top));
                shown.removeIf(c -> c == null);
                // the shown screen pauses and all stop; on return all start again and the shown one resumes
                for (int c = shown.size() - 1; c >= 0; c--) (c == shown.size() - 1 ? shown.get(c).pause() : shown.get(c)).stop();
                pass(arg);
                for (ActivityController<? extends Activity> c : shown) c.restart();
                shown.get(shown.size() - 1).resume();
            } else if (step.equals("allow:overlay")) {
                // the user lets the app draw over other apps, as in the system settings that its permission dialog opens
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            } else if (step.startsWith("click:")) {
                View view = find(arg);
                if (view == null) throw new IllegalArgumentException("no view " + arg);
                // a tap on a label reaches the row or tab around it that takes the tap; a row of a list view is its item
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof android.widget.AdapterView)) view = (View) view.getParent();
                if (!view.isEnabled()) throw new IllegalStateException("click:" + arg + " is disabled; a user cannot tap it");
                if (view.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> items = (android.widget.AdapterView<?>) view.getParent();
                    int position = items.getPositionForView(view);
                    items.performItemClick(view, position, items.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
            } else if (step.startsWith("tap:")) {
                // a finger's tap at X,Y of the screen drawn (the PNG's pixels), in the window over the app there or the screen
                int px = Integer.parseInt(arg.substring(0, arg.indexOf('x'))), py = Integer.parseInt(arg.substring(arg.indexOf('x') + 1));
                View window = root();
                float x = px, y = py;
                for (View over : overlays()) {
                    WindowManager.LayoutParams at = (WindowManager.LayoutParams) over.getLayoutParams();
                    if (over.getVisibility() == View.VISIBLE && new android.graphics.Rect(at.x, at.y, at.x + over.getWidth(), at.y + over.getHeight()).contains(px, py)) {
                        window = over;
                        x = px - at.x;
                        y = py - at.y;
                    }
                }
                long now = android.os.SystemClock.uptimeMillis();
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            } else if (step.startsWith("scroll:")) {
                if (arg.matches(".+=-?\\d+")) find(arg.substring(0, arg.lastIndexOf('='))).scrollBy(0, Integer.parseInt(arg.substring(arg.lastIndexOf('=') + 1)));
                else scrollTo(arg);
            } else if (step.startsWith("type:")) {
                EditText edit = (EditText) find(arg.substring(0, arg.indexOf('=')));
                edit.setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("route:")) {
                // as the app's callers open a route; a fragment route (Home's tabs) is shown in a plain host in place
                // of Home's pager, which can't find them
                // "?name=value&…" after the path: string extras, as the callers' withString gives them
                String[] parts = arg.split("[?&]");
                com.alibaba.android.arouter.facade.Postcard postcard = Router.getInstance().build(parts[0]);
                for (int p = 1; p < parts.length; p++) postcard.withString(parts[p].substring(0, parts[p].indexOf('=')), parts[p].substring(parts[p].indexOf('=') + 1));
                Object target = postcard.navigation(top);
                if (target instanceof Fragment) {
                    ActivityController<AppCompatActivity> hosting = Robolectric.buildActivity(AppCompatActivity.class).setup();
                    AppCompatActivity host = hosting.get();
                    controllers.put(host, hosting);
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
                    if (controllers.containsKey(top)) controllers.get(top).pause();
                    under.push(top);
                    top = host;
                }
            } else if (step.startsWith("signin:")) {
                // the login paths are hidden: the server's user record is handed to the login screen as its answer
                JsonObject record = StubServer.get().store().byId("users", arg);
                if (record == null) throw new IllegalArgumentException("no user " + arg);
                UserInfo user = new Gson().fromJson(record, UserInfo.class);
                if (user.getUid() == null) user.setUid(Long.parseLong(arg));
                if (TextUtils.isEmpty(user.getToken())) user.setToken("token-" + arg);
                // the login screen closes itself after its success handling and then ends as the run's screens do
                ActivityController<LoginRegisterActivity> login = Robolectric.buildActivity(LoginRegisterActivity.class).setup();
                controllers.put(login.get(), login);
                login.get().onUserLoginSuccess(user);
            } else if (step.equals("back")) {
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed();
                else top.onBackPressed();
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            ShadowLooper.idleMainLooper();
            follow();
            snap(out, i + 1, step.replaceAll("[^A-Za-z0-9]+", "_"));
        }
        System.out.println("[run] " + (list.length + 1) + " screens in " + out.getAbsolutePath());
    }

    /** Lets SECONDS pass: the looper's clock in steps of 100 ms, with real time between them for the answers of the server. */
    private static void pass(String seconds) throws InterruptedException {
        for (long ms = 0; ms < Double.parseDouble(seconds) * 1000; ms += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Moves to the activity that the top one started, or back to the one under it once it finished, as the system would. */
    private void follow() throws ClassNotFoundException {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(top).getNextStartedActivityForResult()) != null && next.intent.getComponent() != null) {
            shadowOf(top).getNextStartedActivity();
            under.push(top);
            // the screen covered pauses, and resumes when it is shown again
            if (controllers.containsKey(top)) controllers.get(top).pause();
            top = start(next.intent);
            if (next.requestCode >= 0) forResult.put(top, next.intent);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        Activity shown = top;
        while (top.isFinishing() && !under.isEmpty()) {
            Activity finished = top;
            top = under.pop();
            // a screen started for a result hands it to the one that started it, as the system does
            Intent request = forResult.remove(finished);
            if (request != null) shadowOf(top).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        if (top != shown && controllers.containsKey(top)) controllers.get(top).resume();
        for (Activity finished : new java.util.ArrayList<>(controllers.keySet())) {
            if (finished != top && finished.isFinishing()) {
                under.remove(finished);
                controllers.remove(finished).pause().stop().destroy();
            }
        }
    }

    private View root() {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top.getWindow().getDecorView();
    }

    /** The topmost dialog that still shows (the last shown of them: one under a closed dialog shows again), or null. */
    private static Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private static java.util.List<View> overlays() {
        java.util.List<View> windows = new java.util.ArrayList<>();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) windows.add(view);
        }
        return windows;
    }

    /** NAME or NAME@N (the N-th, from 1): a view on screen by id name or text, in the screen shown or a window over it. */
    private View find(String name) {
        String[] at = name.matches(".+@\\d+") ? name.split("@(?=\\d+$)") : new String[] {name, "1"};
        java.util.List<View> found = new java.util.ArrayList<>();
        for (View window : overlays()) found.addAll(all(window, at[0]));
        found.addAll(0, all(root(), at[0]));
        // a user reaches only what is on screen: not a page of a pager scrolled out of the window
        found.removeIf(v -> !v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect()));
        return found.size() < Integer.parseInt(at[1]) ? null : found.get(Integer.parseInt(at[1]) - 1);
    }

    /** Brings the view NAME (or NAME@N) into the window through its scrolling parents, as a user scrolls to it; rows not
     * laid out yet (below a list's end on screen) come as the lists on screen scroll on. */
    private void scrollTo(String name) {
        String base = name.replaceFirst("@\\d+$", "");
        for (int tries = 0; tries < 50; tries++) {
            for (View view : all(root(), base)) {
                if (view.isShown()) view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
                ShadowLooper.idleMainLooper();
                if (find(name) != null) return;
            }
            boolean moved = false;
            for (View list : all(root(), null)) {
                if (!list.isShown() || !list.canScrollVertically(1) || !list.getGlobalVisibleRect(new android.graphics.Rect())) continue;
                if (list instanceof android.widget.AbsListView) ((android.widget.AbsListView) list).scrollListBy(list.getHeight() / 2);
                else list.scrollBy(0, list.getHeight() / 2);
                moved = true;
            }
            if (!moved) break;
        }
        throw new IllegalArgumentException("no view " + name + " to scroll to");
    }

    /** The views of that id name or text (or, for null, the scrolling ones) under view, in tree order. */
    private static java.util.List<View> all(View view, String name) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (name == null ? view.canScrollVertically(1) : name.equals(idName(view)) || view instanceof TextView && name.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), name));
        return out;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void snap(File out, int n, String name) throws Exception {
        follow();
        View root = root();
        String base = String.format("%02d-%s", n, name);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // windows over the app (the floating ball) at their places
        for (View window : overlays()) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window.getVisibility() != View.VISIBLE) continue;
            canvas.save();
            canvas.translate(at.x, at.y);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter tree = new PrintWriter(new File(out, base + ".txt"))) {
            tree.println(top.getClass().getName());
            dump(root, "", tree);
        }
    }

    private static void dump(View view, String indent, PrintWriter tree) {
        if (view.getVisibility() != View.VISIBLE) return;
        tree.println(indent + view.getClass().getSimpleName() + (idName(view).isEmpty() ? "" : " #" + idName(view))
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", tree);
            }
        }
    }
}
