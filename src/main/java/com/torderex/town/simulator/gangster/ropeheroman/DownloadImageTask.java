/*
 * Downloads one ad's image in the background and hands the bitmap, with its ad, to the listener on
 * the UI thread.
 */
package com.torderex.town.simulator.gangster.ropeheroman;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

public class DownloadImageTask extends AsyncTask<AdModel, Void, Bitmap> {

    public interface DownloadImageResponse {
        void imgDownloadProcessFinish(Bitmap bmp, AdModel ad);
    }

    DownloadImageResponse delegate;
    /**
     * Saved in doInBackground so onPostExecute can pass the same ad back.
     */
    AdModel ad;

    DownloadImageTask(DownloadImageResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    protected Bitmap doInBackground(AdModel... ads) {
        //Decode the image
        ad = ads[0];
        try {
            return BitmapFactory.decodeStream(new java.net.URL(ad.image).openStream());
        } catch (Exception e) {
            // Any failure yields null, which the delegate still receives.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bmp) {
        delegate.imgDownloadProcessFinish(bmp, ad);
    }
}
