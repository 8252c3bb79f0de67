/*
 * Shows the signed-in user's conversations from the Realtime Database node THE CONVOS/<uid> in a
 * grid, newest first, loaded in pages of up to 20 as the user scrolls. onCreateView wires the
 * views and handlers, then calls deleteoldmessages, which removes entries whose keys sort before a
 * fixed cutoff key and then starts the first fetchpostsformessagefragment; the scroll listener
 * starts each later page. Rows live in parallel ArrayLists that share one index, so every insert,
 * replace and remove touches each list at the same position. Tapping a row copies its fields into
 * static fields of Maindetailpage and opens SendingMessageActivity. Long presses build a selection
 * that can be deleted after a confirmation dialog, which then swaps in a fresh instance of this
 * fragment so the list reloads.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Uses the framework android.app.Fragment and its getFragmentManager; database callbacks and click
 * handlers all call getActivity() for toasts, adapters, dialogs and intents.
 */
public class messagesfragment extends Fragment {
    private GridView gridviewofthemessages;
    /**
     * Set in onCreateView and read by the item click handler; onStart and
     * fetchpostsformessagefragment declare their own local of the same name instead.
     */
    String currentuid;
    private TextView nothinginmessagestextview,languagemessagestext;
    private ProgressBar messagesfragmentprogressbar   ;
    /**
     * Child count of the latest page; compared with the loop counter to detect a finished loop,
     * and with 20 to decide whether more pages may exist.
     */
    Integer mynewcount;
    /**
     * Paging cursor used as the inclusive endAt bound. Before the first page it gets a fresh push
     * key, and after each page it holds that page's smallest key.
     */
    String endatstringvalue="";
    private TextView messagedeletioncount;
    private ImageView deleteselectedmessages,erasemessagedeletionarray;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();
    /**
     * 0 for the first page, which resets the lists and prepends rows; 1 for later pages, which
     * append rows at howmanyinthearray and run the all-loaded check.
     */
    int isitsecondentry=0;
    /**
     * Row count taken just before a later page is fetched; it is both the insertion index for that
     * page and the boundary for duplicate handling. It is 0 in a new instance, so on the first
     * page every duplicate falls on the replace side.
     */
    int howmanyinthearray=0;
    /**
     * Set to 1 only after a page returns exactly 20 children. Each fetch clears it first, so
     * scroll events during a pending read do not start another read.
     */
    int activatethescrolllistner=0;
    int numberofdeletedconvos=0;
    /**
     * Built when the confirmation dialog opens and shown once the removals have been issued.
     */
    String toastmessage;
    /**
     * Grid positions selected for deletion, in the order they were picked. While the list is
     * non-empty, taps toggle selection instead of opening a conversation.
     */
    ArrayList<Integer>SELECTEDINDEXFORDELETION=new ArrayList<>();
    /**
     * This list and the ones after it, through PUSHAUTOKEY, are parallel: index i of each
     * describes grid row i. They must stay the same length, because the adapter counts
     * MESSAGEFRAGMENTPHOTOARRAY but reads the others at the same position.
     */
    ArrayList<String> SELLERSFACEARRAY = new ArrayList<>();
    ArrayList<String> SELLERSNAMEARRAY = new ArrayList<>();
    ArrayList<String> BUYERSFACEARRAY = new ArrayList<>();
    ArrayList<String> BUYERSNAMEARRAY = new ArrayList<>();
    ArrayList<String> THEMESSAGEARRAY = new ArrayList<>();
    ArrayList<String> FIRSTPICTUREARRAY = new ArrayList<>();
    ArrayList<String> ADTITLEARRAY = new ArrayList<>();
    ArrayList<String> ADVERTISERSUIDARRAY = new ArrayList<>();
    ArrayList<String> MESSAGEFRAGMENTPHOTOARRAY = new ArrayList<>();
    ArrayList<String> MESSAGEFRAGMENTNAMEARRAY = new ArrayList<>();
    ArrayList<String> CITYARRAY = new ArrayList<>();
    ArrayList<String> CATEGORYARRAY = new ArrayList<>();
    /**
     * Holds each entry's KEY child. PUSHAUTOKEY, by contrast, holds the database key of the entry
     * itself under THE CONVOS/<uid>.
     */
    ArrayList<String> KEYARRAY = new ArrayList<>();
    ArrayList<String> BUYERSUIDARRAY = new ArrayList<>();
    ArrayList<String> READORNOTARRAY = new ArrayList<>();
    /**
     * Holds each entry's UNIQUE CONVO IDENTIFIER. It is checked so the grid shows at most one row
     * per conversation identifier.
     */
    ArrayList<String> UNIQUECONVOIDENTIFER = new ArrayList<>();
    /**
     * Database keys of the shown entries, used to mark an entry read, to delete it, and to skip
     * keys already loaded when pages overlap.
     */
    ArrayList<String> PUSHAUTOKEY = new ArrayList<>();

