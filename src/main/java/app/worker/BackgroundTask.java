/*
 * Runs one of many short background jobs, chosen by an integer task type, as a Callable so each
 * job can be handed to an executor and its result collected through a Future. Each instance holds
 * the task type plus two untyped slots, an owner and an input, which call() casts to whatever the
 * chosen case expects. The jobs cover querying and acting on in-app purchases through a billing
 * service, gathering ad signals with timed fallbacks, fetching with retries, reflective method
 * lookup, reading a user agent, configuring WebView settings and writing a file through a
 * temporary copy. The cases share no state with each other; anything shared lives in the owner and
 * input objects passed in.
 */
package app.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebSettings;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.m7_2;
import com.google.android.gms.internal.ads.ob_2;
import com.google.android.gms.internal.ads.r5;
import com.google.android.gms.internal.ads.y0;
import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatt;
import com.google.android.gms.internal.ads.zzavz;
import com.google.android.gms.internal.ads.zzaxg;
import com.google.android.gms.internal.ads.zzayc;
import com.google.android.gms.internal.ads.zzaye;
import com.google.android.gms.internal.ads.zzazk;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbit;
import com.google.android.gms.internal.ads.zzbzu;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzbzy;
import com.google.android.gms.internal.ads.zzcab;
import com.google.android.gms.internal.ads.zzccq;
import com.google.android.gms.internal.ads.zzcei;
import com.google.android.gms.internal.ads.zzcen;
import com.google.android.gms.internal.ads.zzdxh;
import com.google.android.gms.internal.ads.zzeak;
import com.google.android.gms.internal.ads.zzecz;
import com.google.android.gms.internal.ads.zzedt;
import com.google.android.gms.internal.ads.zzeeg;
import com.google.android.gms.internal.ads.zzeej;
import com.google.android.gms.internal.ads.zzeeq;
import com.google.android.gms.internal.ads.zzefg;
import com.google.android.gms.internal.ads.zzegr;
import com.google.android.gms.internal.ads.zzegt;
import com.google.android.gms.internal.ads.zzegy;
import com.google.android.gms.internal.ads.zzegz;
import com.google.android.gms.internal.ads.zzeha;
import com.google.android.gms.internal.ads.zzenv;
import com.google.android.gms.internal.ads.zzfnb;
import com.google.android.gms.internal.ads.zzfoe;
import com.google.android.gms.internal.ads.zzfqk;
import com.google.android.gms.internal.ads.zzfyn;
import com.google.android.gms.internal.ads.zzgdb;
import com.google.android.gms.internal.ads.zzgfv;
import com.google.android.gms.internal.ads.zzgfw;
import com.google.android.gms.internal.ads.zzggb;
import com.google.android.gms.internal.ads.zzgoe;
import com.google.android.gms.internal.ads.zzgxa;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzgyh;
import com.google.android.gms.internal.ads.zzgzo;
import com.google.android.gms.internal.ads.zzhzw;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import app.flashlight.AdCallbackAdapter;
import app.flashlight.BillingUpdateListener;
import app.flashlight.MultiCallbackHandler;
import billing.CaptureResult;
import compat.PackageChecks;
import signals.SignalTask;
import storage.EventStore;
import util.concurrent.ExecutorFuture;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances never change after construction, so one task can be submitted once and its result read
 * from the Future. Passing owner and input of the wrong types for a task type fails with a
 * ClassCastException inside call(), which the executor reports through the Future. Any task type
 * outside 0 to 21 falls to the default case, which expects a Context owner and a WebSettings
 * input.
 */
public final class BackgroundTask implements Callable {
    /**
     * Selects the case in call(); the fixed-type constructors set 1, 17 or 19.
     */
    public final int taskType;
    /**
     * Usually the object the job acts on or reads configuration from, such as a billing client, a
     * Context or a store.
     */
    public final Object owner;
    /**
     * Usually the request or listener for the job; for task 17 it is the app id string.
     */
    public final Object input;

    /**
     * General constructor taking the type first, then owner, then input.
     */
    public BackgroundTask(int taskType, Object owner, Object input) {
        this.taskType = taskType;
        this.input = input;
        this.owner = owner;
    }

    /**
     * Sets up task 1 with the client as owner and the capture result as input; the middle handler
     * argument is not stored.
     */
    public BackgroundTask(BillingClientImpl client, MultiCallbackHandler updater, CaptureResult result) {
        this.taskType = 1;
        this.owner = client;
        this.input = result;
    }

