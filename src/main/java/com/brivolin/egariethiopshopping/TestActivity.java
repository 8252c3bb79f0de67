/*
 * Reads the first 500 children of WATCHLIST once, ordered by key, and logs three figures about how
 * many children each of them has: the largest count, the average and how many exceed 100.
 */
package com.brivolin.egariethiopshopping;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class TestActivity extends AppCompatActivity {

    FirebaseDatabase database=FirebaseDatabase.getInstance();
    DatabaseReference myReftwo=database.getReference();

    ArrayList<String>STATUS_ARRAY= new ArrayList<>();

    int highestnumber=0;
    int totalsum=0;
    int above100=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // limitToFirst caps the read at 500 children, and a single-value listener fires once
        // rather than tracking later changes.
        myReftwo.child("WATCHLIST").orderByKey().limitToFirst(500).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Counters are reset at the start so the figures cover only this snapshot.
                int highnum=0;
                highestnumber=highnum;
                totalsum=0;
                above100=0;

                for(DataSnapshot WLSnapshot : dataSnapshot.getChildren()){

                    highnum=highnum+1;

                    int howmanychildern=(int)WLSnapshot.getChildrenCount();

                    totalsum=totalsum+howmanychildern;

                    if(howmanychildern>highestnumber){
                        highestnumber=howmanychildern;
                    }

                    if(howmanychildern>100){
                        above100=above100+1;
                    }

                    // Results are logged only when the 500th child is reached, so a list shorter
                    // than 500 produces no output; the average divides by 500 in integer
                    // arithmetic, so a total of 1234 logs 2.
                    if(highnum==500){

                        Log.d("fsfsdfsd"," highest number "+highestnumber);
                        Log.d("fsfsdfsd"," average number "+totalsum/500);
                        Log.d("fsfsdfsd"," above 100 "+above100);

                    }

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

}
