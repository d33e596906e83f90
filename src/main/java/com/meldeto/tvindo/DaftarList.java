/*
 * Main list screen. It starts a Koneksi download of the data URL held in a string resource, shows
 * a modal progress dialog, and fills the grid when Koneksi calls back get_data with the response.
 * get_data parses the JSON into Json rows in dataparse, which Adapter reads by position. Tapping a
 * row copies the strings in that row's views into an Intent for Rincian. Banner and interstitial
 * ads are requested in onCreate, back press shows the interstitial if it has loaded, and the
 * options menu opens share, about, rate and privacy actions.
 */
package com.meldeto.tvindo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaftarList extends AppCompatActivity implements Koneksi.download_complete {

    ProgressDialog dialog;

    /**
     * Shared with Adapter, which reads it for the count and the row text; only get_data appends to
     * it.
     */
    public ArrayList<Json> dataparse = new ArrayList<Json>();
    public Adapter adapter;
    public GridView list ;

    /**
     * Reassigned on every click to the children of the row that was tapped.
     */
    private TextView txjudul,txlink,txlink2,txlink3,imguri;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utama);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getBaseContext(), "Fab No Action", Toast.LENGTH_SHORT).show();
            }
        });

        // The interstitial is loaded here so it can be ready by the time back is pressed;
        // displayInterstitial skips it if it is not.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.int_ad_unit_id));

        AdView mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
mAdView.loadAd(adRequest);

// Load ads into Interstitial Ads
interstitial.loadAd(adRequest);