    /**
     * Serializes the owner through the codec held by the input store into a sibling file named
     * after the target plus ".temp", then renames it over the target. Locking on the store
     * serializes writes made through that store. On any IOException the temporary file is deleted
     * and the exception rethrown, so the target keeps its previous contents when the write or
     * rename fails. Example: a target cache.pb in a directory is written first as cache.pb.temp in
     * that same directory.
     */
    private Object writeFileAtomically() throws IOException {
        zzgdb store = (zzgdb) this.input;
        Object value = this.owner;
        synchronized (store) {
            File target = store.a;
            zzgxm.b(target);
            String parent = target.getParent();
            String name = target.getName();
            // The extra capacity of 5 is the length of ".temp".
            String str = new StringBuilder(String.valueOf(name).length() + 5).append(name).append(".temp").toString();
            // Written to a temporary file first, then renamed over the target
            File file = new File(parent, str);
            try {
                // The stream is closed by try-with-resources before the rename, so the rename only
                // moves a fully flushed file.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    store.c.a(value, fileOutputStream);
                }
                // renameTo reports failure by returning false rather than throwing, so it is
                // turned into an IOException to reach the cleanup below.
                if (!file.renameTo(store.a)) {
                    throw new IOException("Failed to rename file.");
                }
            } catch (IOException e2) {
                file.delete();
                throw e2;
            }
        }
        // A Callable must return something; this job has no result.
        return null;
    }

    @Override
    public final Object call() throws zzatp, zzatt, zzenv, IOException, InterruptedException, ExecutionException, TimeoutException {
        switch (this.taskType) {
            // Fetches all owned in-app items page by page, collecting every Purchase, then reports
            // one combined result to the BillingUpdateListener held in input.
            case 0 -> {
                BillingClientImpl billingClient = (BillingClientImpl) this.owner;
                billingClient.getClass();
                com.google.android.gms.internal.play_billing.zze.e("BillingClient", "Querying owned items, item type: ".concat("inapp"));
                ArrayList<Purchase> arrayList = new ArrayList<>();
                // Decides both which service call is used and whether the bundle asks for pending
                // purchases.
                boolean extraParams = billingClient.extraParamsSupported;
                billingClient.config.getClass();
                billingClient.config.getClass();
                Long sessionId = billingClient.sessionId;
                String version = billingClient.version;
                long longValue = sessionId;
                Bundle bundle = new Bundle();
                // The request bundle with version and session id is built once and reused for
                // every page.
                com.google.android.gms.internal.play_billing.zze.b(bundle, version, longValue);
                if (extraParams) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                // Continuation token; null asks for the first page, later holds the token the
                // previous page returned.
                String string = null;
                AdCallbackAdapter ads;
                // Pages through the owned items until no continuation token is returned
                queryLoop:
                while (true) {
                    Bundle ownedItems;
                    try {
                        zzan service;
                        // The service reference is read under the client lock so a concurrent
                        // disconnect can't swap it halfway; a null service ends the query with
                        // code 119.
                        synchronized (billingClient.lock) {
                            service = billingClient.service;
                        }
                        if (service == null) {
                            ads = billingClient.createFailedResult(BillingResults.SERVICE_DISCONNECTED, 119, "Service has been reset to null", null);
                            break;
                        }
                        if (billingClient.extraParamsSupported) {
                            // Asks for API level 19 when newerApiSupported is true, otherwise
                            // level 9.
                            ownedItems = service.z1(true != billingClient.newerApiSupported ? 9 : 19, billingClient.context.getPackageName(), string, bundle);
                        } else {
                            ownedItems = service.H1(billingClient.context.getPackageName(), string);
                        }
                    } catch (DeadObjectException e4) {
                        ads = billingClient.createFailedResult(BillingResults.SERVICE_DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", e4);
                        break;
                    } catch (Exception e5) {
                        ads = billingClient.createFailedResult(BillingResults.INTERNAL_ERROR, 52, "Got exception trying to get purchases try to reconnect", e5);
                        break;
                    }
                    BillingResult internalError = BillingResults.INTERNAL_ERROR;
                    AlertBuilder alertBuilder;
                    // Validation picks a code and result in this order: null bundle 54, non-zero
                    // response code 23 with the service's own result, any of the three keys
                    // missing 55, then a null item, data or signature list 56, 57 or 58; only a
                    // fully formed bundle gets code 1 and OK.
                    if (ownedItems == null) {
                        com.google.android.gms.internal.play_billing.zze.f("BillingClient", "getPurchase() got null owned items list");
                        alertBuilder = new AlertBuilder(54, 2, internalError);
                    } else {
                        int responseCode = com.google.android.gms.internal.play_billing.zze.a("BillingClient", ownedItems);
                        String debugMessage = com.google.android.gms.internal.play_billing.zze.d("BillingClient", ownedItems);
                        BillingResultBuilder builder = BillingResult.newBuilder();
                        builder.responseCode = responseCode;
                        builder.debugMessage = debugMessage;
                        BillingResult responseResult = builder.build();
                        if (responseCode != 0) {
                            com.google.android.gms.internal.play_billing.zze.f("BillingClient", "getPurchase() failed. Response code: ".concat(String.valueOf(responseCode)));
                            alertBuilder = new AlertBuilder(23, 2, responseResult);
                        } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            ArrayList<String> stringArrayList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> stringArrayList2 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> stringArrayList3 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            if (stringArrayList == null) {
                                com.google.android.gms.internal.play_billing.zze.f("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                alertBuilder = new AlertBuilder(56, 2, internalError);
                            } else if (stringArrayList2 == null) {
                                com.google.android.gms.internal.play_billing.zze.f("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                alertBuilder = new AlertBuilder(57, 2, internalError);
                            } else if (stringArrayList3 == null) {
                                com.google.android.gms.internal.play_billing.zze.f("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                alertBuilder = new AlertBuilder(58, 2, internalError);
                            } else {
                                alertBuilder = new AlertBuilder(1, 2, BillingResults.OK);
                            }
                        } else {
                            com.google.android.gms.internal.play_billing.zze.f("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                            alertBuilder = new AlertBuilder(55, 2, internalError);
                        }
                    }
                    BillingResult validation = (BillingResult) alertBuilder.result;
                    // Compares by identity, which works because the success path above stores the
                    // BillingResults.OK instance itself.
                    if (validation != BillingResults.OK) {
                        ads = billingClient.createFailedResult(validation, alertBuilder.code, "Purchase bundle invalid", null);
                        break;
                    }
                    ArrayList<String> stringArrayList4 = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> stringArrayList2 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> stringArrayList3 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    int tokensFound = 0;
                    // Iterates over the data list and reads the item and signature lists at the
                    // same index, so those lists must be at least as long as the data list.
                    for (int varNumber = 0; varNumber < stringArrayList2.size(); varNumber++) {
                        String str = stringArrayList2.get(varNumber);
                        String str2 = stringArrayList3.get(varNumber);
                        com.google.android.gms.internal.play_billing.zze.e("BillingClient", "Sku is owned: ".concat(String.valueOf((String) stringArrayList4.get(varNumber))));
                        Purchase purchase;
                        try {
                            // A purchase that fails to parse aborts the whole query with code 51;
                            // breaking the labelled loop drops every purchase gathered so far,
                            // including those from earlier pages.
                            purchase = new Purchase(str, str2);
                        } catch (JSONException e3) {
                            ads = billingClient.createFailedResult(BillingResults.INTERNAL_ERROR, 51, "Got an exception trying to decode the purchase!", e3);
                            break queryLoop;
                        }
                        JSONObject purchaseJson = purchase.c;
                        // The token is looked up under "token", falling back to "purchaseToken"; a
                        // purchase with neither is still added, and one event is logged per page
                        // that had any such purchase.
                        if (TextUtils.isEmpty(purchaseJson.optString("token", purchaseJson.optString("purchaseToken")))) {
                            com.google.android.gms.internal.play_billing.zze.f("BillingClient", "BUG: empty/null token!");
                            tokensFound = 1;
                        }
                        arrayList.add(purchase);
                    }
                    if (tokensFound != 0) {
                        billingClient.logEvent(26, 9, BillingResults.INTERNAL_ERROR);
                    }
                    // A null or empty continuation token ends paging with OK and every purchase
                    // from all pages; otherwise the loop asks for the next page with this token.
                    string = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                    com.google.android.gms.internal.play_billing.zze.e("BillingClient", "Continuation token: ".concat(String.valueOf(string)));
                    if (TextUtils.isEmpty(string)) {
                        ads = new AdCallbackAdapter(BillingResults.OK, arrayList, 10, false);
                        break;
                    }
                }
                // Failure results carry no purchase list, so the listener then gets a shared list
                // constant from the billing library instead of null.
                List purchases = (List) ads.target;
                if (purchases != null) {
                    ((BillingUpdateListener) this.input).onPurchasesHandled((BillingResult) ads.owner, purchases);
                } else {
                    BillingUpdateListener billingUpdateListener = (BillingUpdateListener) this.input;
                    BillingResult billingResult = (BillingResult) ads.owner;
                    com.google.android.gms.internal.play_billing.h_2 sharedList = zzco.Y;
                    billingUpdateListener.onPurchasesHandled(billingResult, com.google.android.gms.internal.play_billing.r_2.n0);
                }
                return null;
            }
            // Sends the token from the capture result to the billing service; every path returns
            // null and failures are only logged, with code 119 for a missing service and 28 for
            // exceptions.
            case 1 -> {
                BillingClientImpl billingClient = (BillingClientImpl) this.owner;
                CaptureResult captureResult = (CaptureResult) this.input;
                Bundle response;
                try {
                    zzan service;
                    synchronized (billingClient.lock) {
                        service = billingClient.service;
                    }
                    if (service == null) {
                        billingClient.logFailure(BillingResults.SERVICE_DISCONNECTED, 119, null);
                        return null;
                    }
                    String str = billingClient.context.getPackageName();
                    String str2 = (String) captureResult.token;
                    String str3 = billingClient.version;
                    long longValue2 = billingClient.sessionId;
                    Bundle bundle2 = new Bundle();
                    com.google.android.gms.internal.play_billing.zze.b(bundle2, str3, longValue2);
                    // Package name, the bundle with version and session id, and the token are
                    // passed in that order.
                    response = service.Z(str, bundle2, str2);
                } catch (DeadObjectException e6) {
                    billingClient.logFailure(BillingResults.SERVICE_DISCONNECTED, 28, e6);
                    return null;
                } catch (Exception e7) {
                    billingClient.logFailure(BillingResults.INTERNAL_ERROR, 28, e7);
                    return null;
                }
                BillingResults.fromResponse(com.google.android.gms.internal.play_billing.zze.a("BillingClient", response), com.google.android.gms.internal.play_billing.zze.d("BillingClient", response));
                return null;
            }
            // Starts an asynchronous request; results reach the listener later through a
            // PurchaseResponseListener, which also gets the client's callback adapter and mode.
            case 2 -> {
                BillingClientImpl billingClient = (BillingClientImpl) this.owner;
                BillingUpdateListener listener = (BillingUpdateListener) this.input;
                billingClient.getClass();
                try {
                    zzan service;
                    synchronized (billingClient.lock) {
                        service = billingClient.service;
                    }
                    if (service == null) {
                        // Failures are reported straight to the listener, with code 119 for a
                        // missing service and 62 for exceptions, so the listener hears back on
                        // every path.
                        billingClient.notifyFailure(listener, BillingResults.SERVICE_DISCONNECTED, 119, null);
                    } else {
                        String packageName = billingClient.context.getPackageName();
                        String str = billingClient.version;
                        long longValue = billingClient.sessionId;
                        Bundle bundle = new Bundle();
                        com.google.android.gms.internal.play_billing.zze.b(bundle, str, longValue);
                        AdCallbackAdapter adapter = billingClient.callbackAdapter;
                        int mode = billingClient.callbackMode;
                        service.L2(packageName, bundle, new PurchaseResponseListener(listener, adapter, mode));
                    }
                } catch (DeadObjectException e7) {
                    billingClient.notifyFailure(listener, BillingResults.SERVICE_DISCONNECTED, 62, e7);
                } catch (Exception e72) {
                    billingClient.notifyFailure(listener, BillingResults.INTERNAL_ERROR, 62, e72);
                }
                return null;
            }
            // Produces a signal string through up to three fallbacks, using the marker "E" while
            // nothing has been obtained: a pending future held by the provider, then a checksum
            // request on API 31 and above, then a direct read through zzaye.a. Example: on API 33
            // with the pending future not yet done, the first step is skipped and the checksum
            // step runs.
            case 3 -> {
                zzaye provider = (zzaye) this.input;
                Context context = (Context) this.owner;
                zzavz config = provider.c;
                zzazk signalHolder = provider.b;
                // "E" marks that no value could be obtained yet
                String result;
                if (signalHolder != null) {
                    zzgyh pending = signalHolder.a;
                    // Skipped when config.H() is true; on API 31 and above only an already
                    // completed future is read, while below 31 the read may wait up to config.F()
                    // milliseconds.
                    if (!config.H() && pending != null && (Build.VERSION.SDK_INT < 31 || pending.isDone())) {
                        try {
                            zzaxg signal = (zzaxg) pending.get(config.F(), TimeUnit.MILLISECONDS);
                            // A signal is used only if e0() holds for it; otherwise, or on
                            // interruption, failure or timeout, the marker stays.
                            if (signal != null && signal.e0()) {
                                result = signal.z0();
                            } else {
                                result = "E";
                            }
                        } catch (InterruptedException | ExecutionException | TimeoutException e8) {
                            result = "E";
                        }
                    } else {
                        result = "E";
                    }
                } else {
                    result = "E";
                }
                if (result.equals("E")) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 31) {
                        Future gmscore;
                        if (sdkInt < 31) {
                            gmscore = zzgzo.a("");
                        } else {
                            try {
                                String str = context.getPackageName();
                                // Certificates are parsed from the embedded DER byte strings; the
                                // second one is added only on builds whose type is not "user".
                                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                                kr encoding = zzgxa.c;
                                byte[] b = encoding.j().g("308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a");
                                ArrayList arrayList4 = new ArrayList<>();
                                arrayList4.add(factory.generateCertificate(new ByteArrayInputStream(b)));
                                if (!Build.TYPE.equals("user")) {
                                    byte[] b2 = encoding.j().g("308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b");
                                    arrayList4.add(factory.generateCertificate(new ByteArrayInputStream(b2)));
                                }
                                zzayc listener = new zzayc();
                                // The checksum request fills the listener's future later, so the
                                // wait below happens on this worker thread.
                                PackageChecks.requestChecksums(context.getPackageManager(), str, arrayList4, listener);
                                gmscore = listener.a;
                            } catch (Throwable th2) {
                                gmscore = zzgzo.a("");
                            }
                        }
                        try {
                            // Waits without a timeout; the result replaces the marker only when
                            // y0.p returns false for it.
                            String str = (String) gmscore.get();
                            if (true != y0.p(str)) {
                                result = str;
                            }
                        } catch (InterruptedException | ExecutionException e9) {
                            // keeps the "E" marker
                        }
                    }
                }
                // Last fallback, skipped when config.E() is true; a ClassCastException leaves "E",
                // so callers must handle that marker as a possible result.
                if (result.equals("E") && !config.E()) {
                    try {
                        result = zzaye.a(context);
                    } catch (ClassCastException e10) {
                        // keeps the "E" marker
                    }
                }
                return result;
            }
            // Builds device signals for a context and caches them in a WeakHashMap keyed by that
            // context, so an entry can be dropped once the context is no longer strongly
            // referenced elsewhere.
            case 4 -> {
                zzcab cache = (zzcab) this.owner;
                WeakHashMap weakHashMap2 = cache.a;
                Context context = (Context) this.input;
                m7_2 entry = (m7_2) weakHashMap2.get(context);
                zzbzy signals;
                // Reuses the cached signals as a base while the entry is still fresh
                fresh:
                {
                    if (entry != null) {
                        // The entry counts as fresh while its stored time plus the configured
                        // maximum age is at or past the current clock value. Example: stored 1000
                        // with maximum age 3600000 stays fresh up to a clock value of 3601000 and
                        // is stale at 3601001.
                        long maxAge = (Long) zzbit.d.c();
                        if (entry.a + maxAge >= zzt.zzk().a()) {
                            zzbzy zzbzy2 = entry.b;
                            // A fresh entry seeds the new build with the previous signals; a stale
                            // or missing one builds from the context alone.
                            signals = new zzbzx(context, zzbzy2).a();
                            break fresh;
                        }
                    }
                    signals = new zzbzx(context).a();
                }
                // A new entry replaces the old one on every call, fresh or not.
                m7_2 timedSignalEntry = new m7_2(cache, signals);
                cache.a.put(context, timedSignalEntry);
                return signals;
            }
            case 5 -> {
                // Returns the value fetched under the name "getAppInstanceId" for this context,
                // cast to String.
                return (String) ((zzccq) this.input).k((Context) this.owner, "getAppInstanceId");
            }
            case 6 -> {
                // Sets the handler's flag value to true and marks the request before passing the
                // request's zzm() result on, returning null.
                zzeak requestHandler = (zzeak) this.input;
                zzfoe request = (zzfoe) this.owner;
                requestHandler.e.a(Boolean.TRUE);
                request.zzd(true);
                requestHandler.p.b(request.zzm());
                return null;
            }
            case 7 -> {
                // Connects once per connection object: the first caller, under its lock, marks it
                // started, stores the request, starts connecting and attaches follow-up work to
                // the shared future; later callers reuse that same future.
                zzecz signalService = (zzecz) this.input;
                zzbzu request = (zzbzu) this.owner;
                zzeej connection = signalService.c;
                Object lock = connection.b;
                Future pendingResult;
                synchronized (lock) {
                    if (connection.c) {
                        pendingResult = connection.a;
                    } else {
                        connection.c = true;
                        connection.e = request;
                        connection.f.checkAvailabilityAndConnect();
                        zzcen pending = connection.a;
                        ob_2 proxyRunnable = new ob_2(14, connection);
                        z7_2 executor = zzcei.g;
                        pending.X.e(proxyRunnable, executor);
                        zzeeq.b(connection.g, pending, connection.h);
                        pendingResult = pending;
                    }
                }
                r5 timeoutKey = zzbhe.C6;
                // The wait happens outside the lock so other callers can reach the shared future;
                // it is bounded by the configured number of seconds and throws TimeoutException
                // past it.
                return (zzefg) pendingResult.get(((Integer) zzbd.zzc().a(timeoutKey)).intValue(), TimeUnit.SECONDS);
            }
            case 8 -> {
                // Hands the request to the service's handler and waits for the resulting future,
                // bounded by the same configured number of seconds as task 7.
                zzedt signalService = (zzedt) this.input;
                zzbzu request = (zzbzu) this.owner;
                ExecutorFuture future = signalService.d.c(request);
                r5 timeoutKey = zzbhe.C6;
                long timeout = ((Integer) zzbd.zzc().a(timeoutKey)).intValue();
                TimeUnit unit = TimeUnit.SECONDS;
                return (zzefg) ((zzcen) future).X.get(timeout, unit);
            }
            case 9 -> {
                // Fetches through a fresh zzeha per attempt, retrying non-200 responses up to the
                // configured attempt limit and returning the body of the first 200 response.
                zzeeg loader = (zzeeg) this.input;
                zzegy request = (zzegy) this.owner;
                loader.b(zzdxh.RENDERING_ADSTRING_TYPE2_FETCH_START);
                int statusCode = -1;
                int attempt = 0;
                try {
                    while (true) {
                        r5 maxAttemptsKey = zzbhe.e8;
                        // Once the limit is reached, the message carries the last status code.
                        // Example: with a limit of 3 and codes 500, 503, 500 the message ends in
                        // 500; with a limit of 0 nothing is fetched and it ends in -1.
                        if (attempt >= ((Integer) zzbd.zzc().a(maxAttemptsKey)).intValue()) {
                            // 40 is the length of the fixed message prefix.
                            int capacity = String.valueOf(statusCode).length() + 40;
                            String message = new StringBuilder(capacity).append("Received HTTP error code from ad server:")
                                    .append(statusCode).toString();
                            throw new zzenv(1, message);
                        }
                        Context context = loader.b;
                        String afmaVersion = loader.c.afmaVersion;
                        Binder.getCallingUid();
                        zzegz response = new zzeha(context, afmaVersion, null).a(request);
                        statusCode = response.a;
                        r5 logAttemptsKey = zzbhe.f8;
                        // When the flag is on, each attempt's index, counting from 0, is recorded
                        // under "fr".
                        if ((Boolean) zzbd.zzc().a(logAttemptsKey)) {
                            loader.i.b("fr", String.valueOf(attempt));
                        }
                        if (statusCode == 200) {
                            loader.b(zzdxh.RENDERING_ADSTRING_TYPE2_FETCH_END);
                            return response.c;
                        }
                        attempt++;
                    }
                } catch (Exception e11) {
                    String message = e11.getMessage() == null ? "Fetch failed." : e11.getMessage();
                    throw new zzenv(message, e11);
                }
            }
            case 10 -> {
                // Combines the completed response from the input's future with the body JSON and
                // ad info held by the owner's response; the get() blocks until that future
                // completes.
                zzegz response = (zzegz) ((zzfnb) this.input).Z.get();
                Object adResponse = ((bt) this.owner).X;
                JSONObject body = ((zzegr) adResponse).b;
                zzbzw adInfo = ((zzegr) adResponse).a;
                return new zzegt(response, body, adInfo);
            }
            case 11 -> {
                // Fetches the URL through the client, attaching a token header only when the
                // feature flag is on and the URL passes either of the two zzt.zzc() checks.
                zzfqk requestBuilder = (zzfqk) this.input;
                String url = (String) this.owner;
                zzu client = requestBuilder.d;
                String encoded = null;
                r5 enabledKey = zzbhe.ka;
                com.google.android.gms.ads.internal.util.client.zzt result;
                if ((Boolean) zzbd.zzc().a(enabledKey) && (zzt.zzc().zzi(url) || zzt.zzc().zzj(url))) {
                    zzhzw token = requestBuilder.g.c;
                    if (token != null) {
                        // Flags 10 are Base64.URL_SAFE (8) plus Base64.NO_WRAP (2), giving a
                        // single-line URL-safe value.
                        encoded = Base64.encodeToString(token.j(), 10);
                    }
                    HashMap headers = new HashMap<>();
                    if (encoded != null) {
                        // The header name comes from configuration; without a token the map stays
                        // empty but is still passed instead of null.
                        r5 headerKey = zzbhe.la;
                        headers.put((String) zzbd.zzc().a(headerKey), encoded);
                    }
                    result = client.zzc(url, headers);
                } else {
                    result = client.zzc(url, null);
                }
                return result;
            }
            case 12 -> {
                // The store is the input and the value to write is the owner.
                return writeFileAtomically();
            }
            case 13 -> {
                // Decodes the class name and method name from the request with the source's key,
                // loads the class through the source's class loader and returns its public method
                // taking the given parameter types.
                fm reflectionSource = (fm) this.input;
                zzggb request = (zzggb) this.owner;
                ClassLoader classLoader = reflectionSource.l;
                zzgfw decoder = reflectionSource.d;
                byte[] key = reflectionSource.k;
                String clsName = request.a;
                String methodName = request.b;
                Class[] paramClasses = request.c;
                try {
                    decoder.getClass();
                    byte[] clsBytes = zzgfw.a(clsName, key);
                    Class<?> cls = classLoader.loadClass(new String(clsBytes, "UTF-8"));
                    byte[] methodBytes = zzgfw.a(methodName, key);
                    // getMethod also finds inherited public methods but no non-public ones.
                    return cls.getMethod(new String(methodBytes, "UTF-8"), paramClasses);
                } catch (zzgfv e12) {
                    throw new IllegalStateException(e12);
                } catch (UnsupportedEncodingException e13) {
                    throw new IllegalStateException(e13);
                } catch (ClassNotFoundException e14) {
                    throw new IllegalStateException(e14);
                } catch (NoSuchMethodException e15) {
                    throw new IllegalStateException(e15);
                } catch (NullPointerException e16) {
                    throw new IllegalStateException(e16);
                }
            }
            case 14 -> {
                // Returns a token string for the context, or an empty string when none is
                // available, reporting 15004 when there is no provider and 15006 when the provider
                // returns null.
                ym tokenSource = (ym) this.input;
                Context context = (Context) this.owner;
                String str2 = "";
                zzgoe reporter = tokenSource.d;
                eg provider = tokenSource.a.b();
                if (provider == null) {
                    reporter.b(15004);
                } else {
                    String str4 = provider.a(context);
                    if (str4 != null) {
                        str2 = str4;
                    } else {
                        reporter.b(15006);
                    }
                }
                return str2;
            }
            case 15 -> {
                // The same map goes to the SignalTask and to f, so whatever the task has put there
                // by then is what f turns into the returned string.
                an signalCollector = (an) this.input;
                Context context = (Context) this.owner;
                HashMap hashMap4 = new HashMap<>();
                SignalTask task = new SignalTask(signalCollector, hashMap4, context, 15);
                signalCollector.e.f(20106, task);
                String str3 = signalCollector.f(hashMap4);
                // The map is cleared after use; the returned string is the only result kept.
                hashMap4.clear();
                return str3;
            }
            case 16 -> {
                // Returns the tagging interface's click signals for the string in owner.
                return ((TaggingLibraryJsInterface) this.input).getClickSignals((String) this.owner);
            }
            case 17 -> {
                zzjd service = (zzjd) this.owner;
                // B() is called on the shared object before its store is read, and the same call
                // precedes the bundle read in task 18.
                service.X.B();
                EventStore store = service.X.Z;
                zzpg.T(store);
                // Runs the store query for the app id passed as input.
                return store.query((String) this.input);
            }
            case 18 -> {
                zzjd service = (zzjd) this.owner;
                service.X.B();
                zzr app = (zzr) this.input;
                // Reads the bundle for the app's id and wraps it in a zzao.
                Bundle bundle = service.X.o0(app.X);
                return new zzao(bundle);
            }
            case 19 -> {
                zzr app = (zzr) this.input;
                String appId = app.X;
                // The app id is checked by Preconditions.h before any lookup.
                Preconditions.h(appId);
                zzpg store = (zzpg) this.owner;
                zzjl consent = store.a(appId);
                zzjk analyticsStorage = zzjk.ANALYTICS_STORAGE;
                String instanceId = null;
                // The instance id is returned only when both the stored consent for the app and
                // the consent built from the app's own setting at 100 grant analytics storage;
                // otherwise the denial is logged and null returned.
                if (consent.i(analyticsStorage) && zzjl.c(100, app.B0).i(analyticsStorage)) {
                    instanceId = store.b0(app).E();
                } else {
                    store.b().x0.a("Analytics storage consent denied. Returning null app instance id");
                }
                return instanceId;
            }
            case 20 -> {
                // Delegates to the input's zzb with the owner context and a null second argument.
                return ((zzk) this.input).zzb((Context) this.owner, null);
            }
            case 21 -> {
                // Reads the user agent from the "admob_user_agent" preferences of the Play
                // Services context when one is given, otherwise from the app's own preferences.
                Context gmsContext = (Context) this.input;
                Context context = (Context) this.owner;
                SharedPreferences prefs;
                // Only the local cache gets the freshly read user agent written back
                boolean persist = false;
                if (gmsContext != null) {
                    com.google.android.gms.ads.internal.util.zze.zza("Attempting to read user agent from Google Play Services.");
                    prefs = gmsContext.getSharedPreferences("admob_user_agent", 0);
                } else {
                    com.google.android.gms.ads.internal.util.zze.zza("Attempting to read user agent from local cache.");
                    prefs = context.getSharedPreferences("admob_user_agent", 0);
                    persist = true;
                }
                String userAgent = prefs.getString("user_agent", "");
                // A missing or empty stored value falls back to WebView's default user agent for
                // the app context.
                if (TextUtils.isEmpty(userAgent)) {
                    com.google.android.gms.ads.internal.util.zze.zza("Reading user agent from WebSettings");
                    userAgent = WebSettings.getDefaultUserAgent(context);
                    if (persist) {
                        // apply() writes asynchronously, so a read right after may not see the
                        // value on disk yet, though the in-memory preferences already hold it.
                        prefs.edit().putString("user_agent", userAgent).apply();
                        com.google.android.gms.ads.internal.util.zze.zza("Persisting user agent.");
                    }
                }
                return userAgent;
            }
            default -> {
                // Reached for task type 22 or any other value outside 0 to 21.
                zzfyn utilInstance = zzs.zza;
                // The database path is the app's own database location for this fixed file name,
                // so WebView databases stay inside the app's storage.
                String absolutePath = ((Context) this.owner).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings settings = (WebSettings) this.input;
                settings.setDatabasePath(absolutePath);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                // Built-in zoom is on while the on-screen zoom buttons stay hidden.
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                r5 textZoomKey = zzbhe.r1;
                if ((Boolean) zzbd.zzc().a(textZoomKey)) {
                    // Forces 100 percent text zoom only when the flag is on; otherwise the
                    // WebView's own setting stays.
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);
                // TRUE signals that the settings were applied.
                return Boolean.TRUE;
            }
        }
    }

    /**
     * Same as the general constructor but takes input first and the type third; the boolean is not
     * stored.
     */
    public BackgroundTask(Object input, Object owner, int taskType, boolean flag) {
        this.taskType = taskType;
        this.input = input;
        this.owner = owner;
    }

    /**
     * Sets up task 17: the service must be non-null or construction throws NullPointerException,
     * and the app id is the query input.
     */
    public BackgroundTask(zzjd service, String appId) {
        this.taskType = 17;
        this.input = appId;
        Objects.requireNonNull(service);
        this.owner = service;
    }

    /**
     * Sets up task 19 with a non-null store as owner and the app whose instance id is looked up as
     * input.
     */
    public BackgroundTask(zzpg store, zzr app) {
        this.taskType = 19;
        this.input = app;
        Objects.requireNonNull(store);
        this.owner = store;
    }
}
