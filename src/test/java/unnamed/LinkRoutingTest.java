/*
 * Checks how links are dispatched. HandlerRegistry picks a UrlHandler for a link, and handleUrl
 * starts a screen from a plain Robolectric activity whose shadow records the started intents. One
 * test checks which handler class each kind of link gets, including null for an unregistered
 * scheme or a null link. Another checks the screen and extras each link yields. The last checks
 * that an unknown ott path returns false and starts nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.activity.AppDetailsActivity;
import android.media.ViviTV.activity.CustomizedActivity;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.ImageAdActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.media.ViviTV.activity.TypeDetailsActivityLand;
import android.media.ViviTV.activity.UrlAdActivity;
import android.media.ViviTV.player.LivePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A tile's link goes to the handler with the longest prefix of it; DeepLinkRouter picks the screen by the link's path. */
@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and an empty
     * record of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /** Opens the link as a tile does and returns the screen it started. */
    private Intent open(String url) {
        // Only registered links may be passed here, since findHandler returns null for any other
        // link.
        UrlHandler handler = HandlerRegistry.getInstance().findHandler(url);
        handler.handleUrl(activity, url);
        // Takes the next recorded intent, or null when handleUrl started nothing.
        return shadow.getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, String url) {
        Intent intent = open(url);
        // The link serves as the failure message, and a missing intent is compared as a null class
        // name so that it fails as an assertion.
        assertEquals(url, screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    @Test
    public void theLongestRegisteredPrefixTakesTheLink() {
        HandlerRegistry registry = HandlerRegistry.getInstance();
        // Links with no more specific registered prefix fall to DeepLinkRouter.
        assertSame(DeepLinkRouter.class, registry.findHandler("ott://fav").getClass());
        assertSame(DeepLinkRouter.class, registry.findHandler("ott://playhistory").getClass());
        assertSame(UrlAdSchemeHandler.class, registry.findHandler("ott://urlAd?link=x").getClass());
        assertSame(ExternalActionHandler.class, registry.findHandler("ott://launchApp/com.example.tv").getClass());
        assertSame(PlayActionHandler.class, registry.findHandler("ott://play?vid=1001").getClass());
        assertSame(CustomPageLauncher.class, registry.findHandler("ott://customPage?patternId=3").getClass());
        assertSame(AppShopLauncher.class, registry.findHandler("market://details?id=com.example.tv").getClass());
        assertNull(registry.findHandler("http://example.invalid/page"));
        assertNull(registry.findHandler(null));
    }

    @Test
    public void eachPathOpensItsScreen() {
        assertOpens(SettingFragmentActivity.class, "ott://setting");
        // The query parameters menuid and submenuid arrive as a TypeDetailsExtras under the
        // "VIDEOTYPE" key.
        Intent list = open("ott://videolist?menuid=1&submenuid=11");
        assertEquals(TypeDetailsActivityLand.class.getName(), list.getComponent().getClassName());
        TypeDetailsExtras extras = (TypeDetailsExtras) list.getSerializableExtra("VIDEOTYPE");
        assertEquals("1", extras.menuId);
        assertEquals("11", extras.subMenuId);
        assertOpens(ImageAdActivity.class, "ott://imgAd?url=http%3A%2F%2F127.0.0.1%2Fad.png");
        assertOpens(SubjectAlbumActivity.class, "ott://labelArr?title=Stars&labelarrid=5");
        assertOpens(CustomizedActivity.class, "ott://introduction?patternId=3");
        assertOpens(UrlAdActivity.class, "ott://urlAd?link=http%3A%2F%2F127.0.0.1%2Fpage");
        assertOpens(AppDetailsActivity.class, "market://details?id=com.example.tv");

        Intent fav = open("ott://fav");
        assertEquals(FavVideoActivity.class.getName(), fav.getComponent().getClassName());
        // The default 0 would show a missing extra, so the fav link must set favType to 1.
        assertEquals(1, fav.getIntExtra("favType", 0));

        Intent live = open("ott://live?tid=7&cid=101");
        assertEquals(LivePlayer.class.getName(), live.getComponent().getClassName());
        // tid is passed on as a string, while cid is parsed to an int and stored under "vid".
        assertEquals("7", live.getStringExtra("tid"));
        assertEquals(101, live.getIntExtra("vid", 0));
    }

    @Test
    public void anUnknownPathIsTriedAsAnIntentActionAndFailsWhenNothingTakesIt() {
        String url = "ott://no.such.screen";
        // The unknown path still gets a handler, but handleUrl reports false because nothing takes
        // it as an intent action.
        assertFalse(HandlerRegistry.getInstance().findHandler(url).handleUrl(activity, url));
        assertNull(shadow.getNextStartedActivity());
        assertTrue(HandlerRegistry.getInstance().findHandler("ott://setting").handleUrl(activity, "ott://setting"));
    }
}
