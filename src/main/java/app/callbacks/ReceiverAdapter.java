package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.internal.util.zzcg;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.ads.zt;
import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbz;
import com.google.android.gms.internal.ads.zzdx;
import com.google.android.gms.internal.ads.zzep;
import com.google.android.gms.internal.ads.zzftr;
import com.google.android.gms.internal.ads.zzps;
import com.google.android.gms.internal.ads.zzpx;
import com.google.android.gms.internal.play_billing.p0_2;
import com.briletia.flashlight.R;
import com.briletia.flashlight.databinding.MainBinding;
import com.briletia.flashlight.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * One receiver class for several registrations. kind picks the behaviour and owner is cast to the
 * matching type.
 */
public final class ReceiverAdapter extends BroadcastReceiver {
    // Selects which receiver behaviour this instance performs
    public final int kind;
    public final Object owner;

    public ReceiverAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                vc.i.e("context", context);
                vc.i.e("intent", intent);
                // A missing "level" extra counts as 0. Bands: up to 25, 26 to 50, 51 to 75, and
                // anything above uses the full icon. For example, level 60 shows the 75 icon.
                int intExtra = intent.getIntExtra("level", 0);
                MainActivity mainActivity = (MainActivity) this.owner;
                boolean firstLaunch = MainActivity.firstLaunch;
                int drawableId = R.drawable.battery_100s1_iphone;
                if (intExtra <= 25) {
                    drawableId = R.drawable.battery_25s1_iphone;
                } else if (intExtra <= 50) {
                    drawableId = R.drawable.battery_50s1_iphone;
                } else if (intExtra <= 75) {
                    drawableId = R.drawable.battery_75s1_iphone;
                }
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding != null) {
                    // The icon is made visible (0) before its drawable is set, and the binding is
                    // read again for each step.
                    mainBinding.batteryIcon.setVisibility(0);
                    MainBinding mainBinding2 = mainActivity.binding;
                    if (mainBinding2 != null) {
                        mainBinding2.batteryIcon.setBackground(mainActivity.getDrawable(drawableId));
                        return;
                    }
                    vc.i.j("binding");
                    throw null;
                }
                vc.i.j("binding");
                throw null;
            }
            case 1:
                ((zzbar) this.owner).c();
                return;
            case 2:
                ((zzbdg) this.owner).d(3);
                return;
            case 3:
                // Only the noisy-audio action is forwarded. Every other action is ignored.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((zzdx) this.owner).g(new i4_2(1));
                    return;
                }
                return;
            case 4: {
                p0_2 task = new p0_2(15, this, context);
                ((zzep) this.owner).a.execute(task);
                return;
            }
            case 5: {
                zzftr screenMonitor = (zzftr) this.owner;
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    // Screen-off and screen-on pass opposite flags and store the same value in b.
                    // Other actions change nothing.
                    screenMonitor.a(true, screenMonitor.c);
                    screenMonitor.b = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenMonitor.a(false, screenMonitor.c);
                    screenMonitor.b = false;
                    return;
                } else {
                    return;
                }
            }
            case 6:
                // The sticky broadcast delivered at registration is skipped, so only later changes
                // are forwarded.
                if (!isInitialStickyBroadcast()) {
                    zzpx capabilitiesReceiver = (zzpx) this.owner;
                    capabilitiesReceiver.a(zzps.b(context, intent, capabilitiesReceiver.i, capabilitiesReceiver.h));
                    return;
                }
                return;
            case 7:
                ((zt) this.owner).h();
                return;
            case 8:
                // A null intent is ignored.
                if (intent != null) {
                    ((h4.c_2) this.owner).g(intent);
                    return;
                }
                return;
            case 9: {
                zzcg receiverRegistry = (zzcg) this.owner;
                // Matching receivers are collected under the registry lock before any is called,
                // so the map is not iterated while they run. They still run while the lock is
                // held.
                synchronized (receiverRegistry) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = receiverRegistry.b.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) arrayList.get(index)).onReceive(context, intent);
                    }
                }
                return;
            }
            default: {
                zzs deviceState = (zzs) this.owner;
                // USER_PRESENT sets e and SCREEN_OFF clears it. Other actions leave it unchanged.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    deviceState.e = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    deviceState.e = false;
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * source is not used; this constructor always yields kind 3.
     */
    public ReceiverAdapter(zzbz source, zzdx owner) {
        this.kind = 3;
        this.owner = owner;
    }

    /**
     * Always kind 5. A null monitor throws at once instead of at the first broadcast.
     */
    public ReceiverAdapter(zzftr monitor) {
        this.kind = 5;
        Objects.requireNonNull(monitor);
        this.owner = monitor;
    }
}
