package com.eltavia.everyday.reader.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.ui.activity.WelcomeActivity;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.pridario.book.reader.free.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program as its host runs it: the backend replacement on 127.0.0.1, the Application and the
 * launcher activity from the manifest under Robolectric. Activities are followed through the
 * intents the app starts, as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    /** Left running: the app's RetrofitClient keeps the first base URL for the whole sandbox. */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** Each test is a fresh install: the app's singletons let go of the previous test's prefs, database and bus. */
    @Before
    public void freshInstall() {
        for (Class<?> c : new Class<?>[]{SharedPrefs.class, com.eltavia.everyday.reader.model.db.UserDao.class,
                com.eltavia.everyday.reader.model.db.DbManager.class, com.eltavia.everyday.reader.model.db.CollBookManager.class,
                com.eltavia.everyday.reader.model.db.CollBookManager2.class, com.eltavia.everyday.reader.model.db.CollComicsManager.class,
                com.eltavia.everyday.reader.model.db.DownloadTaskManager.class, com.eltavia.everyday.reader.model.db.ReaderSettings.class,
                com.eltavia.everyday.reader.app.RxBus.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) ReflectionHelpers.setStaticField(f, null);
            }
        }
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, up to 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets queued work and the network calls in flight finish. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the launcher activity and lets the welcome countdown run out. */
    protected static Activity launch() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor("the device user", () -> !SharedPrefs.getInstance().getString("token").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        return follow(welcome.get());
    }

    /** First start as a user makes it: welcome, a sex chosen and joined, then the main tabs. */
    protected static MainActivity startMain() {
        Activity choose = launch();
        click(choose, R.id.rl_male);
        click(choose, R.id.btn_join);
        return (MainActivity) follow(choose);
    }

    /** The activity that {@code from} started, created and resumed. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        return open(next);
    }

    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        settle();
    }

    /** Saves what the activity shows under target/screens/NAME.png, for a person to look at. */
    protected static void screenshot(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
