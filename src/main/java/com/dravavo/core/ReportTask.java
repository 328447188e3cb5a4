/*
 * Runs as a background task. doInBackground drops data equal to the listener's last data, records
 * the new data and returns it as a string. onPostExecute then delivers that string with
 * currentTime to each registered entry whose id is in the target names.
 */
package com.dravavo.core;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class ReportTask extends AsyncTaskBase {

    @Override
    protected String doInBackground(Object... params) {
        // skip when the data equals the listener's last data
        if(RectJsonFactory.isEqual(userData, listener.getLastData())){
            return null;
        }

        // The last data is recorded before delivery, so a second task with equal data returns null
        // and dispatches nothing.
        listener.setLastData(userData);
        return userData.toString();
    }

    @Override
    protected void onPostExecute(String result) {

        if(!TextUtils.isEmpty(result)){
            dispatchResult(result);
        }

        super.onPostExecute(result);
    }




    public ReportTask(TrackingConfig.Listener listener,
                      HashSet<String> targetListenerName,
                      JSONObject userData, long currentTime) {
        super(listener, targetListenerName, userData, currentTime);
    }

    private void dispatchResult(String resultStr){
        ListenerRegistry registry = ListenerRegistry.getInstance();
        if(registry != null){
            for (ListenerEntry entry : registry.getEntries()) {
                // Entries whose ids are not in the target set are skipped. An empty set reaches no
                // one.
                if (targetListenerNames.contains(entry.getId())) {
                    entry.getCallback().onResult(resultStr, currentTime);
                }
            }
        }
    }
}
