// Stand-in for com.verizon.ads.DataStore (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads;

public class DataStore {
}
