/*
 * Shows one conversation and appends to it. onCreate checks the Maindetailpage statics, forms the
 * thread key from ad key plus buyer uid, and fills the header and adapter. onStart and every send
 * run readthethread, a single read whose listener rebuilds the message and sender lists, remembers
 * the newest message's row keys, and scrolls to the end. sendthemessage uses those remembered keys
 * to delete the previous pair of rows before writing new rows, the message and a notification
 * request.
 */
package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The conversation between the buyer and the seller of one ad. Maindetailpage's message button
 * and messagesfragment's rows fill the Maindetailpage.sendingmessages... statics before starting
 * it. The thread lives under BACK AND FORTH CONVOS/<UNIQUE CONVO IDENTIFIER>; every message sent
 * also writes one THE CONVOS/<uid>/<push> node for each party (the row messagesfragment shows),
 * removes the pair written for the previous message, and asks the backend to send the recipient
 * the ADD ONE TO BADGE data message.
 */
public class SendingMessageActivity extends AppCompatActivity {

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference; every path in this screen is built from it.
     */
    DatabaseReference myReftwo = database.getReference();

    private ListView sendingmessagelistview;
    private EditText sendingmessageedittext;

    String currentuid;
    String theuniqueconvo;
    /**
     * The THE CONVOS keys that the newest message of the thread wrote, removed when the next
     * message is sent so that each party keeps one node per conversation.
     */
    String lastbuyerconvokey = "";
    String lastsellerconvokey = "";

    /**
     * Parallel lists: index i of each describes the same message, in the thread's key order.
     */
    ArrayList<String> MESSAGEARRAY = new ArrayList<>();
    ArrayList<String> SENDERARRAY = new ArrayList<>();

