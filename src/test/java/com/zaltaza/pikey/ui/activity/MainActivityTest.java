/*
 * Drives MainActivity under Robolectric against a local IdentityServer started once for the class.
 * Each test stores login state in "user_info", starts the activity with its two extras and taps a
 * row of the choice screen. It then checks the fragment left in frag_container, a started activity
 * or the latest toast. Fragment commits and AsyncTask results wait on the main looper, so shown
 * idles it before every lookup.
 */
package com.zaltaza.pikey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltaza.pikey.R;
import com.zaltaza.pikey.baidufp.OfflineFaceLivenessActivity;
import com.zaltaza.pikey.ui.fragment.*;
import com.zaltaza.pikey.utils.HideDataUtil;
import com.zaltaza.pikey.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.IdentityServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The port must match the baseurl setting, which the complaint test expects to point at
        // localhost:8089.
        IdentityServer.start(8089);
    }

    private static SharedPreferences.Editor userInfo() {
        // Mode 0 is MODE_PRIVATE, and the name is the one AppDataUtils and SPUtils read; callers
        // commit so the write is done before the next start.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit();
    }

    private static MainActivity start(int type, boolean isComeFromSecurityCenter) {
        Intent intent = new Intent().putExtra("type", type).putExtra("isComeFromSecurityCenter", isComeFromSecurityCenter);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment shown(MainActivity activity) {
        // Runs queued main-thread work: pending fragment commits and any AsyncTask onPostExecute
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    private static Fragment tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shown(activity);
    }

    @Test
    public void opensTheScreenWithItsTitle() {
        MainActivity activity = start(0, false);
        // Child 1 is the title because the stub top bar inserts each left button before it: one
        // back button at index 0 moves the title to 1.
        assertEquals("Verify your identity", ((TextView) ((ViewGroup) activity.findViewById(R.id.topbar)).getChildAt(1)).getText());
        assertEquals(View.GONE, activity.findViewById(R.id.contentLayout_by_face).getVisibility());
    }

    @Test
    public void backButtonFinishesTheActivity() {
        MainActivity activity = start(0, false);
        // The stub top bar gives each left button the viewId passed to addLeftImageButton, which
        // is how this id finds it.
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInRowsShowMaskedPhoneAndEmailOrGoWithoutThem() {
        // hidePhoneNo with count 4 turns indices 3 to 6 of 13812345678 into stars, giving
        // 138****5678.
        userInfo().putString("token", "t").putString("mobile", "13812345678").putString("email", "zhangsan@example.com").commit();
        MainActivity activity = start(0, false);
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_phone)).getText());
        assertEquals("zh****@example.com", ((TextView) activity.findViewById(R.id.tv_email)).getText());

        userInfo().remove("mobile").remove("email").commit();
        activity = start(0, false);
        assertEquals(View.GONE, activity.findViewById(R.id.contentLayout_by_phone).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.contentLayout_by_email).getVisibility());
    }

    @Test
    public void maskingKeepsTheFirstThreeDigitsAndTwoCharactersOfTheName() {
        // 13812 has only five characters, so only indices 3 and 4 become stars; a text without @
        // comes back unchanged.
        assertEquals("138**", HideDataUtil.hidePhoneNo("13812", 4));
        assertEquals("no-email", HideDataUtil.hideEmail("no-email"));
    }

    @Test
    public void phoneRowOpensRecoveryInModeOneAndOldPhoneCheckOtherwise() {
        MainActivity activity = start(1, true);
        Fragment next = tap(activity, R.id.contentLayout_by_phone);
        assertTrue(next instanceof GetPwdBackFragment);
        assertTrue(next.getArguments().getBoolean("isComeFromSecurityCenter"));
        // One back-stack entry shows this step was committed with addToBackStack, so back returns
        // to the choice screen.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        assertTrue(tap(start(0, false), R.id.contentLayout_by_phone) instanceof VerifyOldPhoneFragment);
    }

    @Test
    public void emailRowOpensValidationByLogin() {
        assertTrue(tap(start(0, false), R.id.contentLayout_by_email) instanceof ValidationEmailNotLoginFragment);

        userInfo().putString("token", "t").putString("email", "zhangsan@example.com").commit();
        Fragment next = tap(start(2, false), R.id.contentLayout_by_email);
        assertEquals(2, next.getArguments().getInt("type"));
        // The fragment receives the stored address unmasked, not the masked text the row shows.
        assertEquals("zhangsan@example.com", next.getArguments().getString("email"));
    }

    @Test
    public void faceRowInModeOneOpensRecoveryByFace() {
        Fragment next = tap(start(1, false), R.id.contentLayout_by_face);
        assertTrue(next instanceof GetPwdBackFragment);
        // The fragment's arguments hold type 2, even though the activity ran in mode 1.
        assertEquals(2, next.getArguments().getInt("type"));
    }

    @Test
    public void complaintLinkLoadsTheAppealPageUnderTheServer() {
        MainActivity activity = start(0, false);
        tap(activity, R.id.go_to_complaint);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The relative appeal.html was joined to baseurl by getDynamicUrl, while an absolute
        // address passes through untouched.
        assertEquals("http://localhost:8089/appeal.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://example.com/a", Utils.getDynamicUrl("https://example.com/a"));
    }

    @Test
    public void faceVerificationEndsInBindPhone() throws Exception {
        userInfo().putString("token", "t").putInt("authstate", 1).putString("mobile", "13812345678").commit();
        // Granted in advance so the tap starts the liveness activity instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // AsyncTask work now runs inline on the calling thread; only onPostExecute still waits for
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = start(0, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentLayout_by_face).getVisibility());
        ShadowActivity shadow = shadowOf(activity);
        tap(activity, R.id.contentLayout_by_face);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();

        // The stub liveness activity writes a 64 by 64 JPEG and returns RESULT_OK with its path
        // under bestimage_path.
        Activity liveness = Robolectric.buildActivity(OfflineFaceLivenessActivity.class, started.intent).setup().get();
        // Hands that result back as if the camera had returned it; the server replies that follow
        // arrive once shown idles the looper.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, shadowOf(liveness).getResultIntent());
        Fragment next = shown(activity);
        assertTrue(next instanceof BindPhoneFragment);
        assertEquals(1, next.getArguments().getInt("isFaceType"));
    }

    @Test
    public void faceVerificationStopsWithAReason() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = start(0, false);
        tap(activity, R.id.contentLayout_by_face);
        assertEquals("Identity not certified", getTextOfLatestToast());

        // With isregface set, the tap goes on to ask for the camera permission, which this test
        // has not granted.
        userInfo().putBoolean("isregface", true).commit();
        tap(activity, R.id.contentLayout_by_face);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, so this result reports a refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals("Camera permission needed", getTextOfLatestToast());

        // The latest toast is still the permission one, so a cancelled result adds no other text.
        shown(activity).onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("Camera permission needed", getTextOfLatestToast());

        shown(activity).onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", ""));
        assertEquals("No face image captured", getTextOfLatestToast());

        File image = new File(activity.getCacheDir(), "face.jpg");
        // One byte is enough, since the server rejects only an empty body.
        new FileOutputStream(image).write(1);
        shown(activity).onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", image.getPath()));
        // The call on the line above idled the looper before onActivityResult ran, so this second
        // idle delivers the posted onPostExecute.
        shown(activity);
        // The node code sent was not among those this server issued, so its 400 text reaches
        // onFail and becomes the latest toast.
        assertEquals("Unknown node code", getTextOfLatestToast());
    }
}
