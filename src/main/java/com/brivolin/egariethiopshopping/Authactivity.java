/*
 * Runs the sign-in screen, which offers Google, Facebook, X (through a Firebase OAuth provider for
 * "twitter.com") and phone-number sign-in, each labelled in English or Amharic. Every successful
 * Firebase sign-in ends in checkingforfirsttimeuser, which opens the home screen if an ACCOUNT
 * INFO record exists and the first-time screen if not. Provider flows disable the four entry
 * buttons and show the progress bar; each failure path turns them back on and shows one of the
 * localized dialog helpers. Phone sign-in has two steps, tracked by btntype: the first submit asks
 * the database whether the number exists and polls the static doesthisnumnerexist flag once a
 * second. After that, +251 numbers exchange their code through nodes under SEND THIS OTP and sign
 * in with a custom token, while other numbers go through Firebase phone verification via
 * mCallbacks. Many steps also write diagnostic markers keyed by the device's ANDROID_ID.
 */
package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Holds all screen state in fields shared by the listeners. The current language lives only in the
 * text of languagetextview, the phone step lives in btntype, and the number-check answer lives in
 * the static doesthisnumnerexist.
 */
public class Authactivity extends AppCompatActivity {

    /**
     * Labels that the language switch rewrites. languagetextview's text also serves as the
     * language state: every helper compares it with the exact strings "English" or "አማርኛ", so
     * changing either label breaks those checks.
     */
    private TextView facebooktextview;
    private TextView phonetextview;
    private TextView twittertextview;
    private TextView gogoletextview;
    private TextView languagetextview;
    /**
     * Unchecked means English and checked means Amharic; the switch only rewrites visible texts
     * and hints, and the chosen language is read back from languagetextview rather than from the
     * switch.
     */
    private Switch myswitch;

    /**
     * After the code step begins this field is hidden, but its text is still read to build
     * prompts, database paths and the credential branch. It therefore has to keep the number
     * between the two submits.
     */
    private EditText phonenumbertextfield;
    private EditText codetextfiedl;
    private Button submitbutton;
    private TextView verifynumbertextview;
    private ProgressBar theprogressbar;
    private TextView ortext;
    private LinearLayout signinwithgooglebutton;
    private LinearLayout signinwithfacebookbutton;
    private LinearLayout signinwithtwitterbutton;
    private LinearLayout switchlinearlayout;

    private LinearLayout signinwithphonebutton;
    private TextView generallogintextivew;
    private LoginButton loginButton;
    /**
     * Receives Facebook login results, which onActivityResult forwards for every request code
     * other than 1.
     */
    CallbackManager mCallbackManager;

    private TextView appnametext;
    private TextView ppbutton;

    /**
     * Replaced with a fresh Timer on each number check, because a cancelled java.util.Timer
     * refuses new tasks. timercount counts that timer's one-second ticks toward the timeout.
     */
    Timer MYTIMER = new Timer();
    int timercount = 0;

    // Firebase auth object
    private FirebaseAuth mAuth;

    /**
     * Kept as a builder; signinwithtwitterfunc calls build() on each attempt to get the provider
     * for startActivityForSignInWithProvider.
     */
    OAuthProvider.Builder twitterprovider = OAuthProvider.newBuilder("twitter.com");

    /**
     * Private preferences file in which checkingforfirsttimeuser stores the chosen language under
     * the key uid + "LANG".
     */
    SharedPreferences sharedPref;

    /**
     * Whole seconds since boot at the last back press that showed the exit toast. Starting at 0
     * means the first press only toasts, unless the device has been up for 2 seconds or less.
     */
    int lasttimebackwaspressed = 0;


    /**
     * Last FCM token fetched after sign-in; it is also written under "personal fcmToken" for the
     * signed-in uid.
     */
    String refreshedToken = "";

    /**
     * mVerificationId is set in onCodeSent, and the non-+251 code submit builds its credential
     * from it. The code field only appears for that path after onCodeSent has run, so the id is
     * present by then.
     */
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;



    /**
     * Only logs; all setup happens in onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("dsfdsfs", " on start");

    }

    /**
     * Holds the message of the last phone-verification failure that matched neither the network
     * nor the format case.
     */
    String unknownerrormessage;

    private GoogleSignInClient mGoogleSignInClient;

    /**
     * 0 means the submit button checks the typed number; 1 means it verifies the typed code. It
     * switches to 1 in the poll (for +251) or in onCodeSent (for other numbers), and it also picks
     * which prompt the language switch shows.
     */
    private int btntype = 0; // 0 is the verify phone number 1 is the send code

    /**
     * Created at field initialisation; myReftwo is the database root, and every write in this
     * class is a path below it.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();


    /**
     * Public and static, so it outlives any single instance of this activity. The poll only
     * compares it with "THIS NUMBER EXISTS" and "THIS NUMBER DOESNT EXISTS". The submit resets it
     * to "" so that an answer from an earlier check is not acted on again.
     */
    public static String doesthisnumnerexist = "";


