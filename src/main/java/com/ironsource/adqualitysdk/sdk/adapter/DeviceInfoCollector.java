/*
 * Builds a JSON payload describing the app and device. It adds the app key and, when present, a
 * user id. Only when the location-tracking flag is set does it add device, advertising and session
 * ids, app and SDK versions, the time-zone offset, build, model, manufacturer and CPU data, the
 * debug flag and any extra config, and it delegates system, network, location, time, locale,
 * storage and app sections to the SystemInfo and ExtraInfo helpers. JSON keys come from two static
 * decoders that read private tables under class-wide locks. The static index and counter fields
 * are stepped by each public method, so addDeviceInfo and getConfig share that state.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    private Context context;
    private AppConfig config;

    /**
     * Keeps the context and config for later calls; the context is passed on to the system,
     * network, location and storage helpers inside addDeviceInfo. An SdkInit is built with the
     * same context as a side effect of creating the collector, and the new object is not kept.
     */
    public DeviceInfoCollector(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        new SdkInit(context);
    }


    /**
     * Fills the given object and returns the result. A null argument is replaced with a fresh
     * JSONObject, and the object then passes through JsonUtils.ensureObject, so callers should use
     * the returned value rather than their own reference. isSKadRegisterScheduled is only
     * forwarded to the location helper.
     */
    public JSONObject addDeviceInfo(JSONObject data, boolean debugEnabled, boolean locationTrackingEnabled, boolean isSKadRegisterScheduled) throws JSONException {
        // rolling counter shared by the methods of this class
        int step = counter + 47;
        // index becomes counter + 47 reduced modulo 128, so it stays within 0..127; with the
        // initial counter of 1, step is 48 and index becomes 48.
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        if (data == null) data = new JSONObject();

        data = JsonUtils.ensureObject(data);

        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The app key from the config is stored under a decoded key; intern makes repeated decodes
        // of the same key share one String instance.
        data.put(decodeStringWide(-59-(groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),-966775579-android.os.Process.getGidForName(""),(byte)(-88-TextUtils.indexOf("","",0)),(ViewConfiguration.getMaximumFlingVelocity()>>16)-1766548316,(short)(TextUtils.indexOf("","",0,0)-101)).intern(), this.config.getAppKey());

        String userId = config.getUserId();
        // TextUtils.isEmpty is true for both null and "", so the user-id key is left out entirely
        // rather than written blank.
        if (!TextUtils.isEmpty(userId)) {
            data.put(decodeString(TextUtils.getOffsetAfter("",0)+4,Color.alpha(0) + 0,(char)((7881+50976)-AndroidCharacter.getMirror('0'))).intern(), userId);
        }
        // All remaining fields, including the helper sections, the debug flag and the extra
        // config, are added only when this flag is true; when it is false the payload holds just
        // the app key and the optional user id.
        if (locationTrackingEnabled) {
            data.put(decodeString(TextUtils.getOffsetBefore("",0)+5,Gravity.getAbsoluteGravity(0, 0) +4,(char)Color.green(0)).intern(), this.config.getDeviceId());
            data.put(decodeString(3-Color.alpha(0),(ViewConfiguration.getFadingEdgeLength()>>16)+9,(char)KeyEvent.getDeadChar(0,0)).intern(), this.config.getAdvertisingId());
            int sessionLength = (ViewConfiguration.getMaximumFlingVelocity()>>16)+3;
            long threadTime = SystemClock.currentThreadTimeMillis();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            data.put(decodeString(sessionLength,(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)+11,(char)(37265-(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))).intern(), this.config.getSessionId());
            data.put(decodeStringWide(-59-(ViewConfiguration.getFadingEdgeLength()>>16),(android.os.Process.getThreadPriority(0)+20>>6)-966775558,(byte)(84-(KeyEvent.getMaxKeyCode()>>16)),ExpandableListView.getPackedPositionGroup(0L)-1766548310,(short)(Drawable.resolveOpacity(0,0)+119)).intern(), this.config.getAppVersion());
            // The raw offset in milliseconds is divided by 3,600,000 to give hours as a double;
            // for example, 19,800,000 ms gives 5.5. getRawOffset leaves out daylight saving, so
            // the value does not shift across the year.
            data.put(decodeStringWide(TextUtils.indexOf("","")-59,(android.os.Process.getThreadPriority(0)+20>>6)-966775559,(byte)(-114-(android.os.Process.getThreadPriority(0)+20>>6)),-1766548308-(ViewConfiguration.getKeyRepeatTimeout()>>16),(short)(-86-(ViewConfiguration.getScrollDefaultDelay()>>16))).intern(), (double) Calendar.getInstance().getTimeZone().getRawOffset() / (1000.0D * 60 * 60));
            data.put(decodeStringWide((ViewConfiguration.getScrollBarFadeDuration()>>16)-59,(ViewConfiguration.getMaximumDrawingCacheSize()>>24)-966775559,(byte)(-65-ExpandableListView.getPackedPositionType(0L)),(ViewConfiguration.getMaximumDrawingCacheSize()>>24)-1766548306,(short)(TextUtils.indexOf("",'0',0)-18)).intern(), IronSourceAdQuality.getSDKVersion());
            float minVolume = AudioTrack.getMinVolume();
            data.put(decodeStringWide(-59-View.resolveSize(0,0),-966775559-Color.green(0),(byte)(-36-Color.alpha(0)),(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)-1766548301,(short)View.resolveSizeAndState(0,0,0)).intern(), SystemInfo.getBuildInfo());
            float maxVolume = AudioTrack.getMaxVolume();
            long childPosition = ExpandableListView.getPackedPositionForChild(0,0);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            data.put(decodeStringWide(-58-(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),-966775567-(childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),(byte)(-26-(zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),TextUtils.indexOf("","")-1766548300,(short)(109-TextUtils.indexOf("","",0,0))).intern(), Build.MODEL);
            long manufacturerChildPosition = ExpandableListView.getPackedPositionForChild(0,0);
            data.put(decodeStringWide(-60-(manufacturerChildPosition < 0L ? -1 : manufacturerChildPosition == 0L ? 0 : 1),(ViewConfiguration.getScrollBarSize()>>8)-966775566,(byte)((android.os.Process.myPid()>>22)-36),-1766548295-(ViewConfiguration.getScrollBarFadeDuration()>>16),(short)(65-TextUtils.indexOf("",'0',0))).intern(), Build.MANUFACTURER);
            data.put(decodeString(7-TextUtils.indexOf("",'0'),15+(ViewConfiguration.getScrollBarFadeDuration()>>16),(char)(-1-ExpandableListView.getPackedPositionChild(0L))).intern(), decodeString(7+(KeyEvent.getMaxKeyCode()>>16),(KeyEvent.getMaxKeyCode()>>16)+23,(char)View.combineMeasuredStates(0,0)).intern());
            data.put(decodeStringWide(ImageFormat.getBitsPerPixel(0)-58,-966775564-(android.os.Process.myTid()>>22),(byte)(190-View.MeasureSpec.getMode(0)),-1766548283-(TypedValue.complexToFraction(0,0.0f,0.0f)>0 ? 1 : (TypedValue.complexToFraction(0,0.0f,0.0f)==0 ? 0 : -1)),(short)(View.MeasureSpec.makeMeasureSpec(0,0)-61)).intern(), ExtraInfo.getCpuInfo());

            //get system info
            SystemInfo.addSystemInfo(context, data);

            //get network info
            ExtraInfo.addNetworkInfo(context, data);

            //get location info
            ExtraInfo.addLocationInfo(context, data, isSKadRegisterScheduled);

            //get time info
            ExtraInfo.addTimeInfo(data);

            //get locale info
            ExtraInfo.addLocaleInfo(data);

            // The debug flag is stored as a JSON boolean after the helper sections have written
            // theirs.
            data.put(decodeString(5-(SystemClock.elapsedRealtime()<0 ? -1 : (SystemClock.elapsedRealtime()==0 ? 0 : 1)),30-View.resolveSizeAndState(0,0,0),(char)(ViewConfiguration.getJumpTapTimeout()>>16)).intern(), debugEnabled);

            //add storage info
            ExtraInfo.addStorageInfo(context, data);

            //add app info
            ExtraInfo.addAppInfo(data);

            //get extra config
            try {
                // The extra config string is parsed here, and any exception while parsing or
                // adding it lands in the catch below.
                JSONObject extraConfig = new JSONObject(this.config.getExtraConfig());
                // An empty object such as {} is not added, so the payload then has no extra-config
                // key at all.
                if (extraConfig.length() > 0) {
                    // The shared counters step again; the parity of index + 3 only chooses which
                    // arguments build the key below.
                    step = index + 3;
                    counter = step % 128;
                    if (step % 2 == 0) {
                        // Both branches store the same parsed object with putOpt; only the
                        // arguments passed to the key decoder differ.
                        data.putOpt(decodeString(5>>>ViewConfiguration.getTouchSlop()/81,116-(ViewConfiguration.getScrollBarFadeDuration()>>29),(char)Color.red(0)).intern(), extraConfig);
                    } else {
                        data.putOpt(decodeString(4-(ViewConfiguration.getTouchSlop()>>8),34-(ViewConfiguration.getScrollBarFadeDuration()>>16),(char)Color.red(0)).intern(), extraConfig);
                    }
                }
            } catch (Exception ex) {
                long uptime = SystemClock.uptimeMillis();
                // The failure is logged with the exception itself, so the stack trace is kept.
                ErrorLogger.logError(decodeString((TextUtils.indexOf("",'0')+26),(ExpandableListView.getPackedPositionType(0L)+38),(char)(PointF.length(0.0f,0.0f)>0 ? 1 : (PointF.length(0.0f,0.0f)==0 ? 0 : -1))).intern(), decodeStringWide((ViewConfiguration.getTouchSlop()>>8)-59,-966775607-TextUtils.lastIndexOf("",'0',0),(byte)((ViewConfiguration.getKeyRepeatTimeout()>>16)+104),-1766548280+(TextUtils.getOffsetBefore("",0)),(short)((uptime < 0L ? -1 : uptime == 0L ? 0 : 1)-102)).intern(), ex);
                // The partly filled payload is returned at once, so the counter update below is
                // skipped; storage and app info were already added before this block.
                return data;
            }
            // counter becomes index + 45 reduced modulo 128, and this happens only on the success
            // path.
            step = index + 45;
            counter = step % 128;
        }
        return data;
    }


    /**
     * Returns the config given at construction and also advances index from counter + 59.
     */
    public final AppConfig getConfig() {
        int step = counter + 59;
        index = step % 128;
        AppConfig appConfig = this.config;
        if (step % 2 != 0) {
            int divisor = 69 / 0;
        }
        return appConfig;
    }

    

    /**
     * Static decoding parameters shared by both decoders; the shown code only reads them and never
     * writes them.
     */
    private static long seed = 7782236058653940958L;
    /**
     * These start at 0 and 1. Each public method rewrites index and addDeviceInfo also rewrites
     * counter, always with a value reduced modulo 128.
     */
    private static int index = 0;
    private static int counter = 1;
    private static    char[] charTable ={
    };
    private static  byte[] byteTable ={
    };
    private static int shiftKey = 58;
    /**
     * decodeStringWide reads shortTable only when byteTable is null.
     */
    private static short[] shortTable;
    private static int keyA = 1766548316;
    private static int keyB = 966775675;
    
    // XORs each table char with a position-dependent key
     private static String decodeString(int length, int offset, char secretKey) {
        // The lock and the cursor both live in CharCipherState, so concurrent decodes run one at a
        // time and never share a half-advanced position.
        synchronized (CharCipherState.lock) {
            // length chars are read from charTable starting at offset, so offset + length must not
            // exceed the table size, or an ArrayIndexOutOfBoundsException escapes.
            char[] result = new char[length];
            CharCipherState.position = 0;
            char current;
            
            
            while (CharCipherState.position < length) {
                
                    current = charTable[offset + CharCipherState.position];
                    
                        // Each output char is the table char XOR (seed times position) XOR
                        // secretKey, cut to 16 bits; at position 0 the seed term is zero, so the
                        // first char is just the table char XOR secretKey.
                        result[CharCipherState.position] = (char) (current ^ (seed *
                                CharCipherState.position) ^ secretKey);
                    
                
                CharCipherState.position++;
                
                
            }

            String out = new String(result);
            
            return out;
        }
    }

     // Rebuilds a string from running deltas read backwards out of the table
     private static String decodeStringWide(int shift, int base, byte key, int extra, short lengthAdjustment) {
        synchronized (DecodeBuilderState.lock) {
            StringBuilder sb = new StringBuilder();
            int finalValue;
            
            boolean condition;
            
                // The output length is shiftKey + shift. A result of exactly -1 means the length
                // must instead be read from the table at keyA + extra, plus shiftKey.
                finalValue = shiftKey + shift;
                
                
                    condition = finalValue == -1;
                
            if (condition) {
                
                if (byteTable != null) {
                    
                    finalValue = (byte) (byteTable[keyA + extra] + shiftKey);
                } else {
                    finalValue = (short) (shortTable[keyA + extra] + shiftKey);
                }
            }

            
            // A length of zero or less yields an empty string without touching the tables.
            if (finalValue>0) {
                
                // The read pointer starts at extra + length - 2 + keyA, one further when the
                // length came from the table, and moves backwards by one entry per char.
                DecodeBuilderState.pointer = extra + finalValue - 2 + keyA + (condition ? 1 : 0);
                
                    DecodeBuilderState.key = key;
                
                    // The first char is not read from a table; it is base + keyB cast to char.
                    sb.append(DecodeBuilderState.current = (char) (base + keyB));
                DecodeBuilderState.previous = DecodeBuilderState.current;

                
                DecodeBuilderState.count = 1;
                while (DecodeBuilderState.count < finalValue) {
                    
                    if (byteTable != null) {
                        
                            byte encoded = byteTable[DecodeBuilderState.pointer--];
                            // Each further char is the previous char plus ((entry +
                            // lengthAdjustment) narrowed to a byte, XOR key), so the table holds
                            // differences between neighbouring chars rather than the chars
                            // themselves.
                            DecodeBuilderState.current = (char) (DecodeBuilderState.previous +
                                    ((byte) (encoded + lengthAdjustment)
                                            ^ DecodeBuilderState.key));
                    } else {
                        
                            // The same difference rule applies here with 16-bit entries from
                            // shortTable.
                            short encoded = shortTable[DecodeBuilderState.pointer--];
                            DecodeBuilderState.current = (char) (DecodeBuilderState.previous +
                                    ((short) (encoded + lengthAdjustment)
                                            ^ DecodeBuilderState.key));
                    }
                    
                        sb.append(DecodeBuilderState.current);
                    
                        DecodeBuilderState.previous = DecodeBuilderState.current;
                    
                        DecodeBuilderState.count++;
                }
            }

            
            String out = sb.toString();
            return out;
        }
    }
    
    
    
    
    
    
}
