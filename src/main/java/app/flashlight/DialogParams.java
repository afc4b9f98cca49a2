package app.flashlight;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.z00;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.briletia.flashlight.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import td.j0_2;

/**
 * Returns a value chosen by type; the cases share no state.
 */
public final class DialogParams implements uc.a_2 {
    public final int type;

    public DialogParams(int type) {
        this.type = type;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0: {
                x9.f_2 app = x9.f_2.b();
                app.a();
                kb.c_2 remoteConfig = ((kb.f_2) app.d.e(kb.f_2.class)).a();
                Context context = remoteConfig.a;
                HashMap defaults = new HashMap<>();
                try {
                    Resources resources = context.getResources();
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        // Defaults come from an XML resource. Each entry element needs both a key
                        // child and a value child.
                        XmlPullParser xmlParser = resources.getXml(R.xml.remote_config_defaults);
                        int eventType = xmlParser.getEventType();
                        String tag = null;
                        String key = null;
                        String value = null;
                        // XmlPullParser event types: 1 is END_DOCUMENT, 2 is START_TAG, 3 is
                        // END_TAG and 4 is TEXT.
                        for (; eventType != 1; eventType = xmlParser.next()) {
                            if (eventType == 2) {
                                tag = xmlParser.getName();
                            } else if (eventType == 3) {
                                if (xmlParser.getName().equals("entry")) {
                                    if (key != null && value != null) {
                                        defaults.put(key, value);
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }
                                    // Cleared after every entry, so a missing key or value is
                                    // never taken from the previous entry.
                                    key = null;
                                    value = null;
                                }
                                // The tag is cleared at each end tag, so text between elements is
                                // not read as a key or value.
                                tag = null;
                            } else if (eventType == 4 && tag != null) {
                                // 106079 is the hash of "key", 111972721 the hash of "value"
                                int hashCode = tag.hashCode();
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721 && tag.equals("value")) {
                                        value = xmlParser.getText();
                                        continue;
                                    }
                                } else if (tag.equals("key")) {
                                    key = xmlParser.getText();
                                    continue;
                                }
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                }
                applyDefaults: {
                    lb.c_2 container;
                    try {
                        z00 builder = lb.c_2.c();
                        builder.b = new JSONObject(defaults);
                        container = builder.a();
                    } catch (JSONException e2) {
                        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
                        // If the map cannot be converted, the defaults are dropped, but the
                        // settings below are still applied.
                        Tasks.e(null);
                        break applyDefaults;
                    }
                    Task task = remoteConfig.f.d(container);
                    MultiCallbackHandler handler = new MultiCallbackHandler(26);
                    task.l(fa.i.INSTANCE, handler);
                }
                iz settingsBuilder = new iz();
                int[] ignored = lb.f_2.k;
                settingsBuilder.X = 7200L;
                iz settings = new iz();
                settings.X = settingsBuilder.X;
                Executor executor = remoteConfig.c;
                // Runs on the remote config executor without waiting, so the instance is returned
                // before the settings take effect.
                Tasks.c(new kb.a_2(0, remoteConfig, settings), executor);
                return remoteConfig;
            }
            case 1:
                return ic.t_2.a;
            case 2:
                // nextInt gives 0 to 2147418111; adding 65536 gives 65536 to 2147483647, which
                // never overflows.
                return xc.d_2.Y.a().nextInt(2147418112) + 65536;
            case 3: {
                rd.g_2 structureKind2 = rd.g_2.f;
                rd.d_2[] kind2 = new rd.d_2[0];
                if (cd.i.W("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (structureKind2.equals(rd.g_2.c)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                m6.g_2 builder = new m6.g_2("kotlin.Unit");
                return new rd.e_2("kotlin.Unit", structureKind2, ((ArrayList) builder.Y).size(), jc.g_2.G(kind2), builder);
            }
            default:
                return j0_2.b(new ArrayList<>(0));
        }
    }

    /**
     * The second argument is ignored.
     */
    public DialogParams(int type, Object obj) {
        this.type = type;
    }
}
