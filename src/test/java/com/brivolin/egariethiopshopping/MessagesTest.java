/*
 * Tests the Messages tab and the chat screen against in-process auth, database and messaging
 * servers. Conversation rows are seeded under THE CONVOS/uid, the tab is opened, and the
 * assertions cover paging, bold unread rows, the badge, purging of old rows, multi-select
 * deletion, and a full buyer–seller exchange with its pushes. Before each test, Picasso's
 * singleton is swapped by reflection for a recorder: its transformer logs every requested URI into
 * pictures, and its downloader always fails. After each test the previous singleton is put back.
 * The helpers build adapter rows off-screen and join their texts, so the assertions compare plain
 * strings.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.AuthServer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingServer;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages tab and the chat between a buyer and a seller, and the job conversation's picture in the
 * tab's row.
 */
public class MessagesTest extends AppHost {

    /** Every picture the app asked Picasso to load, in order. */
    static final List<String> pictures = new ArrayList<>();
    private static Picasso before;
    /**
     * The recorder is built fresh for each test and shut down after it.
     */
    private static Picasso recorder;

    @Before
    public void recordPictures() throws Exception {
        // The list is static, so it is cleared to keep pictures from an earlier test out of this
        // one.
        pictures.clear();
        recorder = new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public okhttp3.Response load(okhttp3.Request request) throws IOException {
                        // Every download fails, but the request has already passed through the
                        // transformer and been recorded.
                        throw new IOException("no network here");
                    }

                    @Override
                    public void shutdown() {
                    }
                })
                .requestTransformer(new Picasso.RequestTransformer() {
                    @Override
                    public Request transformRequest(Request request) {
                        // String.valueOf records "null" for a request that has no uri.
                        pictures.add(String.valueOf(request.uri));
                        return request;
                    }
                }).build();
        // The swap happens before any screen starts, so every Picasso.get() the app makes during
        // the test returns the recorder.
        before = swapPicasso(recorder);
    }

    @After
    public void restorePicasso() throws Exception {
        // The old instance is restored first and the recorder shut down second, so the app never
        // holds a shut-down instance.
        swapPicasso(before);
        recorder.shutdown();
    }

    @Test
    public void conversationsListedTwentyAPageUnreadBoldOldPurgedBadgeReset() {
        String uid = user("+251911000030", "Selam");
        // An MFB count of 3 in prefs is what puts the badge on the navigation bar before the tab
        // is opened.
        prefs().edit().putInt(uid + "MFB", 3).commit();
        // Running i from 0 through 20 makes 21 rows, one more than the first page of 20. Only row
        // 20 is unread ("NO").
        for (int i = 0; i <= 20; i++) {
            Map<String, Object> row = convo("-Oad" + i, "buyer" + i, uid, "Buyer " + i, "Message " + i, "OTHER PRODUCT",
                    "https://pictures.invalid/" + i + ".jpg", i == 20 ? "NO" : "YES");
            // The keys run from -Orow10 to -Orow30, all with two digits, so their string order
            // matches i. Row i=20 (-Orow30) is listed first.
            put("THE CONVOS/" + uid + "/-Orow" + (10 + i), row);
        }
        // From before the cutoff: purged with its thread, its picture and the other side's row.
        Map<String, Object> old = convo("-Nold", "buyerX", uid, "Buyer X", "Old", "OTHER PRODUCT", "https://pictures.invalid/old.jpg", "YES");
        // DELETE THE BUYER KEY points at the other side's copy of the row; that is why THE
        // CONVOS/buyerX disappears too.
        old.put("DELETE THE BUYER KEY", "-Nbuyersrow");
        put("THE CONVOS/" + uid + "/-Nq000000000000000000", old);
        put("THE CONVOS/buyerX/-Nbuyersrow", convo("-Nold", "buyerX", uid, "Selam", "Old", "OTHER PRODUCT", "x", "YES"));
        // The thread path is the UNIQUE CONVO IDENTIFIER, ad key plus buyer: "-Nold" + "buyerX".
        put("BACK AND FORTH CONVOS/-NoldbuyerX/-Nmsg/MESSAGE", "Old");

        Activity home = start();
        assertNotNull(home.findViewById(R.id.navigation).findViewWithTag("mytaggedbadge"));
        click(home, R.id.navigation_messaging);

        // Opening the tab removes the badge view and sets MFB back to 0.
        assertNull(home.findViewById(R.id.navigation).findViewWithTag("mytaggedbadge"));
        assertEquals(0, prefs().getInt(uid + "MFB", -1));
        assertNull(get("THE CONVOS/" + uid + "/-Nq000000000000000000"));
        assertNull(get("THE CONVOS/buyerX"));
        assertNull(get("BACK AND FORTH CONVOS"));
        // The purged row's picture is queued under DELETE THESE PHOTOS, keyed by the conversation
        // id plus "FIRSTPICTURE".
        assertEquals("https://pictures.invalid/old.jpg", get("DELETE THESE PHOTOS/-NoldFIRSTPICTURE"));
        assertEquals(1L, get("ANDROID CHECKS/DELETED CONVO COUNT"));

        GridView grid = home.findViewById(R.id.gridviewofthemessages);
        // Only the first page of 20 is loaded, so row i=0 is not shown yet.
        assertEquals(20, grid.getAdapter().getCount());
        // Each row gives two texts, each followed by a newline: the other side's name, then the
        // last message.
        assertEquals("Buyer 20\nMessage 20\n", row(grid, 0));
        assertTrue(bold(grid, 0));
        assertEquals("Buyer 19\nMessage 19\n", row(grid, 1));
        assertFalse(bold(grid, 1));

        // Selecting the last loaded row makes the tab fetch the next page, and the looper has to
        // run for it to arrive.
        grid.setSelection(19);
        idle();
        assertEquals(21, grid.getAdapter().getCount());
        assertEquals("Buyer 0\nMessage 0\n", row(grid, 20));
    }

    @Test
    public void conversationsSelectedAndDeleted() {
        String uid = user("+251911000031", "Selam");
        for (int i = 0; i < 3; i++) {
            put("THE CONVOS/" + uid + "/-Orow" + i, convo("-Oad" + i, "buyer" + i, uid, "Buyer " + i, "Message " + i,
                    "OTHER PRODUCT", "https://pictures.invalid/" + i + ".jpg", "YES"));
        }
        Activity home = start();
        click(home, R.id.navigation_messaging);
        GridView grid = home.findViewById(R.id.gridviewofthemessages);
        TextView count = home.findViewById(R.id.messagedeletioncount);

        // A long click starts selection mode with row 0 counted. The taps then toggle rows:
        // tapping 2 gives {0,2}, tapping 0 gives {2}, and tapping 1 gives {1,2}, a count of 2.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
        tap(grid, 2);
        tap(grid, 0);
        tap(grid, 1);
        assertEquals("2", count.getText().toString());
        // In selection mode a tap toggles the row and opens no chat.
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home, R.id.deleteselectedmessages);
        AlertDialog sure = (AlertDialog) dialog();
        assertEquals("Delete 2 messages?", ((TextView) sure.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the confirmation deletes nothing, so all 3 rows remain.
        sure.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, ((Map<?, ?>) get("THE CONVOS/" + uid)).size());

        click(home, R.id.deleteselectedmessages);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2 messages deleted", toast());
        // Rows are listed newest first, so positions 1 and 2 are -Orow1 and -Orow0. Only -Orow2 is
        // left.
        assertEquals(1, ((Map<?, ?>) get("THE CONVOS/" + uid)).size());
        assertNotNull(get("THE CONVOS/" + uid + "/-Orow2"));
        assertEquals(2L, get("ANDROID CHECKS/SELF DELETED CONVO"));
        // The grid is looked up again after the delete, because the test then reads its adapter
        // count.
        grid = home.findViewById(R.id.gridviewofthemessages);
        assertEquals(1, grid.getAdapter().getCount());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        // The erase button clears the selection and hides the count.
        click(home, R.id.erasemessagedeletionarray);
        assertEquals(View.GONE, home.findViewById(R.id.messagedeletioncount).getVisibility());
    }

    @Test
    public void buyerMessagesSellerFromTheAdAndSellerAnswers() {
        // The seller's uid comes from the phone without signing in, so the seller's account, push
        // token and ad can be seeded while the buyer is signed in.
        String seller = uidOf("+251911000032");
        Map<String, Object> account = new HashMap<>();
        account.put("NAME", "Selam");
        account.put("PHONE", "+251911000032");
        account.put("PROFILE PIC", "EMPTY");
        put("ACCOUNT INFO/" + seller, account);
        put("personal fcmToken/" + seller, "sellers-phone");
        put("ADAMA/OTHER PRODUCT/-Oad1", ad(seller));

        String buyer = user("+251911000033", "Bekele");
        put("personal fcmToken/" + buyer, "buyers-phone");
        Map<String, Object> watched = new HashMap<>();
        watched.put("CITY SELECTED", "ADAMA");
        watched.put("FIRST CATEGORY", "OTHER PRODUCT");
        watched.put("KEY", "-Oad1");
        // The watchlist entry holds city, category and key, which is enough for the watchlist to
        // open the ad page.
        put("WATCHLIST/" + buyer + "/-Oad1", watched);

        // The buyer opens the ad from the watchlist and messages the seller.
        Activity home = start();
        click(home, R.id.navigation_watchlist);
        GridView watchlist = home.findViewById(R.id.gridviewofthewatchlist);
        watchlist.performItemClick(null, 0, 0);
        Activity adpage = next(home);
        assertOn(Maindetailpage.class, adpage);
        click(adpage, R.id.messagethesellerbutton);
        Activity chat = next(adpage);
        assertOn(SendingMessageActivity.class, chat);

        // A message of only spaces writes no conversation, no thread and no push.
        type(chat, R.id.sendingmessageedittext, "   ");
        click(chat, R.id.sendingmessagesendbutton);
        assertNull(get("THE CONVOS"));
        assertNull(get("BACK AND FORTH CONVOS"));
        assertTrue(MessagingServer.sentForHost().isEmpty());

        type(chat, R.id.sendingmessageedittext, "Is it still available?");
        click(chat, R.id.sendingmessagesendbutton);
        assertEquals("Is it still available?\n", thread(chat));
        Map<?, ?> buyersrow = only("THE CONVOS/" + buyer);
        assertEquals("YES", buyersrow.get("READ OR NOT"));
        // The buyer's row shows the seller's name with a trailing space, and that same space
        // appears in the buyer's row text later.
        assertEquals("Selam ", buyersrow.get("MESSAGE FRAGMENT NAME"));
        RemoteMessage sent = last("sellers-phone");
        // Sending pushes to the seller's token with data value "ADD ONE TO BADGE".
        assertEquals("ADD ONE TO BADGE", sent.getData().get("value"));

        // The seller's phone gets the message, then the seller opens the Messages tab.
        FirebaseAuth.getInstance().signOut();
        user("+251911000032", "Selam");
        // The recorded push is delivered again to the seller's own token, the one now in use after
        // the seller signs in, as if the seller's phone had received it.
        MessagingServer.send(FirebaseMessaging.getInstance().getToken().getResult(), sent.getData(),
                sent.getNotification().getTitle(), sent.getNotification().getBody());
        idle();
        // The received push raised the seller's MFB from 0 to 1.
        assertEquals(1, prefs().getInt(seller + "MFB", 0));
        home = start();
        assertEquals("1", ((TextView) home.findViewById(R.id.navigation).findViewWithTag("mytaggedbadge")).getText().toString());
        click(home, R.id.navigation_messaging);
        GridView messages = home.findViewById(R.id.gridviewofthemessages);
        assertEquals("Bekele\nIs it still available?\n", row(messages, 0));
        assertTrue(bold(messages, 0));
        // Opening the tab removes the badge that showed "1".
        assertNull(home.findViewById(R.id.navigation).findViewWithTag("mytaggedbadge"));

        messages.performItemClick(null, 0, 0);
        chat = next(home);
        assertEquals("Is it still available?\n", thread(chat));
        type(chat, R.id.sendingmessageedittext, "Yes, it is");
        click(chat, R.id.sendingmessagesendbutton);
        // The reply is appended below the buyer's message, so the thread stays oldest first.
        assertEquals("Is it still available?\nYes, it is\n", thread(chat));
        assertEquals("ADD ONE TO BADGE", last("buyers-phone").getData().get("value"));
        assertEquals("YES", only("THE CONVOS/" + seller).get("READ OR NOT"));

        // The buyer sees the answer.
        FirebaseAuth.getInstance().signOut();
        user("+251911000033", "Bekele");
        home = start();
        click(home, R.id.navigation_messaging);
        messages = home.findViewById(R.id.gridviewofthemessages);
        // The reply updates the existing conversation row instead of adding a second one.
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("Selam \nYes, it is\n", row(messages, 0));
        assertTrue(bold(messages, 0));
        messages.performItemClick(null, 0, 0);
        chat = next(home);
        assertEquals("Is it still available?\nYes, it is\n", thread(chat));
        assertTrue(screen(chat).contains("Selam"));
        // Opening the conversation marks the buyer's row as read.
        assertEquals("YES", only("THE CONVOS/" + buyer).get("READ OR NOT"));
    }

    @Test
    public void jobConversationLoadsNoPictureOfItsOwn() {
        String uid = user("+251911000034", "Selam");
        put("THE CONVOS/" + uid + "/-Orow1", convo("-Oad1", "buyer1", uid, "Buyer 1", "About the car", "CAR",
                "https://pictures.invalid/car.jpg", "YES"));
        put("THE CONVOS/" + uid + "/-Orow2", convo("-Oad2", "buyer2", uid, "Buyer 2", "About the job", "JOB", "EMPTY", "YES"));
        Activity home = start();
        click(home, R.id.navigation_messaging);
        GridView grid = home.findViewById(R.id.gridviewofthemessages);
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(pictures.contains("https://pictures.invalid/car.jpg"));
        assertFalse(pictures.contains("EMPTY"));
    }

    // ------------------------------------------------------------------ helpers

    private static String uidOf(String phone) {
        // Gives the same uid that signIn returns for this phone, without changing who is signed
        // in.
        return AuthServer.uidFor("phone", phone);
    }

    /** Signs in the owner of this phone with the preferences the app keeps for them. */
    private static String user(String phone, String name) {
        String uid = signIn(phone);
        // The app keeps each user's preferences under the uid followed by a suffix, so several
        // users can share one prefs file.
        prefs().edit().putString(uid + "LANG", "ENGLISH").putString(uid + "NAME", name)
                .putString(uid + "PIC", "EMPTY").commit();
        return uid;
    }

    /** A THE CONVOS row as the chat writes it, seen by the seller (the other side is the buyer). */
    private static Map<String, Object> convo(String adkey, String buyer, String seller, String othername, String message,
                                             String category, String picture, String read) {
        Map<String, Object> row = new HashMap<>();
        // The conversation id is the ad key followed by the buyer uid, and the thread path under
        // BACK AND FORTH CONVOS uses the same id.
        row.put("UNIQUE CONVO IDENTIFIER", adkey + buyer);
        row.put("MESSAGE FRAGMENT FACE", "EMPTY");
        row.put("MESSAGE FRAGMENT NAME", othername);
        row.put("AD TITLE", "Ad " + adkey);
        row.put("MESSAGE", message);
        row.put("FIRST PICTURE", picture);
        row.put("CITY", "ADAMA");
        row.put("CATEGORY", category);
        row.put("KEY", adkey);
        row.put("SELLER UID", seller);
        row.put("BUYERS UID", buyer);
        row.put("SELLERS FACE", "EMPTY");
        row.put("SELLERS NAME", "Selam");
        row.put("BUYERS FACE", "EMPTY");
        row.put("BUYERS NAME", othername);
        // A read value of "NO" makes the row unread, and the tab draws it in bold.
        row.put("READ OR NOT", read);
        return row;
    }

    private static Map<String, Object> ad(String seller) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("PRICE", "18000");
        ad.put("TITLE", "Sofa");
        ad.put("DESCRIPTION", "Three seats");
        ad.put("PHONE NUMBER", "+251911000032");
        ad.put("KEYFORPROFILPICTURE", seller);
        ad.put("THE NAME", "Selam");
        ad.put("MEMBER SINCE", "01/01/2025");
        ad.put("LIVE ON NOT", "YES");
        ad.put("VIEW", 2);
        ad.put("POSTING TIME", "01/02/2026");
        ad.put("P", "N");
        ad.put("FIRSTPICTURE", "https://pictures.invalid/sofa.jpg");
        // Fills the seven picture slots after FIRSTPICTURE with "EMPTY", so the ad has a single
        // picture.
        for (String n : new String[] {"SECOND", "THIRD", "FOURTH", "FIFTH", "SIXTH", "SEVENTH", "EIGHT"}) {
            ad.put(n + "PICTURE", "EMPTY");
        }
        return ad;
    }

    private static void tap(GridView grid, int position) {
        // No view is passed; the position doubles as the row id.
        grid.performItemClick(null, position, position);
        idle();
    }

    /** The row's texts as the tab draws it. */
    private static String row(GridView grid, int position) {
        // Passing a null convertView makes the adapter build a fresh row, which is then walked for
        // its texts.
        return texts(grid.getAdapter().getView(position, null, grid), new StringBuilder());
    }

    private static boolean bold(GridView grid, int position) {
        View row = grid.getAdapter().getView(position, null, grid);
        Typeface face = ((TextView) row.findViewById(R.id.messagefragmentnametext)).getTypeface();
        // A null typeface counts as not bold.
        return face != null && face.getStyle() == Typeface.BOLD;
    }

    /** The chat's messages, oldest first. */
    private static String thread(Activity chat) {
        ListView list = chat.findViewById(R.id.sendingmessagelistview);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every message row is appended to one builder, oldest first.
            texts(list.getAdapter().getView(i, null, list), out);
        }
        return out.toString();
    }

    private static Map<?, ?> only(String path) {
        Map<?, ?> rows = (Map<?, ?>) get(path);
        // Fails unless the path holds exactly one child, then returns that child.
        assertEquals(1, rows.size());
        return (Map<?, ?>) rows.values().iterator().next();
    }

    private static RemoteMessage last(String token) {
        List<RemoteMessage> sent = MessagingServer.sentForHost();
        // Takes the newest recorded push and checks that it went to the expected token.
        RemoteMessage message = sent.get(sent.size() - 1);
        assertEquals(token, message.getTo());
        return message;
    }

    /** Puts this Picasso in place of the app's Picasso.get() and returns the one it replaces. */
    private static Picasso swapPicasso(Picasso picasso) throws Exception {
        // Picasso keeps its instance in the private static field singleton. Setting it makes
        // Picasso.get() return the given one, and setting it back to null lets Picasso.get() build
        // a new one.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso old = (Picasso) singleton.get(null);
        singleton.set(null, picasso);
        return old;
    }
}