    /**
     * Wires every view and listener. It hides the phone form until the phone option is tapped and
     * builds the Google client and the phone-verification callbacks. mCallbacks is assigned last
     * but is only used after a number check, so it is set by the time it is needed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authactivity);

        // Fullscreen and a hidden soft keyboard at launch; the keyboard only appears when the
        // submit handler toggles it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        getWindow().setNavigationBarColor(Color.rgb(0, 0, 0));


        // Same preferences file that checkingforfirsttimeuser writes the language into.
        sharedPref = getSharedPreferences("myrefnametwo",Context.MODE_PRIVATE);

        // Get FirebaseAuth object
        mAuth = FirebaseAuth.getInstance();


        signinwithfacebookbutton = findViewById(R.id.signinwithfacebookbutton);
        signinwithtwitterbutton = findViewById(R.id.signinwithtwitterbutton);
        phonenumbertextfield = findViewById(R.id.phonenumbertextfield);
        codetextfiedl = findViewById(R.id.codetextfiedl);
        submitbutton = findViewById(R.id.submitbutton);
        verifynumbertextview = findViewById(R.id.verifynumbertextview);
        theprogressbar = findViewById(R.id.theprogressbar);
        ortext = findViewById(R.id.ortext);
        signinwithgooglebutton = findViewById(R.id.signinwithgooglebutton);
        signinwithphonebutton = findViewById(R.id.signinwithphonebutton);

        generallogintextivew= findViewById(R.id.generallogintextivew);

        // The code field stays hidden until a code has been requested; the poll or onCodeSent
        // makes it visible.
        codetextfiedl.setVisibility(View.GONE);

        theprogressbar.setVisibility(View.GONE);
///////////////////
        languagetextview = findViewById(R.id.languagetextview);

        languagetextview.setText("English");

        myswitch = findViewById(R.id.myswitch);
        myswitch.setChecked(false);

        // The whole phone form starts hidden, and signinwithphonebutton's listener reveals it.
        verifynumbertextview.setVisibility(View.GONE);

        phonenumbertextfield.setVisibility(View.GONE);
        codetextfiedl.setVisibility(View.GONE);
        submitbutton.setVisibility(View.GONE);
        ortext.setVisibility(View.GONE);

        switchlinearlayout = findViewById(R.id.switchlinearlayout);

        // Keeps the language switch row drawn above the other views so it stays tappable.
        switchlinearlayout.bringToFront();

        gogoletextview = findViewById(R.id.gogoletextview);
        facebooktextview = findViewById(R.id.facebooktextview);
        phonetextview = findViewById(R.id.phonetextview);
        twittertextview = findViewById(R.id.twittertextview);

        appnametext = findViewById(R.id.appnametext);

        ppbutton = findViewById(R.id.ppbutton);

        // Html.fromHtml turns the <u> tag into an underlined span, so only the policy words look
        // like a link while the whole text view is clickable.
        ppbutton.setText(Html.fromHtml("By continuing, you agree to our <u>Privacy Policy</u>"));
        ppbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://policy.example/privacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);


            }
        });

        // Rewrites every label and hint for the selected language. The verify prompt depends on
        // the phone step: in code mode it repeats the typed number, e.g. "Enter the code sent to
        // +251911001122".
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (myswitch.isChecked()) {
                    languagetextview.setText("አማርኛ");

                    generallogintextivew.setText("በአካውንቶ ይግቡ");

                    gogoletextview.setText("በኢሜል አካውንት ይቀጥሉ");

                    facebooktextview.setText("በፌስቡክ አካውንት ይቀጥሉ");

                    phonetextview.setText("በስልክ አካውንት ይቀጥሉ");

                    twittertextview.setText("በኤክስ አካውንት ይቀጥሉ");

                    submitbutton.setText("ቀጥል");

                    ortext.setText("ወይም");

                    phonenumbertextfield.setHint("ምሳሌ +251911001122");

                    codetextfiedl.setHint("ኮድ");

                    appnametext.setText("ጋሪ");
                    ppbutton.setText(Html.fromHtml("ለመቀጠል ፣ በእኛ <u>የግላዊነት መመሪያ</u> ይስማማሉ"));



                    // btntype chooses between the number prompt and the code prompt, so switching
                    // language mid-flow keeps the current step's wording.
                    if (btntype == 0) {
                        verifynumbertextview.setText("የሞባይል ስልኮን ከነ አገር መለያ ቁጥሩ ያስገቡ");
                    }



                    if (btntype == 1) {
                        verifynumbertextview.setText("ወደ "+phonenumbertextfield.getText().toString().trim() + " የተላከውን ኮድ ያስገቡ");
                    }


                } else {
                    languagetextview.setText("English");
                    generallogintextivew.setText("Sign In");

                    gogoletextview.setText("Sign in with gmail");

                    facebooktextview.setText("Sign in with facebook");

                    phonetextview.setText("Sign in with phone");

                    twittertextview.setText("Sign in with X");

                    submitbutton.setText("Continue");

                    ortext.setText("or");

                    phonenumbertextfield.setHint("e.g. +251911001122");

                    codetextfiedl.setHint("Code");

                    appnametext.setText("Gari");

                    ppbutton.setText(Html.fromHtml("By continuing, you agree to our <u>Privacy Policy</u>"));

                    if (btntype == 0) {
                        verifynumbertextview.setText("Enter Your Phone Number");
                    }

                    if (btntype == 1) {
                        verifynumbertextview.setText("Enter the code sent to "+phonenumbertextfield.getText().toString().trim());
                    }
                }
            }
        });




/////////////////////Facebook sign in /////////////////////////////////////
        // Initialize Facebook Login button
        FacebookSdk.sdkInitialize(getApplicationContext());
        // The callback manager has to exist before registerCallback, and onActivityResult feeds it
        // Facebook's results.
        mCallbackManager = CallbackManager.Factory.create();
        loginButton = (LoginButton) findViewById(R.id.login_button);

        // Asks Facebook for email and public profile; the access token from onSuccess is exchanged
        // for a Firebase credential in handleFacebookAccessToken.
        loginButton.setReadPermissions("email", "public_profile");
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());


            }

            @Override
            public void onCancel() {
                // Cancelling Facebook's dialog only undoes the busy state: it re-enables the four
                // entry points and hides the progress bar, with no dialog.
                signinwithfacebookbutton.setEnabled(true);
                signinwithgooglebutton.setEnabled(true);
                signinwithtwitterbutton.setEnabled(true);
                submitbutton.setEnabled(true);
                theprogressbar.setVisibility(View.GONE);
                Log.d("fdadfafaf", " on cancel");
            }

            @Override
            public void onError(FacebookException e) {
                theprogressbar.setVisibility(View.GONE);
                signinwithfacebookbutton.setEnabled(true);
                signinwithtwitterbutton.setEnabled(true);
                signinwithgooglebutton.setEnabled(true);
                submitbutton.setEnabled(true);

                // ANDROID_ID identifies this device in the diagnostic log, so each device has one
                // FB LOGIN entry that later steps overwrite.
                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                myReftwo.child("ANDROID CHECKS").child("FB LOGIN").child(android_id).setValue(e.getMessage());


                // Facebook SDK errors all show the generic connectivity dialog; the exact message
                // is only kept in the database entry above.
                unknwonerror();
            }
        });

///////////////////////////////////////////////////////////////////////////////////////////////////



        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
///////////////////////////////Here i add google sign in option  ////////////////////////////////
        btntype = 0;  // this indicates if its the phone number you wanna add or the code u wanna add


        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_signin_keyy))
                .requestEmail()
                .build();

        // The client requests an ID token for the web client id in google_signin_keyy;
        // firebaseAuthWithGoogle needs that token to build the Firebase credential.
        mGoogleSignInClient = GoogleSignIn.getClient(Authactivity.this, gso);


        // X sign-in first checks for a pending Firebase auth result, which exists when an earlier
        // provider flow was interrupted and has not been collected yet.
        signinwithtwitterbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                    // bringToFront keeps the progress bar over the button layouts; the buttons are
                    // disabled so a second provider flow can't start while this one runs.
                    theprogressbar.bringToFront();
                    theprogressbar.setVisibility(View.VISIBLE);

                    signinwithfacebookbutton.setEnabled(false);
                    signinwithgooglebutton.setEnabled(false);
                    signinwithtwitterbutton.setEnabled(false);
                    submitbutton.setEnabled(false);


                    // There's something already here! Finish the sign-in for your user.
                    Task<AuthResult> pendingResultTwo = mAuth.getPendingAuthResult();
                    // A pending result is finished here instead of starting a new provider
                    // activity. A success goes straight to checkingforfirsttimeuser; a failure
                    // resets the buttons.
                    if (pendingResultTwo != null) {
                        pendingResultTwo.addOnSuccessListener(
                                new OnSuccessListener<AuthResult>() {
                                    @Override
                                    public void onSuccess(AuthResult authResult) {
                                        // User is signed in.

                                        checkingforfirsttimeuser();

                                        // ServerValue.increment(1) adds one on the server, so
                                        // concurrent devices don't overwrite each other's counts.
                                        myReftwo.child("ANDROID CHECKS").child("TWITTER LOGIN SUCESS").setValue(ServerValue.increment(1));

                                        Log.d("fdafdafdafd", "user is signed in" );


                                    }
                                })
                                .addOnFailureListener(
                                        new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                // Handle failure.

                                                myReftwo.child("ANDROID CHECKS").child("TWITTER LOGIN FAILS").setValue(ServerValue.increment(1));

                                                theprogressbar.setVisibility(View.GONE);

                                                signinwithfacebookbutton.setEnabled(true);
                                                signinwithtwitterbutton.setEnabled(true);
                                                signinwithgooglebutton.setEnabled(true);
                                                submitbutton.setEnabled(true);

                                                myReftwo.child("ANDROID CHECKS").child("TWITTER LOGIN FAILS").push().setValue(e.getMessage());

                                                // Shows the generic "try again" dialog; a retry then
                                                // finds no pending result and starts a fresh flow.
                                                unknownerroralert();

                                                Log.d("fdafdafdafd", "handle failure acessing pending result"+e.getMessage());

                                            }
                                        });
                    } else {
                        myReftwo.child("ANDROID CHECKS").child("TWITTER LOGIN TRYS").setValue(ServerValue.increment(1));
                        // There's no pending result so you need to start the sign-in flow.
                        Log.d("fdafdafdafd", "There's no pending result so you need to start the sign-in flow.");

                        // No pending result, so a new provider flow starts; its own listeners
                        // handle success and failure.
                        signinwithtwitterfunc();
                    }




            }
        });

        ////////////////////////////////////////////////////////////////////////////////////////////


        signinwithfacebookbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    theprogressbar.bringToFront();
                    theprogressbar.setVisibility(View.VISIBLE);

                    signinwithfacebookbutton.setEnabled(false);
                    signinwithgooglebutton.setEnabled(false);
                    signinwithtwitterbutton.setEnabled(false);
                    submitbutton.setEnabled(false);

                    // The visible layout is only a styled trigger; clicking the hidden LoginButton
                    // starts Facebook's flow, and its registered callback reports back.
                    loginButton.performClick();


            }
        });


        // Reveals the number field, the submit button and the "or" text, and hides the phone
        // button and heading. Nothing is sent until submit is pressed.
        signinwithphonebutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                    verifynumbertextview.setVisibility(View.VISIBLE);

                    phonenumbertextfield.setVisibility(View.VISIBLE);
                    submitbutton.setVisibility(View.VISIBLE);
                    ortext.setVisibility(View.VISIBLE);
                    signinwithphonebutton.setVisibility(View.GONE);
                    generallogintextivew.setVisibility(View.GONE);


             }
         });



        // Starts Google sign-in in a separate activity. The result returns to onActivityResult
        // with request code 1.
        signinwithgooglebutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                    theprogressbar.bringToFront();
                    theprogressbar.setVisibility(View.VISIBLE);

                    signinwithgooglebutton.setEnabled(false);
                    signinwithfacebookbutton.setEnabled(false);
                    signinwithtwitterbutton.setEnabled(false);
                    submitbutton.setEnabled(false);

                    String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    // Per-device marker that the later Google steps overwrite with FINISHED,
                    // INTERNET or an error text, or remove for the silent status in
                    // handleSignInResult.
                    myReftwo.child("ANDROID CHECKS").child("GMAIL LOGIN").child(android_id).setValue("STARTED");

                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                    // Request code 1 is how onActivityResult tells Google results apart from
                    // Facebook's.
                    startActivityForResult(signInIntent, 1);


            }
        });




        //////////////////////when the submit button is clicked////////////////////////////////////
        submitbutton.setOnClickListener(new View.OnClickListener() {

            // Dispatches on btntype: in step 0 it validates the number and starts the existence
            // check; in step 1 it verifies the entered code by one of two paths chosen by the
            // number's prefix.
            @Override
            public void onClick(View v) {

                if (btntype == 0) {
                    // Toggle the soft keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's visibility, so a keyboard that is
                    // showing is hidden before any dialog or progress appears.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                    // An empty number gets the "enter your phone number" dialog; a number without
                    // a leading "+" gets the country-code dialog, because the checks downstream
                    // rely on international format.
                    if (phonenumbertextfield.getText().toString().trim().isEmpty()) {
                        enteryourphonenumber();

                    } else if (!phonenumbertextfield.getText().toString().trim().startsWith("+")) {

                        errorwhilesendingcode();

                    } else {

                        // Blocks all touches on the window while the check runs. Every exit path
                        // (poll answer, timeout, token failure) has to clear this flag or the
                        // screen stays frozen.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        theprogressbar.bringToFront();

                        theprogressbar.setVisibility(View.VISIBLE);


                        // Clears any answer left from an earlier check before polling starts, so
                        // the poll only reacts to a fresh reply.
                        doesthisnumnerexist = "";

                        // Polling starts before the request is written, so it is already running
                        // whenever the answer arrives.
                        lookoutfordataincoming();


                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        // Without a token the request can't be written, so the
                                        // poll is stopped and the screen unblocked before the
                                        // error dialog.
                                        if (!task.isSuccessful()) {
                                            theprogressbar.setVisibility(View.GONE);

                                            MYTIMER.cancel();

                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                            unknownerroralert();

                                            return;
                                        }

                                        // Get new FCM registration token
                                        String token = task.getResult();
                                        // Pushes one request string of the form number,
                                        // "=DIVIDER=", FCM token, e.g. "+251911001122=DIVIDER="
                                        // followed by the token. The poll then waits for
                                        // doesthisnumnerexist to change.
                                        myReftwo.child("CHECK IF PHONE NUMBER EXISTS").push().setValue(phonenumbertextfield.getText().toString().trim()+"=DIVIDER="+token);
                                    }
                                });


                    }


                }

 //////////////////////////////////////// Third Party Number /////////////////////////////////////
                else {

                    // Numbers outside +251 got their code from Firebase phone verification, so the
                    // code is checked with mVerificationId; +251 numbers got theirs through the
                    // database, so the code is written there instead.
                    if (!phonenumbertextfield.getText().toString().trim().startsWith("+251")) {

                        // Toggle the soft keyboard
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                        if (codetextfiedl.getText().toString().trim().isEmpty()) {

                            enteryourverificationcdoe();

                        } else {

                            theprogressbar.bringToFront();
                            theprogressbar.setVisibility(View.VISIBLE);

                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                            String code = codetextfiedl.getText().toString().trim();

                            // Pairs the verification id saved in onCodeSent with the typed code;
                            // signInWithPhoneAuthCredential reports a wrong code as
                            // FirebaseAuthInvalidCredentialsException.
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);

                            signInWithPhoneAuthCredential(credential);

                        }


                    } else {

                        // Toggle the soft keyboard
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Same keyboard toggle and empty-code check as the other branch before
                        // anything is written.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                        if (codetextfiedl.getText().toString().trim().isEmpty()) {

                            enteryourverificationcdoe();

                        } else {

                            theprogressbar.bringToFront();
                            theprogressbar.setVisibility(View.VISIBLE);

                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);



                            // Writes the code as a number under SEND THIS OTP/<number>/MATCH CODE,
                            // so a code such as 012345 is stored as 12345. Only after the write
                            // succeeds does the client start waiting for LGTOKEN under the same
                            // number.
                            myReftwo.child("SEND THIS OTP").child(phonenumbertextfield.getText().toString().trim()).child("MATCH CODE").setValue(Integer.valueOf(codetextfiedl.getText().toString().trim())).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {

                                    // Write was successful!
                                    final DatabaseReference thetokenref = myReftwo.child("SEND THIS OTP").child(phonenumbertextfield.getText().toString().trim()).child("LGTOKEN");
                                    // A value listener fires once right away with the current
                                    // value and again on each change, so the null check below
                                    // skips the empty state until the token is written.
                                    thetokenref.addValueEventListener(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot2) {

                                                // The server writes the token after it has checked the code: wait until it is there.
                                                if (dataSnapshot2.getValue() == null) {
                                                    return;
                                                }
                                                // The listener is removed before signing in so that
                                                // a later change to LGTOKEN can't start a second
                                                // custom-token sign-in.
                                                thetokenref.removeEventListener(this);

                                                // The stored LGTOKEN value is used as a Firebase
                                                // custom token; a failed sign-in unblocks the screen
                                                // and shows the connectivity dialog.
                                                mAuth.signInWithCustomToken(dataSnapshot2.getValue().toString())
                                                        .addOnCompleteListener(Authactivity.this, new OnCompleteListener<AuthResult>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<AuthResult> task) {
                                                                if (task.isSuccessful()) {
                                                                    // Sign in success, update UI with the signed-in user's information
                                                                    myReftwo.child("SEND THIS OTP").child(phonenumbertextfield.getText().toString().trim()).setValue(null);

                                                                    checkingforfirsttimeuser();

                                                                } else {
                                                                    // If sign in fails, display a message to the user.

                                                                    theprogressbar.setVisibility(View.GONE);

                                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                                                    unknwonerror();

                                                                }
                                                            }
                                                        });

                                        }

                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {
                                            // A cancelled read (for example, denied by database
                                            // rules) ends the wait the same way as a failed
                                            // sign-in.
                                            theprogressbar.setVisibility(View.GONE);
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                            unknwonerror();
                                        }
                                    });


                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // Write failed
                                    theprogressbar.setVisibility(View.GONE);

                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                    // A failed MATCH CODE write is reported as a wrong code rather
                                    // than a connectivity problem.
                                    invalidcodeentered();
                                }
                            });



                        }


                    }


                }
            }
        });


        // Callbacks for Firebase phone verification, used only by the poll's non-+251 branch. They
        // either sign in directly, report a failure by category, or move the screen to the code
        // step.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {

                // Firebase verified the number without the user typing a code, so sign-in proceeds
                // at once and the code field is never needed.
                signInWithPhoneAuthCredential(credential);

            }

            @Override
            public void onVerificationFailed(FirebaseException e) {

                theprogressbar.setVisibility(View.GONE);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // Categorises by message text: an exact match on the network message gives the
                // no-internet dialog, any message containing "The format" gives the country-code
                // dialog, and anything else gives the generic dialog. Each case also records a
                // per-device status.
                if (e.getMessage().equals("A network error (such as timeout, interrupted connection or unreachable host) has occurred.")) {

                    myReftwo.child("PHONE AUTH SUC RATE")
                            .child(android_id).setValue("NO INTERNET");

                    nointernetconnection();


                } else if (e.getMessage().contains("The format")) {


                    myReftwo.child("PHONE AUTH SUC RATE")
                            .child(android_id).setValue("FORMAT");

                    errorwhilesendingcode();



                } else {



                    myReftwo.child("PHONE AUTH SUC RATE")
                            .child(android_id).setValue("UNKNOWN");

                    unknownerrormessage = e.getMessage();
                    unknwonerror();

                }


            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {

                theprogressbar.setVisibility(View.GONE);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // Moves the submit button to code mode and swaps the number field for the code
                // field; the prompt repeats the number, taken from the hidden field's text.
                btntype = 1;

                codetextfiedl.setVisibility(View.VISIBLE);

                phonenumbertextfield.setVisibility(View.GONE);

                if (languagetextview.getText().equals("English")) {

                    verifynumbertextview.setText("Enter the code sent to "+phonenumbertextfield.getText().toString().trim());

                } else {

                    verifynumbertextview.setText("ወደ "+phonenumbertextfield.getText().toString().trim() + " የተላከውን ኮድ ያስገቡ");

                }


                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId;
                // The resend token is stored alongside the verification id from the same callback.
                mResendToken = token;


////////////////////////////////////////verification code has been sent//////////////////////////////////
                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                myReftwo.child("PHONE AUTH SUC RATE")
                        .child(android_id).setValue("CODE SENT");

            }
        };

    }


    /**
     * Starts Firebase's browser-based sign-in for the X provider. On success it hands over to
     * checkingforfirsttimeuser; on failure it re-enables the entry buttons.
     */
    private void signinwithtwitterfunc() {

        mAuth.startActivityForSignInWithProvider(Authactivity.this, twitterprovider.build())
                .addOnSuccessListener(
                        new OnSuccessListener<AuthResult>() {
                            @Override
                            public void onSuccess(AuthResult authResult) {
                                // User is signed in.
                                // IdP data available in
                                // authResult.getAdditionalUserInfo().getProfile().
                                // The OAuth access token can also be retrieved:
                                // authResult.getCredential().getAccessToken().
                                // The OAuth secret can be retrieved by calling:
                                // authResult.getCredential().getSecret().

                                checkingforfirsttimeuser();

                                myReftwo.child("ANDROID CHECKS").child("TWITTER LOGIN SUCESS").setValue(ServerValue.increment(1));


                                Log.d("fdafdafdafd", "user is signed in ");
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Handle failure.

                                theprogressbar.setVisibility(View.GONE);

                                signinwithfacebookbutton.setEnabled(true);
                                signinwithtwitterbutton.setEnabled(true);
                                signinwithgooglebutton.setEnabled(true);
                                submitbutton.setEnabled(true);

                                // A failure whose message says the user cancelled only resets the
                                // buttons; any other failure is counted, its message is pushed,
                                // and the "try again" dialog is shown.
                                if (!e.getMessage().contains("was canceled by the user")) {

                                    myReftwo.child("ANDROID CHECKS").child("TWITTER LOGIN FAILS").setValue(ServerValue.increment(1));

                                    myReftwo.child("ANDROID CHECKS").child("TWITTER LOGIN FAILS").push().setValue(e.getMessage());


                                    unknownerroralert();

                                }

                                Log.d("fdafdafdafd", "handle error " + e.getMessage());

                            }
                        });




    }


