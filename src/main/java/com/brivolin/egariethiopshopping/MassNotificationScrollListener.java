package com.brivolin.egariethiopshopping;

import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Watches the announcement grid's scrolling and starts the next page fetch when the last loaded
 * row comes into view. The activatethescrolllistneralert flag guards this, so one request runs at
 * a time and only after a full page. MassNotificationScrollFetchListener handles the results.
 */
class MassNotificationScrollListener implements AbsListView.OnScrollListener {
    /** Fetches more entries when the user scrolls to the end of the loaded list **/
    final MassNotificationClickListener clickListener;
    final ProgressBar progressBar;
    final GridView gridView;
    final  TextView nothingInMessagesTextView;

    MassNotificationScrollListener(MassNotificationClickListener massnotificationclicklistener, ProgressBar alertprogressbar, GridView alertgridview, TextView alertnothinginmessagestextview) {
        clickListener=massnotificationclicklistener;
        progressBar=alertprogressbar;
        gridView=alertgridview;
        nothingInMessagesTextView=alertnothinginmessagestextview;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 7 rows, a first visible row of 3 and 4 visible rows sum to 7, the list
        // size, so the last row is on screen and a fetch starts if the flag allows it.
        if((firstVisibleItem + visibleItemCount==clickListener.fragment.NOTIFICATIONTEXTARRAY.size()) && clickListener.fragment.activatethescrolllistneralert==1) {
            // Setting this to 1 makes the fetch listeners insert after the existing rows and stops
            // them from showing the empty message.
            clickListener.fragment.isitsecondentryalert =1;
            clickListener.fragment.activatethescrolllistneralert=0;// disabled while fetching
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            // Saved before the query, so every child of the coming batch is inserted at this same
            // index.
            clickListener.fragment.howmanyinthearrayalert=clickListener.fragment.NOTIFICATIONTEXTARRAY.size();

                if(clickListener.fragment.isitsecondentryalert==0){
                    clickListener.fragment.NOTIFICATIONTEXTARRAY=new ArrayList<>();
                    clickListener.fragment.NOTIFICATIONIMAGEARRAY=new ArrayList<>();
                    clickListener.fragment.NotificationDateArray=new ArrayList<>();

                }



                 // Uses the same 7-entry query as the first page, bounded by the smallest key
                 // loaded so far, so it returns the next older entries.
                 clickListener.fragment.myReftwo.child("MASS NOTIFICATIONS").orderByKey().limitToLast(7).endBefore(clickListener.fragment.endatstringvaluealert ).addListenerForSingleValueEvent(new MassNotificationScrollFetchListener(this));




        }


    }
}
