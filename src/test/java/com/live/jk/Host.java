package com.live.jk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.live.jk.im.ImManager;
import com.live.jk.manager.room.RoomBaseNew;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.StubServer;
import unnamed.HeartbeatManager;

/**
 * The host's part shared by the start and the job tests: the backend stand-in the app is pointed
 * at, the main looper run while the server answers, and the screens the app starts. Each test is a
 * new install: Robolectric gives it a new App and empty preferences, and the app's singletons that
 * hold preferences or the login of an earlier test are let go after it.
 */
public abstract class Host {
    protected static int port;
    /** Where the stand-in's pictures live (on this machine). */
    protected static String files;

    /** Singletons that keep preferences, the signed-in user or what the one-key SDK answered. */
    private static final String[] SINGLETONS = {"com.live.jk.manager.user.UserManager", "unnamed.PreferenceStore",
            "unnamed.BeanPrefs", "unnamed.InviteCodeManager", "org.greenrobot.eventbus.EventBus",
            "com.live.jk.platforms.shanyan.ShanYanLoginManager"};

    /** OkHttp's logger: the app logs every request and answer in full; the host keeps only warnings. */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    /** Starts the backend stand-in on a free port and points the app at it. */
    @BeforeClass
    public static void serve() throws Exception {
        HTTP_LOG.setLevel(Level.WARNING);
        port = StubServer.start(0);
        files = "http://127.0.0.1:" + port + "/files/";
        System.setProperty("jk.base_url", "http://127.0.0.1:" + port + "/api/");
    }

    @AfterClass
    public static void stopServing() {
        StubServer.stop(port);
    }

    /** The app's requests in flight: each runs on Rx's io scheduler (TransformerUtil), counted here. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private static final Executor IO = Executors.newCachedThreadPool();
    private static final Scheduler COUNTED_IO = Schedulers.from(task -> {
        REQUESTS.incrementAndGet();
        IO.execute(() -> {
            try {
                task.run();
            } finally {
                REQUESTS.decrementAndGet();
            }
        });
    });

    /** Errors RxJava could hand to no observer: a callback of the app that threw. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    /** The user allows what the splash asks for. */
    @Before
    public void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(io -> COUNTED_IO);
    }

    @After
    public void noCrash() {
        RxJavaPlugins.setErrorHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed in a callback", crashes.get(0));
        }
    }

    @After
    @SuppressWarnings("unchecked")
    public void forget() throws Exception {
        // the test's requests are answered within it (an answer that came later, to the next test's
        // app, found no signed-in user there and sent it to the login screen)
        settle();
        // the screens of a test are never destroyed: their room, heartbeat and IM callbacks are let go
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.stopPing();
        for (String name : new String[]{"instance", "mRoomId"}) {
            Field f = RoomBaseNew.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        for (String name : new String[]{"messageCallbackMap", "chatCallbackMap"}) {
            Field f = ImManager.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(ImManager.getInstance())).clear();
        }
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(null);
        for (String name : SINGLETONS) {
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c && Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field spUtils = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        spUtils.setAccessible(true);
        ((Map<String, SPUtils>) spUtils.get(null)).clear();
        // the app finds its top activity in utilcode's static list: a finished test's screens must leave it
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field instance = lifecycle.getDeclaredField("INSTANCE"), activities = lifecycle.getDeclaredField("mActivityList");
        instance.setAccessible(true);
        activities.setAccessible(true);
        ((List<?>) activities.get(instance.get(null))).clear();
        // a ButterKnife click shuts all its clicks until the main looper runs next, which this test's looper won't
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until done holds (answers come back on io threads), at most 10 s. */
    public static boolean idleUntil(BooleanSupplier done) {
        return idleUntil(10_000, done);
    }

    public static boolean idleUntil(long millis, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            if (ShadowChoreographer.isPaused()) {
                // a screen that animates without end draws a frame only as the clock moves on
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper for a while of real time, so that answers on their way arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Runs the main looper until every request the app has made is answered and its answer
     * handled, as a user waits for a screen to fill before tapping on (at most 10 s).
     */
    public static void settle() {
        if (ShadowChoreographer.isPaused()) {
            // its looper is never idle: no request in flight for a turn, whose frame ran their answers
            boolean[] none = new boolean[1];
            idleUntil(() -> none[0] & (none[0] = REQUESTS.get() == 0));
            return;
        }
        idleUntil(() -> REQUESTS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity; null if it starts none within the time. */
    public static Intent awaitStarted(long millis) {
        Intent[] next = new Intent[1];
        idleUntil(millis, () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /**
     * On the phone login screen: types the phone, asks for a code, waits for the send button to
     * count down, types a code (the stand-in accepts any) and taps login.
     */
    public static void phoneLogin(Activity screen, String phone) {
        ((TextView) screen.findViewById(R.id.et_phone_login)).setText(phone);
        TextView getCode = screen.findViewById(R.id.tv_verCode_count_down_login);
        String label = getCode.getText().toString();
        getCode.performClick();
        idleUntil(() -> !getCode.getText().toString().equals(label));
        ((TextView) screen.findViewById(R.id.et_verCode_login)).setText("1234");
        screen.findViewById(R.id.btn_login_login).performClick();
    }

    /** Taps the view under root that shows exactly this text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // the screen's first answers are in before it is drawn (its animations run on at once here)
            ActivityController<T> screen = Robolectric.buildActivity(c, intent).create();
            for (long end = System.currentTimeMillis() + 10_000; REQUESTS.get() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            screen.start().postCreate(null).resume().visible().topActivityResumed(true);
            settle();
            return screen.get();
        } catch (ClassNotFoundException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts a form to the stand-in server as a phone with this token would; gives the body. */
    protected static String post(String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("my-token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                return b.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of the token buys coin (a paid recharge, which only a test can make). */
    protected static void credit(String token, long coin) {
        stubs.server.Coin.credit(port, token, coin);
    }

    /** The first string or number under the key in a JSON body. */
    protected static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }
}
