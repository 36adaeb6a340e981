/*
 * Robolectric tests for the media screens, fed by a fake MediaStore provider that serves path and
 * name rows. Because the screens fill their lists asynchronously, the tests poll until each list
 * holds the expected rows before tapping. The video and picture grids open a player or a
 * full-screen preview, and the storage-access flow leads to the all-files settings page. The audio
 * list toggles, switches and stops a MediaPlayer that is watched through its shadow.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The MediaStore: rows of (path, name) for each content uri. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Shared by every provider instance and every test, which is why mediaStore() clears it;
         * it is keyed by the exact content uri the screen queries.
         */
        static final Map<Uri, List<Object[]>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows come back in insertion order, and selection, args and sort order are ignored.
            // MatrixCursor.addRow throws unless the projection has exactly two columns, so callers
            // must ask for path, then name.
            MatrixCursor cursor = new MatrixCursor(projection);
            // An unknown uri yields an empty cursor, not null.
            for (Object[] row : rows.getOrDefault(uri, new ArrayList<>())) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: inserts return null, and deletes and updates change
            // nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void add(Uri uri, String path) {
        // The name column is the file's last path part, for example /sdcard/DCIM/b.mp4 gives
        // b.mp4.
        FakeMediaStore.rows.computeIfAbsent(uri, u -> new ArrayList<>()).add(new Object[]{path, new File(path).getName()});
    }

    /** Waits for MediaPicker's thread to hand the items over. */
    private static void waitUntil(BooleanSupplier loaded) throws InterruptedException {
        // Runs up to 100 rounds of 20 ms, about 2 s, idling the main looper so posted results
        // reach the views; the final assert fails the test if the condition never held.
        for (int i = 0; i < 100 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loaded.getAsBoolean());
    }

    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        // Counts attached child views, so it assumes all rows fit on screen.
        waitUntil(() -> list.getChildCount() == count);
    }

    @Before
    public void mediaStore() {
        FakeMediaStore.rows.clear();
        // Registering under MediaStore.AUTHORITY routes the screens' MediaStore queries to the
        // fake.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Environment.isExternalStorageManager() asks about the first external storage.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    private ActivityController<MyVideoActivity> open(int type) {
        // Launches through the screen's own launch helper from a blank activity and then replays
        // the intent it started, so MyVideoActivity gets the same extras. Type 0 opens videos and
        // type 1 opens pictures, as the titles below show.
        Activity tab = Robolectric.setupActivity(Activity.class);
        MyVideoActivity.Companion.launch(tab, type);
        return Robolectric.buildActivity(MyVideoActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity, int topbar) {
        // The title is the first child of the given top-bar group.
        return ((TextView) ((ViewGroup) activity.findViewById(topbar)).getChildAt(0)).getText().toString();
    }

    private static void tap(View view) {
        // Idling after the click runs the work the click posted before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myVideosShowInTwoColumnsAndATapPlaysOneAfterTheAd() throws Exception {
        // Grants storage access so the screen lists media instead of showing its empty view.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/a.mp4");
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/b.mp4");
        MyVideoActivity screen = open(0).get();
        assertEquals("我的视频", title(screen, R.id.topBar));
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        waitFor(grid, 2);
        assertEquals(2, grid.getColumnCount());
        // b.mp4 is child 1 because rows keep the order they were added in.
        assertEquals("b.mp4", text(grid.getChildAt(1), R.id.name));

        tap(grid.getChildAt(1));
        // The tap starts SimplePlayer; building it from the captured intent shows which title and
        // file were passed.
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("b.mp4", title(player, R.id.topbar));
        assertEquals("/sdcard/DCIM/b.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void myPicturesShowAndATapShowsThePictureFullScreenAfterTheAd() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 37 by 21 PNG on disk lets the preview decode an actual image, so its intrinsic
        // width can be checked.
        File picture = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(37, 21, BufferedImage.TYPE_INT_RGB), "png", picture);
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.getPath());
        MyVideoActivity screen = open(1).get();
        assertEquals("我的图片", title(screen, R.id.topBar));
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        waitFor(grid, 1);
        assertEquals(picture.getName(), text(grid.getChildAt(0), R.id.name));

        tap(grid.getChildAt(0));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview dialog's content frame holds the image as its first child.
        ImageView image = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(37, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void withoutStorageAccessTheEmptyViewAsksForItAndGrantingLoadsTheList() throws Exception {
        // All-files access follows the permission, as it does until the user changes it in settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // No storage permission is granted in this test, so loading ends in the empty view.
        ActivityController<MyVideoActivity> controller = open(0);
        MyVideoActivity screen = controller.get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> screen.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        View emptyView = screen.findViewById(R.id.emptyView);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("未授予访问存储权限，无法访问本地视频和图片！",
                ((TextView) ((ViewGroup) emptyView).getChildAt(1)).getText().toString());
        Button authorize = (Button) ((ViewGroup) emptyView).getChildAt(3);
        assertEquals("去授权", authorize.getText().toString());

        tap(authorize);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
        // Adding a row and granting access, then pausing and resuming, checks that resume reloads
        // the list and hides the empty view.
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/a.mp4");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller.pause().resume();
        waitFor(grid, 1);
        assertEquals(View.GONE, emptyView.getVisibility());
    }

    private static View play(RecyclerView list, int row) {
        // Returns the row as it stands after the tap and the idle that follows.
        View button = list.getChildAt(row).findViewById(R.id.play);
        tap(button);
        return list.getChildAt(row);
    }

    private static int highlighted(RecyclerView list) {
        // A row counts as highlighted when its background is a non-transparent color; the first
        // such row is returned, or -1 when there is none.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) list.getChildAt(i).getBackground()).getColor() != Color.TRANSPARENT) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void myAudioPlaysPausesSwitchesAndStops() throws Exception {
        // There are three rows, but only a and b get media info, each 1000 ms long with no
        // preparation delay; broken has none, so the shadow player cannot play it.
        for (String name : new String[]{"a", "b", "broken"}) {
            add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/sdcard/Music/" + name + ".mp3");
        }
        for (String name : new String[]{"a", "b"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/" + name + ".mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ActivityController<MoreMediaActivity> controller = Robolectric.buildActivity(MoreMediaActivity.class).setup();
        MoreMediaActivity screen = controller.get();
        // The screen's private player is read by reflection so its state can be checked through
        // the shadow.
        MediaPlayer player = ReflectionHelpers.getField(screen, "mediaPlayer");
        assertEquals("我的音频", title(screen, R.id.topbar));
        RecyclerView list = screen.findViewById(R.id.list1);
        waitFor(list, 3);

        play(list, 0);
        assertTrue(player.isPlaying());
        assertEquals(0, highlighted(list));
        // Tapping the playing row again pauses it and clears the highlight.
        play(list, 0);
        assertFalse(player.isPlaying());
        assertEquals(-1, highlighted(list));
        // Restarts a and then switches to b: the same player now plays b's file, and only b's row
        // is highlighted.
        play(list, 0);
        play(list, 1);
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource("/sdcard/Music/b.mp3"), shadowOf(player).getDataSource());
        assertEquals(1, highlighted(list));
        // Two seconds outlast b's 1000 ms, so playback completes and the highlight is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1, highlighted(list));

        // The row without media info fails and shows the failure toast.
        play(list, 2);
        assertEquals("播放失败！", ShadowToast.getTextOfLatestToast());
        play(list, 0);
        // Pausing the screen stops playback and clears the highlight; destroying it releases the
        // player, which the shadow then reports as END.
        controller.pause();
        assertFalse(player.isPlaying());
        assertEquals(-1, highlighted(list));
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
