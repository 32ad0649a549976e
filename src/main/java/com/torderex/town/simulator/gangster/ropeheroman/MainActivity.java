/*
 * Shows a full-screen ad: on creation it passes an ad-list URL to FetchData, caches the returned
 * AdModel array, picks one entry at random and hands it to DownloadImageTask. Both tasks report
 * back through the callbacks this activity implements. The shown image then opens the ad's title
 * value as a link when tapped. Once adModels is filled, later showAd calls reuse it without
 * fetching.
 */
package com.torderex.town.simulator.gangster.ropeheroman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Random;

public class MainActivity extends Activity implements FetchData.FetchDataResponse, DownloadImageTask.DownloadImageResponse {

    Random generator = new Random();
    AdModel[] adModels;
    View adLayout;
    ImageView bmImage;

    /**
     * Null and empty arrays both count as having no ads, so either one triggers a new fetch.
     */
    public void showAd(String adURL){
        //check if we already have the ads ready
        if(adModels == null || adModels.length == 0){
            //Fetch the ad URLs JSON
            FetchData jsonTask = new FetchData(this);
            jsonTask.execute(adURL);
        }else {
            //show ad
            randomizeAd();
        }
    }

    @Override
    public void processFinish(AdModel[] results)
    {
        //Fetching the ad JSON has finished
        adModels = results;
        randomizeAd();
    }

    private void randomizeAd(){
        //pick a random ad
        final AdModel myAd = adModels[generator.nextInt(adModels.length)];
        LoadImage(myAd);
    }

    private void LoadImage(final AdModel ad){
        //Start Downloading Image
        DownloadImageTask imageTask = new DownloadImageTask(this);
        imageTask.execute(ad);
    }

    @Override
    public void imgDownloadProcessFinish(Bitmap bmp, final AdModel ad) {
        //Image has finished downloading
        //Set Image
        bmImage.setImageBitmap(bmp);
        bmImage.setAdjustViewBounds(true);
        bmImage.setClickable(true);
        bmImage.setOnClickListener(null);
        // The listener captures this ad, so a tap opens the title of the ad whose image is shown.
        bmImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Load As Web Browser Link
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.title));
                startActivity(browserIntent);
            }
        });

        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Request Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature request has to come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Both views must be set before showAd, because the callbacks write to them.
        adLayout = findViewById(R.id.adLayout);
        bmImage = findViewById(R.id.imgView);

        //Register Skip Button
        Button skipButton = adLayout.findViewById(R.id.exitButton);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Skip Ad
                finish();
                adLayout.setVisibility(View.INVISIBLE);

            }
        });
        //Show Ad
        showAd("https://ads.example/ads.json");
    }

    public static void Call(Activity activity){
        //Static call to show the ad activity
        Intent myIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(myIntent);
    }
}
