package com.brivolin.egariethiopshopping;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// This thing receives from a notification that the user received a message and wants to go to message fragment
public class Bridgetomessagefragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridgetomessagefragment);



        // Code for go to messages fragment from a notification is received is located in that thing
        MainActivity.notireceivedgotomessagefragment ="YES";




        // The flag is set before the home page starts, so it is already in place when that screen
        // opens; finish() keeps this bridge off the back stack.
        Intent i = new Intent(Bridgetomessagefragment.this, Thehomepage.class);
        startActivity(i);
        finish();


    }
}
