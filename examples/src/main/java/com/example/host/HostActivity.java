/*
 * The host's only screen. onCreate runs the four job groups in turn, so every call they make
 * happens during creation, before the activity is started or resumed. onStop only prints a line,
 * which marks where the runner's stop falls in the log.
 */
package com.example.host;

import android.app.Activity;
import android.os.Bundle;

/** The host's one screen: it calls each part of the SDK as an app would. */
public class HostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Host.print("HostActivity.onCreate");
        KotlinSdkJobs.run(this);
        DravavoJobs.run(this);
        AdQualityJobs.run(this);
        AdapterJobs.run(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Host.print("HostActivity.onStop");
    }
}
