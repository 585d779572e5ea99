/*
 * showVideos reloads videoList from the database helper and builds parallel uri and name lists for
 * a new adapter, so a grid position is a list index. Videos are keyed by a file uri string rather
 * than a plain path. onActivityResult turns each moved file into a uri before saving, and delete
 * parses it back into a path. Picking and moving are shared with ImageHideActivity through its
 * static pick and moveInto.
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrebex.applock.Adapter.GalleryVideoAdapter;
import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.Model.VideoModle;
import com.evrebex.applock.R;
import com.evrebex.applock.Utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video vault: lists the hidden videos by file uri, moves picked videos into the hidden folder,
 * plays one in VideoPlayerActivity and deletes a long-pressed one.
 */
public class VideoHideActivity extends AppCompatActivity {

    @BindView(R.id.videoGrid)
    GridView gridView;
    @BindView(R.id.videoFab)
    FloatingActionButton Fab;
    @BindView(R.id.tv_actionbar)
    TextView text;
    @BindView(R.id.DescriptionTextVideo)
    TextView Description;
    @BindView(R.id.DeleteVideoLayout)
    RelativeLayout DeleteLayout;
    @BindView(R.id.DeleteFromDeviceVideo)
    TextView DeleteDevice;
    @BindView(R.id.DeleteFinishVideo)
    TextView DeleteFinish;
    private XYZLockerDatabaseHelper myDB;
    private ArrayList<VideoModle> videoList = new ArrayList<>();
    /**
     * Index into videoList from the last long press. The delete button reads it while the delete
     * layout is shown.
     */
    private int selected;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_hide);
        ButterKnife.bind(this);
        myDB = new XYZLockerDatabaseHelper(this);
        text.setText(R.string.videos);
        showVideos();

        Fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageHideActivity.pick(VideoHideActivity.this, "video/*");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VideoHideActivity.this, VideoPlayerActivity.class);
                // The player gets the position, the tapped video's uri and title, and the whole
                // list. putExtra with an ArrayList resolves to the Serializable overload.
                intent.putExtra("video_countre", position);
                intent.putExtra("video_URL", videoList.get(position).getUri());
                intent.putExtra("video_title", videoList.get(position).getName());
                intent.putExtra("arraylist_video", videoList);
                startActivity(intent);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                DeleteLayout.setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so the item click that starts the player
                // does not also fire.
                return true;
            }
        });
        DeleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uri = videoList.get(selected).getUri();
                new File(Uri.parse(uri).getPath()).delete();
                myDB.deleteVideo(uri);
                DeleteLayout.setVisibility(View.GONE);
                showVideos();
            }
        });
        DeleteFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showVideos() {
        videoList = new ArrayList<>(myDB.getVideoList());
        ArrayList<String> uris = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (VideoModle video : videoList) {
            uris.add(video.getUri());
            names.add(video.getName());
        }
        gridView.setAdapter(new GalleryVideoAdapter(this, uris, names));
        // The description text shows only while there are no videos.
        Description.setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is handled, so a cancelled picker saves
        // nothing.
        if (requestCode == ImageHideActivity.PICK && resultCode == RESULT_OK && data != null) {
            List<VideoModle> videos = new ArrayList<>();
            for (File file : ImageHideActivity.moveInto(this, data, Constant.Videos)) {
                // Uri.fromFile gives a file uri string, which becomes the key that playback and
                // delete use.
                videos.add(new VideoModle(Uri.fromFile(file).toString(), file.getName()));
            }
            myDB.saveVideo(videos);
            showVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // Starts home explicitly before finishing, so back lands on MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }
}
