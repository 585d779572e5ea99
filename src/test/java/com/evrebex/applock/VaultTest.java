/*
 * Robolectric tests for the image, video and document vaults, each reached from MainActivity. A
 * test writes files into the Download folder of external storage and clicks the vault's add
 * button. It answers the GET_CONTENT picker with those files, then checks that each file moved
 * into its hidden folder, appears in the grid in pick order, and has a row in
 * XYZLockerDatabaseHelper. It then opens a viewer for one item and deletes another through the
 * long-press delete bar. Helpers hold the shared steps: fromHome, file/pdf, pick, assertHidden,
 * deleteAt, hidden and started.
 */
package com.evrebex.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.activity.DocumentsHideActivity;
import com.evrebex.applock.activity.FileReaderActivity;
import com.evrebex.applock.activity.ImageHideActivity;
import com.evrebex.applock.activity.ImageViwerActivity;
import com.evrebex.applock.activity.MainActivity;
import com.evrebex.applock.activity.VideoHideActivity;
import com.evrebex.applock.activity.VideoPlayerActivity;
import com.evrebex.applock.Utils.Constant;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * Source folder for picked files; it sits under the external storage root, as the hidden
     * folders do.
     */
    private final File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
    /**
     * Opened on the test's application, so it reads the rows the vault activities wrote during the
     * same test.
     */
    private final XYZLockerDatabaseHelper db = new XYZLockerDatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Reaches a vault the way a user does, not by starting it directly.
     */
    private <T extends Activity> T fromHome(int entry, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(entry).performClick();
        // Null when the click starts nothing, which makes the next line fail with a
        // NullPointerException rather than an assertion.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the same intent that home sent, so any extras it carries reach the vault.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private File file(String name) throws Exception {
        downloads.mkdirs();
        File file = new File(downloads, name);
        // Three raw bytes: enough for a file to exist and be moved, but not a decodable image or
        // video.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /** Clicks the add button and answers the picker with the given files. */
    private void pick(Activity vault, int fab, String type, File... files) {
        vault.findViewById(fab).performClick();
        // Takes the startActivityForResult request that the add button made; its intent is needed
        // to route the answer back.
        Intent picker = shadowOf(vault).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        Intent data = new Intent();
        // One file travels as the intent's data; two or more travel as ClipData, with the first as
        // a raw-URI item and the rest appended. Tests with one and with two files exercise both
        // paths.
        if (files.length == 1) {
            data.setData(Uri.fromFile(files[0]));
        } else {
            ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            data.setClipData(clip);
        }
        // Delivers RESULT_OK with the data to the vault's onActivityResult, as the picker would.
        shadowOf(vault).receiveResult(picker, Activity.RESULT_OK, data);
    }

    /** Asserts each picked file left its place for the hidden folder, and the grid lists them. */
    private GridView assertHidden(Activity vault, int grid, int name, String folder, File... picked) {
        GridView gridView = vault.findViewById(grid);
        // The grid holds exactly the picked files, so nothing was listed twice or left out.
        assertEquals(picked.length, gridView.getAdapter().getCount());
        for (int i = 0; i < picked.length; i++) {
            // The source is gone and the hidden copy exists, so the file was moved rather than
            // copied.
            assertFalse(picked[i].exists());
            assertTrue(hidden(folder, picked[i].getName()).exists());
            // Row i must carry the name of picked[i], so the grid keeps pick order.
            View row = gridView.getAdapter().getView(i, null, gridView);
            assertEquals(picked[i].getName(), ((TextView) row.findViewById(name)).getText().toString());
        }
        return gridView;
    }

    private void deleteAt(Activity vault, GridView grid, int position, int deleteButton) {
        // The listener is called directly with a null view; only the position selects the item.
        // The long press shows the delete bar, whose button is clicked next.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, 0);
        vault.findViewById(deleteButton).performClick();
    }

    /**
     * Hidden folders are paths under the external storage root named by Constant values.
     */
    private File hidden(String folder, String name) {
        return new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
    }

    /**
     * Pops the next started intent, so each call consumes one start.
     */
    private Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void imageVault() throws Exception {
        ImageHideActivity vault = fromHome(R.id.homeImages, ImageHideActivity.class);
        File a = file("a.png"), b = file("b.png");
        // b is overwritten with a real 8x8 PNG because the viewer page for b is checked for a
        // drawable; a stays three raw bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", b);
        pick(vault, R.id.imageFab, "image/*", a, b);
        GridView grid = assertHidden(vault, R.id.imageGrid, R.id.imgName, Constant.Hide_Images, a, b);
        assertEquals(2, db.getImagesList().size());

        // Position 1 is b.png; the viewer must open on that same index.
        grid.performItemClick(null, 1, 0);
        ImageViwerActivity viewer = Robolectric.buildActivity(ImageViwerActivity.class, started(vault)).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // ViewPager keeps neighbouring pages as children as well, so the page on screen is the
        // child whose left edge equals the pager's scroll offset.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        assertEquals("b.png", ((TextView) page.findViewById(R.id.imageName)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.full_image_view)).getDrawable());
        // Sharing from the viewer starts a chooser.
        page.findViewById(R.id.shareImage).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started(viewer).getAction());

        // Deletes b at position 1. The checks that follow confirm a.png survives, one row and one
        // grid item remain, and the delete bar is hidden again.
        deleteAt(vault, grid, 1, R.id.DeleteFromDeviceImage);
        assertFalse(hidden(Constant.Hide_Images, "b.png").exists());
        assertTrue(hidden(Constant.Hide_Images, "a.png").exists());
        assertEquals(1, db.getImagesList().size());
        assertEquals("a.png", db.getImagesList().get(0).getIMGname());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, vault.findViewById(R.id.DeleteImageLayout).getVisibility());
    }

    @Test
    public void videoVault() throws Exception {
        VideoHideActivity vault = fromHome(R.id.homeVideos, VideoHideActivity.class);
        File a = file("a.mp4"), b = file("b.mp4");
        pick(vault, R.id.videoFab, "video/*", a, b);
        GridView grid = assertHidden(vault, R.id.videoGrid, R.id.nameTV, Constant.Videos, a, b);
        assertEquals(2, db.getVideoList().size());

        // Tapping position 0 starts the player with the index, title and URI of a.mp4 as extras.
        grid.performItemClick(null, 0, 0);
        Intent play = started(vault);
        assertEquals(0, play.getIntExtra("video_countre", -1));
        assertEquals("a.mp4", play.getStringExtra("video_title"));
        String uri = play.getStringExtra("video_URL");
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it. Here the duration is 60000 ms, with no preparation delay; 60000 ms is the "01:00"
        // checked below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        final MediaPlayer[] last = new MediaPlayer[1];
        final int[] made = {0};
        // Counts every MediaPlayer created and keeps the latest, so the test can assert that
        // exactly one player exists and can query its state.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            last[0] = created;
            made[0]++;
        });
        ActivityController<VideoPlayerActivity> shown = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        VideoPlayerActivity player = shown.get();
        // The test calls the surface callback itself with the SurfaceView's holder, then idles the
        // looper so playback starts.
        player.surfaceCreated(((SurfaceView) player.findViewById(R.id.play_video)).getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one player, the one that plays", 1, made[0]);
        assertEquals("a.mp4", ((TextView) player.findViewById(R.id.top_title)).getText().toString());
        assertEquals("01:00", ((TextView) player.findViewById(R.id.bottom_time)).getText().toString());
        assertTrue(last[0].isPlaying());

        View playing = player.findViewById(R.id.bottom_play), paused = player.findViewById(R.id.bottom_pause);
        // The play button pauses, then hides itself and shows the pause button; the pause button
        // resumes.
        playing.performClick();
        assertFalse(last[0].isPlaying());
        assertEquals(View.VISIBLE, paused.getVisibility());
        assertEquals(View.GONE, playing.getVisibility());

        // Seeking forward adds 10000 ms and seeking back removes it. For example, at 0 ms the
        // position goes to 10000 and then back to 0.
        int at = last[0].getCurrentPosition();
        player.findViewById(R.id.next_seek_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(at + 10000, last[0].getCurrentPosition());
        player.findViewById(R.id.back_seek_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(at, last[0].getCurrentPosition());

        paused.performClick();
        assertTrue(last[0].isPlaying());
        assertEquals(View.VISIBLE, playing.getVisibility());

        player.findViewById(R.id.shareVideo).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started(player).getAction());
        // The chooser covers the player and leaves its surface alive; back from it, play goes on.
        shown.pause().resume();
        paused.performClick();
        // Pausing and resuming the activity must reuse the existing player, so the count stays at
        // 1.
        assertEquals(1, made[0]);
        assertTrue(last[0].isPlaying());
        // From index 0, next asks for index 1, which is b.mp4.
        player.findViewById(R.id.nextVideo).performClick();
        Intent next = started(player);
        assertEquals(1, next.getIntExtra("video_countre", -1));
        assertEquals("b.mp4", next.getStringExtra("video_title"));
        // A second player built from the original intent starts at index 0. With two videos,
        // previous from there asks for index 1, the other end of the list.
        Activity again = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        again.findViewById(R.id.previousvideo).performClick();
        assertEquals(1, started(again).getIntExtra("video_countre", -1));

        // Deletes a.mp4 at position 0, leaving b.mp4 as the only row.
        deleteAt(vault, grid, 0, R.id.DeleteFromDeviceVideo);
        assertFalse(hidden(Constant.Videos, "a.mp4").exists());
        assertEquals(1, db.getVideoList().size());
        assertEquals("b.mp4", db.getVideoList().get(0).getName());
    }

    /**
     * Writes a blank PDF with the given page count through PDFBox, so the reader has real pages to
     * count.
     */
    private File pdf(String name, int pages) throws Exception {
        downloads.mkdirs();
        File file = new File(downloads, name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(file);
        }
        return file;
    }

    @Test
    public void documentVault() throws Exception {
        DocumentsHideActivity vault = fromHome(R.id.homeDocuments, DocumentsHideActivity.class);
        // The description shows only while the vault is empty; after the pick it must be gone.
        View description = vault.findViewById(R.id.DesciptionTextDoc);
        assertEquals(View.VISIBLE, description.getVisibility());
        File one = pdf("one.pdf", 1), three = pdf("three.pdf", 3);
        pick(vault, R.id.docFab, "application/pdf", one, three);
        GridView grid = assertHidden(vault, R.id.docGrid, R.id.item_text, Constant.DocumentsFiles, one, three);
        assertEquals(View.GONE, description.getVisibility());

        grid.performItemClick(null, 1, 0);
        FileReaderActivity reader = Robolectric.buildActivity(FileReaderActivity.class, started(vault)).setup().get();
        assertEquals("three.pdf", ((TextView) reader.findViewById(R.id.pdfTitle)).getText().toString());
        // three.pdf has three pages and opens on the first, so the title ends in " 1/ 3".
        assertTrue(reader.getTitle().toString(), reader.getTitle().toString().endsWith(" 1/ 3"));
        reader.findViewById(R.id.sharePdf).performClick();
        Intent chooser = started(reader);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent must have the
        // PDF type.
        assertEquals("application/pdf", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        deleteAt(vault, grid, 0, R.id.DeleteFromDeviceDoc);
        assertFalse(hidden(Constant.DocumentsFiles, "one.pdf").exists());
        assertEquals(1, db.getDocumentsList().size());
        assertEquals("three.pdf", db.getDocumentsList().get(0).getName());
    }

    @Test
    public void finishHidesDeleteBarAndDeletesNothing() throws Exception {
        ImageHideActivity vault = fromHome(R.id.homeImages, ImageHideActivity.class);
        pick(vault, R.id.imageFab, "image/*", file("a.png"));
        GridView grid = vault.findViewById(R.id.imageGrid);
        // The finish button closes the delete bar; the file and its row must stay.
        deleteAt(vault, grid, 0, R.id.DeleteFinishImage);
        assertEquals(View.GONE, vault.findViewById(R.id.DeleteImageLayout).getVisibility());
        assertTrue(hidden(Constant.Hide_Images, "a.png").exists());
        assertEquals(1, db.getImagesList().size());
    }

    @Test
    public void aPickedFileThatCannotBeMovedIsNotListed() throws Exception {
        VideoHideActivity vault = fromHome(R.id.homeVideos, VideoHideActivity.class);
        File gone = file("gone.mp4");
        // The picker answers with the URI of a file that no longer exists, so the move fails.
        gone.delete();
        pick(vault, R.id.videoFab, "video/*", gone);
        assertEquals(0, db.getVideoList().size());
        // With nothing moved, no row is added and the empty-vault description stays visible.
        assertEquals(View.VISIBLE, vault.findViewById(R.id.DescriptionTextVideo).getVisibility());
    }
}