    /**
     * onStart follows onCreateView in the fragment lifecycle, so the grid is already bound here.
     * Redrawing lets a row whose READORNOTARRAY value a tap changed show in normal weight after
     * returning from the conversation screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        gridviewofthemessages.invalidateViews();

        // Removes the child view tagged "mytaggedbadge" from the static
        // Thehomepage.navigationlanguage view.
        Thehomepage.navigationlanguage.removeView(Thehomepage.navigationlanguage.findViewWithTag("mytaggedbadge"));

        //reset the message notification counter
        SharedPreferences theuseridpreferencestwo = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = theuseridpreferencestwo.edit();
        String currentuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The counter is stored under the uid plus "MFB", so each account signed in on the device
        // has its own value in "myrefnametwo".
        editor.putInt(currentuid+"MFB", 0);
        editor.apply();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootViewmessagesfragment=inflater.inflate(R.layout.fragment_messagesfragment, container, false);
        // A recreated view starts with nothing selected.
        SELECTEDINDEXFORDELETION=new ArrayList<>();

        //buttons to delete the selected messages
        erasemessagedeletionarray = rootViewmessagesfragment.findViewById(R.id.erasemessagedeletionarray);
        deleteselectedmessages = rootViewmessagesfragment.findViewById(R.id.deleteselectedmessages);
        messagedeletioncount =  rootViewmessagesfragment.findViewById(R.id.messagedeletioncount);

        //hide the buttons
        erasemessagedeletionarray.setVisibility(View.GONE);
        deleteselectedmessages.setVisibility(View.GONE);
        messagedeletioncount.setVisibility(View.GONE);


        //get language shared preferences for the language portion
        String currentuserid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences theuseridpreferences = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // "ENGLISH" selects English text; any other value, including the "" default for a missing
        // key, selects the Amharic strings.
        final String theaccountlangfromshared = theuseridpreferences.getString(currentuserid + "LANG", "");

        //------------------------------------------invoke code for erasemessagedeletionarray button
        erasemessagedeletionarray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the list clears the selection; the handlers read the field on every
                // event, so they see the new empty list.
                SELECTEDINDEXFORDELETION=new ArrayList<>();

                //unhide MESSAGES TEXT VIEW
                languagemessagestext.setVisibility(View.VISIBLE);

                //hide these buttons
                erasemessagedeletionarray.setVisibility(View.GONE);
                deleteselectedmessages.setVisibility(View.GONE);
                messagedeletioncount.setVisibility(View.GONE);

                // invalidateViews makes the grid rebuild its visible rows, so getView hides every
                // check overlay now that the selection is empty.
                CustomAdapterAdsGridViewmessages gridadapterViews_offers = new CustomAdapterAdsGridViewmessages(getActivity());
                gridadapterViews_offers.notifyDataSetChanged();
                gridviewofthemessages.invalidateViews();
            }
        });

        //---------------------------------------------invoke code for deleteselectedmessages button
        deleteselectedmessages.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String positivebutton;
                String negativebutton;

                String singlemessageamharic="መልእክት";
                String multiplemessageamharic="መልእክቶችን";
                String singlemessageenglish="message";
                String multiplemessageenglish="messages";
                String selectedmessageamharic;
                String selectedmessageenglish;
                // The noun follows the count: exactly 1 takes the singular, any other count the
                // plural, so three selected rows give "Delete 3 messages?" in English.
                if (SELECTEDINDEXFORDELETION.size()==1) {
                    selectedmessageamharic=singlemessageamharic;
                    selectedmessageenglish=singlemessageenglish;
                }else{
                    selectedmessageamharic=multiplemessageamharic;
                    selectedmessageenglish=multiplemessageenglish;
                }
                // The Amharic texts are built first and replaced below when the preference is
                // English; the button labels are chosen in the same branch.
                String alertdilogmessage= String.valueOf(SELECTEDINDEXFORDELETION.size())+" "+selectedmessageamharic+" ማጥፋት ይፈልጋሉ?";
                toastmessage= String.valueOf(SELECTEDINDEXFORDELETION.size())+" "+selectedmessageamharic+" አጥፍተዋል";

                //change alert dialog message language if the selected lang pref english
                if (theaccountlangfromshared.equals("ENGLISH")) {
                    alertdilogmessage=  "Delete "+String.valueOf(SELECTEDINDEXFORDELETION.size()) +" "+selectedmessageenglish+"?";
                    toastmessage= String.valueOf(SELECTEDINDEXFORDELETION.size()) +" "+selectedmessageenglish+" deleted";
                    positivebutton="Yes";
                    negativebutton="No";
                }else{
                    positivebutton="አዎ";
                    negativebutton="ይቅር";
                }

                //dialog to ask if sure to delete
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setPositiveButton(positivebutton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        //increment the self deleted convo count
                        myReftwo.child("ANDROID CHECKS").child("SELF DELETED CONVO").setValue(ServerValue.increment(SELECTEDINDEXFORDELETION.size()));

                        String uid_ofuser = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        int counter=0;
                        // counter walks the selection in pick order, and each selected grid
                        // position is mapped through PUSHAUTOKEY to a database key. For example, a
                        // selection of [4, 1] removes the entry keyed PUSHAUTOKEY[4], then the one
                        // keyed PUSHAUTOKEY[1].
                        for(int iterator : SELECTEDINDEXFORDELETION){
                            myReftwo.child("THE CONVOS").child(uid_ofuser).child(PUSHAUTOKEY.get(SELECTEDINDEXFORDELETION.get(counter))).setValue(null);

                            // After the last removal is issued, a new instance replaces this
                            // fragment, so the list is rebuilt from the server instead of being
                            // spliced locally, where removals would shift the positions of later
                            // rows.
                            if (counter==SELECTEDINDEXFORDELETION.size()-1) {
                                Toast.makeText(getActivity(), toastmessage, Toast.LENGTH_SHORT).show();
                                messagesfragment messagesFragmentreload = new messagesfragment();
                                FragmentTransaction fragmentTransactionreload;
                                fragmentTransactionreload = getFragmentManager().beginTransaction();
                                fragmentTransactionreload.replace(R.id.contentLayout, messagesFragmentreload).commit();
                            }
                            counter=counter+1;
                        }
                    }
                });

                // The negative button only dismisses, leaving the selection and the deletion
                // controls as they were.
                builder.setNegativeButton(negativebutton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setMessage(alertdilogmessage).create();
                builder.show();
                //end the dialog to ask if sure to delete

            }});

        //allow screenshots in this fragment
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        currentuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        gridviewofthemessages=(GridView)rootViewmessagesfragment.findViewById(R.id.gridviewofthemessages);
        languagemessagestext=(TextView)rootViewmessagesfragment.findViewById(R.id.languagemessagestext);
        nothinginmessagestextview=(TextView)rootViewmessagesfragment.findViewById(R.id.nothinginmessagestextview);
        nothinginmessagestextview.setVisibility(View.GONE);
        messagesfragmentprogressbar = (ProgressBar) rootViewmessagesfragment.findViewById(R.id.messagesfragmentprogressbar);
        // Keeps the spinner drawn above the grid until the first page arrives and onDataChange
        // hides it.
        messagesfragmentprogressbar.bringToFront();



        //populate the gridview with content
        CustomAdapterAdsGridViewmessages   gridadapterViews_offers = new CustomAdapterAdsGridViewmessages(getActivity());
        gridviewofthemessages.setAdapter(gridadapterViews_offers);

        // The bottom navigation titles are relabelled here to match the language preference.
        Menu menu = Thehomepage.navigationlanguage.getMenu();
        MenuItem mihome = menu.findItem(R.id.navigation_home);
        MenuItem miwishlist = menu.findItem(R.id.navigation_watchlist);
        MenuItem mipost = menu.findItem(R.id.navigation_post);
        MenuItem mimessage = menu.findItem(R.id.navigation_messaging);
        MenuItem miaccount = menu.findItem(R.id.navigation_account);

        if (theaccountlangfromshared.equals("ENGLISH")) {
            mihome.setTitle("Home");
            miwishlist.setTitle("Watchlist");
            mipost.setTitle("Post");
            mimessage.setTitle("Messages");
            miaccount.setTitle("Account");
            languagemessagestext.setText("MESSAGES");

            nothinginmessagestextview.setText("No messages from the past 6 months");

        }else{
            mihome.setTitle("አዳዲስ");
            miwishlist.setTitle("የመረጥኳቸው");
            mipost.setTitle("ፖስት");
            mimessage.setTitle("መልእክቶች");
            miaccount.setTitle("አካውንት");
            languagemessagestext.setText("መልእክቶች");

            nothinginmessagestextview.setText("ባለፉት 6 ወራት የላኩት ወይም የደረስዎት መልእክት የለም");

        }

        //delete old messages, then fetch the list
        deleteoldmessages();

        gridviewofthemessages.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override  public void onScrollStateChanged(AbsListView view, int scrollState) { }
            @Override  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last loaded row is on screen. For example, with 20 rows, a first
                // visible item of 14 and 6 visible items give 20 >= 20; the flag check keeps this
                // from firing again until the next full page lands.
                if ((firstVisibleItem+visibleItemCount)>=SELLERSFACEARRAY.size() && SELLERSFACEARRAY.size()>=1 && activatethescrolllistner==1) {
                    Log.d("gogod", " scroll one "+SELLERSFACEARRAY.size()+" "+UNIQUECONVOIDENTIFER.size());
                    Toast.makeText(getActivity(), "Loading...", Toast.LENGTH_SHORT).show();
                    // Switches to later-page mode and fixes the insertion index at the current row
                    // count before the read starts.
                    isitsecondentry=1;
                    howmanyinthearray=SELLERSFACEARRAY.size()  ;
                    fetchpostsformessagefragment();
                }
            }  });

        gridviewofthemessages.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            @Override
            public boolean onItemLongClick(AdapterView<?> adaptView, View v, int pos, long lx) {

                //SELECTEDINDEXFORDELETION is to track which items are selected for deletion
                if (SELECTEDINDEXFORDELETION.contains(pos)) {
                    int myindexpos = SELECTEDINDEXFORDELETION.indexOf(pos);
                    SELECTEDINDEXFORDELETION.remove(myindexpos);
                }else{
                    SELECTEDINDEXFORDELETION.add(pos);
                }

                //SHOW  the title and hide the deletion buttons
                if (SELECTEDINDEXFORDELETION.isEmpty()) {
                    languagemessagestext.setVisibility(View.VISIBLE);
                    erasemessagedeletionarray.setVisibility(View.GONE);
                    deleteselectedmessages.setVisibility(View.GONE);
                    messagedeletioncount.setVisibility(View.GONE);

                }


                //unhide the deletion buttons
                if (!SELECTEDINDEXFORDELETION.isEmpty()) {
                    //hide the title and unhide the deletion buttons
                    languagemessagestext.setVisibility(View.GONE);
                    erasemessagedeletionarray.setVisibility(View.VISIBLE);
                    deleteselectedmessages.setVisibility(View.VISIBLE);
                    messagedeletioncount.setVisibility(View.VISIBLE);

                    //set the number text
                    messagedeletioncount.setText(String.valueOf(SELECTEDINDEXFORDELETION.size()));
                }

                CustomAdapterAdsGridViewmessages gridadapterViewsposts = new CustomAdapterAdsGridViewmessages(getActivity());
                gridadapterViewsposts.notifyDataSetChanged();
                gridviewofthemessages.invalidateViews();

                // Returning true consumes the long press, so the item click listener does not also
                // run for it.
                return true;
            }
        });

        gridviewofthemessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position,  long id) {
                // With nothing selected a tap opens the conversation; otherwise it toggles the
                // row's selection the same way a long press does.
                if (SELECTEDINDEXFORDELETION.isEmpty()) {
                    // For every account except this one uid, the entry's READ OR NOT child is set
                    // to YES and the local copy too, so the row draws in normal weight.
                    if (!currentuserid.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {
                        //set the message to read from the user's end
                        myReftwo.child("THE CONVOS").child(currentuid).child(PUSHAUTOKEY.get(position)).child("READ OR NOT").setValue("YES");
                        READORNOTARRAY.set(position,"YES");
                    }

                    // Copies this row's fields into static fields of Maindetailpage before
                    // SendingMessageActivity is started.
                    Maindetailpage.sendingmessagestheglobalmessagefragmentname=MESSAGEFRAGMENTNAMEARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalmessagefragmentface=MESSAGEFRAGMENTPHOTOARRAY.get(position);
                    Maindetailpage.sendingmessagetheglobalsellersface=SELLERSFACEARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalsellersname=SELLERSNAMEARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobaltitle=ADTITLEARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobaladvertisersuid=ADVERTISERSUIDARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalthebuyersuid=BUYERSUIDARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalthecity=CITYARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalthecategory=CATEGORYARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalthekey=KEYARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalbuyersface=BUYERSFACEARRAY.get(position);
                    Maindetailpage.sendingmessagestheglobalthebuyersname=BUYERSNAMEARRAY.get(position);

                    //if category is job enter empty
                    if (CATEGORYARRAY.get(position).equals("JOB")) {
                        Maindetailpage.sendingmessagestheglobalfirstpicture="EMPTY";
                    }

                    if (!CATEGORYARRAY.get(position).equals("JOB")) {
                        Maindetailpage.sendingmessagestheglobalfirstpicture=FIRSTPICTUREARRAY.get(position);
                    }

                    // Cleared to an empty string before each conversation is opened from this
                    // list.
                    Maindetailpage.wastherekifyaforad="";

                    Intent intent = new Intent(getActivity(), SendingMessageActivity.class);
                    startActivity(intent);

                }else{
                    //SELECTEDINDEXFORDELETION is to track which items are selected for deletion
                    if (SELECTEDINDEXFORDELETION.contains(position)) {
                        int myindexpos = SELECTEDINDEXFORDELETION.indexOf(position);
                        SELECTEDINDEXFORDELETION.remove(myindexpos);
                    }else{
                        SELECTEDINDEXFORDELETION.add(position);
                    }

                    //SHOW  the title and hide the deletion buttons
                    if (SELECTEDINDEXFORDELETION.isEmpty()) {
                        languagemessagestext.setVisibility(View.VISIBLE);
                        erasemessagedeletionarray.setVisibility(View.GONE);
                        deleteselectedmessages.setVisibility(View.GONE);
                        messagedeletioncount.setVisibility(View.GONE);

                    }


                    //unhide the deletion buttons
                    if (!SELECTEDINDEXFORDELETION.isEmpty()) {
                        //hide the title and unhide the deletion buttons
                        languagemessagestext.setVisibility(View.GONE);
                        erasemessagedeletionarray.setVisibility(View.VISIBLE);
                        deleteselectedmessages.setVisibility(View.VISIBLE);
                        messagedeletioncount.setVisibility(View.VISIBLE);

                        //set the number text
                        messagedeletioncount.setText(String.valueOf(SELECTEDINDEXFORDELETION.size()));
                    }

                    CustomAdapterAdsGridViewmessages gridadapterViewsposts = new CustomAdapterAdsGridViewmessages(getActivity());
                    gridadapterViewsposts.notifyDataSetChanged();
                    gridviewofthemessages.invalidateViews();
                }

            } });

        return rootViewmessagesfragment; }

     /**
      * Reads the outer fragment's parallel lists at the requested position; the row count comes
      * from MESSAGEFRAGMENTPHOTOARRAY.
      */
     class CustomAdapterAdsGridViewmessages extends BaseAdapter {
        private Context mContext;
        public CustomAdapterAdsGridViewmessages(Context c) { mContext = c; }
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View view;
            // Inflates only when the grid offers no recycled view; a recycled view keeps its
            // earlier state, so each attribute below is set on both branches.
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                view = layoutInflater.inflate(R.layout.messagefragmentmodel, parent, false);
            } else {
                view = convertView;
            }

