package com.dravolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravolix.Extras.Singleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Plays the part of Android for the tests and the start: starts the launcher activity the manifest
 * declares, hands each activity the app starts on to Robolectric (singleTask and singleTop ones
 * that are already running get onNewIntent), and lets the main Looper and the app's own threads run.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Activities the app asked for that are not its own (choosers, mail, browser, Facebook). */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * A new process: the Singleton and the Realm replacement forget what an earlier test's process held, and the manifest's
     * content providers are created, as Android does before anything else of the app runs.
     */
    @SuppressWarnings("unchecked")
    public Device() {
        try {
            Field stores = Class.forName("io.realm.Store").getDeclaredField("OPEN");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
            Context app = RuntimeEnvironment.getApplication();
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
            for (Field field : Singleton.class.getDeclaredFields()) {
                if (!field.isEnumConstant() && !java.lang.reflect.Modifier.isStatic(field.getModifiers())
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(Singleton.INSTANCE, field.getType() == int.class ? -2
                            : field.getType() == boolean.class ? (Object) false : null);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A returning user: language chosen, notifications and the share dialog decided; on the categories. */
    public CategoriesActivity home(int language) {
        Singleton.INSTANCE.saveUserSelectedLanguage(RuntimeEnvironment.getApplication(), language);
        Singleton.INSTANCE.getSharedPreferencesEditor(RuntimeEnvironment.getApplication())
                .putInt("notifications", 0).putBoolean("shareDialogShown", true).commit();
        launch();
        runUntil(() -> top() instanceof CategoriesActivity);
        return (CategoriesActivity) top();
    }

    /** The user leaves: every activity finishes and is destroyed. */
    public void quit() {
        for (ActivityController<? extends Activity> running : activities) {
            running.get().finish();
        }
        close();
    }

    public Activity launch() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        start(pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return top();
    }

    /** As Android would: a running singleTask (or topmost singleTop) activity gets onNewIntent. */
    @SuppressWarnings("unchecked")
    public void start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            ActivityController<? extends Activity> top = controller(top());
            for (ActivityController<? extends Activity> running : new ArrayList<>(activities)) {
                Activity activity = running.get();
                if (activity.getClass().getName().equals(component.getClassName()) && !activity.isFinishing()
                        && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && running == top)) {
                    for (ActivityController<? extends Activity> above : activities.subList(activities.indexOf(running) + 1, activities.size())) {
                        above.get().finish();
                    }
                    close();
                    if (stopped.remove(running)) {
                        running.restart();
                    } else {
                        running.pause();
                    }
                    running.newIntent(intent).resume();
                    return;
                }
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            if (top != null) {
                top.pause();
            }
            activities.add(Robolectric.buildActivity(type, intent).setup());
            if (top != null) {
                top.stop();
                stopped.add(top);
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys finished activities; the one then on top comes back to the front. */
    private void close() {
        for (ActivityController<? extends Activity> running : new ArrayList<>(activities)) {
            if (running.get().isFinishing()) {
                if (!stopped.remove(running)) {
                    running.pause().stop();
                }
                running.destroy();
                activities.remove(running);
            }
        }
        ActivityController<? extends Activity> top = controller(top());
        if (top != null && stopped.remove(top)) {
            top.restart().resume();
        }
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> running : activities) {
            if (running.get() == activity) {
                return running;
            }
        }
        return null;
    }

    public Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) {
                return activities.get(i).get();
            }
        }
        return null;
    }

    /** Runs the main Looper and hands on started activities until done says so (at most 10 s). */
    public void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.dravolix.")) {
                    start(next);
                } else {
                    outside.add(next);
                }
            }
            close();
            if (done.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; on screen: " + top());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void runFor(int millis) {
        long end = System.currentTimeMillis() + millis;
        runUntil(() -> System.currentTimeMillis() >= end);
    }

    /** The dialog fragment of that tag showing on the top activity, or null. */
    public DialogFragment dialog(String tag) {
        Fragment fragment = ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().isShowing() ? (DialogFragment) fragment : null;
    }
}
