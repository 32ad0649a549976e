/*
 * Reads a JSON array of ads from a URL off the UI thread and passes the resulting ad models to the
 * listener only when at least one was read.
 */
package com.torderex.town.simulator.gangster.ropeheroman;

import android.os.AsyncTask;

import org.json.JSONArray;

public class FetchData extends AsyncTask<String, Void, AdModel[]> {

    public interface FetchDataResponse {
        void processFinish(AdModel[] results);
    }

    FetchDataResponse delegate;

    FetchData(FetchDataResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    protected AdModel[] doInBackground(String... urls) {
        //Read the ad list
        try {
            // The \\A delimiter makes next() return the whole stream as one string; only the first
            // URL is used.
            JSONArray list = new JSONArray(new java.util.Scanner(new java.net.URL(urls[0]).openStream()).useDelimiter("\\A").next());
            AdModel[] ads = new AdModel[list.length()];
            for (int i = 0; i < ads.length; i++) {
                ads[i] = new AdModel();
                ads[i].image = list.getJSONObject(i).getString("image");
                ads[i].title = list.getJSONObject(i).getString("title");
            }
            return ads;
        } catch (Exception e) {
            // A missing image or title key, bad JSON or a network error drops the whole list.
            return null;
        }
    }

    @Override
    protected void onPostExecute(AdModel[] ads) {
        //Hand on any ads
        if (ads != null && ads.length > 0) {
            delegate.processFinish(ads);
        }
    }
}
