/*
 * Receives the first page of announcements for the dialog and fills the three lists on
 * accountfragment. It then saves the newest entry's NUM value in shared preferences, redraws the
 * grid, hides the progress bar and decides whether scrolling may fetch more. Children arrive in
 * ascending key order. Each is inserted at index howmanyinthearrayalert times
 * isitsecondentryalert, which is 0 on this first page, so the grid ends up newest first.
 */
package com.brivolin.egariethiopshopping;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class MassNotificationMainFetchListener implements ValueEventListener {
    final MassNotificationClickListener clickListener;
    final GridView gridView;
    final ProgressBar progressBar;
    final TextView nothingInMessagesTextView;
    final SharedPreferences sharedPref;

    MassNotificationMainFetchListener(MassNotificationClickListener massnotificationclicklistener, GridView thegridviewalert,ProgressBar alertprogressbar, TextView alertnothinginmessagestextview, SharedPreferences sharedpreferences) {
        clickListener=massnotificationclicklistener;
        gridView=thegridviewalert;
        progressBar=alertprogressbar;
        nothingInMessagesTextView=alertnothinginmessagestextview;
        sharedPref=sharedpreferences;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Log.d("fdjsafasf"," in main fetch");

        // An empty first page swaps the grid for the no-announcements text. The loop below then
        // runs zero times, so the progress bar is hidden here and scrolling stays off.
        if (!dataSnapshot.exists()) {
            if(clickListener.fragment.isitsecondentryalert==0){
                gridView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                nothingInMessagesTextView.setVisibility(View.VISIBLE);
                nothingInMessagesTextView.bringToFront();
            }

        }

        int counter=0;
        for (DataSnapshot groupkey : dataSnapshot.getChildren()) {
            int totalsize=(int)dataSnapshot.getChildrenCount();

            counter++;
            final String thegroupresult= groupkey.getKey();

            // The first child has the smallest key in the batch, so it becomes the bound for the
            // next endBefore query, which then returns older entries.
            if(counter==1) {
                clickListener.fragment.endatstringvaluealert = thegroupresult;
            }



            // Worked example: keys A<B<C arrive in that order and are each inserted at index 0,
            // giving C, B, A. Each child needs IMG, TXT and D values, since getValue().toString()
            // is called on each one directly.
            clickListener.fragment.NOTIFICATIONIMAGEARRAY.add(clickListener.fragment.howmanyinthearrayalert*clickListener.fragment.isitsecondentryalert, groupkey.child("IMG").getValue().toString());
            clickListener.fragment.NOTIFICATIONTEXTARRAY.add(clickListener.fragment.howmanyinthearrayalert*clickListener.fragment.isitsecondentryalert,groupkey.child("TXT").getValue().toString());
            clickListener.fragment.NotificationDateArray.add(clickListener.fragment.howmanyinthearrayalert*clickListener.fragment.isitsecondentryalert,groupkey.child("D").getValue().toString());



            // This runs only for the last child, which has the highest key and so is the newest:
            // its NUM is stored, and the view is updated once per batch rather than once per
            // child.
            if(counter==totalsize){
                SharedPreferences.Editor editor1=sharedPref.edit();
                editor1.putString("massnotificationnumberfromshared",groupkey.child("NUM").getValue().toString());
                editor1.apply();

                CustomAdapterAdsGridViewalert myadapyering=new CustomAdapterAdsGridViewalert(clickListener,clickListener.fragment.getActivity());
                myadapyering.notifyDataSetChanged();



                // invalidateViews makes the grid redraw its rows from the current contents of the
                // fragment's lists.
                gridView.invalidateViews();

                //removing the progress bar
                progressBar.setVisibility(View.GONE);


            // A full page of 7 means more may remain, so reaching the end of the grid may fetch
            // again; a shorter page leaves paging off for this dialog.
            if(totalsize==7) {
                clickListener.fragment.activatethescrolllistneralert =1;}

            }

        }

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        progressBar.setVisibility(View.GONE);
    }
}
