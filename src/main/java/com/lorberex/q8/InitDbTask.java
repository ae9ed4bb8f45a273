/*
 * Opens the station database on a background thread, which runs the full import on first run or
 * after a version change. Then, on the UI thread, it dismisses the progress dialog, lets
 * orientation follow the sensor again, selects the activity's tab and clears the first-run flag.
 */
package com.lorberex.q8;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;

public class InitDbTask extends AsyncTask<Void, Void, Void> {
	
	private ProgressDialog progressDialog;
	private Context context;
	private MainActivity activity;
	
	public InitDbTask(ProgressDialog dialog, Context context, MainActivity activity) {
		this.progressDialog = dialog;
		this.context = context;
		this.activity = activity;
	}
	
	@Override
    protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Void doInBackground(Void... v) {
		DBHelper.getInstance(context).getWritableDatabase(); // initializes db if necessary
		return null;
	}
	
	@Override
	protected void onPostExecute(Void v) {
		try{
			progressDialog.dismiss();
			// init view
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			activity.selectTab();
			if (SharedPreferencesManager.getInstance(context).isFirstTime()) {
				SharedPreferencesManager.getInstance(context).setFirstTime(false);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