// This listener has an empty onAdLoaded, so it changes nothing about how the ad loads or shows.
interstitial.setAdListener(new AdListener() {
public void onAdLoaded() {
        }
        });

        list = findViewById(R.id.list);
        // The adapter must exist before the download starts, because get_data calls
        // notifyDataSetChanged on it.
        adapter = new Adapter(this);
        list.setAdapter(adapter);
        // The dialog cannot be cancelled. It closes when get_data has parsed the data or failed to.
        Koneksi download_data = new Koneksi(this);
        download_data.download_data_from_link(getString(R.string.string_data));
        // get_data uses both adapter and dialog, so both have to be assigned before Koneksi's
        // callback runs.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading, please wait");
        dialog.show();
        dialog.setCancelable(false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {

                // The values come from the tapped view's TextViews, which Adapter filled from
                // dataparse at the same position.
                txlink = convertView.findViewById(R.id.code);
                txlink2 = convertView.findViewById(R.id.code2);
                txlink3 = convertView.findViewById(R.id.code3);
                txjudul = convertView.findViewById(R.id.name2);
                imguri = convertView.findViewById(R.id.imgs);

                String JudulIntent = txjudul.getText().toString();
                String TvLink = txlink.getText().toString();
                String TvLink2 = txlink2.getText().toString();
                String TvLink3 = txlink3.getText().toString();
                String ImageIntent = imguri.getText().toString();
                // The extra keys must match the keys Rincian reads: judul1, tvLink, tvLink2,
                // tvLink3 and img1.
                Intent objIntent = new Intent(getApplicationContext(), Rincian.class);
                objIntent.putExtra("judul1", JudulIntent);
                objIntent.putExtra("tvLink", TvLink);
                objIntent.putExtra("tvLink2", TvLink2);
                objIntent.putExtra("tvLink3", TvLink3);
                objIntent.putExtra("img1", ImageIntent);
                startActivity(objIntent);
            }
        });
    }




    /**
     * Koneksi callback with the raw response. It expects a JSON array of objects that each have
     * all six string keys. A missing key throws, which ends the loop. Rows added before that stay
     * in dataparse and are shown, and the dialog closes either way. Every call appends, so a
     * repeated call adds the rows again.
     */
    @Override
    public void get_data(String data) {
        try {
            JSONArray data_array  = new JSONArray(data);
            for(int i =0;i<data_array.length();i++){
                // Each element is converted to a string and parsed again as an object, so an
                // element that is not an object throws JSONException and stops the loop.
                JSONObject obj = new JSONObject(data_array.get(i).toString());
                Json add = new Json();
                add.judul   = obj.getString("judul");
                add.info     = obj.getString("info");
                add.link_tv = obj.getString("link_tv");
                add.link_tv2 = obj.getString("link_tv2");
                add.link_tv3 = obj.getString("link_tv3");
                add.image_url = obj.getString("image_url");
                dataparse.add(add);
            }

            // Makes the grid read getCount again and rebind its views after the append.
            adapter.notifyDataSetChanged();

            // Dismisses the dialog only if it is still showing.
            if(dialog.isShowing()){
                dialog.dismiss();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }



    /**
     * Shows the ad only when its load has finished. Otherwise it does nothing, and no new load is
     * started.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id starts one dialog or chooser. Every branch then falls through to the
        // superclass call, whose result is returned.
        if(item.getItemId()==R.id.shared){
            shareApp();

        }
        else if (item.getItemId() == R.id.about)
        {
            aboutApp();
        }
        else if (item.getItemId() == R.id.rated)
        {
            rateApps();
        }
        else if (item.getItemId() == R.id.privacy)
        {
            privacyApp();
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareApp()
    {
        // Shares as plain text a store link built from this app's package name, through a chooser
        // so the user picks the target app.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                +this.getPackageName());
        startActivity(Intent.createChooser(share, "Share App Via"));
    }

    private void rateApps(){

        // Asks first; only the Ok button leaves for the store.
        AlertDialog.Builder alertboxRate = new AlertDialog.Builder(this);
        alertboxRate.setTitle("Give Star & Comment");
        alertboxRate.setMessage("Please give your star rating and comment for this apps....!");
        alertboxRate.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                // The market scheme is handled by the installed store app, if there is one.
                rate.setData(Uri.parse("market://details?id="+getPackageName()));
                // Without this catch, a device with no activity for the market scheme would crash
                // on startActivity.
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getBaseContext(), "No store app to rate with", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Not Now only closes the dialog.
        alertboxRate.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });

        Dialog mDialog = alertboxRate.create();
        mDialog.show();
    }

    private void privacyApp(){
// Shown through Html.fromHtml, so the b, u and br tags render as bold, underline and line breaks.
String privacy_text = "<html><b>1.</b> Our policy is not to collect or store any personal information about the users of our Android Applications.<br/><br/>"+
 "<b>2.</b> Our Applications do not collect and send any personal information to us.<br/><br/>"+
 "<b>3.</b> Our <u>free to use</u> Applications may display <u>admob, by Google</u> banner advertising. Our applications link to the admob advertising service, using their application interface. The collection and use of personal data by the admob service is covered by the <u>admob, by Google</u> privacy policy.  "+
 "Please see their privacy policy (http://www.admob.com/home/privacy). Our Applications link with the admob service making use of a minimal interface that permits the display of banner advertising. Our Applications do not provide any of your personal information to the admob service (e.g. we do not tell admob anything about you, to enable them to target advertising based on your profile). Our applications include access permissions (e.g. internet access) in order to display the admob advertising.<br/><br/>"+
 "<b>4.</b> We have access to limited and anonymous statistical information about the use of our Applications from Google Play and admob by Google.<br/><br/>"+
 "<b>5.</b> We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>";

        AlertDialog.Builder alertbox2 = new AlertDialog.Builder(this);
        alertbox2.setTitle("Privacy Policy");
        alertbox2.setMessage(Html.fromHtml(privacy_text));
        alertbox2.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1)
            {
            }
        });

        /*** *Display Dialog Box**/
        Dialog mDialog = alertbox2.create();
        mDialog.show();

    }

    private void aboutApp(){
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("About");
        // The body text comes from a string resource rather than being written inline.
        alertbox.setMessage(R.string.app_about);
        alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        Dialog mDialog = alertbox.create();
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial if it is ready, then lets the default back handling run.
        displayInterstitial();
        super.onBackPressed();
    }
}
