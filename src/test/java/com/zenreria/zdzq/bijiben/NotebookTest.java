/*
 * Exercises the notebook under Robolectric: BiJiBenActivity saves a note into the SQLite table
 * tb_bijiben and then opens BiJiBenCunChuActivity, which lists every row and deletes one after a
 * confirm dialog. The helpers reach the database through NoteDbHelper, and the checks hold only if
 * the screens use that same application database. Each test relies on the table starting empty, as
 * the zero count in the first test and the exact counts elsewhere show. Every tap drains the main
 * looper before it returns, so dialogs, toasts and started intents exist by the time the test
 * looks for them.
 */
package com.zenreria.zdzq.bijiben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.zdzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotebookTest {

    /**
     * A new helper on each call, so no connection is held between the steps of a test.
     */
    private static SQLiteDatabase db() {
        return new NoteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static void insert(String title, String content) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        // A fixed date, so the list test can compare the time column exactly without setting the
        // clock.
        values.put("mtime", "2026/1/2");
        db().insert("tb_bijiben", null, values);
    }

    private static int count() {
        // try-with-resources closes the cursor, and getCount counts every row of tb_bijiben.
        try (Cursor c = db().rawQuery("select * from tb_bijiben", null)) {
            return c.getCount();
        }
    }

    private static void click(int id, android.app.Activity activity) {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        view.performClick();
        // Runs everything posted to the main looper, so the click's follow-up work, such as
        // showing a dialog or starting an activity, is done before the test checks it or taps
        // again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(int button) {
        // A dialog must already be showing; this taps the given button of the latest one, for
        // example DialogInterface.BUTTON_POSITIVE.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    @Test
    public void savingStoresTheNoteWithTodaysDateClearsTheFormAndOpensTheList() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 5, 10, 0);
        // Fixes Robolectric's clock at 5 March 2026 so the saved mtime is known in advance; the
        // expected '2026/3/5' shows that month and day are written without leading zeros.
        SystemClock.setCurrentTimeMillis(day.getTimeInMillis());
        BiJiBenActivity activity = Robolectric.setupActivity(BiJiBenActivity.class);
        // With both fields empty, the save only shows a toast and writes no row.
        click(R.id.btn_save, activity);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count());

        activity.edit_title.setText("购物");
        // The spaces around the content check that it is stored trimmed, as the expected '牛奶'
        // below shows.
        activity.edit_content.setText(" 牛奶 ");
        click(R.id.btn_save, activity);

        try (Cursor c = db().rawQuery("select title, content, mtime from tb_bijiben", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("购物", c.getString(0));
            assertEquals("牛奶", c.getString(1));
            assertEquals("2026/3/5", c.getString(2));
        }
        assertEquals("", activity.edit_title.getText().toString());
        assertEquals("", activity.edit_content.getText().toString());
        // Saving also starts the list screen, and getNextStartedActivity returns the intent that
        // Robolectric recorded.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BiJiBenCunChuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theListShowsEveryStoredNote() {
        insert("a", "first");
        // '007' and '1.50' check that title and content are shown as the stored text, with their
        // zeros kept.
        insert("007", "1.50");
        BiJiBenActivity editor = Robolectric.setupActivity(BiJiBenActivity.class);
        // The list is opened through the editor's button, so the intent under test is the one the
        // app builds.
        click(R.id.bt_bjb, editor);
        Intent open = shadowOf(editor).getNextStartedActivity();
        BiJiBenCunChuActivity list = Robolectric.buildActivity(BiJiBenCunChuActivity.class, open).setup().get();

        assertEquals(2, list.recy_view.getChildCount());
        // Child 1 is the second note inserted, so the rows keep insertion order.
        ViewGroup row = (ViewGroup) list.recy_view.getChildAt(1);
        assertEquals("007", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("1.50", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertEquals("2026/1/2", ((TextView) row.findViewById(R.id.item_time)).getText().toString());
    }

    @Test
    public void deletingAsksFirstAndLaterRowsDeleteTheirOwnNote() {
        insert("a", "1");
        insert("b", "2");
        insert("c", "3");
        // Two rows share a title but not their content, so the rows left after each delete can be
        // told apart.
        insert("a", "4");
        BiJiBenCunChuActivity list = Robolectric.setupActivity(BiJiBenCunChuActivity.class);

        tap(list.recy_view.getChildAt(0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除吗？", shadowOf(dialog).getMessage().toString());
        // Cancelling the dialog must leave all four rows in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, count());

        // Only this note goes, not the other one titled "a".
        tap(list.recy_view.getChildAt(0));
        answer(DialogInterface.BUTTON_POSITIVE);
        // One row leaves both the screen and the table, so 4 becomes 3.
        assertEquals(3, list.recy_view.getChildCount());
        assertEquals(3, count());

        // The row that was third is now second and must delete note "c", not a stale position.
        tap(list.recy_view.getChildAt(1));
        // After confirming, only b/2 and a/4 remain, and the cursor below reads them in table
        // order.
        answer(DialogInterface.BUTTON_POSITIVE);
        try (Cursor c = db().rawQuery("select title, content from tb_bijiben", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("b", c.getString(0));
            assertTrue(c.moveToNext());
            assertEquals("4", c.getString(1));
            assertEquals(2, c.getCount());
        }
        assertEquals(2, list.recy_view.getChildCount());
    }
}
