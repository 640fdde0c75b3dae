/*
 * Drives HelpFeedbackActivity under Robolectric the way a caller would: a host activity asks the
 * screen to start itself by type, and the queued intent is then built into a live screen. Type 1
 * gives the help centre with expandable problem groups, and type 2 gives the feedback form. The
 * form test relies on a stub server started first. It polls the main looper until the form's text
 * appears, then walks the photo grid through the note dialog and an album result. texts and shows
 * flatten a view tree's text so that these polling loops can check for a message.
 */
package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import run.OnScreen;
import stubserver.StubServer;

/**
 * The help screen, started as the account page starts it, by type. The feedback form: its problem types come from
 * a request whose path is hidden in the code, so the server refuses it and the form says so; with no type ticked the
 * form refuses to send; a picture picked from the album (after the permission note) joins the form's grid.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest {

    /**
     * A throwaway host gives start() a real Context. The intent it queued is read back from the
     * host's shadow and must exist, and only then is the screen taken through its full lifecycle.
     */
    private static HelpFeedbackActivity open(int type) {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HelpFeedbackActivity.start(caller, type);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class, started).setup().get();
        // Idling runs the work posted during setup, such as adapter fills, before callers look up
        // views.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Depth-first and in tree order, the root itself included; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void helpCentreListsTheShippedProblemGroups() {
        HelpFeedbackActivity screen = open(1);
        assertEquals("常见问题", ((CommonTitleBar) screen.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        ViewPager pager = screen.findViewById(R.id.view_pager_help);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("帮助中心", pager.getAdapter().getPageTitle(0).toString());
        ExpandableListView list = screen.findViewById(R.id.problem_list_view);
        assertNotNull("the problem list is not shown", list);
        // The adapter reports three groups, but only two of their titles are checked by text.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        OnScreen.assertTextOnScreen(list, "账号");
        OnScreen.assertTextOnScreen(list, "钱包");

        // a group opens to its questions, each answer below its question
        list.expandGroup(0);
        // Idling lets the expanded group's child rows be laid out before they are looked up.
        ShadowLooper.idleMainLooper();
        // findViewById returns the first match in the tree, so both views come from the same,
        // first child row.
        TextView question = list.findViewById(R.id.child_title);
        TextView answer = list.findViewById(R.id.child_desc);
        assertNotNull("the opened group shows no question", question);
        assertTrue(question.getText().length() > 0 && answer.getText().length() > 0);
        OnScreen.assertOnScreen(question);
        OnScreen.assertOnScreen(answer);
        int[] q = new int[2];
        int[] a = new int[2];
        question.getLocationOnScreen(q);
        answer.getLocationOnScreen(a);
        // The answer's top must be at or past the question's bottom: a question at y 200 with
        // height 40 needs the answer at y 240 or lower.
        assertTrue("the answer is not below its question", a[1] >= q[1] + question.getHeight());
    }

    @Test
    public void feedbackTypeShowsTheReportPage() {
        // This is the same activity, but type 2 switches both the title and the single page to
        // feedback.
        HelpFeedbackActivity screen = open(2);
        assertEquals("意见反馈", ((CommonTitleBar) screen.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        ViewPager pager = screen.findViewById(R.id.view_pager_help);
        assertEquals("意见反馈", pager.getAdapter().getPageTitle(0).toString());
        assertNotNull("the feedback form is not shown", screen.findViewById(R.id.report_submit));
    }

    /**
     * The match is by prefix, so a message with more text after it still counts.
     */
    private static boolean shows(View view, String prefix) {
        List<String> shown = new ArrayList<>();
        texts(view, shown);
        for (String text : shown) if (text.startsWith(prefix)) return true;
        return false;
    }

    @Test
    public void feedbackFormChecksTheTypeAndTakesAPicture() throws Exception {
        // The server must be running before the screen opens, because the form's type request goes
        // out during setup.
        StubServer.start();
        HelpFeedbackActivity screen = open(2);
        View placeholder = screen.findViewById(R.id.report_placeholder);
        // This allows at most 250 rounds 20 ms apart, about five seconds, with each idle
        // delivering any answer posted to the main thread.
        for (int i = 0; i < 250 && !shows(placeholder, "未知接口"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(placeholder, "未知接口");

        ((TextView) screen.findViewById(R.id.report_edit)).setText("The score froze");
        // No type is ticked, so submit stops at the type check and shows a toast.
        screen.findViewById(R.id.report_submit).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        // the grid holds only the add tile; tapping it shows the permission note, allowing opens the album
        RecyclerView photos = screen.findViewById(R.id.report_photo_list);
        // A count of one means only the add tile is shown.
        assertEquals(1, photos.getAdapter().getItemCount());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        photos.getChildAt(0).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue("no permission note", note instanceof AlertDialog && note.isShowing());
        ((AlertDialog) note).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The record's intent is kept because receiveResult must be handed the same intent to
        // match the pending request.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());

        // Only a file URI that exists is needed here; its content is just a few header bytes.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        // The grid grows from 1 to 2: the picked picture plus the add tile.
        assertEquals(2, photos.getAdapter().getItemCount());
        assertFalse(screen.isFinishing());
    }
}
