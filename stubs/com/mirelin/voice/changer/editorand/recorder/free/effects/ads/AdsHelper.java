package com.mirelin.voice.changer.editorand.recorder.free.effects.ads;

import android.app.Activity;
import android.view.View;

// Stand-in for the AdMob ad service: shows no ad and lets the screen go on.
public class AdsHelper {
    public static void showAdmobBanner(Activity activity, View container) {
    }

    public static void showAdmobInterstitialAd(Activity activity) {
    }
}
