/*
 * Lets the signed-in user choose one of 50 fixed neighbourhoods and saves the choice to
 * SharedPreferences. The user can tap a labelled marker on a Google map or check a radio button in
 * a list dialog. onCreate reads the user's language preference, switches the 50 display labels to
 * Amharic when it is AMHARIC, opens the explanation dialog from mainalertfunction and requests the
 * map. onMapReady then fixes the zoom range and camera bounds, renders each label into a bitmap
 * marker and installs the marker click handler. Both routes end in the same confirm dialog, which
 * shows one half of the chosen 'Amharic=English' tag and, on confirm, stores the whole tag under
 * the user id plus SEFER before leaving the screen; cancelling it reopens the explanation dialog.
 * The label fields, the tag fields and LANG are the state all these callbacks share.
 */
package com.brivolin.egariethiopshopping;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate can hand the finished GoogleMap
 * back to onMapReady on this same activity. Every dialog is built with this activity as its
 * context.
 */
public class FinalMap extends FragmentActivity implements OnMapReadyCallback {


    /**
     * Assigned only in onMapReady, so it is null until getMapAsync delivers the map. Nothing that
     * runs earlier, such as the explanation dialog opened in onCreate, may use it.
     */
    private GoogleMap mMap;
    /**
     * Holds the value onCreate reads from the preference key made of the user id plus LANG. Every
     * check compares it with the exact string AMHARIC, so any other value, including the empty
     * default, selects English text.
     */
    String LANG="";
    /**
     * Display labels used as marker bitmap text and as list radio-button text, initialised in
     * English. onCreate overwrites each one with an Amharic form when LANG is AMHARIC. That must
     * happen before mainalertfunction and onMapReady read them.
     */
    String shiromedatext = "Shiro Meda";
    String addisugebeyatext = "Addisu Gebeya";
    String wingettext = "Winget";
    String ferensaytext = "Ferensay";
    String yekaabadotext = "Yeka Abado";
    String legetafotext = "Legetafo";
    String ayattext = "Ayat";
    String cmctext = "CMC";
    String salitemihrettext = "Salite Mihret";
    String kotebetext = "Kotebe";
    String megenagatext = "Megenanga";
    String hayahulettext = "Haya Hulet";
    String awaretext = "Aware";
    String aratkilotext = "4 Kilo";
    String sidestkilotext = "6 Kilo";
    String uraeltext = "St Urael";
    String kasanchistext = "Kasanchis";
    String stadiumtext = "Stadium";
    String richetext = "Riche";
    String goteratext = "Gotera";
    String mexicotext = "Mexico";
    String lidetatext = "Lideta";
    String torhaylochtext = "Torhayloch";
    String piassatext = "Piassa";
    String mercatotext = "Mercato";
    String kolfetext = "Kolfe";
    String ayertenatext = "Ayer Tena";
    String jemotext = "Jemo";
    String lebutext = "Lebu";
    String hailegarmenttext = "Haile Garment";
    String mekanisatext = "Mekanisa";
    String gofatext = "Gofa";
    String sarbettext = "Sarbet";
    String lafotext = "Lafto";
    String saristext = "Saris";
    String kalititext = "Kaliti";
    String bolebulbulatext = "Bole Bulbula";
    String bolemichaeltext = "Bole Michael";
    String boleairporttext = "Bole Airport";
    String wolosefertext = "Wolo Sefer";
    String gerjitext = "Gerji";
    String jackrostext = "Jackros";
    String gorotext = "Goro";
    String koyetext = "Koye Feche";
    String bolearabsatext = "Bole Arabsa";
    String beteltext = "Betel";
    String gelantex = "Gelan";
    String summittext = "Summit";
    String tuludimtutext = "Tulu Dimtu";
    String bolemedhanialemtext = "Bole Medhanialem";

    /**
     * Tags attached to markers and radio buttons, each joining an Amharic and an English name with
     * '='. They are never reassigned, so the saved value has the same form whatever the display
     * language. The confirm dialogs take index 0 or 1 of split('='), so a name containing another
     * '=' would move the English half out of index 1.
     */
    String shiromedatextTAG = "ሽሮ ሜዳ=Shiro Meda";
    String addisugebeyatextTAG = "አዲሱ ገበያ=Addisu Gebeya";
    String wingettextTAG = "ዊንጌት=Winget";
    String ferensaytextTAG = "ፈረንሳይ=Ferensay";
    String yekaabadotextTAG = "የካ አባዶ=Yeka Abado";
    String legetafotextTAG = "ለገጣፎ=Legetafo";
    String ayattextTAG = "አያት=Ayat";
    /**
     * The English half here is 'Cmc', not the label 'CMC', so the English confirm dialog reads
     * 'Cmc Area' while the marker and the list show 'CMC'.
     */
    String cmctextTAG = "ሲሜሲ=Cmc";
    /**
     * The English half 'Salite Miheret' is spelled differently from the label 'Salite Mihret'. The
     * English confirm dialog and the saved value both use this tag spelling.
     */
    String salitemihrettextTAG = "ሳሊተ ምህረት=Salite Miheret";
    String kotebetextTAG = "ኮተቤ=Kotebe";
    String megenagatextTAG = "መገናኛ=Megenanga";
    String hayahulettextTAG = "ሀያ ሁለት=Haya Hulet";
    String awaretextTAG = "አዋሬ=Aware";
    String aratkilotextTAG = "4 ኪሎ=4 Kilo";
    String sidestkilotextTAG = "6 ኪሎ=6 Kilo";
    String uraeltextTAG = "ቅ. ኡራኤል=St Urael";
    String kasanchistextTAG = "ካሳንቺስ=Kasanchis";
    String stadiumtextTAG = "ስቴዲየም=Stadium";
    String richetextTAG = "ሪቼ=Riche";
    String goteratextTAG = "ጎተራ=Gotera";
    String mexicotextTAG = "ሜክሲኮ=Mexico";
    String lidetatextTAG = "ልደታ=Lideta";
    String torhaylochtextTAG = "ጦር ሀይሎች=Torhayloch";
    String piassatextTAG = "ፒያሳ=Piassa";
    String mercatotextTAG = "መርካቶ=Mercato";
    String kolfetextTAG = "ኮልፌ=Kolfe";
    String ayertenatextTAG = "አየር ጤና=Ayer Tena";
    String jemotextTAG = "ጀሞ=Jemo";
    String lebutextTAG = "ለቡ=Lebu";
    String hailegarmenttextTAG = "ሀይሌ ጋርመንት=Haile Garment";
    String mekanisatextTAG = "መካኒሳ=Mekanisa";
    String gofatextTAG = "ጎፋ=Gofa";
    String sarbettextTAG = "ሳርቤት=Sarbet";
    String lafotextTAG = "ላፍቶ=Lafto";
    String saristextTAG = "ሳሪስ=Saris";
    String kalititextTAG = "ቃሊቲ=Kaliti";
    String bolebulbulatextTAG = "ቦሌ ቡልቡላ=Bole Bulbula";
    String bolemichaeltextTAG = "ቦሌ ሚካኤል=Bole Michael";
    String boleairporttextTAG = "ቦሌ ኤርፖርት=Bole Airport";
    String wolosefertextTAG = "ወሎ ሰፈር=Wolo Sefer";
    String gerjitextTAG = "ገርጂ=Gerji";
    String jackrostextTAG = "ጃክሮስ=Jackros";
    String gorotextTAG = "ጎሮ=Goro";
    String koyetextTAG = "ኮዬ ፈጬ=Koye Feche";
    String bolearabsatextTAG = "ቦሌ አራብሳ=Bole Arabsa";
    String beteltextTAG = "ቤተል=Betel";
    String gelantexTAG = "ገላን=Gelan";
    String summittextTAG = "ሰሚት=Summit";
    String tuludimtutextTAG = "ቱሉ ዲምቱ=Tulu Dimtu";
    String bolemedhanialemtextTAG = "ቦሌ መድሀኒአለም=Bole Medhanialem";

