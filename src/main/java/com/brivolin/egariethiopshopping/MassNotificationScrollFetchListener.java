/*
 * Receives each older page requested by MassNotificationScrollListener and adds it below the rows
 * already in the grid. All state is shared through the scroll listener's click listener and its
 * accountfragment. It repeats the first-page handling, but the insert index is now the list size
 * saved before the query, so each batch lands after the existing rows.
 */
package com.brivolin.egariethiopshopping;

import android.util.Log;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class MassNotificationScrollFetchListener implements ValueEventListener {
    final MassNotificationScrollListener scrollListener;

    MassNotificationScrollFetchListener(MassNotificationScrollListener alertscrolllistener) {
        scrollListener=alertscrolllistener;}

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Log.d("fdjsafasf"," in fetch under scroll");

        // When nothing older remains, the progress bar is hidden. The loop adds nothing and the
        // flag below is never set, so no further scroll fetch happens. The empty message shows
        // only while the first-page flag is still 0.
        if (!dataSnapshot.exists()) {
            scrollListener.progressBar.setVisibility(View.GONE);
            if(scrollListener.clickListener.fragment.isitsecondentryalert==0){
                scrollListener.gridView.setVisibility(View.GONE);
                scrollListener.nothingInMessagesTextView.setVisibility(View.VISIBLE);
                scrollListener.nothingInMessagesTextView.bringToFront();
            }
        }

        int counter=0;
        for (DataSnapshot groupkey : dataSnapshot.getChildren()) {
            int totalsize=(int)dataSnapshot.getChildrenCount();
            counter++;
            final String thegroupresult= groupkey.getKey();

            // Moves the paging bound down to this batch's smallest key for the next request.
            if(counter==1){
                scrollListener.clickListener.fragment.endatstringvaluealert=thegroupresult;
            }



            // Example: with 7 rows loaded, older keys D<E<F are each inserted at index 7 and end
            // up as F, E, D after the existing rows, so the whole list stays newest first and the
            // three lists keep equal lengths.
            scrollListener.clickListener.fragment.NOTIFICATIONTEXTARRAY.add(scrollListener.clickListener.fragment.howmanyinthearrayalert*scrollListener.clickListener.fragment.isitsecondentryalert,groupkey.child("TXT").getValue().toString());
            scrollListener.clickListener.fragment.NOTIFICATIONIMAGEARRAY.add(scrollListener.clickListener.fragment.howmanyinthearrayalert*scrollListener.clickListener.fragment.isitsecondentryalert,groupkey.child("IMG").getValue().toString());
            scrollListener.clickListener.fragment.NotificationDateArray.add(scrollListener.clickListener.fragment.howmanyinthearrayalert*scrollListener.clickListener.fragment.isitsecondentryalert,groupkey.child("D").getValue().toString());




            // Redrawing and re-enabling paging happen once per batch, after the last child.
            if(counter==totalsize) {
                scrollListener.gridView.invalidateViews();

                //removing the progress bar
                scrollListener.progressBar.setVisibility(View.GONE);

                if (totalsize == 7) {
                    scrollListener.clickListener.fragment.activatethescrolllistneralert = 1;
                }
            }}}

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