            ImageView SELLERSFACEIMAGEVIEW = (ImageView ) view.findViewById(R.id.messagefragmentfaceimage);
            RoundedImageView FIRSTPICTUREIMAGEVIEW = (RoundedImageView ) view.findViewById(R.id.messagefragmentfirstimage);
            final TextView SELLERSNAMETEXView = (TextView )view.findViewById(R.id.messagefragmentnametext);
            final TextView ADTITLEXTVIEW = (TextView )view.findViewById(R.id.messagefragmenttitletext);
            final Typeface boldtypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            final Typeface normaltypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

            final LinearLayout checkoverlay =  view.findViewById(R.id.messagecheckimageview);
            // The check overlay marks selected rows, and bringToFront draws it above the row
            // content.
            if (SELECTEDINDEXFORDELETION.contains(position)) {
                checkoverlay.setVisibility(View.VISIBLE);
                checkoverlay.bringToFront();
            }else{
                checkoverlay.setVisibility(View.GONE);

            }


            //if not read, make the name and message bold
            if (READORNOTARRAY.get(position).equals("NO")) {
                SELLERSNAMETEXView.setTypeface(boldtypeface);
                ADTITLEXTVIEW.setTypeface(boldtypeface);
            }

            //make sure the one read is in normal font
            if (!READORNOTARRAY.get(position).equals("NO")) {
                SELLERSNAMETEXView.setTypeface(normaltypeface);
                ADTITLEXTVIEW.setTypeface(normaltypeface);
            }