    /**
     * Each read replaces both lists entirely; the keys left in lastbuyerconvokey and
     * lastsellerconvokey come from the last child. A missing child is read as "null", because "" +
     * null gives that text.
     */
    private final ValueEventListener threadlistener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            MESSAGEARRAY = new ArrayList<>();
            SENDERARRAY = new ArrayList<>();
            for (DataSnapshot ds : snapshot.getChildren()) {
                MESSAGEARRAY.add("" + ds.child("MESSAGE").getValue());
                SENDERARRAY.add("" + ds.child("SENDER UID").getValue());
                lastbuyerconvokey = "" + ds.child("BUYERS CONVO KEY").getValue();
                lastsellerconvokey = "" + ds.child("SELLERS CONVO KEY").getValue();
            }
            ((BaseAdapter) sendingmessagelistview.getAdapter()).notifyDataSetChanged();
            if (!MESSAGEARRAY.isEmpty()) {
                // Scrolls to the newest message; an empty thread is left unscrolled.
                sendingmessagelistview.setSelection(MESSAGEARRAY.size() - 1);
            }
        }

        // A cancelled read changes nothing; the list keeps what it showed.
        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sending_message);

        currentuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Any missing static closes the screen, and theuniqueconvo stays null, which readthethread
        // checks before reading.
        if (Maindetailpage.sendingmessagestheglobalthekey.equals("") || Maindetailpage.sendingmessagestheglobalthebuyersuid.equals("")
                || Maindetailpage.sendingmessagestheglobaladvertisersuid.equals("")) {
            finish();
            return;
        }
        // One conversation per ad and buyer; both callers give the same ad key and buyer uid.
        theuniqueconvo = Maindetailpage.sendingmessagestheglobalthekey + Maindetailpage.sendingmessagestheglobalthebuyersuid;

        String theaccountlangfromshared = getSharedPreferences("myrefnametwo", MODE_PRIVATE).getString(currentuid + "LANG", "");

        ImageView sendingmessagebackbutton = findViewById(R.id.sendingmessagebackbutton);
        ImageView sendingmessageface = findViewById(R.id.sendingmessageface);
        ImageView sendingmessagefirstpicture = findViewById(R.id.sendingmessagefirstpicture);
        TextView sendingmessagename = findViewById(R.id.sendingmessagename);
        TextView sendingmessagetitle = findViewById(R.id.sendingmessagetitle);
        Button sendingmessagesendbutton = findViewById(R.id.sendingmessagesendbutton);
        sendingmessageedittext = findViewById(R.id.sendingmessageedittext);
        sendingmessagelistview = findViewById(R.id.sendingmessagelistview);

        // The header shows the other party and the ad.
        sendingmessagename.setText(Maindetailpage.sendingmessagestheglobalmessagefragmentname);
        sendingmessagetitle.setText(Maindetailpage.sendingmessagestheglobaltitle);
        // Normalised through picture, so a missing face shows the bundled icon rather than loading
        // an empty address.
        String theface = picture(Maindetailpage.sendingmessagestheglobalmessagefragmentface);
        if (theface.equals("EMPTY")) {
            sendingmessageface.setImageResource(R.drawable.faceicon);
        } else {
            Picasso.get().load(theface).placeholder(R.drawable.faceicon).into(sendingmessageface);
        }
        String thefirstpicture = picture(Maindetailpage.sendingmessagestheglobalfirstpicture);
        if (thefirstpicture.equals("EMPTY")) {
            // The ad's picture is hidden entirely when it has none.
            sendingmessagefirstpicture.setVisibility(View.GONE);
        } else {
            Picasso.get().load(thefirstpicture).into(sendingmessagefirstpicture);
        }

        if (theaccountlangfromshared.equals("AMHARIC")) {
            sendingmessageedittext.setHint("መልእክት ይጻፉ");
            sendingmessagesendbutton.setText("ይላኩ");
        } else {
            sendingmessageedittext.setHint("Write a message");
            sendingmessagesendbutton.setText("Send");
        }

        sendingmessagelistview.setAdapter(new CustomAdapterMessages(this));

        sendingmessagebackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sendingmessagesendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String themessage = sendingmessageedittext.getText().toString().trim();
                // An empty message is not sent.
                if (themessage.equals("")) {
                    return;
                }
                sendingmessageedittext.setText("");
                sendthemessage(themessage);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading in onStart reloads the thread every time the screen comes back into view.
        readthethread();
    }

    /**
     * Reads the whole thread; on opening the screen and after each message sent.
     */
    public void readthethread() {
        if (theuniqueconvo != null) {
            myReftwo.child("BACK AND FORTH CONVOS").child(theuniqueconvo).addListenerForSingleValueEvent(threadlistener);
        }
    }

    public void sendthemessage(String themessage) {
        String buyeruid = Maindetailpage.sendingmessagestheglobalthebuyersuid;
        String selleruid = Maindetailpage.sendingmessagestheglobaladvertisersuid;
        // If the current user is the buyer the seller receives it, otherwise the buyer does.
        String recipientuid = currentuid.equals(buyeruid) ? selleruid : buyeruid;
        String buyerface = picture(Maindetailpage.sendingmessagestheglobalbuyersface);
        String sellerface = picture(Maindetailpage.sendingmessagetheglobalsellersface);
        String buyername = Maindetailpage.sendingmessagestheglobalthebuyersname;
        String sellername = Maindetailpage.sendingmessagestheglobalsellersname;

        // The previous message's rows give way to this one's.
        if (!lastbuyerconvokey.equals("") && !lastbuyerconvokey.equals("null")) {
            myReftwo.child("THE CONVOS").child(buyeruid).child(lastbuyerconvokey).setValue(null);
        }
        if (!lastsellerconvokey.equals("") && !lastsellerconvokey.equals("null")) {
            myReftwo.child("THE CONVOS").child(selleruid).child(lastsellerconvokey).setValue(null);
        }

        // push().getKey() makes keys locally without writing, so each row can name the other and
        // the message can carry both before anything is stored.
        String buyerconvokey = myReftwo.child("THE CONVOS").child(buyeruid).push().getKey();
        String sellerconvokey = myReftwo.child("THE CONVOS").child(selleruid).push().getKey();

        Map<String, Object> theconvo = new HashMap<>();
        theconvo.put("UNIQUE CONVO IDENTIFIER", theuniqueconvo);
        theconvo.put("AD TITLE", Maindetailpage.sendingmessagestheglobaltitle);
        theconvo.put("MESSAGE", themessage);
        theconvo.put("FIRST PICTURE", picture(Maindetailpage.sendingmessagestheglobalfirstpicture));
        theconvo.put("CITY", Maindetailpage.sendingmessagestheglobalthecity);
        theconvo.put("CATEGORY", Maindetailpage.sendingmessagestheglobalthecategory);
        theconvo.put("KEY", Maindetailpage.sendingmessagestheglobalthekey);
        theconvo.put("SELLER UID", selleruid);
        theconvo.put("BUYERS UID", buyeruid);
        theconvo.put("SELLERS FACE", sellerface);
        theconvo.put("SELLERS NAME", sellername);
        theconvo.put("BUYERS FACE", buyerface);
        theconvo.put("BUYERS NAME", buyername);

        // The buyer's row shows the seller and names the seller's row, and the other way round.
        Map<String, Object> buyersconvo = new HashMap<>(theconvo);
        buyersconvo.put("MESSAGE FRAGMENT FACE", sellerface);
        buyersconvo.put("MESSAGE FRAGMENT NAME", sellername);
        // The recipient's row is marked unread and the sender's own row read.
        buyersconvo.put("READ OR NOT", recipientuid.equals(buyeruid) ? "NO" : "YES");
        // Each row also stores the other party's row key.
        buyersconvo.put("DELETE THE SELLER KEY", sellerconvokey);

        Map<String, Object> sellersconvo = new HashMap<>(theconvo);
        sellersconvo.put("MESSAGE FRAGMENT FACE", buyerface);
        sellersconvo.put("MESSAGE FRAGMENT NAME", buyername);
        sellersconvo.put("READ OR NOT", recipientuid.equals(selleruid) ? "NO" : "YES");
        sellersconvo.put("DELETE THE BUYER KEY", buyerconvokey);

        Map<String, Object> themessagemap = new HashMap<>();
        themessagemap.put("MESSAGE", themessage);
        themessagemap.put("SENDER UID", currentuid);
        themessagemap.put("BUYERS CONVO KEY", buyerconvokey);
        themessagemap.put("SELLERS CONVO KEY", sellerconvokey);

        // These writes are started and not awaited; a failure is not reported to the user.
        myReftwo.child("THE CONVOS").child(buyeruid).child(buyerconvokey).setValue(buyersconvo);
        myReftwo.child("THE CONVOS").child(selleruid).child(sellerconvokey).setValue(sellersconvo);
        myReftwo.child("BACK AND FORTH CONVOS").child(theuniqueconvo).push().setValue(themessagemap);
        // Updated at once, so a second send before the reread still removes this pair.
        lastbuyerconvokey = buyerconvokey;
        lastsellerconvokey = sellerconvokey;

        // The backend sends the recipient's token (personal fcmToken/<uid>) the data message that
        // MyFirebaseInstanceIDService counts into the message badge.
        Map<String, Object> thebadge = new HashMap<>();
        thebadge.put("TO UID", recipientuid);
        thebadge.put("VALUE", "ADD ONE TO BADGE");
        // The notification title is the sender's name, taken from the buyer or seller static by
        // role.
        thebadge.put("TITLE", currentuid.equals(buyeruid) ? buyername : sellername);
        thebadge.put("BODY", themessage);
        myReftwo.child("SEND MESSAGE NOTIFICATION").push().setValue(thebadge);

        // Rereads the whole thread so the new message appears and the stored row keys refresh.
        readthethread();
    }

    /**
     * A face or picture that is unset ("", or "null" from a missing PROFILE PIC) is stored as
     * "EMPTY", the value messagesfragment checks before loading one.
     */
    static String picture(String url) {
        // For example null, "", "  " and " null " all become "EMPTY"; any other address is
        // returned trimmed.
        if (url == null || url.trim().equals("") || url.trim().equals("null")) {
            return "EMPTY";
        }
        return url.trim();
    }

    /**
     * Reads the activity's lists directly, so after a reread only notifyDataSetChanged is needed.
     */
    class CustomAdapterMessages extends BaseAdapter {
        private Context mContext;
        CustomAdapterMessages(Context c) { mContext = c; }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled row is reused and only its text, side and colour are reset.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.sendingmessagemodel, parent, false);
            }
            LinearLayout sendingmessagerowlayout = view.findViewById(R.id.sendingmessagerowlayout);
            TextView sendingmessagerowtext = view.findViewById(R.id.sendingmessagerowtext);
            sendingmessagerowtext.setText(MESSAGEARRAY.get(position));
            // My messages on the right, the other party's on the left.
            if (SENDERARRAY.get(position).equals(currentuid)) {
                sendingmessagerowlayout.setGravity(Gravity.END);
                sendingmessagerowtext.setBackgroundColor(0xFFD6E9FF);
            } else {
                sendingmessagerowlayout.setGravity(Gravity.START);
                sendingmessagerowtext.setBackgroundColor(0xFFEEEEEE);
            }
            return view;
        }

        public int getCount() { return MESSAGEARRAY.size(); }
        public Object getItem(int position) { return MESSAGEARRAY.get(position); }
        public long getItemId(int position) { return position; }
    }
}
