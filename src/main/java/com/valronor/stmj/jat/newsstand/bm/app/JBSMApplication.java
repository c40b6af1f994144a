/*
 * Boots the Android app process and holds process-wide services. onCreate opens the database,
 * starts crash reporting when enabled, hooks a lifecycle handler, and sets up text-to-speech, the
 * image loader, push messaging and analytics. The lifecycle listener drives the rest. On each move
 * to foreground it registers the connectivity receiver. When external-storage permission is held
 * it also runs the foreground API calls, refetches app metadata older than two hours and notifies
 * a single foreground listener. On background it unregisters the receiver. Image display options,
 * local network-state broadcasts and spoken accessibility feedback are offered to the rest of the
 * app through public methods.
 */
package com.valronor.stmj.jat.newsstand.bm.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import com.crashlytics.android.Crashlytics;
import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.analytics.AnalyticsManager;
import com.valronor.stmj.jat.newsstand.bm.api.content.ContentServiceFactory;
import com.valronor.stmj.jat.newsstand.bm.bean.model.response.AppDataResponseBean;
import com.valronor.stmj.jat.newsstand.bm.constants.Constants;
import com.valronor.stmj.jat.newsstand.bm.database.DBHelper;
import com.valronor.stmj.jat.newsstand.bm.providers.JBSMSharedPreference;
import com.valronor.stmj.jat.newsstand.bm.receiver.NetworkChangeReceiver;
import com.valronor.stmj.jat.newsstand.bm.utils.ApiUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.AppUtils;
import com.valronor.stmj.jat.newsstand.bm.utils.DownloadUtils;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

import io.fabric.sdk.android.Fabric;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * {@link com.valronor.stmj.jat.newsstand.bm.app.JBSMApplication}
 * Custom application class used for JBSM.
 */

public class JBSMApplication extends Application {

    /**
     * Set at the start of onCreate and cleared in onTerminate; getContext reads it, so it is only
     * usable in between.
     */
    private static JBSMApplication INSTANCE;

    /**
     * Example: a last call 3600 s ago is below 7200 and skips the refetch, while a call 7200 s or
     * more ago triggers it.
     */
    private static final long MIN_APP_METADATA_REFRESH_TIME_SEC = 7200; //2 hours = 7200 seconds

    /**
     * Static, so the loader configuration is built once per process and reused by every later
     * getConfiguration call, whichever instance asks.
     */
    private static ImageLoaderConfiguration mImageLoaderConfiguration;
    private DisplayImageOptions imageOptions;
    /**
     * Records which placeholder the cached imageOptions were built with; getImageOptions compares
     * against it to decide whether to rebuild.
     */
    private int imageOptionsPlaceholder;
    public ImageLoader imageLoader;
    private TextToSpeech mTextToSpeech;
    private AccessibilityManager accessManager;

