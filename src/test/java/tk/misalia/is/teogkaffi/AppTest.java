package tk.misalia.is.teogkaffi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import keystore.AndroidKeyStoreProvider;
import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tk.misalia.is.teogkaffi.activity.MainActivity;
import tk.misalia.is.teogkaffi.activity.MainApplication;
import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.LoyaltyCard;
import tk.misalia.is.teogkaffi.realmDb.User;

/**
 * The host's part for the tests: the device keystore, the stand-in backend that the app's one
 * setting points at, an empty store, and a main looper driven until the app's requests settle.
 */
public abstract class AppTest {
    protected BackendServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @BeforeClass
    public static void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Before
    public void startBackend() throws Exception {
        Realm.deleteRealm(new RealmConfiguration.Builder().name("TeOgKaffi.realm").build());
        server = new BackendServer().start(0);
        System.setProperty("teogkaffi.backend", server.getUrl());
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stopBackend() {
        System.clearProperty("teogkaffi.backend");
        server.stop();
    }

    protected MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Runs the main looper until no request is in flight and nothing is due. */
    protected void settle() {
        Dispatcher dispatcher = app().requireHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) fail("the app's requests did not settle");
            sleep();
        }
    }

    /** Lets the clock run on, as timed messages and countdowns need. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected void click(int id) {
        View view = activity.findViewById(id);
        if (view == null) fail("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        settle();
    }

    /** The texts of the views that are shown, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    protected String screenText() {
        return String.join("\n", visibleTexts(activity.getWindow().getDecorView()));
    }

    /** A member the server knows, with a card, stored on this device as signed up. */
    protected BackendServer.Account registerMember(double points) {
        BackendServer.UserRecord member = server.addUser("5551234", "0101302989");
        BackendServer.Account account = server.addAccount(member.kennitala, points);
        Realm.getDefaultInstance().executeTransaction(realm -> {
            User user = new User();
            user.setApiKey(member.apiKey);
            user.setUserId(member.userId);
            user.setSsn(member.kennitala);
            user.setPhoneNumber(member.phone);
            user.setRegistered(true);
            realm.copyToRealmOrUpdate(user);
            LoyaltyCard card = new LoyaltyCard();
            card.setAccountId(account.accountId);
            card.setCardNumber(account.cardNumber);
            card.setPoints((int) points);
            card.setRegistered(true);
            realm.copyToRealmOrUpdate(card);
        });
        return account;
    }

    private static final int[] DIGITS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    /** Taps the digits on the app's number pad (one pad on screen). */
    protected void press(String digits) {
        for (char c : digits.toCharArray()) click(DIGITS[c - '0']);
    }

    /** A finger on the view (the sign-up fields take focus on touch). */
    protected void touch(int id) {
        View view = activity.findViewById(id);
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** Signs up on the card tab (button: register or alreadyRegistered) with the SMS code the server sent. */
    protected void signUp(int button, String phone, String kennitala) {
        click(button);
        press(phone);
        touch(R.id.ssnInput);
        press(kennitala);
        click(R.id.termsCheckbox);
        click(R.id.continueBtn);
        press(server.lastSmsCode(phone));
        click(R.id.continueBtn);
    }

    /** The home screen's layout: its pager, then its tab bar (the card page has a tab bar of its own). */
    private ViewGroup home() {
        return (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment").requireView();
    }

    protected TabLayout homeTabs() {
        return (TabLayout) home().getChildAt(home().getChildCount() - 1);
    }

    /** The offers feed (tab 0): the root of its layout. */
    protected View feed() {
        return (View) activity.findViewById(R.id.dismissStartupMessage).getParent().getParent();
    }

    /** Taps the shown text's nearest view (itself or a parent) that handles a tap. */
    protected void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) fail("no view shows " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a tab of the home screen (0 offers, 1 card, 2 coffee houses, 3 more). */
    protected void selectTab(int index) {
        homeTabs().getTabAt(index).select();
        settle();
    }

    /** The home tab shown (0 offers, 1 card, 2 coffee houses, 3 more). */
    protected int currentTab() {
        return ((ViewPager) home().getChildAt(0)).getCurrentItem();
    }

    /** The home tab's page of this class, or null. */
    protected <T extends Fragment> T homePage(Class<T> cls) {
        return activity.getSupportFragmentManager().findFragmentByTag("HomeFragment").getChildFragmentManager()
                .getFragments().stream().filter(cls::isInstance).map(cls::cast).findFirst().orElse(null);
    }
}
