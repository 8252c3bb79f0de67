/*
 * Handles a click by recording it, clearing the unread badge and opening a dialog whose grid lists
 * mass announcements page by page. The paging state lives on accountfragment: the three data
 * lists, the key to page before, and three int flags. This method resets that state before it
 * wires the grid to a MassNotificationScrollListener and a CustomAdapterAdsGridViewalert. It then
 * starts the first fetch, whose result arrives in MassNotificationMainFetchListener.
 */
package com.brivolin.egariethiopshopping;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.ServerValue;

import java.util.ArrayList;

class MassNotificationClickListener implements View.OnClickListener  {

    final accountfragment fragment;
    MassNotificationClickListener(accountfragment thefragment){
        fragment=thefragment;
    }

    @Override
    public void onClick(View view) {

        // ServerValue.increment adds one on the server side, so clicks from several devices at
        // once all count, which a read-then-write would not ensure.
        fragment.myReftwo.child("ANDROID CHECKS").child("MASS ANNOUNCMENTS CLICKS").setValue(ServerValue.increment(1L));
        final SharedPreferences sharedPref = fragment.getActivity().getSharedPreferences(
                "myrefnametwo", Context.MODE_PRIVATE);

        //removing the notification badge
        fragment.notificationcount.setVisibility(View.GONE);
        // Resets the unread count kept on homefragment together with hiding the badge view.
        homefragment.thedifferenceforbadge=0;


        //show the dialog for notification
        Dialog massnotificationalert=new Dialog(fragment.getActivity());
        massnotificationalert.setContentView(R.layout.massnotificationalert);

        final TextView nothinginmessagestextviewalert=(TextView)massnotificationalert.findViewById(R.id.nothinginmessagestextviewalert);
        nothinginmessagestextviewalert.setVisibility(View.GONE);

        final GridView thegridviewalert=(GridView)massnotificationalert.findViewById(R.id.thegridviewalert);
        final ProgressBar theprogressbaralert=(ProgressBar)massnotificationalert.findViewById(R.id.theprogressbaralert);
        theprogressbaralert.bringToFront();



        if(fragment.theaccountlangfromshared.equals("AMHARIC")){
            nothinginmessagestextviewalert.setText("\u12e8\u1270\u120b\u12a8\u120e\u1275 \u121b\u1233\u12c8\u1242\u12eb\u12ce\u127d \u12e8\u1209\u121d");
        }else{
            nothinginmessagestextviewalert.setText("No Announcements");

        }




        // Push keys are time-ordered. So if the announcements were written with push, a fresh key
        // sorts after all of them, and paging to before it starts at the newest entries.
        fragment.endatstringvaluealert=fragment.myReftwo.push().getKey();
        // Zero marks the first page: the fetch listeners then insert at index 0 and show the empty
        // message only in this state, and scrolling stays off until a full page arrives.
        fragment.isitsecondentryalert=0;
        fragment.activatethescrolllistneralert=0;
        fragment.howmanyinthearrayalert=0;




        thegridviewalert.setOnScrollListener(new MassNotificationScrollListener(this,theprogressbaralert,thegridviewalert,nothinginmessagestextviewalert));


        CustomAdapterAdsGridViewalert myadaptertwo=new CustomAdapterAdsGridViewalert(this, fragment.getActivity());
        thegridviewalert.setAdapter(myadaptertwo);


        // This is always true here because the flag was just cleared, so each opening of the
        // dialog starts from empty lists. The adapter reads the fragment fields on each call, so
        // it sees these new lists.
        if(fragment.isitsecondentryalert==0){
            fragment.NOTIFICATIONTEXTARRAY=new ArrayList<>();
            fragment.NOTIFICATIONIMAGEARRAY=new ArrayList<>();
            fragment.NotificationDateArray=new ArrayList<>();

        }

        // Asks for up to 7 entries, ordered by key, that come before the start key, which gives
        // the newest 7; the result fills the three lists through
        // MassNotificationMainFetchListener.
        fragment.myReftwo.child("MASS NOTIFICATIONS").orderByKey().limitToLast(7).endBefore(fragment.endatstringvaluealert).addListenerForSingleValueEvent(new MassNotificationMainFetchListener(this,thegridviewalert,theprogressbaralert,nothinginmessagestextviewalert,sharedPref));


        massnotificationalert.show();

    }
}
