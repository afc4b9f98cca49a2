package com.briletia.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import app.flashlight.FlashlightController;
import com.briletia.flashlight.ui.activity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: a tap toggles the torch and swaps the image. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Context app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void freshProcess() {
        Device.newProcess();
        app = RuntimeEnvironment.getApplication();
        com.google.firebase.FirebaseApp.initializeApp(app); // the manifest's FirebaseInitProvider
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private ImageView tap(int id) {
        widgets.getViewFor(id).findViewById(R.id.widget_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return widgets.getViewFor(id).findViewById(R.id.widget_image);
    }

    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void twoTapsTurnTheTorchOnThenOffWithTheMatchingImage() throws Exception {
        Device.withFlash();
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = widgets.getViewFor(id).findViewById(R.id.widget_image);
        assertEquals(R.drawable.innercircle_ipad, image(image));

        assertEquals(R.drawable.innercircle_light_ipad, image(tap(id)));
        assertTrue(Device.torchOn());

        assertEquals(R.drawable.innercircle_ipad, image(tap(id)));
        assertFalse(Device.torchOn());
    }

    @Test
    public void withoutAFlashATapOpensTheMainScreen() {
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        shadowOf(Looper.getMainLooper()).idle();
        tap(id);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(FlashlightController.torchEnabled);
    }

    @Test
    public void widgetAndMainScreenFollowEachOther() throws Exception {
        Device.withFlash();
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Device.torchOn()); // the first start turns the torch on
        main.pause(); // leaving the main screen redraws the widget
        assertEquals(R.drawable.innercircle_light_ipad, image(widgets.getViewFor(id).findViewById(R.id.widget_image)));

        main.resume();
        assertEquals(R.drawable.innercircle_ipad, image(tap(id)));
        assertFalse(Device.torchOn());
        assertFalse(main.get().findViewById(R.id.btnInnerCircle).isSelected());
    }
}
