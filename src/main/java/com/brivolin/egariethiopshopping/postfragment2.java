/*
 * Lets a signed-in user pick an ad category, then swaps the matching posting form into
 * R.id.contentLayout. onCreateView reads the account language from SharedPreferences: "AMHARIC"
 * replaces the button labels with Amharic text, and any other value keeps the layout's own labels.
 * A rules dialog in the same language is shown only while postfragemnt.showthewarning is "YES".
 * Each category button records its choice in the static postingsixtypeselected, which onStart
 * clears. The next button checks that choice, turns the warning off, commits the replacement
 * fragment and then saves the user's messaging token to the database.
 */
package com.brivolin.egariethiopshopping;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

public class postfragment2 extends Fragment {


    private ScrollView languageshowscrollview;
    private ProgressBar myprogreesbar;

    private Button housebutton , carbutton , businessbutton , lostfoundbutton , wantedbutton , otherproductsbutton , freebutton;
    /**
     * Holds the chosen category, one of eight constants: "HOUSE", "CAR", "OTHER PRODUCT", "JOB",
     * "BUSINESS", "LOSTFOUND", "WANTED" or "FREE STUFF". An empty string means nothing is chosen
     * yet, which the next button treats as a reason to prompt. The field is static, so every
     * instance of this fragment shares it.
     */
    public static String postingsixtypeselected = "";

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onCreateView each time the fragment starts, including on return from
        // the background. Each of these clears the choice, so the user must tap a category again
        // before next will navigate.
        postingsixtypeselected = "";
    }

    private Button jobbutton;
    private Button nextbutton;
    /**
     * Set in onCreateView and read again inside the token callback at the moment it completes.
     */
    String currentuseruid;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root database reference, used only for the token write and the error entry in the next
     * button's callback.
     */
    DatabaseReference myReftwo = database.getReference();


    private TextView whattypeofadareyoupostingtext;


    /**
     * Loaded in onCreateView before any click can happen; pickatype compares it against "AMHARIC"
     * to choose its dialog text, so it must be set first.
     */
    String theaccountlangfromshared;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_postfragment2 , container , false);



        whattypeofadareyoupostingtext = (TextView)v.findViewById(R.id.whattypeofadareyoupostingtext);


        housebutton = (Button)v.findViewById(R.id.housebutton);
        carbutton = (Button)v.findViewById(R.id.carbutton);
        businessbutton = (Button)v.findViewById(R.id.businessbutton);
        lostfoundbutton = (Button)v.findViewById(R.id.lostfoundbutton);
        wantedbutton = (Button)v.findViewById(R.id.wantedbutton);
        jobbutton = (Button)v.findViewById(R.id.jobbutton);

        otherproductsbutton = (Button)v.findViewById(R.id.otherproductsbutton);
        freebutton = (Button)v.findViewById(R.id.freebutton);
        nextbutton = (Button)v.findViewById(R.id.nextbutton);



        myprogreesbar = (ProgressBar)v.findViewById(R.id.myprogreesbar);


        languageshowscrollview = (ScrollView)v.findViewById(R.id.languageshowscrollview);

        myprogreesbar.setVisibility(View.GONE);
        // The list stays hidden until its labels are final, so the user never sees the layout's
        // English labels switch to Amharic.
        languageshowscrollview.setVisibility(View.GONE);

        // Requires a signed-in user. FirebaseAuth returns null when nobody is signed in, and
        // getUid would then throw.
        currentuseruid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        SharedPreferences preferencestwo = getActivity().getSharedPreferences("myrefnametwo" , Context.MODE_PRIVATE);

         // The key is per account, for example uid "abc" reads "abcLANG". A missing entry yields
         // "", which falls through to the English branch.
         theaccountlangfromshared = preferencestwo.getString(currentuseruid + "LANG" , "");

         // Only the exact string "AMHARIC" selects Amharic; any other value, including the empty
         // default, keeps the English labels from the layout.
         if(theaccountlangfromshared.equals("AMHARIC")){

             // The rules dialog appears only while the shared flag is "YES"; the next button sets
             // it to "NO", so the dialog is not shown again on later visits.
             if(postfragemnt.showthewarning.equals("YES")){
             warningamharicalert();
             }


             whattypeofadareyoupostingtext.setText("የማስታወቂያ ምድብ ይምረጡ");

            housebutton.setText("የሚሸጥ/የሚከራይ ቤት");
            carbutton.setText("የሚሸጥ/የሚከራይ መኪና - ባጃጅ");
            otherproductsbutton.setText("የሚሸጥ/የሚከራይ እቃ");
            businessbutton.setText("የአገልግሎት ማስታወቂያ");
            jobbutton.setText("ክፍት የስራ ማስታዎቂያ");
            wantedbutton.setText("የሚፈለግ ዕቃ/አገልግሎት ለማፈላለግ");
            lostfoundbutton.setText("ለጠፋ/ለተገኘ የአፋልጉኝ ማስታወቂያ");
            freebutton.setText("ነፃ እቃ/አገልግሎት ማስታወቂያ");
            nextbutton.setText("ቀጣይ");

            languageshowscrollview.setVisibility(View.VISIBLE);


         }else{

             if(postfragemnt.showthewarning.equals("YES")){
                 warningenglishalert();
             }

             languageshowscrollview.setVisibility(View.VISIBLE);
         }



        // Each category button stores its constant and scrolls the list to vertical offset 500 px.
        // A later tap simply overwrites an earlier choice.
        housebutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "HOUSE";

                languageshowscrollview.smoothScrollTo(0,500);
            }
        });



        carbutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "CAR";
                languageshowscrollview.smoothScrollTo(0,500);
            }
        });



        otherproductsbutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "OTHER PRODUCT";
                languageshowscrollview.smoothScrollTo(0,500);
            }
        });



        jobbutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "JOB";
                languageshowscrollview.smoothScrollTo(0,500);
            }
        });



        businessbutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "BUSINESS";
                languageshowscrollview.smoothScrollTo(0,500);
            }
        });



        lostfoundbutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "LOSTFOUND";
                languageshowscrollview.smoothScrollTo(0,500);
            }
        });



        wantedbutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "WANTED";
                languageshowscrollview.smoothScrollTo(0,500);
            }
        });



        freebutton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                postingsixtypeselected = "FREE STUFF";
                languageshowscrollview.smoothScrollTo(0,500);
            }
        });


        // With no choice, this only shows a prompt. Otherwise the separate if blocks compare
        // against distinct constants, so at most one fragment replacement is committed.
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(postingsixtypeselected.equals("")){
                    pickatype();
                }else{

                // Cleared before navigating, so returning to this screen skips the rules dialog.
                postfragemnt.showthewarning = "NO";

                    if(postingsixtypeselected.equals("HOUSE")){
                        final postfragmenthouse nextfragment = new postfragmenthouse();
                        // replace swaps the container's content without addToBackStack, so this
                        // fragment is not restored by the back stack.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }


                    if(postingsixtypeselected.equals("CAR")){
                        final postfragmentcars nextfragment = new postfragmentcars();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }

                    if(postingsixtypeselected.equals("BUSINESS")){
                        final postfragmentservicecategories nextfragment = new postfragmentservicecategories();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }


                    if(postingsixtypeselected.equals("JOB")){
                        final Postfragmentjobs nextfragment = new Postfragmentjobs();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }


                    if(postingsixtypeselected.equals("OTHER PRODUCT")){
                        final postfragmentotherproducts nextfragment = new postfragmentotherproducts();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }



                    if(postingsixtypeselected.equals("FREE STUFF")){
                        final postfragmentfreestuff nextfragment = new postfragmentfreestuff();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }



                    if(postingsixtypeselected.equals("WANTED")){

                        final postfragmentwanted nextfragment = new postfragmentwanted();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }




                    if(postingsixtypeselected.equals("LOSTFOUND")){

                        final postfragmentlostfound nextfragment = new postfragmentlostfound();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout,nextfragment)
                                .commit();
                    }


                    // The token request is asynchronous and starts after the transaction is
                    // committed. Its callback may run once this fragment has been replaced, so it
                    // touches only FirebaseAuth and the database, never views.
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(@NonNull Task<String> task) {
                                    if (!task.isSuccessful()) {
                                        // On failure, this pushes a new child under "ERROR" with
                                        // the key "ERROR HAPPEND". The early return then skips the
                                        // token write.
                                        myReftwo.child("ERROR").push().child("ERROR HAPPEND").setValue("FCM TOKEN ERROR");
                                        return;
                                    }

                                    // Reads the uid again at callback time rather than relying on
                                    // the value captured in onCreateView.
                                    currentuseruid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                                    // Get new FCM registration token
                                    String fcmtoken = task.getResult();

                                    // Writes to "personal fcmToken"/uid, so each new token
                                    // overwrites the previous one and one token is kept per user.
                                    myReftwo.child("personal fcmToken").child(currentuseruid).setValue(fcmtoken);
                                }
                            });
                }
            }
        });

        return v;
    }




    /**
     * Prompts the user to choose a category. The text starts in English and switches to Amharic
     * under the same "AMHARIC" check used in onCreateView. The only button just dismisses the
     * dialog, and no choice is made for the user.
     */
    public void pickatype(){
        String message = "Select a category";
        String okbutton = "Ok";

        if(theaccountlangfromshared.equals("AMHARIC")){

            message = "ምድብ ይምረጡ";
            okbutton = "እሺ";

        }


        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(getActivity());
        alertdialogbuilder.setMessage(message).setPositiveButton(okbutton , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }
        ).setTitle("").create();
        // show builds and displays the dialog from the builder's current settings.
        alertdialogbuilder.show();
    }




    /**
     * Shows the posting rules in English in a custom layout. setCancelable(false) stops the back
     * key and outside touches from closing it, so the agree button is the only way to dismiss it.
     * Each "\n" splits a rule over two lines.
     */
    public void warningenglishalert(){

        final Dialog myAlert = new Dialog(getActivity());

        myAlert.setContentView(R.layout.myalertlayout);
        // Without this, the user could close the rules by tapping outside, without pressing the
        // button.
        myAlert.setCancelable(false);

        TextView ruleone = (TextView)myAlert.findViewById(R.id.ruleonetextview);
        ruleone.setText("Food, beverage, and medicine\nnot allowed");

        TextView ruletwo = (TextView)myAlert.findViewById(R.id.ruletwotextview);
        ruletwo.setText("Tobacco and alcohol\nnot allowed");

        TextView rulethree = (TextView)myAlert.findViewById(R.id.rulethreetextview);
        rulethree.setText("Internet Pictures\nnot allowed");

        TextView rulesfour = (TextView)myAlert.findViewById(R.id.rulesfourtextveiw);
        rulesfour.setText("Undecided price inputs\nnot allowed");

        TextView rulesfive = (TextView)myAlert.findViewById(R.id.rulesfivetextview);
        rulesfive.setText("Wait at least 48 hours before\nreposting an ad");

        TextView finaltext = (TextView)myAlert.findViewById(R.id.finaltext);
        finaltext.setText("Non compliance will\nresult in account ban");


        Button agreebutton = (Button)myAlert.findViewById(R.id.agreebutton);
        agreebutton.setText("Ok");
        agreebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlert.dismiss();
            }
        });

        myAlert.show();

    }




    /**
     * Amharic counterpart of warningenglishalert. It uses the same layout and view ids, so any id
     * change in myalertlayout must be made in both methods. Each "\n" splits a rule over two
     * lines.
     */
    public void warningamharicalert(){

        final Dialog myAlert = new Dialog(getActivity());

        myAlert.setContentView(R.layout.myalertlayout);
        myAlert.setCancelable(false);

        TextView ruleone = (TextView)myAlert.findViewById(R.id.ruleonetextview);
        ruleone.setText("የምግብ መጠጥ እና መድሃኒት\nማስታወቂያዎች አይፈቀዱም");

        TextView ruletwo = (TextView)myAlert.findViewById(R.id.ruletwotextview);
        ruletwo.setText("የሲጋራ እና አልኮል ማስታወቂያዎች\nአይፈቀዱም");

        TextView rulethree = (TextView)myAlert.findViewById(R.id.rulethreetextview);
        rulethree.setText("ከኢንተርኔት ላይ የተወሰደ ፎቶ\nመለጠፍ አይፈቀድም");

        TextView rulesfour = (TextView)myAlert.findViewById(R.id.rulesfourtextveiw);
        rulesfour.setText("ትክክለኛ ያልሆነ ዋጋ መለጠፍ\nአይፈቀድም");

        TextView rulesfive = (TextView)myAlert.findViewById(R.id.rulesfivetextview);
        rulesfive.setText("አንድን ማስታወቂያ ደግመው ለመለጠፍ\nቢያንስ 48 ሰአት ይጠብቁ");

        TextView finaltext = (TextView)myAlert.findViewById(R.id.finaltext);
        finaltext.setText("ከላይ ያሉትን አለመከተል ማስታወቂያ\nከመለጠፍ እንዲታገዱ ያደርጋል");


        Button agreebutton = (Button)myAlert.findViewById(R.id.agreebutton);
        agreebutton.setText("እሺ");
        agreebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlert.dismiss();
            }
        });

        myAlert.show();

    }



}
