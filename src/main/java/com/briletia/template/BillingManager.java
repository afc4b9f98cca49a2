/*
 * Wraps a billing client for one in-app product id and reports outcomes to a
 * BillingUpdatesListener. The constructor builds the client with this object as its l_2 callback
 * and starts connecting. Later requests go through executeServiceRequest, which reconnects first
 * when isServiceConnected is false. Purchase results reach onPurchasesUpdated from the client or
 * from queryPurchasesInApp; it stores the first purchase's token, schedules the unlock and passes
 * each purchase to handlePurchaseACK.
 */
package com.briletia.template;

import C2.i_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.briletia.flashlight.MainActivity;

import e1.h_2;
import e1.l_2;
import e1.m_2;

import java.util.List;

public class BillingManager implements l_2 {
    private final a_2 billingClient;
    private final BillingUpdatesListener billingUpdatesListener;
    private final Activity activity;
    /**
     * True only after a setup callback reports b() of 0, and false again on disconnect.
     */
    private boolean isServiceConnected = false;

    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener) {
        this.activity = activity;
        this.billingUpdatesListener = billingUpdatesListener;

        billingClient = a_2.d(activity)
                .b(e_2.c().b().a())
                .c(this)
                .a();
        // onBillingClientSetupFinished runs only after a setup with code 0; if setup fails, the
        // listener is never told.
        startServiceConnection(billingUpdatesListener::onBillingClientSetupFinished);
    }


    /**
     * When the flag is false, the runnable waits on a new connection and is dropped if that setup
     * returns a nonzero code.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (isServiceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    public void end_connection() {
        billingClient.b();
    }

    /**
     * Goes straight to the client and bypasses executeServiceRequest; each returned entry with a
     * non-null a() has its a().a() and a().b() stored.
     */
    public void getInAppValue(Context context) {
        i_2 productList = i_2.t(g_2.b_2.a()
                .b("com.briletia.flashlight.unlockfeatures")
                .c("inapp")
                .a());


        billingClient.e(g_2.a()
                        .b(productList)
                        .a(),
                (billingResult, list) -> {
                    if (!list.isEmpty()) {
                        for (f_2 item : list) {
                            if (item.a() != null) {
                                SharePreferenceApplication.getInstance().setpurchsedValue(context, item.a().a());
                                SharePreferenceApplication.getInstance().setCurrencyValue(context, item.a().b());
                            }
                        }
                    }
                }
        );
    }

    /**
     * Acts only when c() is 1 and f() is false; the callback ignores the result.
     */
    public void handlePurchaseACK(Purchase purchase) {
        if (purchase.c() == 1) {
            if (!purchase.f()) {
                billingClient.a(e1.a_2.b()
                                .b(purchase.d())
                                .a(),
                        billingResult -> {
                        }
                );
            }
        }
    }


    /**
     * The first entry of the product lookup drives the flow, which is launched from the
     * constructor's activity; an empty list starts nothing.
     */
    public void initiateInAppPurchaseFlow() {
        executeServiceRequest(() -> {
            i_2 productDetailsParams = i_2.t(g_2.b_2.a()
                    .b("com.briletia.flashlight.unlockfeatures")
                    .c("inapp" /*ProductType*/)
                    .a());
            billingClient.e(g_2.a()
                            .b(productDetailsParams)
                            .a(),
                    (billingResult, list) -> {
                        if (!list.isEmpty()) {
                            i_2 productDetailsParams2 = i_2.t(c_2.b_2.a()
                                    .b(list.get(0))
                                    .a());
                            c_2 flowParams = c_2.a()
                                    .b(productDetailsParams2)
                                    .a();
                            billingClient.c(activity, flowParams);
                        }
                    });
        });
    }

    /**
     * Worked cases: code 0 with a non-null list notifies the listener and handles the purchases,
     * while code 1, code 4, any other code, and code 0 with a null list all end in
     * onPurchasesFailed.
     */
    @Override
    public void onPurchasesUpdated(d_2 billingResult, List<Purchase> list) {
        if (billingResult.b() == 0 && list != null) {

            billingUpdatesListener.onPurchasesUpdated(list);
            if (!list.isEmpty() && list.get(0).c() == 1) {

                // Constant.editor is replaced with a fresh editor before the token and payload are
                // written.
                if (Constant.getInstance().preference != null) {
                    Constant.editor = Constant.getInstance().preference.edit();
                    Constant.editor.putString("purchaseToken", list.get(0).d());
                    Constant.editor.putString("DevPayload", list.get(0).a());
                    Constant.editor.apply();

                }
                Constant.getInstance().getFirebaseInstance(Constant.mContext).a("unlock_remove_ads_btn_purchase", new Bundle());
                // After two seconds, isFromDialog is cleared and Constant.mainActivity, cast to
                // MainActivity, unlocks all features.
                new Handler().postDelayed(() -> {
                    Constant.getInstance().isFromDialog = false;
                    ((MainActivity) Constant.mainActivity).unlockAllfeatures();
                }, 2000);
                billingUpdatesListener.onPurchaseInApp();
            }
            // Every purchase in the list goes to handlePurchaseACK, not only the first.
            for (Purchase purchase : list) {
                handlePurchaseACK(purchase);
            }
        } else if (billingResult.b() == 1) {
            billingUpdatesListener.onPurchasesFailed();

        } else if (billingResult.b() == 4) {

            billingUpdatesListener.onPurchasesFailed();

        } else {
            billingUpdatesListener.onPurchasesFailed();

        }
    }


    /**
     * Only code 0 is acted on; a nonzero code reaches no listener, unlike a failure in
     * onPurchasesUpdated.
     */
    public void queryPurchasesInApp() {
        executeServiceRequest(() -> {
            billingClient.f(m_2.a()
                            .b("inapp")
                            .a(),
                    (billingResult, list) -> {
                        if (billingResult.b() == 0) {
                            if (!list.isEmpty() && list.get(0).c() == 1) {
                                billingUpdatesListener.onPurchaseInApp();
                                ((MainActivity) Constant.mainActivity).unlockAllfeatures();

                            }

                            onPurchasesUpdated(billingResult, list);
                        }
                    }
            );
        });
    }

    /**
     * The runnable may be null and runs only when setup reports code 0.
     */
    public void startServiceConnection(Runnable runnable) {
        billingClient.g(new h_2() {
            @Override
            public void onBillingSetupFinished(d_2 billingResult) {
                if (billingResult.b() == 0) {
                    isServiceConnected = true;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest start a new connection
                // instead of running directly.
                isServiceConnected = false;
            }
        });
    }


    public interface BillingUpdatesListener {

        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);

        void onPurchaseInApp();

        void onPurchasesFailed();
    }

}