    /**
     * Loads the language preference, localises the labels, opens the explanation dialog and
     * requests the map, in that order. The markers themselves are added later in onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the map fragment with id map that is looked up further down, so
        // it is set before anything else touches views.
        setContentView(R.layout.activity_final_map);
        // Same preferences file that both confirm handlers write the chosen neighbourhood into.
        // Every key used in it starts with the user id, so separate accounts on one device keep
        // separate values.
        SharedPreferences prefsuser = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // Requires a signed-in Firebase user: getCurrentUser() returns null when nobody is signed
        // in, and the chained getUid() would then throw before the screen is built.
        String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Falls back to the empty string when no language was saved for this user, which keeps the
        // English initial values.
        LANG = prefsuser.getString(id + "LANG", "");
        // Exact, case-sensitive match: a stored 'amharic' in lower case would leave the English
        // labels in place.
        if (LANG.equals("AMHARIC")){
            //amharic
            shiromedatext = "ሽሮ ሜዳ";
            // Each assignment overwrites an English default while the TAG fields stay untouched,
            // so only the displayed text changes with the language, never the value that gets
            // saved.
            addisugebeyatext = "አዲሱ ገበያ";
            wingettext = "ዊንጌት";
            ferensaytext = "ፈረንሳይ";
            yekaabadotext = "የካ አባዶ";
            legetafotext = "ለገጣፎ";
            ayattext = "አያት";
            cmctext = "ሲሜሲ";
            salitemihrettext = "ሳሊተ ምህረት";
            kotebetext = "ኮተቤ";
            megenagatext = "መገናኛ";
            hayahulettext = "ሀያ ሁለት";
            awaretext = "አዋሬ";
            aratkilotext = "4 ኪሎ";
            sidestkilotext = "6 ኪሎ";
            uraeltext = "ቅ. ኡራኤል";
            kasanchistext = "ካሳንቺስ";
            stadiumtext = "ስቴዲየም";
            richetext = "ሪቼ";
            goteratext = "ጎተራ";
            mexicotext = "ሜክሲኮ";
            lidetatext = "ልደታ";
            torhaylochtext = "ጦር ሀይሎች";
            piassatext = "ፒያሳ";
            mercatotext = "መርካቶ";
            kolfetext = "ኮልፌ";
            ayertenatext = "አየር ጤና";
            jemotext = "ጀሞ";
            lebutext = "ለቡ";
            hailegarmenttext = "ሀይሌ ጋርመንት";
            mekanisatext = "መካኒሳ";
            gofatext = "ጎፋ";
            sarbettext = "ሳርቤት";
            lafotext = "ላፍቶ";
            saristext = "ሳሪስ";
            kalititext = "ቃሊቲ";
            bolebulbulatext = "ቦሌ ቡልቡላ";
            bolemichaeltext = "ቦሌ ሚካኤል";
            boleairporttext = "ቦሌ ኤርፖርት";
            wolosefertext = "ወሎ ሰፈር";
            gerjitext = "ገርጂ";
            jackrostext = "ጃክሮስ";
            gorotext = "ጎሮ";
            koyetext = "ኮዬ ፈጬ";
            bolearabsatext = "ቦሌ አራብሳ";
            beteltext = "ቤተል";
            gelantex = "ገላን";
            summittext = "ሰሚት";
            tuludimtutext = "ቱሉ ዲምቱ";
            // Last of the 50 reassignments. There is no else branch because the English values are
            // already the field initialisers.
            bolemedhanialemtext = "ቦሌ መድሀኒአለም";
        }
        // Runs before the map is ready, so the explanation dialog is already on screen while
        // onMapReady adds markers behind it. It reads LANG and the labels, which is why it must
        // follow the language switch above.
        mainalertfunction();
        // The fragment comes from the layout set above. getMapAsync registers this activity, and
        // onMapReady is called once the map can be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend outside the screen's usual bounds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Sets the zoom range and camera limits from the screen width, builds one bitmap marker per
     * neighbourhood and installs the click handler that opens the confirm dialog. mMap is assigned
     * before any of this, since every later step goes through it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Debug log recording that the map callback has fired.
        Log.d("fdjaflksf"," map ready");

        // Dividing the width in pixels by density gives the width in density-independent units,
        // which is what the zoom formula works with.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        double ZOOM_LEVEL;
        // The zoom is log2(widthDp × 89.285) minus 2.2. On a 1080 px screen at density 2.625,
        // widthDp is about 411.4, the product is about 36734 and log2 of it about 15.165, so
        // ZOOM_LEVEL is about 12.965. Each doubling of width in dp adds exactly one zoom step.
        ZOOM_LEVEL =  ((Math.log((metrics.widthPixels/metrics.density) * 89.285) / Math.log(2)) - 2.2);
        mMap = googleMap;
        // Users can zoom in at most 0.7 above the starting level and out at most 0.2 below it.
        // With the 12.965 example, that allows roughly 12.765 to 13.665.
        mMap.setMaxZoomPreference((float) ZOOM_LEVEL + (float) 0.7);
        mMap.setMinZoomPreference((float) ZOOM_LEVEL - (float) 0.2);
        // With rotation gestures off, north stays at the top of the screen.
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        // Starts centred on 8.995, 38.760 at the computed zoom. This point lies inside the bounds
        // set next, so the camera does not have to be pulled back into them.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(8.995, 38.760), (float) ZOOM_LEVEL));
        // South-west corner first and north-east second, as LatLngBounds requires. The box spans
        // 0.255 degrees of latitude and 0.254 of longitude, and every marker position below falls
        // inside it.
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(8.837,38.660),
                new LatLng(9.092,38.914)
        );
        // Limits only where the camera centre may go, not what is visible, so near an edge the map
        // can still show ground outside the box.
        mMap.setLatLngBoundsForCameraTarget(bounds);

        // Each marker starts from a freshly inflated markerlayout holding an icon and a name. A
        // separate view is needed per marker because that view's drawing cache becomes the
        // marker's bitmap. Mexico sits 0.015 degrees north and 0.017 west of the starting centre.
        LinearLayout myview = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername = myview.findViewById(R.id.sefername);
        ImageView sefericon = myview.findViewById(R.id.sefericon);
        // Icons rotate among five drawables, mapmarkerone to mapmarkerfive. Which one a marker
        // gets has no effect on its tag or on what is saved.
        sefericon.setImageResource(R.drawable.mapmarkerfour);
        sefername.setText(mexicotext);
        // The view has no parent, so it is measured with UNSPECIFIED specs to take its natural
        // size from the icon and text. Without measure and layout it would have zero width and
        // height, and there would be nothing to draw.
        myview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Places the view at the origin at exactly its measured size, which fixes the pixel
        // dimensions of the bitmap.
        myview.layout(0, 0, myview.getMeasuredWidth(), myview.getMeasuredHeight());
        myview.setDrawingCacheEnabled(true);
        // Renders the laid-out view into the bitmap that getDrawingCache hands to
        // BitmapDescriptorFactory on the next line. The same four steps repeat for every marker
        // below.
        myview.buildDrawingCache();
        // addMarker returns the new Marker, and setTag attaches the pair string that onMarkerClick
        // reads back. The bitmap carries only the displayed label, while the tag carries both
        // language halves.
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.010,38.743)).icon(BitmapDescriptorFactory.fromBitmap(myview.getDrawingCache()))).setTag(mexicotextTAG);
        // Stadium, 0.017 north and 0.004 west of the starting centre. Only the label, icon,
        // position and tag differ from the Mexico block.
        LinearLayout myview1 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername1 = myview1.findViewById(R.id.sefername);
        ImageView sefericon1 = myview1.findViewById(R.id.sefericon);
        sefericon1.setImageResource(R.drawable.mapmarkerone);
        sefername1.setText(stadiumtext);
        myview1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview1.layout(0, 0, myview1.getMeasuredWidth(), myview1.getMeasuredHeight());
        myview1.setDrawingCacheEnabled(true);
        myview1.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.012,38.756)).icon(BitmapDescriptorFactory.fromBitmap(myview1.getDrawingCache()))).setTag(stadiumtextTAG);
        // St Urael, 0.015 north and 0.015 east of the starting centre, built the same way with its
        // own pair tag.
        LinearLayout myview2 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername2 = myview2.findViewById(R.id.sefername);
        ImageView sefericon2 = myview2.findViewById(R.id.sefericon);
        sefericon2.setImageResource(R.drawable.mapmarkertwo);
        sefername2.setText(uraeltext);
        myview2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview2.layout(0, 0, myview2.getMeasuredWidth(), myview2.getMeasuredHeight());
        myview2.setDrawingCacheEnabled(true);
        myview2.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.010,38.775)).icon(BitmapDescriptorFactory.fromBitmap(myview2.getDrawingCache()))).setTag(uraeltextTAG);
        // Haya Hulet at 9.015, 38.788, which is 0.020 north and 0.028 east of the start point.
        LinearLayout myview3 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername3 = myview3.findViewById(R.id.sefername);
        ImageView sefericon3 = myview3.findViewById(R.id.sefericon);
        sefericon3.setImageResource(R.drawable.mapmarkerfour);
        sefername3.setText(hayahulettext);
        myview3.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview3.layout(0, 0, myview3.getMeasuredWidth(), myview3.getMeasuredHeight());
        myview3.setDrawingCacheEnabled(true);
        myview3.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.015,38.788)).icon(BitmapDescriptorFactory.fromBitmap(myview3.getDrawingCache()))).setTag(hayahulettextTAG);
        // Megenanga, 0.024 north and 0.041 east of the start. From here a row of markers runs east
        // at about latitude 9.02 through Salite Mihret, CMC and Ayat.
        LinearLayout myview4 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername4 = myview4.findViewById(R.id.sefername);
        ImageView sefericon4 = myview4.findViewById(R.id.sefericon);
        sefericon4.setImageResource(R.drawable.mapmarkerfive);
        sefername4.setText(megenagatext);
        myview4.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview4.layout(0, 0, myview4.getMeasuredWidth(), myview4.getMeasuredHeight());
        myview4.setDrawingCacheEnabled(true);
        myview4.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.019,38.801)).icon(BitmapDescriptorFactory.fromBitmap(myview4.getDrawingCache()))).setTag(megenagatextTAG);
        // Salite Mihret, 0.025 north and 0.065 east. Its tag is the Salite Miheret pair, so the
        // English confirm text differs from this marker's label.
        LinearLayout myview5 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername5 = myview5.findViewById(R.id.sefername);
        ImageView sefericon5 = myview5.findViewById(R.id.sefericon);
        sefericon5.setImageResource(R.drawable.mapmarkerthree);
        sefername5.setText(salitemihrettext);
        myview5.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview5.layout(0, 0, myview5.getMeasuredWidth(), myview5.getMeasuredHeight());
        myview5.setDrawingCacheEnabled(true);
        myview5.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.020,38.825)).icon(BitmapDescriptorFactory.fromBitmap(myview5.getDrawingCache()))).setTag(salitemihrettextTAG);
        // CMC, 0.026 north and 0.091 east of the start. Tapped in English mode, it produces 'Cmc
        // Area' from its tag's English half.
        LinearLayout myview6 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername6 = myview6.findViewById(R.id.sefername);
        ImageView sefericon6 = myview6.findViewById(R.id.sefericon);
        sefericon6.setImageResource(R.drawable.mapmarkertwo);
        sefername6.setText(cmctext);
        myview6.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview6.layout(0, 0, myview6.getMeasuredWidth(), myview6.getMeasuredHeight());
        myview6.setDrawingCacheEnabled(true);
        myview6.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.021,38.851)).icon(BitmapDescriptorFactory.fromBitmap(myview6.getDrawingCache()))).setTag(cmctextTAG);
        // Ayat, 0.114 east of the start and 0.040 inside the eastern camera bound of 38.914.
        LinearLayout myview7 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername7 = myview7.findViewById(R.id.sefername);
        ImageView sefericon7 = myview7.findViewById(R.id.sefericon);
        sefericon7.setImageResource(R.drawable.mapmarkerthree);
        sefername7.setText(ayattext);
        myview7.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview7.layout(0, 0, myview7.getMeasuredWidth(), myview7.getMeasuredHeight());
        myview7.setDrawingCacheEnabled(true);
        myview7.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.020,38.874)).icon(BitmapDescriptorFactory.fromBitmap(myview7.getDrawingCache()))).setTag(ayattextTAG);
        // Legetafo, 0.054 north and 0.118 east, and 0.036 inside the eastern bound. Only Bole
        // Arabsa lies further east.
        LinearLayout myview8 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername8 = myview8.findViewById(R.id.sefername);
        ImageView sefericon8 = myview8.findViewById(R.id.sefericon);
        sefericon8.setImageResource(R.drawable.mapmarkerfour);
        sefername8.setText(legetafotext);
        myview8.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview8.layout(0, 0, myview8.getMeasuredWidth(), myview8.getMeasuredHeight());
        myview8.setDrawingCacheEnabled(true);
        myview8.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.049,38.878)).icon(BitmapDescriptorFactory.fromBitmap(myview8.getDrawingCache()))).setTag(legetafotextTAG);
        // Lideta, 0.016 north and 0.027 west. It sits only 0.010 west of Mexico at almost the same
        // latitude.
        LinearLayout myview9 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername9 = myview9.findViewById(R.id.sefername);
        ImageView sefericon9 = myview9.findViewById(R.id.sefericon);
        sefericon9.setImageResource(R.drawable.mapmarkerthree);
        sefername9.setText(lidetatext);
        myview9.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview9.layout(0, 0, myview9.getMeasuredWidth(), myview9.getMeasuredHeight());
        myview9.setDrawingCacheEnabled(true);
        myview9.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.011,38.733)).icon(BitmapDescriptorFactory.fromBitmap(myview9.getDrawingCache()))).setTag(lidetatextTAG);
        // Kasanchis, 0.024 north and 0.005 east of the start.
        LinearLayout myview10 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername10 = myview10.findViewById(R.id.sefername);
        ImageView sefericon10 = myview10.findViewById(R.id.sefericon);
        sefericon10.setImageResource(R.drawable.mapmarkerfive);
        sefername10.setText(kasanchistext);
        myview10.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview10.layout(0, 0, myview10.getMeasuredWidth(), myview10.getMeasuredHeight());
        myview10.setDrawingCacheEnabled(true);
        myview10.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.019,38.765)).icon(BitmapDescriptorFactory.fromBitmap(myview10.getDrawingCache()))).setTag(kasanchistextTAG);
        // 4 Kilo, 0.038 north and 0.003 east. It begins a column near longitude 38.76 that
        // continues north through 6 Kilo to Shiro Meda.
        LinearLayout myview11 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername11 = myview11.findViewById(R.id.sefername);
        ImageView sefericon11 = myview11.findViewById(R.id.sefericon);
        sefericon11.setImageResource(R.drawable.mapmarkertwo);
        sefername11.setText(aratkilotext);
        myview11.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview11.layout(0, 0, myview11.getMeasuredWidth(), myview11.getMeasuredHeight());
        myview11.setDrawingCacheEnabled(true);
        myview11.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.033,38.763)).icon(BitmapDescriptorFactory.fromBitmap(myview11.getDrawingCache()))).setTag(aratkilotextTAG);
        // 6 Kilo, 0.053 north and 0.001 east, which is 0.015 north of 4 Kilo.
        LinearLayout myview12 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername12 = myview12.findViewById(R.id.sefername);
        ImageView sefericon12 = myview12.findViewById(R.id.sefericon);
        sefericon12.setImageResource(R.drawable.mapmarkerfive);
        sefername12.setText(sidestkilotext);
        myview12.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview12.layout(0, 0, myview12.getMeasuredWidth(), myview12.getMeasuredHeight());
        myview12.setDrawingCacheEnabled(true);
        myview12.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.048,38.761)).icon(BitmapDescriptorFactory.fromBitmap(myview12.getDrawingCache()))).setTag(sidestkilotextTAG);
        // Shiro Meda, 0.070 north of the start and 0.027 south of the northern camera bound of
        // 9.092.
        LinearLayout myview13 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername13 = myview13.findViewById(R.id.sefername);
        ImageView sefericon13 = myview13.findViewById(R.id.sefericon);
        sefericon13.setImageResource(R.drawable.mapmarkerfour);
        sefername13.setText(shiromedatext);
        myview13.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview13.layout(0, 0, myview13.getMeasuredWidth(), myview13.getMeasuredHeight());
        myview13.setDrawingCacheEnabled(true);
        myview13.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.065,38.761)).icon(BitmapDescriptorFactory.fromBitmap(myview13.getDrawingCache()))).setTag(shiromedatextTAG);
        // Bole Airport, 0.012 south and 0.030 east of the start.
        LinearLayout myview14 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername14 = myview14.findViewById(R.id.sefername);
        ImageView sefericon14 = myview14.findViewById(R.id.sefericon);
        sefericon14.setImageResource(R.drawable.mapmarkerfour);
        sefername14.setText(boleairporttext);
        myview14.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview14.layout(0, 0, myview14.getMeasuredWidth(), myview14.getMeasuredHeight());
        myview14.setDrawingCacheEnabled(true);
        myview14.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.983, 38.790)).icon(BitmapDescriptorFactory.fromBitmap(myview14.getDrawingCache()))).setTag(boleairporttextTAG);
        // Wolo Sefer, only 0.001 south and 0.014 east of the start.
        LinearLayout myview15 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername15 = myview15.findViewById(R.id.sefername);
        ImageView sefericon15 = myview15.findViewById(R.id.sefericon);
        sefericon15.setImageResource(R.drawable.mapmarkerone);
        sefername15.setText(wolosefertext);
        myview15.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview15.layout(0, 0, myview15.getMeasuredWidth(), myview15.getMeasuredHeight());
        myview15.setDrawingCacheEnabled(true);
        myview15.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.994,38.774)).icon(BitmapDescriptorFactory.fromBitmap(myview15.getDrawingCache()))).setTag(wolosefertextTAG);
        // Bole Michael, 0.017 south and 0.013 east of the start.
        LinearLayout myview16 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername16 = myview16.findViewById(R.id.sefername);
        ImageView sefericon16 = myview16.findViewById(R.id.sefericon);
        sefericon16.setImageResource(R.drawable.mapmarkertwo);
        sefername16.setText(bolemichaeltext);
        myview16.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview16.layout(0, 0, myview16.getMeasuredWidth(), myview16.getMeasuredHeight());
        myview16.setDrawingCacheEnabled(true);
        myview16.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.978,38.773)).icon(BitmapDescriptorFactory.fromBitmap(myview16.getDrawingCache()))).setTag(bolemichaeltextTAG);
        // Gerji, 0.004 north and 0.044 east of the start.
        LinearLayout myview17 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername17 = myview17.findViewById(R.id.sefername);
        ImageView sefericon17 = myview17.findViewById(R.id.sefericon);
        sefericon17.setImageResource(R.drawable.mapmarkerthree);
        sefername17.setText(gerjitext);
        myview17.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview17.layout(0, 0, myview17.getMeasuredWidth(), myview17.getMeasuredHeight());
        myview17.setDrawingCacheEnabled(true);
        myview17.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.999, 38.804)).icon(BitmapDescriptorFactory.fromBitmap(myview17.getDrawingCache()))).setTag(gerjitextTAG);
        // Jackros, 0.010 north and 0.058 east of the start.
        LinearLayout myview18 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername18 = myview18.findViewById(R.id.sefername);
        ImageView sefericon18 = myview18.findViewById(R.id.sefericon);
        sefericon18.setImageResource(R.drawable.mapmarkerone);
        sefername18.setText(jackrostext);
        myview18.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview18.layout(0, 0, myview18.getMeasuredWidth(), myview18.getMeasuredHeight());
        myview18.setDrawingCacheEnabled(true);
        myview18.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.005,38.818)).icon(BitmapDescriptorFactory.fromBitmap(myview18.getDrawingCache()))).setTag(jackrostextTAG);
        // Summit, 0.006 north and 0.091 east. It shares its longitude with CMC, which lies 0.020
        // further north.
        LinearLayout myview19 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername19 = myview19.findViewById(R.id.sefername);
        ImageView sefericon19 = myview19.findViewById(R.id.sefericon);
        sefericon19.setImageResource(R.drawable.mapmarkerfive);
        sefername19.setText(summittext);
        myview19.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview19.layout(0, 0, myview19.getMeasuredWidth(), myview19.getMeasuredHeight());
        myview19.setDrawingCacheEnabled(true);
        myview19.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.001,38.851)).icon(BitmapDescriptorFactory.fromBitmap(myview19.getDrawingCache()))).setTag(summittextTAG);
        // Gotera, 0.012 south and 0.005 west, the first of a run of markers south of the start
        // point.
        LinearLayout myview20 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername20 = myview20.findViewById(R.id.sefername);
        ImageView sefericon20 = myview20.findViewById(R.id.sefericon);
        sefericon20.setImageResource(R.drawable.mapmarkerone);
        sefername20.setText(goteratext);
        myview20.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview20.layout(0, 0, myview20.getMeasuredWidth(), myview20.getMeasuredHeight());
        myview20.setDrawingCacheEnabled(true);
        myview20.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.983,38.755)).icon(BitmapDescriptorFactory.fromBitmap(myview20.getDrawingCache()))).setTag(goteratextTAG);
        // Sarbet, 0.001 south and 0.021 west of the start.
        LinearLayout myview21 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername21 = myview21.findViewById(R.id.sefername);
        ImageView sefericon21 = myview21.findViewById(R.id.sefericon);
        sefericon21.setImageResource(R.drawable.mapmarkertwo);
        sefername21.setText(sarbettext);
        myview21.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview21.layout(0, 0, myview21.getMeasuredWidth(), myview21.getMeasuredHeight());
        myview21.setDrawingCacheEnabled(true);
        myview21.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.994,38.739)).icon(BitmapDescriptorFactory.fromBitmap(myview21.getDrawingCache()))).setTag(sarbettextTAG);
        // Mekanisa, 0.016 south and 0.026 west of the start.
        LinearLayout myview22 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername22 = myview22.findViewById(R.id.sefername);
        ImageView sefericon22 = myview22.findViewById(R.id.sefericon);
        sefericon22.setImageResource(R.drawable.mapmarkerthree);
        sefername22.setText(mekanisatext);
        myview22.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview22.layout(0, 0, myview22.getMeasuredWidth(), myview22.getMeasuredHeight());
        myview22.setDrawingCacheEnabled(true);
        myview22.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.979,38.734)).icon(BitmapDescriptorFactory.fromBitmap(myview22.getDrawingCache()))).setTag(mekanisatextTAG);
        // Gofa, 0.021 south and 0.014 west of the start.
        LinearLayout myview23 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername23 = myview23.findViewById(R.id.sefername);
        ImageView sefericon23 = myview23.findViewById(R.id.sefericon);
        sefericon23.setImageResource(R.drawable.mapmarkerfour);
        sefername23.setText(gofatext);
        myview23.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview23.layout(0, 0, myview23.getMeasuredWidth(), myview23.getMeasuredHeight());
        myview23.setDrawingCacheEnabled(true);
        myview23.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.974,38.746)).icon(BitmapDescriptorFactory.fromBitmap(myview23.getDrawingCache()))).setTag(gofatextTAG);
        // Lebu, 0.044 south and 0.028 west of the start.
        LinearLayout myview24 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername24 = myview24.findViewById(R.id.sefername);
        ImageView sefericon24 = myview24.findViewById(R.id.sefericon);
        sefericon24.setImageResource(R.drawable.mapmarkerfive);
        sefername24.setText(lebutext);
        myview24.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview24.layout(0, 0, myview24.getMeasuredWidth(), myview24.getMeasuredHeight());
        myview24.setDrawingCacheEnabled(true);
        myview24.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.951,38.732)).icon(BitmapDescriptorFactory.fromBitmap(myview24.getDrawingCache()))).setTag(lebutextTAG);
        // Haile Garment, 0.068 south and 0.026 west, about 0.024 south of Lebu.
        LinearLayout myview25 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername25 = myview25.findViewById(R.id.sefername);
        ImageView sefericon25 = myview25.findViewById(R.id.sefericon);
        sefericon25.setImageResource(R.drawable.mapmarkerone);
        sefername25.setText(hailegarmenttext);
        myview25.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview25.layout(0, 0, myview25.getMeasuredWidth(), myview25.getMeasuredHeight());
        myview25.setDrawingCacheEnabled(true);
        myview25.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.927,38.734)).icon(BitmapDescriptorFactory.fromBitmap(myview25.getDrawingCache()))).setTag(hailegarmenttextTAG);
        // Lafto, 0.049 south and 0.009 west. The label field is lafotext and the tag field is
        // lafotextTAG.
        LinearLayout myview26 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername26 = myview26.findViewById(R.id.sefername);
        ImageView sefericon26 = myview26.findViewById(R.id.sefericon);
        sefericon26.setImageResource(R.drawable.mapmarkertwo);
        sefername26.setText(lafotext);
        myview26.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview26.layout(0, 0, myview26.getMeasuredWidth(), myview26.getMeasuredHeight());
        myview26.setDrawingCacheEnabled(true);
        myview26.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.946,38.751)).icon(BitmapDescriptorFactory.fromBitmap(myview26.getDrawingCache()))).setTag(lafotextTAG);
        // Saris, 0.041 south and 0.006 east of the start.
        LinearLayout myview27 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername27 = myview27.findViewById(R.id.sefername);
        ImageView sefericon27 = myview27.findViewById(R.id.sefericon);
        sefericon27.setImageResource(R.drawable.mapmarkerthree);
        sefername27.setText(saristext);
        myview27.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview27.layout(0, 0, myview27.getMeasuredWidth(), myview27.getMeasuredHeight());
        myview27.setDrawingCacheEnabled(true);
        myview27.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.954,38.766)).icon(BitmapDescriptorFactory.fromBitmap(myview27.getDrawingCache()))).setTag(saristextTAG);
        // Kaliti, 0.087 south and 0.017 east, and 0.071 north of the southern camera bound of
        // 8.837.
        LinearLayout myview28 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername28 = myview28.findViewById(R.id.sefername);
        ImageView sefericon28 = myview28.findViewById(R.id.sefericon);
        sefericon28.setImageResource(R.drawable.mapmarkerfour);
        sefername28.setText(kalititext);
        myview28.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview28.layout(0, 0, myview28.getMeasuredWidth(), myview28.getMeasuredHeight());
        myview28.setDrawingCacheEnabled(true);
        myview28.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.908,38.777)).icon(BitmapDescriptorFactory.fromBitmap(myview28.getDrawingCache()))).setTag(kalititextTAG);
        // Bole Bulbula, 0.043 south and 0.031 east of the start.
        LinearLayout myview29 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername29 = myview29.findViewById(R.id.sefername);
        ImageView sefericon29 = myview29.findViewById(R.id.sefericon);
        sefericon29.setImageResource(R.drawable.mapmarkerfive);
        sefername29.setText(bolebulbulatext);
        myview29.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview29.layout(0, 0, myview29.getMeasuredWidth(), myview29.getMeasuredHeight());
        myview29.setDrawingCacheEnabled(true);
        myview29.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.952,38.791)).icon(BitmapDescriptorFactory.fromBitmap(myview29.getDrawingCache()))).setTag(bolebulbulatextTAG);
        // Goro, 0.009 south and 0.069 east of the start.
        LinearLayout myview30 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername30 = myview30.findViewById(R.id.sefername);
        ImageView sefericon30 = myview30.findViewById(R.id.sefericon);
        sefericon30.setImageResource(R.drawable.mapmarkertwo);
        sefername30.setText(gorotext);
        myview30.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview30.layout(0, 0, myview30.getMeasuredWidth(), myview30.getMeasuredHeight());
        myview30.setDrawingCacheEnabled(true);
        myview30.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.986,38.829)).icon(BitmapDescriptorFactory.fromBitmap(myview30.getDrawingCache()))).setTag(gorotextTAG);
        // Bole Arabsa, the most easterly marker at longitude 38.887, 0.027 inside the eastern
        // bound.
        LinearLayout myview31 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername31 = myview31.findViewById(R.id.sefername);
        ImageView sefericon31 = myview31.findViewById(R.id.sefericon);
        sefericon31.setImageResource(R.drawable.mapmarkerone);
        sefername31.setText(bolearabsatext);
        myview31.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview31.layout(0, 0, myview31.getMeasuredWidth(), myview31.getMeasuredHeight());
        myview31.setDrawingCacheEnabled(true);
        myview31.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.972,38.887)).icon(BitmapDescriptorFactory.fromBitmap(myview31.getDrawingCache()))).setTag(bolearabsatextTAG);
        // Koye Feche, 0.085 south and 0.067 east. Its label field is koyetext and its tag field is
        // koyetextTAG.
        LinearLayout myview32 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername32 = myview32.findViewById(R.id.sefername);
        ImageView sefericon32 = myview32.findViewById(R.id.sefericon);
        sefericon32.setImageResource(R.drawable.mapmarkerthree);
        sefername32.setText(koyetext);
        myview32.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview32.layout(0, 0, myview32.getMeasuredWidth(), myview32.getMeasuredHeight());
        myview32.setDrawingCacheEnabled(true);
        myview32.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.910,38.827)).icon(BitmapDescriptorFactory.fromBitmap(myview32.getDrawingCache()))).setTag(koyetextTAG);
        // Kotebe, 0.041 north and 0.071 east of the start.
        LinearLayout myview33 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername33 = myview33.findViewById(R.id.sefername);
        ImageView sefericon33 = myview33.findViewById(R.id.sefericon);
        sefericon33.setImageResource(R.drawable.mapmarkerfour);
        sefername33.setText(kotebetext);
        myview33.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview33.layout(0, 0, myview33.getMeasuredWidth(), myview33.getMeasuredHeight());
        myview33.setDrawingCacheEnabled(true);
        myview33.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.036,38.831)).icon(BitmapDescriptorFactory.fromBitmap(myview33.getDrawingCache()))).setTag(kotebetextTAG);
        // Yeka Abado, the most northerly marker at latitude 9.066, 0.026 below the northern bound
        // and 0.101 east of the start.
        LinearLayout myview34 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername34 = myview34.findViewById(R.id.sefername);
        ImageView sefericon34 = myview34.findViewById(R.id.sefericon);
        sefericon34.setImageResource(R.drawable.mapmarkerfive);
        sefername34.setText(yekaabadotext);
        myview34.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview34.layout(0, 0, myview34.getMeasuredWidth(), myview34.getMeasuredHeight());
        myview34.setDrawingCacheEnabled(true);
        myview34.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.066, 38.861)).icon(BitmapDescriptorFactory.fromBitmap(myview34.getDrawingCache()))).setTag(yekaabadotextTAG);
        // Ferensay, 0.061 north and 0.017 east of the start.
        LinearLayout myview35 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername35 = myview35.findViewById(R.id.sefername);
        ImageView sefericon35 = myview35.findViewById(R.id.sefericon);
        sefericon35.setImageResource(R.drawable.mapmarkerone);
        sefername35.setText(ferensaytext);
        myview35.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview35.layout(0, 0, myview35.getMeasuredWidth(), myview35.getMeasuredHeight());
        myview35.setDrawingCacheEnabled(true);
        myview35.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.056, 38.777)).icon(BitmapDescriptorFactory.fromBitmap(myview35.getDrawingCache()))).setTag(ferensaytextTAG);
        // Gelan, the most southerly marker at latitude 8.880, 0.043 above the southern bound. Its
        // label and tag fields are gelantex and gelantexTAG.
        LinearLayout myview36 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername36 = myview36.findViewById(R.id.sefername);
        ImageView sefericon36 = myview36.findViewById(R.id.sefericon);
        sefericon36.setImageResource(R.drawable.mapmarkertwo);
        sefername36.setText(gelantex);
        myview36.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview36.layout(0, 0, myview36.getMeasuredWidth(), myview36.getMeasuredHeight());
        myview36.setDrawingCacheEnabled(true);
        myview36.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.880,38.770)).icon(BitmapDescriptorFactory.fromBitmap(myview36.getDrawingCache()))).setTag(gelantexTAG);
        // Jemo, 0.037 south and 0.055 west, the first of a group of markers on the western side.
        LinearLayout myview37 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername37 = myview37.findViewById(R.id.sefername);
        ImageView sefericon37 = myview37.findViewById(R.id.sefericon);
        sefericon37.setImageResource(R.drawable.mapmarkerfour);
        sefername37.setText(jemotext);
        myview37.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview37.layout(0, 0, myview37.getMeasuredWidth(), myview37.getMeasuredHeight());
        myview37.setDrawingCacheEnabled(true);
        myview37.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.958,38.705)).icon(BitmapDescriptorFactory.fromBitmap(myview37.getDrawingCache()))).setTag(jemotextTAG);
        // Ayer Tena, 0.013 south and 0.064 west of the start.
        LinearLayout myview38 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername38 = myview38.findViewById(R.id.sefername);
        ImageView sefericon38 = myview38.findViewById(R.id.sefericon);
        sefericon38.setImageResource(R.drawable.mapmarkerfive);
        sefername38.setText(ayertenatext);
        myview38.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview38.layout(0, 0, myview38.getMeasuredWidth(), myview38.getMeasuredHeight());
        myview38.setDrawingCacheEnabled(true);
        myview38.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.982,38.696)).icon(BitmapDescriptorFactory.fromBitmap(myview38.getDrawingCache()))).setTag(ayertenatextTAG);
        // Betel, the most westerly marker at longitude 38.689, 0.029 east of the western bound of
        // 38.660.
        LinearLayout myview39 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername39 = myview39.findViewById(R.id.sefername);
        ImageView sefericon39 = myview39.findViewById(R.id.sefericon);
        sefericon39.setImageResource(R.drawable.mapmarkerone);
        sefername39.setText(beteltext);
        myview39.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview39.layout(0, 0, myview39.getMeasuredWidth(), myview39.getMeasuredHeight());
        myview39.setDrawingCacheEnabled(true);
        myview39.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.007, 38.689)).icon(BitmapDescriptorFactory.fromBitmap(myview39.getDrawingCache()))).setTag(beteltextTAG);
        // Torhayloch, 0.014 north and 0.041 west of the start.
        LinearLayout myview40 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername40 = myview40.findViewById(R.id.sefername);
        ImageView sefericon40 = myview40.findViewById(R.id.sefericon);
        sefericon40.setImageResource(R.drawable.mapmarkertwo);
        sefername40.setText(torhaylochtext);
        myview40.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview40.layout(0, 0, myview40.getMeasuredWidth(), myview40.getMeasuredHeight());
        myview40.setDrawingCacheEnabled(true);
        myview40.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.009,38.719)).icon(BitmapDescriptorFactory.fromBitmap(myview40.getDrawingCache()))).setTag(torhaylochtextTAG);
        // Addisu Gebeya, 0.067 north and 0.026 west of the start.
        LinearLayout myview41 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername41 = myview41.findViewById(R.id.sefername);
        ImageView sefericon41 = myview41.findViewById(R.id.sefericon);
        sefericon41.setImageResource(R.drawable.mapmarkertwo);
        sefername41.setText(addisugebeyatext);
        myview41.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview41.layout(0, 0, myview41.getMeasuredWidth(), myview41.getMeasuredHeight());
        myview41.setDrawingCacheEnabled(true);
        myview41.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.062, 38.734)).icon(BitmapDescriptorFactory.fromBitmap(myview41.getDrawingCache()))).setTag(addisugebeyatextTAG);
        // Winget, 0.062 north and 0.047 west of the start.
        LinearLayout myview42 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername42 = myview42.findViewById(R.id.sefername);
        ImageView sefericon42 = myview42.findViewById(R.id.sefericon);
        sefericon42.setImageResource(R.drawable.mapmarkerthree);
        sefername42.setText(wingettext);
        myview42.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview42.layout(0, 0, myview42.getMeasuredWidth(), myview42.getMeasuredHeight());
        myview42.setDrawingCacheEnabled(true);
        myview42.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.057, 38.713)).icon(BitmapDescriptorFactory.fromBitmap(myview42.getDrawingCache()))).setTag(wingettextTAG);
        // Piassa, 0.041 north and 0.012 west of the start.
        LinearLayout myview43 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername43 = myview43.findViewById(R.id.sefername);
        ImageView sefericon43 = myview43.findViewById(R.id.sefericon);
        sefericon43.setImageResource(R.drawable.mapmarkerfour);
        sefername43.setText(piassatext);
        myview43.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview43.layout(0, 0, myview43.getMeasuredWidth(), myview43.getMeasuredHeight());
        myview43.setDrawingCacheEnabled(true);
        myview43.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.036, 38.748)).icon(BitmapDescriptorFactory.fromBitmap(myview43.getDrawingCache()))).setTag(piassatextTAG);
        // Mercato, 0.038 north and 0.026 west of the start.
        LinearLayout myview44 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername44 = myview44.findViewById(R.id.sefername);
        ImageView sefericon44 = myview44.findViewById(R.id.sefericon);
        sefericon44.setImageResource(R.drawable.mapmarkerone);
        sefername44.setText(mercatotext);
        myview44.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview44.layout(0, 0, myview44.getMeasuredWidth(), myview44.getMeasuredHeight());
        myview44.setDrawingCacheEnabled(true);
        myview44.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.033, 38.734)).icon(BitmapDescriptorFactory.fromBitmap(myview44.getDrawingCache()))).setTag(mercatotextTAG);
        // Kolfe, 0.026 north and 0.060 west of the start.
        LinearLayout myview45 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername45 = myview45.findViewById(R.id.sefername);
        ImageView sefericon45 = myview45.findViewById(R.id.sefericon);
        sefericon45.setImageResource(R.drawable.mapmarkerfive);
        sefername45.setText(kolfetext);
        myview45.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview45.layout(0, 0, myview45.getMeasuredWidth(), myview45.getMeasuredHeight());
        myview45.setDrawingCacheEnabled(true);
        myview45.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.021, 38.700)).icon(BitmapDescriptorFactory.fromBitmap(myview45.getDrawingCache()))).setTag(kolfetextTAG);
        // Aware, 0.034 north and 0.017 east of the start.
        LinearLayout myview46 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername46 = myview46.findViewById(R.id.sefername);
        ImageView sefericon46 = myview46.findViewById(R.id.sefericon);
        sefericon46.setImageResource(R.drawable.mapmarkerthree);
        sefername46.setText(awaretext);
        myview46.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview46.layout(0, 0, myview46.getMeasuredWidth(), myview46.getMeasuredHeight());
        myview46.setDrawingCacheEnabled(true);
        myview46.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(9.029, 38.777)).icon(BitmapDescriptorFactory.fromBitmap(myview46.getDrawingCache()))).setTag(awaretextTAG);
        // Riche, the marker nearest the starting centre, only 0.003 north and 0.002 west of it.
        LinearLayout myview47 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername47 = myview47.findViewById(R.id.sefername);
        ImageView sefericon47 = myview47.findViewById(R.id.sefericon);
        sefericon47.setImageResource(R.drawable.mapmarkerthree);
        sefername47.setText(richetext);
        myview47.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview47.layout(0, 0, myview47.getMeasuredWidth(), myview47.getMeasuredHeight());
        myview47.setDrawingCacheEnabled(true);
        myview47.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.998, 38.758)).icon(BitmapDescriptorFactory.fromBitmap(myview47.getDrawingCache()))).setTag(richetextTAG);
        // Tulu Dimtu, 0.113 south and 0.056 east. Only Gelan lies further south.
        LinearLayout myview48 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername48 = myview48.findViewById(R.id.sefername);
        ImageView sefericon48 = myview48.findViewById(R.id.sefericon);
        sefericon48.setImageResource(R.drawable.mapmarkerone);
        sefername48.setText(tuludimtutext);
        myview48.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview48.layout(0, 0, myview48.getMeasuredWidth(), myview48.getMeasuredHeight());
        myview48.setDrawingCacheEnabled(true);
        myview48.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.882,38.816)).icon(BitmapDescriptorFactory.fromBitmap(myview48.getDrawingCache()))).setTag(tuludimtutextTAG);
        // Bole Medhanialem, 0.004 north and 0.029 east. It is the last of 50 markers; each of the
        // 50 label fields has now been placed exactly once.
        LinearLayout myview49 = (LinearLayout) getLayoutInflater().inflate(R.layout.markerlayout,null,false);
        TextView sefername49 = myview49.findViewById(R.id.sefername);
        ImageView sefericon49 = myview49.findViewById(R.id.sefericon);
        sefericon49.setImageResource(R.drawable.mapmarkerfive);
        sefername49.setText(bolemedhanialemtext);
        myview49.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        myview49.layout(0, 0, myview49.getMeasuredWidth(), myview49.getMeasuredHeight());
        myview49.setDrawingCacheEnabled(true);
        myview49.buildDrawingCache();
        mMap.addMarker(new MarkerOptions().position(new LatLng(8.999,38.789)).icon(BitmapDescriptorFactory.fromBitmap(myview49.getDrawingCache()))).setTag(bolemedhanialemtextTAG);



        // Registered after every marker exists. Each tap builds a new confirm dialog bound to the
        // tapped marker, so closing one leaves no state behind to reset.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Created per tap with this activity as context. The marker parameter is final so
                // that the confirm handler can still read its tag when pressed.
                final Dialog myAlert = new Dialog(FinalMap.this);
                myAlert.setContentView(R.layout.confirmseferalert);
                TextView thesefertextview = myAlert.findViewById(R.id.thesefertextview);
                Button confirmseferbutton = myAlert.findViewById(R.id.confirmseferbutton);
                Button cancelbutton = myAlert.findViewById(R.id.cancelbutton);
                // Debug log of the tapped marker's tag.
                Log.d("fdsafdsfs",""+marker.getTag());
                // Both branches read the tag, never the marker's label. A marker without a tag
                // would make getTag() null and the toString() call would throw, which is why every
                // addMarker call above sets one.
                if (LANG.equals("AMHARIC")){
                    // Index 0 is the Amharic half: the tag 'ሽሮ ሜዳ=Shiro Meda' shows 'ሽሮ ሜዳ'
                    // followed by the Amharic suffix string.
                    thesefertextview.setText(marker.getTag().toString().split("=")[0]+" አካባቢ");
                    confirmseferbutton.setText("ትክክል ነው");
                    cancelbutton.setText("ሌላ ሰፈር ልቀይር");
                }else {
                    // Index 1 is the English half: the tag 'ሽሮ ሜዳ=Shiro Meda' shows 'Shiro Meda
                    // Area'.
                    thesefertextview.setText(marker.getTag().toString().split("=")[1]+" Area");
                    confirmseferbutton.setText("Confirm");
                    cancelbutton.setText("Cancel");
                }
                // Confirm saves the choice and leaves the screen. It is the only step on the map
                // route that writes to preferences.
                confirmseferbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looked up again when pressed instead of reusing the id from onCreate,
                        // and it carries the same signed-in-user requirement.
                        String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        SharedPreferences.Editor editoruser = getSharedPreferences("myrefnametwo", MODE_PRIVATE).edit();
                        // Stores the full pair, for example 'ሽሮ ሜዳ=Shiro Meda', under the user id
                        // followed by SEFER. Whoever reads the key can split it and show either
                        // language, whatever language was active when it was saved.
                        editoruser.putString(id+"SEFER",marker.getTag().toString());
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the call returns immediately.
                        editoruser.apply();
                        // Leaves this screen as the back button would, then closes the confirm
                        // dialog.
                        onBackPressed();
                        myAlert.dismiss();
                    }
                });
                // Cancel drops the tapped choice and reopens the explanation dialog, offering the
                // map or the list again.
                cancelbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAlert.dismiss();
                        mainalertfunction();
                    }
                });
                myAlert.show();
                // Returning true consumes the tap, so the map skips its default marker behaviour
                // of moving the camera and opening an info window.
                return true;
            }
        });


    }

    /**
     * Shows a non-cancelable dialog with two buttons. One only closes it, leaving the map for
     * tapping markers; the other closes it and opens the list dialog. It is called from onCreate
     * and from both cancel handlers, and each call builds a fresh dialog.
     */
    public void mainalertfunction(){
        final Dialog myexplainAlert = new Dialog(FinalMap.this);
        myexplainAlert.setContentView(R.layout.explainseferlayout);
        // Back presses and outside touches do not close it, so the user has to press one of its
        // two buttons.
        myexplainAlert.setCancelable(false);
        TextView theextview = myexplainAlert.findViewById(R.id.theextview);
        Button selectfrommapbutton = myexplainAlert.findViewById(R.id.selectfrommapbutton);
        Button selectfromlistbutton = myexplainAlert.findViewById(R.id.selectfromlistbutton);
        // The prompt and button texts follow LANG, and show() is called in both branches only
        // after the text is set.
        if (LANG.equals("AMHARIC")){
            theextview.setText("ከገዢዎች ጋር ለመገናኘት የሚቀርቦትን ሰፈር ይምረጡ");
            selectfrommapbutton.setText("ከማፕ ላይ ይምረጡ");
            selectfromlistbutton.setText("ከዝርዝር ውስጥ ይምረጡ");
            myexplainAlert.show();
        }else{
            theextview.setText("Select a neighborhood where you prefer to meet with buyers");
            selectfrommapbutton.setText("Pick From Map");
            selectfromlistbutton.setText("Pick From List");
            myexplainAlert.show();
        }

        // Closing the dialog is all this does; picking then happens through onMarkerClick on the
        // map behind it.
        selectfrommapbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myexplainAlert.dismiss();
            }
        });

        // Replaces the explanation dialog with a list of radio buttons. Each press inflates a new
        // list dialog from listofseferlayout.
        selectfromlistbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myexplainAlert.dismiss();
                // Final so that the nested check listener can both read the checked button's tag
                // and dismiss this dialog.
                final Dialog myAlert = new Dialog(FinalMap.this);
                myAlert.setContentView(R.layout.listofseferlayout);
                TextView titletextivew = myAlert.findViewById(R.id.titletextivew);
                // Only the title depends on LANG here. The radio-button texts come from the label
                // fields, which onCreate has already localised.
                if (LANG.equals("AMHARIC")){
                    titletextivew.setText("ሰፈር ይምረጡ");
                }else{
                    titletextivew.setText("Pick A Neighborhood");
                }
                // Each radio button below gets a label field as its text and the matching TAG
                // field as its tag, so the check listener can recover the pair from the checked
                // view alone. A button left without a tag would break that lookup.
                RadioGroup citylistradiogroup = myAlert.findViewById(R.id.citylistradiogroup);
                RadioButton shiromedabutton = myAlert.findViewById(R.id.shiromedabutton);
                shiromedabutton.setText(shiromedatext);
                shiromedabutton.setTag(shiromedatextTAG);
                RadioButton addisugebeyabutton = myAlert.findViewById(R.id.addisugebeyabutton);
                addisugebeyabutton.setText(addisugebeyatext);
                addisugebeyabutton.setTag(addisugebeyatextTAG);
                RadioButton wingetbutton = myAlert.findViewById(R.id.wingetbutton);
                wingetbutton.setText(wingettext);
                wingetbutton.setTag(wingettextTAG);
                RadioButton ferensaybutton = myAlert.findViewById(R.id.ferensaybutton);
                ferensaybutton.setText(ferensaytext);
                ferensaybutton.setTag(ferensaytextTAG);
                RadioButton yekaabadobutton = myAlert.findViewById(R.id.yekaabadobutton);
                yekaabadobutton.setText(yekaabadotext);
                yekaabadobutton.setTag(yekaabadotextTAG);
                RadioButton legetafobutton = myAlert.findViewById(R.id.legetafobutton);
                legetafobutton.setText(legetafotext);
                legetafobutton.setTag(legetafotextTAG);

                RadioButton ayatbutton = myAlert.findViewById(R.id.ayatbutton);
                ayatbutton.setText(ayattext);
                ayatbutton.setTag(ayattextTAG);

                RadioButton cmcbutton = myAlert.findViewById(R.id.cmcbutton);
                cmcbutton.setText(cmctext);
                cmcbutton.setTag(cmctextTAG);

                RadioButton salitemihretbutton = myAlert.findViewById(R.id.salitemihretbutton);
                salitemihretbutton.setText(salitemihrettext);
                salitemihretbutton.setTag(salitemihrettextTAG);

                RadioButton kotebebutton = myAlert.findViewById(R.id.kotebebutton);
                kotebebutton.setText(kotebetext);
                kotebebutton.setTag(kotebetextTAG);

                // The view id megenanabutton carries the Megenanga label and tag.
                RadioButton megenanabutton = myAlert.findViewById(R.id.megenanabutton);
                megenanabutton.setText(megenagatext);
                megenanabutton.setTag(megenagatextTAG);

                RadioButton hayahuletbutton = myAlert.findViewById(R.id.hayahuletbutton);
                hayahuletbutton.setText(hayahulettext);
                hayahuletbutton.setTag(hayahulettextTAG);

                RadioButton awarebutton = myAlert.findViewById(R.id.awarebutton);
                awarebutton.setText(awaretext);
                awarebutton.setTag(awaretextTAG);

                RadioButton aratkilobutton = myAlert.findViewById(R.id.aratkilobutton);
                aratkilobutton.setText(aratkilotext);
                aratkilobutton.setTag(aratkilotextTAG);

                RadioButton sidestkilobutton = myAlert.findViewById(R.id.sidestkilobutton);
                sidestkilobutton.setText(sidestkilotext);
                sidestkilobutton.setTag(sidestkilotextTAG);

                RadioButton uraelbutton = myAlert.findViewById(R.id.uraelbutton);
                uraelbutton.setText(uraeltext);
                uraelbutton.setTag(uraeltextTAG);

                // The view id kasanchisubtton carries the Kasanchis label and tag.
                RadioButton kasanchisubtton = myAlert.findViewById(R.id.kasanchisubtton);
                kasanchisubtton.setText(kasanchistext);
                kasanchisubtton.setTag(kasanchistextTAG);

                RadioButton stadiumbutton = myAlert.findViewById(R.id.stadiumbutton);
                stadiumbutton.setText(stadiumtext);
                stadiumbutton.setTag(stadiumtextTAG);

                RadioButton richebutton = myAlert.findViewById(R.id.richebutton);
                richebutton.setText(richetext);
                richebutton.setTag(richetextTAG);

                RadioButton goterabutton = myAlert.findViewById(R.id.goterabutton);
                goterabutton.setText(goteratext);
                goterabutton.setTag(goteratextTAG);

                RadioButton mexicobutton = myAlert.findViewById(R.id.mexicobutton);
                mexicobutton.setText(mexicotext);
                mexicobutton.setTag(mexicotextTAG);

                RadioButton lidetabutton = myAlert.findViewById(R.id.lidetabutton);
                lidetabutton.setText(lidetatext);
                lidetabutton.setTag(lidetatextTAG);

                RadioButton torhaylochbutton = myAlert.findViewById(R.id.torhaylochbutton);
                torhaylochbutton.setText(torhaylochtext);
                torhaylochbutton.setTag(torhaylochtextTAG);

                RadioButton piassabutton = myAlert.findViewById(R.id.piassabutton);
                piassabutton.setText(piassatext);
                piassabutton.setTag(piassatextTAG);

                RadioButton mercatobutton = myAlert.findViewById(R.id.mercatobutton);
                mercatobutton.setText(mercatotext);
                mercatobutton.setTag(mercatotextTAG);

                RadioButton kolfebutton = myAlert.findViewById(R.id.kolfebutton);
                kolfebutton.setText(kolfetext);
                kolfebutton.setTag(kolfetextTAG);

                RadioButton ayertenabutton = myAlert.findViewById(R.id.ayertenabutton);
                ayertenabutton.setText(ayertenatext);
                ayertenabutton.setTag(ayertenatextTAG);

                RadioButton jemobutton = myAlert.findViewById(R.id.jemobutton);
                jemobutton.setText(jemotext);
                jemobutton.setTag(jemotextTAG);

                RadioButton lebubutton = myAlert.findViewById(R.id.lebubutton);
                lebubutton.setText(lebutext);
                lebubutton.setTag(lebutextTAG);

                RadioButton hailegarmentbutton = myAlert.findViewById(R.id.hailegarmentbutton);
                hailegarmentbutton.setText(hailegarmenttext);
                hailegarmentbutton.setTag(hailegarmenttextTAG);

                RadioButton mekanisabutton = myAlert.findViewById(R.id.mekanisabutton);
                mekanisabutton.setText(mekanisatext);
                mekanisabutton.setTag(mekanisatextTAG);

                RadioButton gofabutton = myAlert.findViewById(R.id.gofabutton);
                gofabutton.setText(gofatext);
                gofabutton.setTag(gofatextTAG);

                RadioButton sarbetbutton = myAlert.findViewById(R.id.sarbetbutton);
                sarbetbutton.setText(sarbettext);
                sarbetbutton.setTag(sarbettextTAG);

                RadioButton laftobutton = myAlert.findViewById(R.id.laftobutton);
                laftobutton.setText(lafotext);
                laftobutton.setTag(lafotextTAG);

                RadioButton sarisbutton = myAlert.findViewById(R.id.sarisbutton);
                sarisbutton.setText(saristext);
                sarisbutton.setTag(saristextTAG);

                RadioButton kalitibutton = myAlert.findViewById(R.id.kalitibutton);
                kalitibutton.setText(kalititext);
                kalitibutton.setTag(kalititextTAG);

                RadioButton bolebulbulabutton = myAlert.findViewById(R.id.bolebulbulabutton);
                bolebulbulabutton.setText(bolebulbulatext);
                bolebulbulabutton.setTag(bolebulbulatextTAG);

                RadioButton bolemichaelbutton = myAlert.findViewById(R.id.bolemichaelbutton);
                bolemichaelbutton.setText(bolemichaeltext);
                bolemichaelbutton.setTag(bolemichaeltextTAG);

                RadioButton boleairportbutton = myAlert.findViewById(R.id.boleairportbutton);
                boleairportbutton.setText(boleairporttext);
                boleairportbutton.setTag(boleairporttextTAG);

                // The view id weloseferbutton carries the Wolo Sefer label and tag.
                RadioButton weloseferbutton = myAlert.findViewById(R.id.weloseferbutton);
                weloseferbutton.setText(wolosefertext);
                weloseferbutton.setTag(wolosefertextTAG);

                RadioButton gerjibutton = myAlert.findViewById(R.id.gerjibutton);
                gerjibutton.setText(gerjitext);
                gerjibutton.setTag(gerjitextTAG);

                RadioButton jackrosbutton = myAlert.findViewById(R.id.jackrosbutton);
                jackrosbutton.setText(jackrostext);
                jackrosbutton.setTag(jackrostextTAG);

                RadioButton gorobutton = myAlert.findViewById(R.id.gorobutton);
                gorobutton.setText(gorotext);
                gorobutton.setTag(gorotextTAG);

                RadioButton koyefechebutton = myAlert.findViewById(R.id.koyefechebutton);
                koyefechebutton.setText(koyetext);
                koyefechebutton.setTag(koyetextTAG);

                RadioButton bolearabsabutton = myAlert.findViewById(R.id.bolearabsabutton);
                bolearabsabutton.setText(bolearabsatext);
                bolearabsabutton.setTag(bolearabsatextTAG);

                RadioButton betelbutton = myAlert.findViewById(R.id.betelbutton);
                betelbutton.setText(beteltext);
                betelbutton.setTag(beteltextTAG);

                RadioButton gelanbutton = myAlert.findViewById(R.id.gelanbutton);
                gelanbutton.setText(gelantex);
                gelanbutton.setTag(gelantexTAG);

                // The view id semitubtton carries the Summit label and tag.
                RadioButton semitubtton = myAlert.findViewById(R.id.semitubtton);
                semitubtton.setText(summittext);
                semitubtton.setTag(summittextTAG);

                RadioButton tuludimtubutton = myAlert.findViewById(R.id.tuludimtubutton);
                tuludimtubutton.setText(tuludimtutext);
                tuludimtubutton.setTag(tuludimtutextTAG);

                RadioButton bolemedhanialembutton = myAlert.findViewById(R.id.bolemedhanialembutton);
                bolemedhanialembutton.setText(bolemedhanialemtext);
                // Last of the 50 buttons; the set of neighbourhoods here matches the 50 markers on
                // the map.
                bolemedhanialembutton.setTag(bolemedhanialemtextTAG);

                // Fires when a button in the group becomes checked. checkedId is that button's
                // view id, which is used to find it in myAlert and read its tag.
                citylistradiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Debug log of the checked button's tag.
                        Log.d("fdsafdsfs",""+myAlert.findViewById(checkedId).getTag());
                        // The list closes as soon as one item is checked, so a single tap selects,
                        // and the confirm dialog takes its place.
                        myAlert.dismiss();

                        // confirm the neighborhood picked from the list

                        final Dialog mynewAlert = new Dialog(FinalMap.this);
                        // Uses the same confirmseferalert layout and the same button texts as the
                        // marker route, so both routes present the choice alike.
                        mynewAlert.setContentView(R.layout.confirmseferalert);
                        TextView thesefertextview = mynewAlert.findViewById(R.id.thesefertextview);
                        Button confirmseferbutton = mynewAlert.findViewById(R.id.confirmseferbutton);
                        Button cancelbutton = mynewAlert.findViewById(R.id.cancelbutton);
                        if (LANG.equals("AMHARIC")){
                            // Same split as on the marker route, with index 0 for Amharic, but the
                            // tag comes from the checked radio button.
                            thesefertextview.setText(myAlert.findViewById(checkedId).getTag().toString().split("=")[0]+" አካባቢ");
                            confirmseferbutton.setText("ትክክል ነው");
                            cancelbutton.setText("ሌላ ሰፈር ልቀይር");
                        }else {
                            // Index 1 for English: the Ayat button's tag 'አያት=Ayat' gives 'Ayat
                            // Area'.
                            thesefertextview.setText(myAlert.findViewById(checkedId).getTag().toString().split("=")[1]+" Area");
                            confirmseferbutton.setText("Confirm");
                            cancelbutton.setText("Cancel");
                        }
                        confirmseferbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                SharedPreferences.Editor editoruser = getSharedPreferences("myrefnametwo", MODE_PRIVATE).edit();
                                // Saves the checked button's full tag under the same
                                // user-id-plus-SEFER key as the marker route, so both routes store
                                // values of identical form.
                                editoruser.putString(id+"SEFER",myAlert.findViewById(checkedId).getTag().toString());
                                editoruser.apply();
                                // Leaves the screen the same way the marker route does.
                                onBackPressed();
                                mynewAlert.dismiss();
                            }
                        });
                        cancelbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mynewAlert.dismiss();
                                // Cancel returns to the explanation dialog, not to the list;
                                // choosing the list again builds a new one.
                                mainalertfunction();
                            }
                        });
                        // Shown only after both buttons have their listeners.
                        mynewAlert.show();
                    }
                });




                // Shown only after every radio button has its text and tag and the listener is
                // set, so no check can arrive before the tags exist.
                myAlert.show();
            }
        });

    }

}