    /**
     * Exchanges a Facebook access token for a Firebase credential. The complete listener logs the
     * outcome and continues on success, while the failure listener chooses which dialog to show.
     */
    private void handleFacebookAccessToken(AccessToken token) {

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.d("fdadfafaf", " complete");

                        String android_id = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        // The progress bar is hidden for both outcomes; on success the screen is
                        // left anyway by checkingforfirsttimeuser.
                        theprogressbar.setVisibility(View.GONE);

                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            myReftwo.child("ANDROID CHECKS").child("FB LOGIN").child(android_id).setValue("COMPLETED");

                            checkingforfirsttimeuser();

                        } else {
                            // If sign in fails, display a message to the user.

                            theprogressbar.setVisibility(View.GONE);


                            signinwithfacebookbutton.setEnabled(true);
                            signinwithgooglebutton.setEnabled(true);
                            signinwithtwitterbutton.setEnabled(true);
                            submitbutton.setEnabled(true);


                            myReftwo.child("ANDROID CHECKS").child("FB LOGIN").child(android_id).setValue("fbASE ERROR"+ task.getException().getMessage());

                            // the failure listener shows the message
                        }

                        // Runs after both outcomes and ends the Facebook SDK session. The Firebase
                        // session created on success is not affected, and the next Facebook tap
                        // starts a fresh login.
                        LoginManager.getInstance().logOut();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        theprogressbar.setVisibility(View.GONE);


