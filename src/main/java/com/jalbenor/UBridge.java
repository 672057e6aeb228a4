/*
 * Gives static callers access to Android features through one stored activity: a quit confirmation
 * dialog, a persistent per-install ID, the Play in-app review flow and short vibrations. Start
 * must run first, because every method that uses sBaseActivity dereferences it without a null
 * check. The identity field caches the ID after its first lookup. The other query methods return
 * fixed values, and the remaining methods have empty bodies.
 */
package com.jalbenor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.jalbenor.utils.R;

import java.util.UUID;

public class UBridge {
    static final String TAG="UBridge";
    /**
     * Set only by Start. QuitApp, GetUDID, RateInGame and TapticImpact throw NullPointerException
     * if they are called while this is still null.
     */
    static Activity sBaseActivity;
    /**
     * Null until the first GetUDID call. After that, it holds the value that every later call
     * returns.
     */
    static String identity;
    static boolean isDebugable;
    public static void Start(Activity baseActivity)
    {
        sBaseActivity=baseActivity;
        // Log.isLoggable returns true only when the log level for TAG allows VERBOSE output.
        isDebugable=Log.isLoggable(TAG,Log.VERBOSE);
    }
    public static void QuitApp()
    {

        AlertDialog.Builder dialog = new AlertDialog.Builder(
                sBaseActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialog.setTitle(sBaseActivity.getString(R.string.mt_title_message));
        dialog.setMessage(sBaseActivity.getString(R.string.mt_title_quit));
        // Passing a null listener means Cancel only dismisses the dialog.
        dialog.setNegativeButton(sBaseActivity.getString(R.string.mt_title_cancel), null);
        dialog.setPositiveButton(sBaseActivity.getString(R.string.mt_title_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == AlertDialog.BUTTON_POSITIVE) {
                    // Calling finish ends the base activity, not the process.
                    sBaseActivity.finish();
                }
            }
        });
        dialog.show();
    }
    static public boolean IsIapSupported(){
        return false;
    }
    static public String GetUDID()
    {
        // The ID is loaded lazily. The first call reads "_mtudid_" from the default
        // SharedPreferences. If the key is absent, the call stores a new random UUID, so the same
        // ID comes back on later launches until the app data is cleared.
        if(identity==null)
        {
            SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(sBaseActivity);
            identity=preferences.getString("_mtudid_",null);
            if (identity == null) {
                identity = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("_mtudid_", identity);
                // apply writes in the background, and the in-memory identity is returned without
                // waiting for the write.
                editor.apply();
            }
        }
        return identity;
    }
    public static String GetChannel(){
        return "";
    }
    public static boolean IsLeaderboardSupported(){
        return false;
    }
    public static void RequestBuy(String productId)
    {

    }
    public static void RegisterLocalNotification(){

    }
    public static void AddLocalNotification(final String text, final float day){

    }
    public static void ClearAllLocalNotifications(){

    }
    public static void SyncNetIapProducts(final String productJson){

    }

    public static void Login(){

    }

    public static void ShowLeaderboard(){

    }

    public static void ReportAchievement(long percentAccomplish,String identifier)
    {

    }

    public static void ReportScoreToLeaderboard(long score,String identifier)
    {

    }
    public static void ShowAchievement()
    {

    }

    public static void UmengLevelStart(String levelId){

    }

    public static void UmengLevelFinish(String levelId){

    }

    public static void UmengLevelFinish(String levelId,int success){

    }

    public static void UmengLevelFail(String str){

    }

    public static void UmengLevelFail(String levelId,int str){

    }
    public static void ReYunTrackEvent(String json){

    }
    public static void CheckSubscriptionStatus(){

    }
    public static void UmengSetUserLevel(int level){

    }
    public static void AnalyticsCustomSingleParam(String name,String value){

    }
    public static void AnalyticsCustom(String name,String value){

    }

    public static void Share(String text){

    }

    public static void FBShareImage(String file,String title)
    {

    }

    public static void FBShareText(String text,String title){

    }

    public static void RateByUrl()
    {

    }

    /**
     * Returns true without checking Play services, so RateInGame can still return without doing
     * anything.
     */
    public static boolean CanRateInGame(){
        return true;
    }

    public static void RateInGame(){
        // Returns silently when Play services reports any status other than SUCCESS, before
        // creating a ReviewManager.
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(sBaseActivity)!= ConnectionResult.SUCCESS)return;
        Log.d(TAG,"InitReview");
        ReviewManager manager = ReviewManagerFactory.create(sBaseActivity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // Runs after the review request finishes. Only a successful request goes on to launch the
        // flow, and every outcome is only logged, so the caller gets no result back.
        request.addOnCompleteListener(task -> {

            try {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();


                    Task<Void> flow = manager.launchReviewFlow(sBaseActivity, reviewInfo);
                    flow.addOnCompleteListener(task2 -> {
                        Log.d(TAG,"RateInGame complete:" + task2.isSuccessful());
                    });

                    //when fail
                    flow.addOnFailureListener(e -> {
                       Log.d(TAG,"RateInGame fail:" + e);
                    });

                    //when success
                    flow.addOnSuccessListener(param->{
                        Log.d(TAG,"RateInGame Success:" + param);
                    });

                } else {
                    // The review request failed; log it.
                    Log.d(TAG,"reviewInfo fail" +task.getException());
                }
            }catch (Exception e){
                // Catches exceptions thrown inside the listener, for example by getResult or
                // launchReviewFlow, so they are logged instead of propagating.
                Log.d(TAG,"reviewInfo fail" + e);
            }

        });

    }

    public static int GetAndroidSDKVersion()

    {
        // Reports the device's API level, the same value TapticImpact compares against O.
        return android.os.Build.VERSION.SDK_INT;
    }


    public static void SendEmail(String to,String title,String text)
    {

    }

    /**
     * Maps type 0, 1 and 2 to amplitudes 50, 150 and 255 on the 1–255 scale. Any other type keeps
     * VibrationEffect.DEFAULT_AMPLITUDE.
     */
    static public void TapticImpact(int type)
    {
        // Every pulse lasts 20 milliseconds, whatever the type.
        int time=20;
        int amp=VibrationEffect.DEFAULT_AMPLITUDE;
        if(type == 0)            amp = 50;
        else if(type == 1) amp = 150;
        else if(type == 2) amp = VibrationEffect.MAX_AMPLITUDE;

        Vibrator vibrator = (Vibrator) sBaseActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Returns without vibrating on devices that have no vibrator.
        if (!vibrator.hasVibrator()) {
            return;
        }

        // Only API 26 and above accept an amplitude. For example, type 1 gives a 20 ms pulse at
        // 150 on API 30, but on API 24 it gives a 20 ms pulse at the device's default strength,
        // because amp is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(time, amp));

        } else {
            vibrator.vibrate(time);
        }
    }

    public static void ShowPrivacy(int show)
    {

    }
    public static boolean IsNeedShowPrivacy()
    {
        return false;
    }

    public static void ShowBanner(boolean reset,String id)
    {

    }

    public static void HideBanner()
    {

    }

    public static void ShowGifAds(int x,int y,int w,float delay)
    {

    }

    public static void HideGifAds()
    {

    }

    public static void MoreGameClick()
    {

    }

    public static boolean IsNeedShowMoreGame()
    {
        return false;
    }

    public static boolean IsNeedShowFeedBack()
    {
        return false;
    }

    public static void ShowInterstitialAdForTag(String tag){

    }

    /**
     * Always returns false, so a caller that checks this before ShowInterstitialAdForTag never
     * reaches the show call.
     */
    public static boolean IsInterstitialAdAvailableForTag(String tag){
        return false;
    }

    public static void ShowIncentivizedAdForTag(String tag){

    }

    public static boolean IsIncentivizedAdAvailableForTag(String tag){
        return false;
    }

    public static void ShowStaticInterstitialAdForTag(String tag){
    }

    public static boolean IsStaticInterstitialAdAvailableForTag(String tag){
        return false;
    }
}
