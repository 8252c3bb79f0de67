/*
 * Splits the price string that Postingpictures left in momnthforkifya on dashes and fills the
 * balance and price texts from it. It then adds the job ad price when a single read of JOB AD
 * PRICE returns. Texts are Amharic only for the stored language AMHARIC, and both the Ok button
 * and back lead to the home page and close this screen.
 */
package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;

/**
 * The wallet screen that posting, job posting and repost open when the balance is short of the
 * ad's price. It shows, from Postingpictures.momnthforkifya ("CUR MON-INFO-balance", INFO being
 * house-car-other-business-wanted-limit) and JOB AD PRICE, the balance, this month's prices and
 * the free limit, and says how the wallet is topped up. Topping up is a payment service outside
 * the app; the balance changes only in the database.
 */
public class KifyaAccountActivity extends AppCompatActivity {

    String theaccountlangfromshared = "";
    private TextView kifyaheadertext, kifyabalancetext, kifyapricestext, kifyatopuptext;
    private Button backtohomebutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kifya_account);

        kifyaheadertext = findViewById(R.id.kifyaheadertext);
        kifyabalancetext = findViewById(R.id.kifyabalancetext);
        kifyapricestext = findViewById(R.id.kifyapricestext);
        kifyatopuptext = findViewById(R.id.kifyatopuptext);
        backtohomebutton = findViewById(R.id.backtohomebutton);

        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        theaccountlangfromshared = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).getString(theuid + "LANG", "");
        // Final so that the database callback can use the language and the currency word.
        final boolean amharic = theaccountlangfromshared.equals("AMHARIC");
        final String birr = amharic ? " ብር" : " Birr";

        if (amharic) {
            kifyaheadertext.setText("አካውንቶን ይሙሉ");
            kifyatopuptext.setText("ማስታወቂያውን ለመለጠፍ ያሎት ባላንስ በቂ አይደለም። በክፍያ አገልግሎታችን አካውንቶን ይሙሉ፤ "
                    + "ክፍያው እንደደረሰ ባላንሶ ይስተካከላል። ከዚያ ማስታወቂያዎን ድጋሚ ይለጥፉ።");
            backtohomebutton.setText("እሺ");
        } else {
            kifyaheadertext.setText("Top Up Your Account");
            kifyatopuptext.setText("Your balance is not enough to post this ad. Top up your account through our payment service; "
                    + "your balance is updated once the payment is received. Then post your ad again.");
            backtohomebutton.setText("Ok");
        }

        // Read from the end, so a month that holds a "-" still parts right.
        String[] theinfo = Postingpictures.momnthforkifya == null ? new String[0] : Postingpictures.momnthforkifya.split("-");
        final StringBuilder theprices = new StringBuilder();
        // Eight parts are the fewest a complete string has: the month, five prices, the limit and
        // the balance. With fewer parts the balance line is hidden and the prices text starts
        // empty.
        int n = theinfo.length;
        if (n >= 8) {
            DecimalFormat df = new DecimalFormat("#,###");
            String thebalance = theinfo[n - 1];
            try {
                // The balance is grouped by thousands, so 1500 shows as 1,500. Text that is not a
                // number is shown as it is stored.
                thebalance = df.format(Double.parseDouble(thebalance));
            } catch (NumberFormatException e) {
                // shown as stored
            }
            kifyabalancetext.setText((amharic ? "የአካውንት ባላንስ : " : "Account Balance : ") + thebalance + birr);

            // Every part before the last seven belongs to the month. For
            // MON-100-200-50-80-30-5-1500, n is 8, the loop does not run and the month is MON; the
            // prices are parts 1 to 5, the limit is part 6 and the balance is part 7.
            StringBuilder themonth = new StringBuilder(theinfo[0]);
            for (int i = 1; i < n - 7; i++) {
                themonth.append("-").append(theinfo[i]);
            }
            String[] thelabels = amharic
                    ? new String[]{"የቤት ማስታወቂያ ክፍያ", "የመኪና ማስታወቂያ ክፍያ", "የእቃ ሸያጭ ማስታወቂያ ክፍያ",
                    "\u12e8\u12a0\u1308\u120d\u130d\u120e\u1275 \u121b\u1235\u1273\u12c8\u1242\u12eb \u12ad\u134d\u12eb", "የሚፈለግ እቃ ማስታወቂያ ክፍያ"}
                    : new String[]{"House Ad Payment", "Car Ad Payment", "Other Item Ad Payment", "Service Ad Payment", "Wanted Ad Payment"};
            theprices.append(amharic ? "የ " + themonth + " ዋጋዎች" : "Prices for " + themonth).append("\n");
            for (int i = 0; i < 5; i++) {
                // Prices start at n-7 in the order house, car, other, business, wanted, matching
                // the five labels.
                theprices.append(thelabels[i]).append(" : ").append(theinfo[n - 7 + i]).append(birr).append("\n");
            }
            theprices.append(amharic ? "በአዲስ አበባ በወር ነፃ ማስታወቂያዎች : " : "Free ads per month in Addis Ababa : ").append(theinfo[n - 2]);
        } else {
            kifyabalancetext.setVisibility(View.GONE);
        }
        kifyapricestext.setText(theprices);

        // Added when the read returns, whether or not the month string parsed. The newline goes in
        // only when there is already text, so otherwise the job price starts the text.
        FirebaseDatabase.getInstance().getReference().child("JOB AD PRICE").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot adprice) {
                if (adprice.exists()) {
                    if (theprices.length() > 0) {
                        theprices.append("\n");
                    }
                    theprices.append(amharic ? "የስራ ማስታወቂያ ክፍያ" : "Job Ad Payment").append(" : ")
                            .append(adprice.getValue().toString()).append(birr);
                    kifyapricestext.setText(theprices);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        backtohomebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gohome();
            }
        });
    }

    void gohome() {
        startActivity(new Intent(this, Thehomepage.class));
        finish();
    }

    //the screen that opened this one was closed, so back goes to the home page
    @Override
    public void onBackPressed() {
        gohome();
    }
}