            // "EMPTY" marks a missing face photo and shows the default icon; any other value is
            // loaded as an image path by Picasso, with the icon shown until it arrives.
            if (MESSAGEFRAGMENTPHOTOARRAY.get(position).equals("EMPTY")) {
                SELLERSFACEIMAGEVIEW.setImageResource(R.drawable.faceicon);
            }

            if (!MESSAGEFRAGMENTPHOTOARRAY.get(position).equals("EMPTY")) {
                Picasso.get().load(MESSAGEFRAGMENTPHOTOARRAY.get(position)).placeholder(R.drawable.faceicon).into(SELLERSFACEIMAGEVIEW); //use the picaso library to load images
            }


            if (!FIRSTPICTUREARRAY.get(position).equals("EMPTY")) {
                Picasso.get().load(FIRSTPICTUREARRAY.get(position)).into(FIRSTPICTUREIMAGEVIEW); //use the picaso library to load images
            }

            // The first text shows the name stored for this list and the second shows the MESSAGE
            // value, not the ad title.
            SELLERSNAMETEXView.setText(MESSAGEFRAGMENTNAMEARRAY.get(position));
            ADTITLEXTVIEW.setText(THEMESSAGEARRAY.get(position));

            return view;
        }

        public final int getCount() { return MESSAGEFRAGMENTPHOTOARRAY.size(); }
        public final Object getItem(int position) { return MESSAGEFRAGMENTPHOTOARRAY.get(position); }
        /**
         * Row ids are the positions themselves.
         */
        public final long getItemId(int position) { return position; }
    }


    /**
     * Loads one page of the user's entries into the parallel lists. isitsecondentry,
     * howmanyinthearray and endatstringvalue must be set before the call, as deleteoldmessages and
     * the scroll listener both do.
     */
    public void fetchpostsformessagefragment() {
        // Cleared at once, so scrolling cannot queue another fetch while this read is pending.
        activatethescrolllistner=0;
        Log.d("gogod", " in func "+howmanyinthearray);
        String currentuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Only the first page starts from empty lists; later pages add to the existing ones.
        if (isitsecondentry==0 ) {
            UNIQUECONVOIDENTIFER = new ArrayList<>();
            SELLERSFACEARRAY = new ArrayList<>();
            SELLERSNAMEARRAY = new ArrayList<>();
            BUYERSFACEARRAY = new ArrayList<>();
            BUYERSNAMEARRAY = new ArrayList<>();
            THEMESSAGEARRAY = new ArrayList<>();
            FIRSTPICTUREARRAY = new ArrayList<>();
            MESSAGEFRAGMENTPHOTOARRAY = new ArrayList<>();
            MESSAGEFRAGMENTNAMEARRAY = new ArrayList<>();
            CITYARRAY = new ArrayList<>();
            CATEGORYARRAY = new ArrayList<>();
            KEYARRAY = new ArrayList<>();
            ADVERTISERSUIDARRAY = new ArrayList<>();
            BUYERSUIDARRAY = new ArrayList<>();
            ADTITLEARRAY = new ArrayList<>();
            READORNOTARRAY = new ArrayList<>();
            PUSHAUTOKEY=new ArrayList<>();
        }

        // orderByKey with endAt(cursor) and limitToLast(20) returns up to the 20 largest keys that
        // are less than or equal to the cursor, delivered in ascending key order, as a single read
        // with no live listening.
        myReftwo.child("THE CONVOS").child(currentuid).orderByKey().limitToLast(20).endAt(endatstringvalue).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                messagesfragmentprogressbar.setVisibility(View.GONE);
                //no convos on the first fetch, show the empty text
                if (!dataSnapshot.exists() && isitsecondentry==0) {
                        nothinginmessagestextview.setVisibility(View.VISIBLE);
                        nothinginmessagestextview.bringToFront();
                }

                mynewcount=(int)dataSnapshot.getChildrenCount();

                int counter=0;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {//this is executed for every child

                        // counter is 1-based, so 1 marks the smallest key in the page.
                        counter=counter+1;
                    String randval = ds.getKey();

                    //on a later fetch, if the first child is the previous end key, everything has been loaded
                    if (isitsecondentry==1 && counter==1 && randval.equals(endatstringvalue)) {
                        Log.d("gogod", "all are loaded, return");
                        return;
                    }

                    // The smallest key becomes the next cursor. The next query includes it again
                    // as its largest key, and the PUSHAUTOKEY check below skips it.
                    if (counter==1) {
                        endatstringvalue=randval;
                    }

                    // Skips entries already shown, such as the repeated cursor entry at the top of
                    // each later page.
                    if (!PUSHAUTOKEY.contains(randval)) {



                        Log.d("fdsfafa", ""+randval);


                        // Every entry is expected to carry all of these children; a missing one
                        // makes getValue() return null and toString() throw.
                        String theuniqueconvo = ds.child("UNIQUE CONVO IDENTIFIER").getValue().toString();
                        String thefragmentface = ds.child("MESSAGE FRAGMENT FACE").getValue().toString();
                        String thefragmentname = ds.child("MESSAGE FRAGMENT NAME").getValue().toString();
                        String theadtitle = ds.child("AD TITLE").getValue().toString();
                        String themessage = ds.child("MESSAGE").getValue().toString();
                        String thefirstpicture = ds.child("FIRST PICTURE").getValue().toString();
                        String thecity = ds.child("CITY").getValue().toString();
                        String thecategory = ds.child("CATEGORY").getValue().toString();
                        String thekey = ds.child("KEY").getValue().toString();
                        String thesellersuid = ds.child("SELLER UID").getValue().toString();


                        String thebuyersuid = ds.child("BUYERS UID").getValue().toString();
                        String thesellersface = ds.child("SELLERS FACE").getValue().toString();
                        String thesellersname = ds.child("SELLERS NAME").getValue().toString();
                        String thebuyersface = ds.child("BUYERS FACE").getValue().toString();
                        String thebuyersname = ds.child("BUYERS NAME").getValue().toString();
                        String thereadornot = ds.child("READ OR NOT").getValue().toString();

                        // A new conversation identifier adds a row; an identifier already present
                        // goes to the replace-or-skip branch below.
                        if (!UNIQUECONVOIDENTIFER.contains(theuniqueconvo)) {
                            //add at zeroth index first fetch
                            if (isitsecondentry==0) {
                                UNIQUECONVOIDENTIFER.add(0,theuniqueconvo);
                                SELLERSFACEARRAY.add(0,thesellersface);
                                SELLERSNAMEARRAY.add(0,thesellersname);
                                BUYERSFACEARRAY.add(0,thebuyersface);
                                BUYERSNAMEARRAY.add(0,thebuyersname);
                                THEMESSAGEARRAY.add(0,themessage);
                                FIRSTPICTUREARRAY.add(0,thefirstpicture);
                                MESSAGEFRAGMENTPHOTOARRAY.add(0,thefragmentface);
                                MESSAGEFRAGMENTNAMEARRAY.add(0,thefragmentname);
                                CITYARRAY.add(0,thecity);
                                CATEGORYARRAY.add(0,thecategory);
                                KEYARRAY.add(0,thekey);
                                ADVERTISERSUIDARRAY.add(0,thesellersuid);
                                BUYERSUIDARRAY.add(0,thebuyersuid);
                                ADTITLEARRAY.add(0,theadtitle);
                                READORNOTARRAY.add(0,thereadornot);
                                PUSHAUTOKEY.add(0,randval);
                            }

                            //if second shot or more add to the end of the list
                            if (isitsecondentry==1) {
                                UNIQUECONVOIDENTIFER.add(howmanyinthearray,theuniqueconvo);
                                SELLERSFACEARRAY.add(howmanyinthearray,thesellersface);
                                SELLERSNAMEARRAY.add(howmanyinthearray,thesellersname);
                                BUYERSFACEARRAY.add(howmanyinthearray,thebuyersface);
                                BUYERSNAMEARRAY.add(howmanyinthearray,thebuyersname);
                                THEMESSAGEARRAY.add(howmanyinthearray,themessage);
                                FIRSTPICTUREARRAY.add(howmanyinthearray,thefirstpicture);
                                MESSAGEFRAGMENTPHOTOARRAY.add(howmanyinthearray,thefragmentface);
                                MESSAGEFRAGMENTNAMEARRAY.add(howmanyinthearray,thefragmentname);
                                CITYARRAY.add(howmanyinthearray,thecity);
                                CATEGORYARRAY.add(howmanyinthearray,thecategory);
                                KEYARRAY.add(howmanyinthearray,thekey);
                                ADVERTISERSUIDARRAY.add(howmanyinthearray,thesellersuid);
                                BUYERSUIDARRAY.add(howmanyinthearray,thebuyersuid);
                                ADTITLEARRAY.add(howmanyinthearray,theadtitle);
                                READORNOTARRAY.add(howmanyinthearray,thereadornot);
                                PUSHAUTOKEY.add(howmanyinthearray,randval);
                            }

                        }else{
                            // Reached when this identifier already has a row; myindex is that
                            // row's position.
                            Log.d("gogod"," found in elllseee "+UNIQUECONVOIDENTIFER.size());
                            //get the index of this convo
                            Integer myindex= UNIQUECONVOIDENTIFER.indexOf(theuniqueconvo);

                            // A match at or after the boundary came from this same page (on the
                            // first page the boundary is 0, so every match qualifies) and is
                            // replaced by the newer entry. A match before the boundary came from
                            // an earlier page and stays, and this entry is dropped.
                            if (howmanyinthearray<=myindex) {
                                // The row is overwritten with a marker string in every list, and
                                // then remove(Object) drops the first element equal to it, taking
                                // that row out of each list together.
                                String myrandval = "my randval neesd be dilitedds";
                                UNIQUECONVOIDENTIFER.set(myindex,myrandval);
                                SELLERSFACEARRAY.set(myindex,myrandval);
                                SELLERSNAMEARRAY.set(myindex,myrandval);
                                BUYERSFACEARRAY.set(myindex,myrandval);
                                BUYERSNAMEARRAY.set(myindex,myrandval);
                                THEMESSAGEARRAY.set(myindex,myrandval);
                                FIRSTPICTUREARRAY.set(myindex,myrandval);
                                MESSAGEFRAGMENTPHOTOARRAY.set(myindex,myrandval);
                                MESSAGEFRAGMENTNAMEARRAY.set(myindex,myrandval);
                                CITYARRAY.set(myindex,myrandval);
                                CATEGORYARRAY.set(myindex,myrandval);
                                KEYARRAY.set(myindex,myrandval);
                                ADVERTISERSUIDARRAY.set(myindex,myrandval);
                                BUYERSUIDARRAY.set(myindex,myrandval);
                                ADTITLEARRAY.set(myindex,myrandval);
                                READORNOTARRAY.set(myindex,myrandval);
                                PUSHAUTOKEY.set(myindex,myrandval);

                                //delete  the randval value
                                UNIQUECONVOIDENTIFER.remove(myrandval);
                                SELLERSFACEARRAY.remove(myrandval);
                                SELLERSNAMEARRAY.remove(myrandval);
                                BUYERSFACEARRAY.remove(myrandval);
                                BUYERSNAMEARRAY.remove(myrandval);
                                THEMESSAGEARRAY.remove(myrandval);
                                FIRSTPICTUREARRAY.remove(myrandval);
                                MESSAGEFRAGMENTPHOTOARRAY.remove(myrandval);
                                MESSAGEFRAGMENTNAMEARRAY.remove(myrandval);
                                CITYARRAY.remove(myrandval);
                                CATEGORYARRAY.remove(myrandval);
                                KEYARRAY.remove(myrandval);
                                ADVERTISERSUIDARRAY.remove(myrandval);
                                BUYERSUIDARRAY.remove(myrandval);
                                ADTITLEARRAY.remove(myrandval);
                                READORNOTARRAY.remove(myrandval);
                                PUSHAUTOKEY.remove(myrandval);



                                //add at position if second shot of list
                                UNIQUECONVOIDENTIFER.add(howmanyinthearray,theuniqueconvo);
                                SELLERSFACEARRAY.add(howmanyinthearray,thesellersface);
                                SELLERSNAMEARRAY.add(howmanyinthearray,thesellersname);

                                BUYERSFACEARRAY.add(howmanyinthearray,thebuyersface);
                                BUYERSNAMEARRAY.add(howmanyinthearray,thebuyersname);
                                THEMESSAGEARRAY.add(howmanyinthearray,themessage);
                                FIRSTPICTUREARRAY.add(howmanyinthearray,thefirstpicture);
                                MESSAGEFRAGMENTPHOTOARRAY.add(howmanyinthearray,thefragmentface);
                                MESSAGEFRAGMENTNAMEARRAY.add(howmanyinthearray,thefragmentname);
                                CITYARRAY.add(howmanyinthearray,thecity);
                                CATEGORYARRAY.add(howmanyinthearray,thecategory);
                                KEYARRAY.add(howmanyinthearray,thekey);
                                ADVERTISERSUIDARRAY.add(howmanyinthearray,thesellersuid);
                                BUYERSUIDARRAY.add(howmanyinthearray,thebuyersuid);
                                ADTITLEARRAY.add(howmanyinthearray,theadtitle);
                                READORNOTARRAY.add(howmanyinthearray,thereadornot);
                                PUSHAUTOKEY.add(howmanyinthearray,randval);


                            }

                        }



                    }
                }

                //if last one enter update ui code here
                if  (counter==mynewcount) {
                    CustomAdapterAdsGridViewmessages gridadapterViewsposts = new CustomAdapterAdsGridViewmessages(getActivity());
                    gridadapterViewsposts.notifyDataSetInvalidated();
                    gridviewofthemessages.invalidateViews();
                    Log.d("gogod", " update the ui");

                }

                //allow additional loading if 20 hit
                if (mynewcount==20) {
                    activatethescrolllistner=1;
                    Log.d("gogod", " should scroll");
                }

            }
            // A cancelled read does nothing, so the progress bar stays shown and scrolling stays
            // disabled.
            @Override  public void onCancelled(DatabaseError databaseError) { }
        }); }

    /**
     * Removes up to 100 entries whose keys sort before a fixed cutoff key, together with their
     * linked data, and then starts the first page of the list.
     */
    public void deleteoldmessages() {

        String uid_ofuser = FirebaseAuth.getInstance().getCurrentUser().getUid();
        numberofdeletedconvos=0;
        // endAt with limitToLast(100) returns the 100 largest keys that are less than or equal to
        // the cutoff, in ascending order; any older entries beyond those 100 are left for later
        // runs.
        myReftwo.child("THE CONVOS").child(uid_ofuser).orderByKey().limitToLast(100).endAt("-Nr9biyD8_tMXRNQWBYt").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                //no old convos, fetch the list directly
                if (!dataSnapshot.exists()) {
                    endatstringvalue = myReftwo.push().getKey();
                    isitsecondentry=0;
                    fetchpostsformessagefragment();

                    Log.d("fafafafa ", " Snapshot doesnt exist");

                }

                // The number of children returned; it tells the loop when the last one has been
                // handled.
                Integer oldconvoscount=(int)dataSnapshot.getChildrenCount();
                int finished=0;

                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    Log.d("fafafafa ", " finished:   "+ds.getKey());
                    finished=finished+1;

                    //convos with keys older than this cutoff key get deleted
                    String cutoffunixtimestamp="-Nr9biyD8_tMXRNQWBYt";
                    // compareTo is positive when the key sorts strictly before the cutoff, so an
                    // entry whose key equals the cutoff is kept.
                    if (cutoffunixtimestamp.compareTo(ds.getKey())>0) {
                        numberofdeletedconvos=numberofdeletedconvos+1;

                        // Removes the user's own entry and the node under BACK AND FORTH CONVOS
                        // for its conversation identifier.
                        myReftwo.child("THE CONVOS").child(uid_ofuser).child(ds.getKey()).setValue(null);
                        myReftwo.child("BACK AND FORTH CONVOS").child(ds.child("UNIQUE CONVO IDENTIFIER").getValue().toString()).setValue(null);

                        //queue the first picture for deletion
                        myReftwo.child("DELETE THESE PHOTOS").child(ds.child("KEY").getValue().toString()+"FIRSTPICTURE").setValue(ds.child("FIRST PICTURE").getValue().toString());



                       //delete the other users value
                        if (ds.child("DELETE THE BUYER KEY").exists()) {
                            myReftwo.child("THE CONVOS").child(ds.child("BUYERS UID").getValue().toString()).child(ds.child("DELETE THE BUYER KEY").getValue().toString()).setValue(null);
                        }
                        if (ds.child("DELETE THE SELLER KEY").exists()) {
                            myReftwo.child("THE CONVOS").child(ds.child("SELLER UID").getValue().toString()).child(ds.child("DELETE THE SELLER KEY").getValue().toString()).setValue(null);
                        }


                    }

                    //when everything is finished
                    if  (oldconvoscount==finished) {

                        Log.d("fafafafa ", " finished:   "+numberofdeletedconvos);
                        // Firebase push keys are generated on the client in time order, so a fresh
                        // key sorts after every existing entry and endAt includes the whole list.
                        endatstringvalue = myReftwo.push().getKey();
                        isitsecondentry=0;
                        fetchpostsformessagefragment();

                        myReftwo.child("ANDROID CHECKS").child("DELETED CONVO COUNT").setValue(ServerValue.increment(numberofdeletedconvos));
                    }



                }

            }
            @Override  public void onCancelled(DatabaseError databaseError) { }
        }); }

}
