/*
 * Feeds the announcement grid in the dialog opened by MassNotificationClickListener. It reads
 * three parallel lists held on that listener's accountfragment: image URLs, text and dates. It
 * keeps no copy of the data, so every call sees whatever lists the fetch listeners have most
 * recently filled or replaced. The three lists must stay the same length, because only the image
 * list sets the row count.
 */
package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

class CustomAdapterAdsGridViewalert extends BaseAdapter {
    final MassNotificationClickListener clickListener;

    private Context mContext;

    public CustomAdapterAdsGridViewalert(MassNotificationClickListener alertclicklistener,Context context){
        super();
        clickListener=alertclicklistener;

        mContext=context;
    }


    @Override
    public int getCount() {
        // The row count follows the image list alone, and getView indexes the text and date lists
        // by the same position, so a shorter text or date list would fail here.
        return clickListener.fragment.NOTIFICATIONIMAGEARRAY.size();
    }

    @Override
    public Object getItem(int i) {
        return clickListener.fragment.NOTIFICATIONIMAGEARRAY.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused when one is given, so every view state below is set on each
        // call rather than left over from an earlier row.
        if(view==null){
            view=LayoutInflater.from(mContext).inflate(R.layout.massnotificationmodel,viewGroup,false);
        }

        final TextView headertextviewref=(TextView)view.findViewById(R.id.headertextview);
        final TextView notificationtext=(TextView)view.findViewById(R.id.notificationtext);
        final ImageView notificationimage=(ImageView)view.findViewById(R.id.notificationimage);

        TextView datetextviewref=(TextView)view.findViewById(R.id.datetextview);

        // The stored date string goes through homefragment.thebelltime, and its result is what the
        // row shows.
        datetextviewref.setText(homefragment.thebelltime(clickListener.fragment.NotificationDateArray.get(i)));

        // The literal EMPTY marks an entry with no picture, so the image view is taken out of the
        // layout instead of loaded.
        if(clickListener.fragment.NOTIFICATIONIMAGEARRAY.get(i).equals("EMPTY")) {
            notificationimage.setVisibility(View.GONE);
        }else{
            notificationimage.setVisibility(View.VISIBLE);
            Picasso.get().load(clickListener.fragment.NOTIFICATIONIMAGEARRAY.get(i)).into(notificationimage);
        }

        if(clickListener.fragment.theaccountlangfromshared.equals("AMHARIC")){
            headertextviewref.setText("ማሳወቂያዎች");
        }

        // Only the first row shows the header, so the grid reads as one titled list; the else
        // branch is needed because recycled rows may carry a visible header.
        if(i==0){
            headertextviewref.setVisibility(View.VISIBLE);
        }else{
            headertextviewref.setVisibility(View.GONE);

        }

        // Each text entry holds two language versions joined by the separator string: part 0 shows
        // for AMHARIC and part 1 otherwise, so every entry needs at least two parts.
        if(clickListener.fragment.theaccountlangfromshared.equals("AMHARIC")){
            notificationtext.setText(clickListener.fragment.NOTIFICATIONTEXTARRAY.get(i).split("መለያ")[0]);
        }else{
            notificationtext.setText(clickListener.fragment.NOTIFICATIONTEXTARRAY.get(i).split("መለያ")[1]);
        }

        return view;
    }
}