                        signinwithfacebookbutton.setEnabled(true);
                        signinwithgooglebutton.setEnabled(true);
                        signinwithtwitterbutton.setEnabled(true);
                        submitbutton.setEnabled(true);

                        String android_id = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        myReftwo.child("ANDROID CHECKS").child("FB LOGIN").child(android_id).setValue("failure listner " + e.getMessage());


                        // Firebase rejects a Facebook credential whose email already belongs to
                        // another provider's account; that case gets the dialog that points to
                        // Gmail or X instead of the generic one.
                        if (e.getMessage().contains("Sign in using a provider associated with this email address")) {
                            signinwithgmailortwitter();
                        } else {
                            unknwonerror();

                        }
                    }
                });
    }

    /**
     * Request code 1 is Google's result, parsed from the returned intent; every other code is
     * passed to Facebook's callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Unpacks the Google account. Success passes its ID token on to Firebase; any exception resets
     * the buttons and is handled by its message text.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult(ApiException.class) throws the ApiException carried by a failed task, and
            // its message starts with the status code followed by a colon.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            firebaseAuthWithGoogle(account.getIdToken());

        } catch (Exception e) {
            // Google Sign In failed, update UI appropriately

            theprogressbar.setVisibility(View.GONE);

            signinwithgooglebutton.setEnabled(true);
            signinwithfacebookbutton.setEnabled(true);
            signinwithtwitterbutton.setEnabled(true);
            submitbutton.setEnabled(true);

            // For the status "12501:" the per-device marker is removed and no dialog is shown;
            // "7:" is answered with the no-internet dialog; any other message is logged and shown
            // as a Google sign-in failure.
            if (e.getMessage().trim().equals("12501:")) {

                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                myReftwo.child("ANDROID CHECKS").child("GMAIL LOGIN").child(android_id).setValue(null);

            }else if (e.getMessage().trim().equals("7:")) {

                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                myReftwo.child("ANDROID CHECKS").child("GMAIL LOGIN").child(android_id).setValue("INTERNET");

                nointernetconnection();

            } else {

                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                myReftwo.child("ANDROID CHECKS").child("GMAIL LOGIN").child(android_id).setValue("ERR1 "+e.getMessage());


                googlesinginerror();


            }


        }
    }


    private void firebaseAuthWithGoogle(String idToken) {
        // Only the Google ID token is passed, with no access token.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Success marks the device FINISHED and continues. Failure resets the
                        // buttons here, and the failure listener below shows the dialog.
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information

                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                            myReftwo.child("ANDROID CHECKS").child("GMAIL LOGIN").child(android_id).setValue("FINISHED");

                            checkingforfirsttimeuser();

                        } else {
                            // If sign in fails, display a message to the user.

                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                            myReftwo.child("ANDROID CHECKS").child("GMAIL LOGIN").child(android_id).setValue("FBASE "+task.getException().getMessage());


                            theprogressbar.setVisibility(View.GONE);

                            signinwithgooglebutton.setEnabled(true);
                            signinwithfacebookbutton.setEnabled(true);
                            signinwithtwitterbutton.setEnabled(true);
                            submitbutton.setEnabled(true);

                            // the failure listener shows the message
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        String android_id = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        myReftwo.child("ANDROID CHECKS").child("GMAIL LOGIN").child(android_id).setValue("FAIL "+e.getMessage());


                        theprogressbar.setVisibility(View.GONE);

                        signinwithgooglebutton.setEnabled(true);
                        signinwithfacebookbutton.setEnabled(true);
                        signinwithtwitterbutton.setEnabled(true);
                        submitbutton.setEnabled(true);

                        googlesinginerror();


                    }
                });
    }

    /**
     * Signs in with a phone credential, either one built from a typed code or one delivered by
     * automatic verification. On success it records +251 numbers before continuing; on failure it
     * tells a wrong code apart from other errors.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information

                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                            myReftwo.child("PHONE AUTH SUC RATE")
                                    .child(android_id).setValue("FINISHED");

                            // A successful sign-in means getCurrentUser() returns the user just
                            // signed in, so its uid and phone number can be read here.
                            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                            // This uses contains, not startsWith, so any stored number with "+251"
                            // anywhere in it is recorded under VERIFIED NUMS and pushed to the
                            // RESET THESE PHONE NUMBERS list.
                            if (FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber().contains("+251")) {
                                myReftwo.child("VERIFIED NUMS").child(uid).setValue(FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());

                                Date todaydate = new Date();

                                // Formats the date as zero-padded month/day/year using the
                                // device's default time zone.
                                SimpleDateFormat formatter2 = new SimpleDateFormat("MM/dd/yyyy");
                                String strDate = formatter2.format(todaydate);

                                Map<String, Object> datamappassignedseller = new HashMap<>();
                                datamappassignedseller.put("UID", uid);
                                datamappassignedseller.put("NUMBER", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
                                datamappassignedseller.put("DATE",strDate);
                                datamappassignedseller.put("METHOD","FIREBASE");

                                myReftwo.child("RESET THESE PHONE NUMBERS").push().setValue(datamappassignedseller);
                            }

                            checkingforfirsttimeuser();

                        } else {
                            // Sign in failed, display a message and update the UI

                            theprogressbar.setVisibility(View.GONE);

                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                            // FirebaseAuthInvalidCredentialsException marks a wrong or expired
                            // code; the screen was already unblocked above, so the user can type
                            // the code again in the same field.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid

                                myReftwo.child("PHONE AUTH SUC RATE")
                                        .child(android_id).setValue("INVALID CODE");

                                theprogressbar.setVisibility(View.GONE);

                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                invalidcodeentered();

                            } else {
                                // Sign in failed, display a message and update the UI


                                myReftwo.child("PHONE AUTH SUC RATE")
                                        .child(android_id).setValue("UNKNOWN");

                                unknwonerror();

                            }
                        }
                    }
                });
    }


    /**
     * Final step of every sign-in path; it needs a signed-in Firebase user. It saves the FCM
     * token, records the chosen language in the database and in preferences, and then opens the
     * home screen or the first-time screen and finishes this activity.
     */
    public void checkingforfirsttimeuser() {

        String currentuseruid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The token write runs on its own and is not awaited; the screen may already have changed
        // before it completes.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful()) {
                            // Get new FCM registration token
                            refreshedToken = task.getResult();
                            myReftwo.child("personal fcmToken").child(currentuseruid).setValue(refreshedToken);
                        }
                    }
                });



        // The single read decides the next screen. Its snapshot is taken before the LANGUAGE write
        // below, so writing the language doesn't make a new user look existing.
        FirebaseDatabase.getInstance().getReference().child("ACCOUNT INFO").child(currentuseruid).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {



                        SharedPreferences.Editor editor = sharedPref.edit();

                        // The label "አማርኛ" is stored as AMHARIC and anything else as ENGLISH, both
                        // in ACCOUNT INFO and under uid + "LANG" in the preferences.
                        if (languagetextview.getText().equals("አማርኛ")) {

                            myReftwo.child("ACCOUNT INFO").child(currentuseruid).child("LANGUAGE").setValue("AMHARIC");


                            editor.putString(currentuseruid+"LANG", "AMHARIC");
                            editor.apply();

                        } else {

                            myReftwo.child("ACCOUNT INFO").child(currentuseruid).child("LANGUAGE").setValue("ENGLISH");

                            editor.putString(currentuseruid+"LANG", "ENGLISH");
                            editor.apply();
                        }


                        theprogressbar.setVisibility(View.GONE);

                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        // An existing ACCOUNT INFO node means a returning user; finish() removes
                        // this screen so back doesn't return to sign-in.
                        if (dataSnapshot.exists()) {

                            Intent intent = new Intent(Authactivity.this, Thehomepage.class);
                            startActivity(intent);
                            finish();


                        } else {

                            Intent intent = new Intent(Authactivity.this, firsttimeuseractivity.class);
                            startActivity(intent);
                            finish();

                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        theprogressbar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // A cancelled read unblocks the screen and shows the connectivity dialog,
                        // and the user stays signed in on this screen.
                        unknwonerror();
                    }
                });



    }






    /**
     * Each dialog helper follows the same pattern: choose the message by comparing the language
     * label with "አማርኛ", then show a message-only dialog with no buttons, which back or an outside
     * tap closes.
     */
    public void invalidcodeentered() {

        String messagetoshow;

        if (languagetextview.getText().equals("አማርኛ")) {
            messagetoshow = "ያስገቡት የይለፍ ቁጥር የተሳሳተ ነው";
        } else {
            messagetoshow = "Wrong code entered";
        }

        AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
        builder.setMessage(messagetoshow).create();

        // show it
        builder.show();

    }

    /**
     * Shown for numbers missing the leading "+" and for phone-verification failures whose message
     * mentions the format.
     */
    public void errorwhilesendingcode() {

        String messagetoshow;

        if (languagetextview.getText().equals("አማርኛ")) {
            messagetoshow = "የሞባይል ቁጥሮን ከነ አገር መለያ ኮዱ ያስገቡ";
        } else {
            messagetoshow = "Enter your mobile number including the country code";
        }

        AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
        builder.setMessage(messagetoshow).create();

        // show it
        builder.show();

    }



    /**
     * The fallback for most failed sign-in steps; it asks the user to check the app's source and
     * the connection.
     */
    public void unknwonerror() {

        String messagetoshow;

        if (languagetextview.getText().equals("አማርኛ")) {
            messagetoshow = "መተግበሪያው ከፕሌይ ስቶር መውረዱንና የኢንተርኔት ግንኙነት መኖሩን ያረጋግጡ";
        } else {
            messagetoshow = "Make sure the app is downloaded from the play store, and check your internet connection";
        }

        AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
        builder.setMessage(messagetoshow).create();

        // show it
        builder.show();

    }


        /**
         * Shown when Firebase rejects a Facebook credential because the email already belongs to
         * an account from another provider.
         */
        public void signinwithgmailortwitter() {

            String messagetoshow;

            if (languagetextview.getText().equals("አማርኛ")) {
                messagetoshow = "በዚህ ኢሜል አድራሻ አስቀድሞ አካውንት አሎት ፣ እባክዎ ወደቀደመው አካውንቶ በ ጂሜል ወይም ኤክስ በኩል ይግቡ";
            } else {
                messagetoshow = "An account already exists with this email address, Please login to your original account using gmail or X";
            }

            AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
            builder.setMessage(messagetoshow).create();

            // show it
            builder.show();

        }

    /**
     * Shown when the network case is detected in phone verification or when the Google result
     * carries status "7:".
     */
    public void nointernetconnection() {

        String messagetoshow;

        if (languagetextview.getText().equals("አማርኛ")) {
            messagetoshow = "ስልኮ ከኢንተርኔት ጋር መገናኘቱን ያረጋግጡ";
        } else {
            messagetoshow = "Check your internet connection";
        }

        AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
        builder.setMessage(messagetoshow).create();

        // show it
        builder.show();

    }
        public void enteryourphonenumber() {

            String messagetoshow;

            if (languagetextview.getText().equals("አማርኛ")) {
                messagetoshow = "ስልክ ቁጥሮን ያስገቡ";
            } else {
                messagetoshow = "Enter your phone number";
            }

            AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
            builder.setMessage(messagetoshow).create();

            // show it
            builder.show();

        }

        public void enteryourverificationcdoe() {

            String messagetoshow;

            if (languagetextview.getText().equals("አማርኛ")) {
                messagetoshow = "የይለፍ ቁጥሩን ያስገቡ";
            } else {
                messagetoshow = "Enter your verification code";
            }

            AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
            builder.setMessage(messagetoshow).create();

            // show it
            builder.show();

        }

        public void googlesinginerror() {

            String messagetoshow;

            if (languagetextview.getText().equals("አማርኛ")) {
                messagetoshow = "የኢሜል ምዝገባው አልተሳካም";
            } else {
                messagetoshow = "Google sign in failed";
            }

            AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
            builder.setMessage(messagetoshow).create();

            // show it
            builder.show();

        }

    /**
     * The "try again" dialog used by the number-check timeout, a failed token fetch, and X sign-in
     * errors.
     */
    public void unknownerroralert() {

        String messagetoshow;

        if (languagetextview.getText().equals("አማርኛ")) {
            messagetoshow = "ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ";
        } else {
            messagetoshow = "Unknown error, please try again";
        }

        AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
        builder.setMessage(messagetoshow).create();

        // show it
        builder.show();

    }

    /**
     * Shown when the poll reads that the number is not registered; no code is requested for that
     * number.
     */
    public void nonewphonenumberalert() {

        String messagetoshow;

        if (languagetextview.getText().equals("አማርኛ")) {
            messagetoshow = "ያስገቡት ስልክ ቁጥር ከዚህ በፊት አልተመዘገበም ፣ አዲስ የስልክ ቁጥር አካውንት መመዝገብ ስላቆምን አዲስ አካውንት ለመክፈት በኢሜል በፌስቡክ ወይም በኤክስ መመዝገቢያ ይቀጥሉ";
        } else {
            messagetoshow = "The phone number you entered has not been registered before, Please create a new account using email, Facebook or X as we have stopped registering new phone number accounts";
        }

        AlertDialog.Builder builder= new AlertDialog.Builder(Authactivity.this);
        builder.setMessage(messagetoshow).create();

        // show it
        builder.show();

    }

    /**
     * Polls once a second for the answer to the number check, on a fresh timer, and gives up after
     * 45 ticks. An answer either starts the matching code path or rejects the number, and every
     * branch cancels the timer so the step runs only once.
     */
    public void lookoutfordataincoming() {

         timercount = 0;

         // Polls every second for the server's answer on whether the number exists
         MYTIMER.cancel();
         MYTIMER = new Timer();
        // The first run is one second after scheduling and then every second; TimerTask runs on
        // the timer's own thread, so each tick is moved to the UI thread before touching views.
        MYTIMER.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timercount = timercount + 1;

                        // timercount passes 45 on the 46th tick, about 46 seconds after submit.
                        // The timeout is counted, the screen is unblocked, and the timer is
                        // stopped.
                        if (timercount > 45) {

                            myReftwo.child("ANDROID CHECKS").child("PHONE AUTH TIME OUT").setValue(ServerValue.increment(1));

                            theprogressbar.setVisibility(View.GONE);

                            unknownerroralert();

                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            MYTIMER.cancel();

                        }


                        if (doesthisnumnerexist.equals("THIS NUMBER EXISTS")) {

                            // A known +251 number takes the database OTP path: no Firebase
                            // verification is started, and the code is checked later through MATCH
                            // CODE and LGTOKEN.
                            if (phonenumbertextfield.getText().toString().trim().startsWith("+251")) {

                                // Removing the number's old node first clears any MATCH CODE or
                                // LGTOKEN from an earlier attempt, which the code-step listener
                                // would otherwise pick up immediately.
                                myReftwo.child("SEND THIS OTP").child(phonenumbertextfield.getText().toString().trim()).setValue(null);

                                theprogressbar.setVisibility(View.GONE);

                                // The timer is cancelled before the request push so that a later
                                // tick can't push a second OTP request for the same answer.
                                MYTIMER.cancel();

                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);



                                // Pushes the plain number as a new child of SEND THIS OTP, next to
                                // the per-number nodes that the code step writes into.
                                myReftwo.child("SEND THIS OTP").push().setValue(phonenumbertextfield.getText().toString().trim());

                                btntype = 1;

                                codetextfiedl.setVisibility(View.VISIBLE);

                                phonenumbertextfield.setVisibility(View.GONE);

                                if (languagetextview.getText().equals("English")) {

                                    verifynumbertextview.setText("Enter the code sent to "+phonenumbertextfield.getText().toString().trim());

                                } else {

                                    verifynumbertextview.setText("ወደ "+phonenumbertextfield.getText().toString().trim()+" የተላከውን ኮድ ያስገቡ");

                                }

                            } else {

                                String android_id = Settings.Secure.getString(getContentResolver(),
                                        Settings.Secure.ANDROID_ID);

                                myReftwo.child("PHONE AUTH SUC RATE")
                                        .child(android_id).setValue("STARTED");

                                String phoneNumber = phonenumbertextfield.getText().toString().trim();

                                // Asks Firebase to send a code, with a 60-second timeout and
                                // callbacks bound to this activity. The progress bar stays visible
                                // until onCodeSent or onVerificationFailed hides it.
                                PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, Authactivity.this, mCallbacks);

                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                // Cancelling stops the next tick from calling verifyPhoneNumber
                                // again while the flag still says the number exists.
                                MYTIMER.cancel();

                            }

                        }



                        // An unregistered number only gets the explanatory dialog; btntype stays
                        // 0, so the user can edit the number and submit again.
                        if (doesthisnumnerexist.equals("THIS NUMBER DOESNT EXISTS")) {

                            theprogressbar.setVisibility(View.GONE);

                            nonewphonenumberalert();

                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            MYTIMER.cancel();

                        }

                    }
                });

            }
        }, 1000, 1000);

    }

    @Override
    protected void onDestroy() {
        // the number check's polling ends with the screen
        MYTIMER.cancel();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {



        String timesincstartup = String.valueOf(SystemClock.elapsedRealtime());
        // elapsedRealtime is in milliseconds, so dropping the last three digits gives whole
        // seconds, e.g. 123456789 becomes 123456.
        timesincstartup = timesincstartup.substring(0, timesincstartup.length() - 3);

        // Exits only if back is pressed again within two whole seconds. Presses at 123456 and then
        // 123458 differ by 2, which is not greater than 2, so the app exits; a press at 123459
        // shows the toast again and becomes the new reference.
        if (Integer.valueOf(timesincstartup) - lasttimebackwaspressed > 2) {

            lasttimebackwaspressed = Integer.valueOf(timesincstartup);

            if (languagetextview.getText().equals("አማርኛ")) {
                Toast.makeText(getApplication(), "ለመውጣት ወደ ኋላን ደግመው ይጫኑ", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), "Press back again to exit app", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onBackPressed();
        }


    }

}
