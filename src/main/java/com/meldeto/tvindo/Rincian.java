/*
 * Detail screen for one channel. It reads the strings put in its Intent, shows the title, text,
 * first link and image, and sets up three buttons that each start Play with the title and one of
 * the three links. Banner and interstitial ads are requested on create, and back press shows the
 * interstitial if it has loaded.
 */
package com.meldeto.tvindo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class Rincian extends AppCompatActivity {
private TextView txNama,txBerita,txLink;
	private ImageView imgTv;
	private Button btnVIew,btnVIew2,btnVIew3;
private InterstitialAd interstitial;
	
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_detail_tv);

txNama=findViewById(R.id.textnama);
txBerita=findViewById(R.id.textberita);
txLink=findViewById(R.id.textlink);
imgTv=findViewById(R.id.img_ictv);
btnVIew=findViewById(R.id.btn_tv);
btnVIew2=findViewById(R.id.btn_tv2);
btnVIew3=findViewById(R.id.btn_tv3);

Intent objIntent = getIntent();

// getStringExtra returns null for any key the Intent does not carry.
final String judul1 = objIntent.getStringExtra("judul1");
final String berita1 = objIntent.getStringExtra("berita1");
final String tvLink = objIntent.getStringExtra("tvLink");
final String tvLink2 = objIntent.getStringExtra("tvLink2");
final String tvLink3 = objIntent.getStringExtra("tvLink3");
final String img1 = objIntent.getStringExtra("img1");

setTitle(judul1);
txNama.setText(judul1);
txBerita.setText(berita1);
txLink.setText(tvLink);
// Picasso loads asynchronously, so the image appears after onCreate returns.
loadImage(img1, imgTv);

// The three buttons differ only in which link is sent; Play always receives it under the single
// key tvLink.
btnVIew.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

 Intent objIntent = new Intent(getApplicationContext(), Play.class);
                objIntent.putExtra("judul1", judul1);
                objIntent.putExtra("tvLink", tvLink);
 startActivity(objIntent);

                }
            });
			
			btnVIew2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

 Intent objIntent = new Intent(getApplicationContext(), Play.class);
                objIntent.putExtra("judul1", judul1);
                objIntent.putExtra("tvLink", tvLink2);
 startActivity(objIntent);
                }
            });
			
			btnVIew3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

 Intent objIntent = new Intent(getApplicationContext(), Play.class);
                objIntent.putExtra("judul1", judul1);
                objIntent.putExtra("tvLink", tvLink3);
 startActivity(objIntent);
                }
            });

// The interstitial is loaded up front so it may be ready by the time back is pressed.
interstitial = new InterstitialAd(this);

interstitial.setAdUnitId(getString(R.string.int_ad_unit_id));

AdView mAdView = findViewById(R.id.ad_view);
AdRequest adRequest = new AdRequest.Builder().build();
mAdView.loadAd(adRequest);

// Load ads into Interstitial Ads
interstitial.loadAd(adRequest);

interstitial.setAdListener(new AdListener() {
public void onAdLoaded() {
        }
        });

}

private void loadImage() {

	  }
/**
 * Shows the ad only once it has loaded; an ad that is not ready is skipped silently.
 */
public void displayInterstitial() {
if (interstitial.isLoaded()) {
interstitial.show();
}
}

/**
 * Takes the context from the target view itself, so the caller does not need to pass one.
 */
public void loadImage(String img1,ImageView imgTv) {
 Picasso.with(imgTv.getContext()).load(img1).into(imgTv);

}
	@Override
    public void onBackPressed() {
// Shows the interstitial if it is ready, then lets the default back handling finish the screen.
displayInterstitial();
    super.onBackPressed();
    }

	
}