    /**
     * Only one listener is held: setting a new one replaces the previous one, and null turns the
     * callback off.
     */
    private OnActivityForegroundEventListener mActivityForegroundListener;
    /**
     * These start as empty strings, and nothing in this class writes them.
     */
    public static String updateTitle = "", updateDescription = "", updateVersion = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by everything that runs during start-up.
        MultiDex.install(this);
    }

    /**
     * Get the application instance context.
     *
     * @return the ApplicationContext of the application.
     */
    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has set INSTANCE, or after
        // onTerminate has cleared it.
        return INSTANCE.getApplicationContext();
    }

    private void registerFabric() {
        // Crash reporting is opt-in through Constants; when it is off, nothing is registered and
        // the custom key below is never set.
        if (!Constants.isCrashlyticsEnabled(this)) {
            return;
        }
        final Fabric fabric = new Fabric.Builder(this)
                .kits(new Crashlytics())
                .appIdentifier("com.valronor.stmj.jat.newsstand.bm")
                .build();
        Fabric.with(fabric);

        // Tags every crash report with the app mode string, so reports from different build
        // environments can be told apart.
        Crashlytics.setString(getString(R.string.fabric_custom_key_environment),
                getString(R.string.app_mode));

    }

    private void registerNetworkReceiver() {
        NetworkChangeReceiver networkChangeReceiver = NetworkChangeReceiver.getInstance();
        networkChangeReceiver.setBroadcastRegisterEvent(true);
        registerReceiver(networkChangeReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unregisterNetworkReceiver() {
        NetworkChangeReceiver networkChangeReceiver = NetworkChangeReceiver.getInstance();
        // Android only removes the exact receiver object it registered and throws
        // IllegalArgumentException otherwise, so this call relies on getInstance returning the
        // object registered in registerNetworkReceiver.
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * Initializing app lifecycle handler
     */
    private void setApplicationLifecycleHandler() {
        // Registered for both activity and component callbacks. The listener added last is already
        // non-null, because field initializers run at construction, before onCreate.
        ApplicationLifecycleHandler lifecycleHandler = ApplicationLifecycleHandler.INSTANCE;
        registerActivityLifecycleCallbacks(lifecycleHandler);
        registerComponentCallbacks(lifecycleHandler);
        lifecycleHandler.addListener(applicationLifecycleHandlerListener);
    }

    /**
     * Initializing UA SDK
     */
    private void registerUrbanAirship() {
        // Take off
        UAirship.takeOff(this, new AirshipConfigOptions.Builder()
                .setDevelopmentAppKey(getResources().getString(R.string.urban_airship_development_app_key))
                .setDevelopmentAppSecret(getResources().getString(R.string.urban_airship_development_app_secret))
                .setProductionAppKey(getResources().getString(R.string.urban_airship_production_app_key))
                .setProductionAppSecret(getResources().getString(R.string.urban_airship_production_app_secret))
                .setInProduction(getResources().getString(R.string.app_mode).equalsIgnoreCase("PROD"))
                .setFcmSenderId(getResources().getString(R.string.gcm_project_id))
                .setAllowedTransports(new String[]{"GCM"})
                .setDevelopmentLogLevel(Log.VERBOSE)
                .setProductionLogLevel(Log.INFO)
                .build(), airship -> {
            // Enable user notifications
            airship.getPushManager().setUserNotificationsEnabled(true);
            // Runs in the takeOff callback once the SDK is ready. The builder chose production
            // keys only when app_mode equals PROD ignoring case, and development keys otherwise.
            airship.getPushManager().setPushEnabled(true);
            airship.getPushManager().setNotificationFactory(null);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // INSTANCE is set first, so getContext works for anything the later start-up steps call.
        INSTANCE = this;
        // Opens the database once at start-up, before any other service is initialised.
        DBHelper.getInstance(getApplicationContext()).getReadableDatabase();
        registerFabric();
        setApplicationLifecycleHandler();
        accessManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);

        mTextToSpeech = new TextToSpeech(getApplicationContext(), i -> {

        });
        // Any exception from building or applying the configuration is printed and start-up
        // continues, so push and analytics set-up still run.
        try {
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerUrbanAirship();

        AnalyticsManager.getInstance().initialize(this);
    }

    @Override
    public void onTerminate() {
        // Android does not call onTerminate on production devices, so in practice INSTANCE stays
        // set for the life of the process.
        INSTANCE = null;
        super.onTerminate();
    }

    /**
     * Image loader configuration option
     */
    public ImageLoaderConfiguration getConfiguration() {
        // The first caller builds the configuration with five loader threads at normal priority
        // minus two, a FIFO memory cache limited to 2400000, hashed disk file names and the custom
        // downloader from DownloadUtils.
        if (mImageLoaderConfiguration == null) {

            mImageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
                    getApplicationContext()).threadPoolSize(5)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCacheSize(2500000)
                    .memoryCache(new FIFOLimitedMemoryCache(2400000))
                    .denyCacheImageMultipleSizesInMemory().denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                    .imageDownloader(new DownloadUtils.CustomImageDownloader(getApplicationContext())).build();
        }
        return mImageLoaderConfiguration;
    }

    public DisplayImageOptions getImageOptions(int placeholderDrawable) {
        // Built again only when the placeholder differs from the one the cached options show.
        if (imageOptions == null || imageOptionsPlaceholder != placeholderDrawable) {
            // Example: calls with placeholder A, then B, then B build, rebuild and then reuse. The
            // null check also covers a first call with placeholder 0, which equals the field's
            // default. The loading image stays R.drawable.ic_loading whatever placeholder is
            // given.
            imageOptionsPlaceholder = placeholderDrawable;
            imageOptions = new DisplayImageOptions.Builder().
                    showImageOnLoading(R.drawable.ic_loading).
                            showImageForEmptyUri(placeholderDrawable).
                            showImageOnFail(placeholderDrawable)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).
                            considerExifParams(true).
                            imageScaleType(ImageScaleType.EXACTLY)
                    .build();
        }
        return imageOptions;
    }

    /**
     * Adds a "consumerid" header for the downloader. The options are built for this call and leave
     * getImageOptions' cached options alone.
     */
    public DisplayImageOptions getImageOptionsWithHeader(int placeholderDrawable) {
        Map<String, String> map = new HashMap<String, String>();
        // The header value comes from the content_consumer_id string resource and reaches the
        // downloader via extraForDownloader. Unlike getImageOptions, the placeholder also serves
        // as the loading image here.
        map.put("consumerid",
                getApplicationContext().getString(
                        R.string.content_consumer_id));

        return new DisplayImageOptions.Builder().
                showImageOnLoading(placeholderDrawable).
                        showImageForEmptyUri(placeholderDrawable).
                        showImageOnFail(placeholderDrawable)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).
                        considerExifParams(true).
                        imageScaleType(ImageScaleType.EXACTLY).
                        extraForDownloader(map)
                .build();
    }

    /**
     * Overlay's the image options  provided with the additional HTTP Headers needed for the IMageDownloader
     *
     * @return : DisplayImageOptions : overlayed image options with HTTP header
     */
    public DisplayImageOptions getImageOptionsWithHeader(Drawable placeholderDrawable) {
        // A fresh map and options object is built on every call; nothing is cached.
        Map<String, String> map = new HashMap<String, String>();
        map.put("consumerid",
                getApplicationContext().getString(
                        R.string.content_consumer_id));

        // This is the same as the int overload but takes a Drawable.
        return new DisplayImageOptions.Builder().
                showImageOnLoading(placeholderDrawable).
                        showImageForEmptyUri(placeholderDrawable).
                        showImageOnFail(placeholderDrawable)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).
                        considerExifParams(true).
                        imageScaleType(ImageScaleType.EXACTLY).
                        extraForDownloader(map)
                .build();
    }

    /**
     * used to update the JBSMApplication with the Network related data and broadcast it to the
     * intended receiver to take necessary UI actions based on it.
     *
     * @param isConnected
     */
    public void setNetworkAvailable(boolean isConnected) {

        // Sent through LocalBroadcastManager, so only receivers in this process that are
        // registered for the GET_NETWORK_INFO action see it, with the state under the
        // KEY_NETWORK_INFO_STATE extra.
        Intent mIntent = new Intent();
        mIntent.setAction(getString(R.string.GET_NETWORK_INFO));
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mIntent.putExtra(getString(R.string.KEY_NETWORK_INFO_STATE), isConnected);
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
    }

    /**
     * Set the interface object for updating the App Config Data based on Foreground event.
     *
     * @param mActivityForegroundListener
     */
    public void setOnActivityForegroundEventListener(OnActivityForegroundEventListener mActivityForegroundListener) {
        this.mActivityForegroundListener = mActivityForegroundListener;
    }

    /**
     * Called when the Text to speech conversion is prepared for the text and reading is going
     * to start.
     *
     * @param text : Text to be speech.
     */
    public void textToSpeechSuccess(String text) {
        // Speaks only when accessibility is on and touch exploration is enabled; otherwise the
        // text is dropped without notice.
        if (accessManager != null && accessManager.isEnabled() && accessManager.isTouchExplorationEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21 and above use the four-argument speak with an utterance id, while older
                // versions need the HashMap form.
                ttsGreater21(text);
            } else {
                ttsUnder20(text);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        // QUEUE_FLUSH discards anything still queued or being spoken, so each new text interrupts
        // the previous one.
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        // Derived from this application's hash code, so every utterance in the process gets the
        // same id.
        String utteranceId = "" + this.hashCode();
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * Interface that defines the Callback methods for Event triggered when app comes to foreground
     */
    public interface OnActivityForegroundEventListener {
        void onForeground();
    }

    /**
     * Application lifecycle hander for Updated & Trigerring AppConfig and other data when app comes
     * to foreground
     */
    private ApplicationLifecycleHandler.Listener applicationLifecycleHandlerListener = new ApplicationLifecycleHandler.Listener() {
        @Override
        public void onBecameForeground() {
            registerNetworkReceiver();
            // Without external-storage permission, the preference flag records that the foreground
            // calls are still owed and the method returns early. The receiver above is registered
            // in either case, which keeps it paired with the unregister on background.
            if (!AppUtils.isPermissionGrantedForExternalStorage(JBSMApplication.this)) {
                JBSMSharedPreference.INSTANCE.setRequiredToDoForegroundApiCallAppLaunch(
                        JBSMApplication.this, true);
                return;
            }
            // Cleared here because the foreground calls run now, in order: the API calls, the
            // metadata age check, then the listener.
            JBSMSharedPreference.INSTANCE.setRequiredToDoForegroundApiCallAppLaunch(
                    JBSMApplication.this, false);
            ApiUtils.callAppForegroundApis(JBSMApplication.this);

            //retrieve last app metadata refresh time
            ContentServiceFactory.getAppMetadataService()
                    .checkIfRefreshNeeded(JBSMApplication.this, getLastAppMetadataCallDateObserver());

            // Skipped when no listener has been set.
            if (mActivityForegroundListener != null) {
                mActivityForegroundListener.onForeground();
            }
        }

        @Override
        public void onBecameBackground() {
            unregisterNetworkReceiver();
        }
    };

    private DisposableSingleObserver<Long> getLastAppMetadataCallDateObserver() {
        return new DisposableSingleObserver<Long>() {
            @Override
            public void onError(Throwable e) {
                // Disposes on error too, so a failed lookup of the last call time simply means no
                // refresh on this foreground event.
                dispose();
            }

            @Override
            public void onSuccess(Long lastCallTime) {
                try {
                    //regular refresh interval is 2h (i.e. 7200s) if last call time is less than 2h then just return
                    long diffInMillis = System.currentTimeMillis() - lastCallTime;
                    // toSeconds truncates, so 7199999 ms becomes 7199 s and still counts as too
                    // recent. A stored time in the future gives a negative difference and also
                    // skips.
                    long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);
                    // A lastCallTime of 0 yields a difference of decades, far above 7200, so the
                    // refetch runs.
                    if (diffInSeconds < MIN_APP_METADATA_REFRESH_TIME_SEC) {
                        return;
                    }

                    //make app metadata call
                    ContentServiceFactory.getAppMetadataService()
                            .process(getApplicationContext())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(getAppMetadataApiObserver());
                } finally {
                    // Disposes this observer on the early return as well as after subscribing. The
                    // metadata request has its own observer, so disposing here does not cancel it.
                    dispose();
                }
            }
        };
    }

    /**
     * Results are delivered on the main thread; this observer disposes itself on success or error,
     * and the response is not read here.
     */
    private SingleObserver<AppDataResponseBean> getAppMetadataApiObserver() {
        return new DisposableSingleObserver<AppDataResponseBean>() {
            @Override
            public void onError(Throwable e) {
                dispose();
            }

            @Override
            public void onSuccess(AppDataResponseBean appDataResponseBean) {
                dispose();
            }
        };
    }
}
