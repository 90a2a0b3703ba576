/*
 * Starts the backend server, points the app's three endpoint properties at it and rebuilds the
 * Retrofit clients. It then walks the real launch path: the activity the manifest resolves for the
 * launcher intent, a simulated GPS fix, the system permission request answered with a grant, and
 * the activity started after that. RxJava hooks run IO work in line and computation timers on the
 * main looper, so idling the Robolectric looper for a set time drives both requests and delays.
 * Each screen is drawn into a bitmap and written as a PNG under target/screens by save.
 */
package com.loopeer.android.apps.debonus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.loopeer.android.apps.debonus.network.RetrofitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.BackendServer;

/**
 * The start command (README): runs the app in Robolectric against the backend stand-in, from its
 * launcher intent, and saves a PNG of each screen it shows to target/screens. Not a test: run it
 * with {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    private static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        // The three properties are set ahead of the RetrofitProvider init calls below. Keep that
        // order if either moves.
        System.setProperty("debonus.api.url", server.apiUrl());
        System.setProperty("debonus.weixin.url", server.weixinUrl());
        System.setProperty("debonus.upload.url", server.uploadUrl());
        Application app = RuntimeEnvironment.getApplication();
        RetrofitProvider.initDebonus(app);
        RetrofitProvider.initWeixin(app);
        // Requests run in line; the app's timers run on the main looper's clock.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Without this hook the splash timer would run on a real thread and not on the looper
        // clock that idleMainLooper advances.
        RxJavaHooks.setOnComputationScheduler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // save writes into this directory, so it must exist before the first screen. A false
        // result when it already exists is ignored.
        SCREENS.mkdirs();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher class is read from the manifest rather than named. resolveActivity gives
        // null when no activity matches, and the chained field read would then throw.
        String launcherClass = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(
                Class.forName(launcherClass).asSubclass(Activity.class), launch).setup();
        save(launcher.get(), "1-launcher.png");

        // The user is near the default location.
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(50.04);
        location.setLongitude(8.57);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        // The launcher tests show main still unstarted at 1400 ms and started by 1500 ms.
        // Advancing 1500 ms therefore passes the splash delay.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The splash has waited and opens the system's permission dialog: the user allows it.
        Intent request = shadowOf(app).getNextStartedActivity();
        // The grant comes before the callback so that a permission check made inside it sees the
        // permission as held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Request code 101 is the one the launcher used, as LauncherActivityTest asserts. The
        // permission names are taken from the request intent the launcher started.
        launcher.get().onRequestPermissionsResult(101, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES),
                new int[]{PackageManager.PERMISSION_GRANTED});

        // After the permission request is consumed, the next started intent is the one the
        // launcher opened. Its class name decides which activity is built.
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        ShadowLooper.idleMainLooper();
        // As on a device, the launcher that finished is destroyed once main is up.
        launcher.pause().stop().destroy();
        // Three seconds of looper time lets main's delayed work run before its screen is drawn.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        save(main.get(), "2-main-map.png");
        System.out.println("Screens saved to " + SCREENS.getAbsolutePath());
        // Stop is only reached when every step above succeeded.
        server.stop();
    }

    /**
     * Idles first so posted layout and callbacks are done. It then draws the decor view at its
     * laid-out size. Bitmap.createBitmap throws if that width or height is zero. PNG ignores the
     * quality of 100. A failed compress fails the run through assertTrue, and an existing file of
     * the same name is overwritten.
     */
    private static void save(Activity activity, String name) throws IOException {
        ShadowLooper.idleMainLooper();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
