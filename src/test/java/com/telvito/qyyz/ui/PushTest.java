/*
 * Checks that each pushed event opens its screen along both entry paths. One path is the push
 * receiver's onNotificationOpened, fed one JSON extras string. The other is PopupPushActivity,
 * started with the same event and params as string extras. ROUTES pairs each event with the
 * expected activity and one extra to check, and assertRoute compares a started intent against a
 * row. Each test begins with a fresh stub server, cleared preferences and a logged-out session,
 * which is why the sign-in route first leads to login; the last test checks the notification
 * channel the push SDK's creator makes.
 */
package com.telvito.qyyz.ui;

import static com.telvito.qyyz.ui.BuyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.heytap.mcssdk.utils.SharedPreferenceManager;
import com.telvito.gdw.ui.activities.SecondKillActivity;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.message.MyMessageReceiver;
import com.telvito.qyyz.message.PopupPushActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.UserSession;
import push.channel.ChannelCreator;
import stubserver.StubServer;

/** Push messages: a tapped notification (Aliyun's receiver) or a vendor channel's popup opens the pushed page. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** A seeded box, as a push's params carry it. */
    private static final String BOX = "{\"id\":3}";

    /** Each event, the screen it opens and the extra that screen reads with its value (null: none). */
    private static final Object[][] ROUTES = {
        {"page_box_detail", CommodityActivity.class, "boxData", 3},
        {"page_seckill_box", SecondKillActivity.class, null, null},
        {"page_goods_detail", PreviewActivity.class, "commodityId", 3},
        {"page_activity_index", MainActivity.class, "launchMode", 3},
        {"page_unknown", MainActivity.class, "launchMode", 2},
    };

    /**
     * The Robolectric application; the receiver and the popup intents are built against it, and
     * its shadow records the screens the receiver starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clean() {
        // The server must run before any screen calls it; clearing preferences with commit set to
        // true and logging out makes every test start logged out, which the sign-in test relies
        // on.
        StubServer.start();
        SPUtils.getInstance().clear(true);
        UserSession.getInstance().logout();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    /** What Aliyun hands the receiver: the notification's extras as one JSON object of strings. */
    private static String extras(String event) {
        // Both values go in as string properties, so params is JSON text inside JSON, e.g.
        // {"event":"page_box_detail","params":"{\"id\":3}"}.
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        o.addProperty("params", BOX);
        return o.toString();
    }

    /** A vendor channel's tap: the popup activity started with the extras as string extras. */
    private PopupPushActivity popup(String event) {
        Intent intent = new Intent(app, PopupPushActivity.class).putExtra("event", event).putExtra("params", BOX);
        // setup drives create, start and resume, and idling the main looper runs what the popup
        // posted, so the route it starts is recorded before the caller looks.
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    private static void assertRoute(Object[] route, Intent next) {
        String event = (String) route[0];
        // Fails first when nothing was started, then compares the started component's class name
        // with the row's class.
        assertNotNull(event + ": no screen started", next);
        assertEquals(event, ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
        if (route[2] != null) {
            Object value = next.getExtras().get((String) route[2]);
            // boxData carries a whole BoxEntity while commodityId and launchMode carry plain
            // numbers; reducing the entity to its id lets all three compare against the row's
            // value.
            if (value instanceof BoxEntity) {
                value = ((BoxEntity) value).getId();
            }
            assertEquals(event, route[3], value);
        }
    }

    @Test
    public void openedNotificationStartsThePushedPage() {
        MyMessageReceiver receiver = new MyMessageReceiver();
        // One receiver serves every row; getNextStartedActivity removes the intent it returns, so
        // each row sees only the screen its own event started.
        for (Object[] route : ROUTES) {
            receiver.onNotificationOpened(app, "title", "summary", extras((String) route[0]));
            assertRoute(route, shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void vendorChannelStartsThePushedPage() {
        for (Object[] route : ROUTES) {
            PopupPushActivity popup = popup((String) route[0]);
            // Each row builds a new popup, which must both start the page and finish itself.
            assertRoute(route, shadowOf(popup).getNextStartedActivity());
            assertTrue((String) route[0], popup.isFinishing());
        }
    }

    /** The sign-in page asks for a login first; logged in, it opens with the server's clock data. */
    @Test
    public void signPushNeedsLoginThenOpensTheCalendar() {
        MyMessageReceiver receiver = new MyMessageReceiver();
        // Logged out, the receiver and the popup each start LoginActivity instead of the sign
        // page.
        receiver.onNotificationOpened(app, "title", "summary", extras("page_sign_index"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PopupPushActivity popup = popup("page_sign_index");
        assertEquals(LoginActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());

        // Once logged in, the sign page is started only after a server answer, so the test waits,
        // then expects the data under SignActivity.dataKey in the intent.
        BuyTestSupport.logIn();
        receiver.onNotificationOpened(app, "title", "summary", extras("page_sign_index"));
        // Peeking leaves the intent in place for the get on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sign = shadowOf(app).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertNotNull(sign.getSerializableExtra(SignActivity.dataKey));
        PopupPushActivity loggedIn = popup("page_sign_index");
        waitFor(() -> shadowOf(loggedIn).peekNextStartedActivity() != null);
        assertEquals(SignActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** HeyTap's default notification channel: made once, named from the SDK's string. */
    @Test
    public void defaultChannelIsCreated() {
        new ChannelCreator().createDefaultChannel(app);
        // The SDK's flag may be set later, so the test waits for it before reading the channel by
        // its id.
        waitFor(() -> SharedPreferenceManager.hasDefaultChannelCreated(app));
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("Heytap PUSH");
        assertEquals("System Default Channel", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
    }
}
