/*
 * Renders an account's transaction history rows from accountfragment.TRANSACTIONHISTORYDETAIL.
 * Each entry is one string that is split on a separator into at least three fields: a signed
 * amount, then two more lines of text. The sign of the amount picks the deposit or withdrawal
 * icon. The language in theaccountlangfromshared picks the amount suffix and decides whether known
 * English descriptions in the third field are swapped for Amharic ones. The fragment's list is
 * read on every call, so the rows reflect whatever list the fragment holds at that moment.
 */
package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class CustomAdapterfortransactionhistory extends BaseAdapter {
    final accountfragment fragment;
    private Context mContext;

    public CustomAdapterfortransactionhistory(accountfragment accountfragment, Context context){
        super();
        fragment=accountfragment;
        // Keeps the fragment itself rather than its list, so a list the fragment replaces later is
        // still the one shown.
        mContext=context;}

    @Override
    public int getCount() {
        return fragment.TRANSACTIONHISTORYDETAIL.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.TRANSACTIONHISTORYDETAIL.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused when one is given; the icon and text are set on every call, so
        // nothing from an earlier row stays behind.
        if(view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.uidtransactionhistory,viewGroup,false);
        }

        final ImageView identifierimageviewref=(ImageView)view.findViewById(R.id.identifierimageview);
        final TextView amountanddatetextviewref=(TextView)view.findViewById(R.id.amountanddatetextview);



        // a "-" in the amount marks a withdrawal, otherwise it is a deposit
        if(!fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[0].contains("-")){
            // For example, an entry whose first field is 250 takes this branch and shows 250 with
            // the suffix, while -250 goes to the withdrawal branch below. Any entry with fewer
            // than three fields throws an ArrayIndexOutOfBoundsException when the text is built.
            identifierimageviewref.setImageResource(R.drawable.depositicon);
            if(fragment.theaccountlangfromshared.equals("AMHARIC")){

                // Builds three lines: the first field with the Amharic suffix, then the second and
                // third fields. The replace chain runs on the third field only. Each pattern must
                // match as a whole, case-sensitive substring, so a refund description worded any
                // other way is shown unchanged in English.
                amountanddatetextviewref.setText(
                        fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[0]+" ብር\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[1]+"\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[2]
                                        .replace("Deleted House Ad Refund","\u12e8\u1270\u1230\u1228\u12d8 \u12e8\u1264\u1275 \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1218\u120b\u1238")
                                        .replace("Deleted Car Ad Refund","\u12e8\u1270\u1230\u1228\u12d8 \u12e8\u1218\u12aa\u1293 \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1218\u120b\u1238")
                                        .replace("Deleted Other Ad Refund","\u12e8\u1270\u1230\u1228\u12d8 \u12e8\u12a5\u1243 \u1238\u12eb\u132d \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1218\u120b\u1238")
                                        .replace("Deleted Job Ad Refund","\u12e8\u1270\u1230\u1228\u12d8 \u12e8\u1235\u122b \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1218\u120b\u1238")
                                        .replace("Deleted Service Ad Refund","\u12e8\u1270\u1230\u1228\u12d8 \u12e8\u12a0\u1308\u120d\u130d\u120e\u1275 \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1218\u120b\u1238")
                                        .replace("Deleted Wanted Ad Refund","\u12e8\u1270\u1230\u1228\u12d8 \u12e8\u121a\u1348\u1208\u130d \u12a5\u1243 \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1218\u120b\u1238")

                );

            }else{
                // English rows show the stored fields as they are, with a Birr suffix on the
                // amount.
                amountanddatetextviewref.setText(
                        fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[0]+" Birr\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[1]+"\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[2]

                );}

        }else{
            // Withdrawal rows use the same three-line layout, but here the Amharic replacements
            // cover ad payment descriptions instead of refunds.
            identifierimageviewref.setImageResource(R.drawable.withdrawalicon);
            if(fragment.theaccountlangfromshared.equals("AMHARIC")){

                amountanddatetextviewref.setText(
                        fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[0]+" ብር\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[1]+"\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[2]
                                        .replace("House Ad Payment","የቤት ማስታወቂያ ክፍያ")
                                        .replace("Car Ad Payment","የመኪና ማስታወቂያ ክፍያ")
                                        .replace("Other Item Ad Payment","የእቃ ሸያጭ ማስታወቂያ ክፍያ")
                                        .replace("Job Ad Payment","የስራ ማስታወቂያ ክፍያ")
                                        .replace("Service Ad Payment","\u12e8\u12a0\u1308\u120d\u130d\u120e\u1275 \u121b\u1235\u1273\u12c8\u1242\u12eb \u12ad\u134d\u12eb")
                                        .replace("Wanted Ad Payment","የሚፈለግ እቃ ማስታወቂያ ክፍያ")

                );


            }else{
                // This matches the English deposit row; only the icon set above differs.
                amountanddatetextviewref.setText(
                        fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[0]+" Birr\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[1]+"\n"+
                                fragment.TRANSACTIONHISTORYDETAIL.get(i).split("መለያ")[2]

                );}
        }

        return view;
    }


}
