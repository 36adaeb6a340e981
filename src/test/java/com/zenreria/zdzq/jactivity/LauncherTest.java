/*
 * Drives MainActivity, and the screens it leads to, under Robolectric. tap clicks a view, drains
 * the main looper and pops the next started intent, so each check sees only what that click
 * started; opened reduces this to a class name or null. Permission-gated buttons are checked step
 * by step: the tap starts nothing and shows a dialog, confirm taps OK, the permission is granted
 * through the shadow application, and a pause and resume of the kept controller then starts the
 * screen. visibleAgain makes the current tab report itself visible again through reflection, to
 * check that no earlier launch is repeated.
 */
package com.zenreria.zdzq.jactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.AboutActivity;
import com.zenreria.zdzq.activty.FeedbackActivity;
import com.zenreria.zdzq.activty.GradienterActivity;
import com.zenreria.zdzq.activty.MagnifierActivity;
import com.zenreria.zdzq.activty.MoreMediaActivity;
import com.zenreria.zdzq.activty.MyVideoActivity;
import com.zenreria.zdzq.activty.PrivacyActivity;
import com.zenreria.zdzq.activty.RuanJianXinXiXiActivity;
import com.zenreria.zdzq.activty.ScreenDetectionActivity;
import com.zenreria.zdzq.activty.ShouDianTongActivity;
import com.zenreria.zdzq.activty.WangLuoXinXiActivity;
import com.zenreria.zdzq.activty.YingJianXinXiActivity;
import com.zenreria.zdzq.bijiben.BiJiBenActivity;
import com.zenreria.zdzq.fragment2.JTab2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Robolectric's application for the running test, used to grant permissions and to reach
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, or gives null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(Activity activity, int id) {
        Intent next = tap(activity, id);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The tab becomes visible again without a new tap. */
    private static Intent visibleAgain(Activity activity) {
        // Looks up the fragment in R.id.container and calls onFragmentVisible on it by name;
        // ReflectionHelpers throws if the fragment has no such method.
        ReflectionHelpers.callInstanceMethod(activity.getFragmentManager().findFragmentById(R.id.container), "onFragmentVisible");
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void confirm() {
        // Assumes a dialog was just shown and taps its OK button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void startShowsInternalStorageUse() {
        // ShadowStatFs uses 4096-byte blocks, so 1,048,576 blocks make 4 GB in total and 262,144
        // available blocks make 1 GB. The expected 3.0GB used and 75% show that used space is
        // total minus available blocks, not minus free blocks, which are 0 here.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024 * 1024, 0, 256 * 1024);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("总共：4.0GB", ((TextView) main.findViewById(R.id.tv_sy_1)).getText().toString());
        assertEquals("已用：3.0GB", ((TextView) main.findViewById(R.id.tv_sy_2)).getText().toString());
        assertEquals("75%", ((TextView) main.findViewById(R.id.tv_sy_3)).getText().toString());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndNetworkWaitsForPermissions() {
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(YingJianXinXiActivity.class.getName(), opened(main, R.id.bt_sy_1));
        assertEquals(RuanJianXinXiXiActivity.class.getName(), opened(main, R.id.bt_sy_2));
        assertEquals(ScreenDetectionActivity.class.getName(), opened(main, R.id.bt_sy4_3));
        // Coming back to the home tab must not repeat the last launch.
        assertNull(visibleAgain(main));

        // The network screen needs phone-state and location permissions; without them, the tap
        // starts nothing and a dialog asks first.
        assertNull(opened(main, R.id.bt_sy4_1));
        confirm();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The screen opens on resume once the permissions are held. It is the next intent, so
        // confirming the dialog started no activity itself.
        controller.pause().resume();
        assertEquals(WangLuoXinXiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolsButtonsOpenTheirScreensAndAudioWaitsForStorageAccess() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Switches to the tools tab, whose buttons are then found in the same activity.
        tap(main, R.id.tab_tools);
        assertEquals(ShouDianTongActivity.class.getName(), opened(main, R.id.bt_gjx_1));
        // Coming back to the tools tab must not relaunch ShouDianTongActivity.
        assertNull(visibleAgain(main));
        assertEquals(BiJiBenActivity.class.getName(), opened(main, R.id.bt_gjx_2));
        assertEquals(MagnifierActivity.class.getName(), opened(main, R.id.bt_gjx_4));
        assertEquals(GradienterActivity.class.getName(), opened(main, R.id.bt_gjx_3));
        Intent videos = tap(main, R.id.bt_gjx2);
        assertEquals(MyVideoActivity.class.getName(), videos.getComponent().getClassName());
        // Both media buttons pass an int 'PicturePath' extra, 0 from bt_gjx2 and 1 from bt_gjx4;
        // -1 would mean the extra is missing.
        assertEquals(0, videos.getIntExtra("PicturePath", -1));
        assertEquals(1, tap(main, R.id.bt_gjx4).getIntExtra("PicturePath", -1));

        ShadowEnvironment.addExternalDir("sdcard");
        // With an external storage directory present and the all-files op at MODE_DEFAULT, access
        // falls back to the permission, which is not yet granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        assertNull(opened(main, R.id.bt_gjx3));
        confirm();
        // Confirming opens the system settings page for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        // Once the permission is granted, the pause and resume below lets MoreMediaActivity start.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller.pause().resume();
        assertEquals(MoreMediaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerTabOpens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.tab_2);
        // The second tab puts JTab2Fragment into R.id.container, and the presence of R.id.fl shows
        // its layout was inflated.
        assertEquals(JTab2Fragment.class, main.getFragmentManager().findFragmentById(R.id.container).getClass());
        assertNotNull(main.findViewById(R.id.fl));
    }

    @Test
    public void settingsSwitchIsKeptAndItsRowsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The top bar's right button opens SettingActivity from both the home tab and the tools
        // tab.
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.topbar_right_btn));
        tap(main, R.id.tab_tools);
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.topbar_right_btn));

        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        ImageView notice = settings.findViewById(R.id.qib_user_notice);
        // getCreatedFromResId tells which mipmap the drawable came from, so the switch starts in
        // the open state.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        tap(settings, R.id.qib_user_notice);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        // A fresh SettingActivity still shows the switch closed, so the choice is stored and not
        // merely held by the view.
        settings = Robolectric.setupActivity(SettingActivity.class);
        notice = settings.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());

        // The privacy row's intent carries type 0, and the policy row opens PrivacyActivity with
        // type 1.
        assertEquals(0, tap(settings, R.id.layoutPrivacy).getIntExtra("type", -1));
        Intent agreement = tap(settings, R.id.policy);
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
        assertEquals(AboutActivity.class.getName(), opened(settings, R.id.layoutAbout));
        assertEquals(FeedbackActivity.class.getName(), opened(settings, R.id.feedback));

        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        // Empty feedback starts nothing and shows a toast.
        assertNull(tap(feedback, R.id.btn_save));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("很好用");
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser intent does, and
        // the typed text travels as EXTRA_TEXT.
        Intent send = tap(feedback, R.id.btn_save).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
