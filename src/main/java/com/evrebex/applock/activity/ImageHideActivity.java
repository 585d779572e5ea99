/*
 * Follows the same flow as the other vaults. showImages reloads imageList from the database helper
 * and builds parallel path and name lists for a new adapter, so a grid position is a list index.
 * The Fab calls pick, and the chooser answers in onActivityResult. moveInto then relocates the
 * chosen files and returns only those that moved, and only those are saved. The static helpers
 * expect an Activity caller whose onActivityResult checks PICK.
 */
package com.evrebex.applock.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrebex.applock.Adapter.HideImageAdapter;
import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.Model.ImageModel;
import com.evrebex.applock.R;
import com.evrebex.applock.Utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image vault: lists the hidden images, moves picked images into the hidden folder, opens one in
 * the viewer and deletes a long-pressed one. The picking and moving helpers serve the video and
 * document vaults too.
 */
public class ImageHideActivity extends AppCompatActivity {
    /**
     * Request code used by all three vaults. Each vault sees only its own result, because the
     * result returns to the activity that started the picker.
     */
    static final int PICK = 1;

    @BindView(R.id.imageGrid)
    GridView gridView;
    @BindView(R.id.imageFab)
    FloatingActionButton Fab;
    @BindView(R.id.tv_actionbar)
    TextView text;
    @BindView(R.id.DescriptionTextImage)
    TextView Description;
    @BindView(R.id.DeleteImageLayout)
    RelativeLayout DeleteLayout;
    @BindView(R.id.DeleteFromDeviceImage)
    TextView DeleteDevice;
    @BindView(R.id.DeleteFinishImage)
    TextView DeleteFinish;
    private XYZLockerDatabaseHelper myDB;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Index into imageList from the last long press. The delete button reads it while the delete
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
        setContentView(R.layout.activity_image_hide);
        ButterKnife.bind(this);
        myDB = new XYZLockerDatabaseHelper(this);
        text.setText(R.string.images);
        showImages();

        Fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(ImageHideActivity.this, "image/*");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageHideActivity.this, ImageViwerActivity.class);
                // The whole list and the tapped position go to the viewer under "Pmodel" and
                // "POS", so it can page through the images.
                intent.putParcelableArrayListExtra("Pmodel", imageList);
                intent.putExtra("POS", position);
                startActivity(intent);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                DeleteLayout.setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so the item click that opens the viewer
                // does not also fire.
                return true;
            }
        });
        DeleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = imageList.get(selected).getIMGpath();
                // The file is removed from disk first, then its database row, matched by the same
                // path. The reload afterwards realigns grid positions with the list.
                new File(path).delete();
                myDB.deletePhoto(path);
                DeleteLayout.setVisibility(View.GONE);
                showImages();
            }
        });
        DeleteFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showImages() {
        imageList = new ArrayList<>(myDB.getImagesList());
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (ImageModel image : imageList) {
            paths.add(image.getIMGpath());
            names.add(image.getIMGname());
        }
        gridView.setAdapter(new HideImageAdapter(this, paths, names));
        // The description text shows only while there are no images.
        Description.setVisibility(imageList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is handled, so a cancelled picker saves
        // nothing.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            List<ImageModel> images = new ArrayList<>();
            for (File file : moveInto(this, data, Constant.Hide_Images)) {
                // Each image is saved with its new path inside the hidden folder and its file
                // name.
                images.add(new ImageModel(file.getPath(), file.getName()));
            }
            myDB.saveImages(images);
            showImages();
        }
    }

    @Override
    public void onBackPressed() {
        // Starts home explicitly before finishing, so back lands on MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    /**
     * Opens the system picker for one or more files of the given type; the result comes back to
     * onActivityResult with request code PICK.
     */
    static void pick(Activity activity, String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, PICK);
    }

    /**
     * Moves each picked file into the given folder on external storage and returns the moved
     * files. A file whose path cannot be found or that cannot be moved is left out.
     */
    static List<File> moveInto(Context context, Intent data, String folder) {
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData, while a single pick may arrive only through getData,
        // so both are checked. If neither is present the list stays empty and nothing is moved.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // mkdirs also creates missing parent folders and does nothing when the folder already
        // exists. Its result is not checked, so a failure here shows up as failed renames below.
        dir.mkdirs();
        List<File> moved = new ArrayList<>();
        for (Uri uri : uris) {
            String path = pathOf(context, uri);
            if (path == null) {
                continue;
            }
            File from = new File(path);
            // The target keeps the source file name, so DCIM/a.jpg picked into folder X becomes
            // X/a.jpg under external storage. A second file with the same name targets the same
            // path.
            File to = new File(dir, from.getName());
            // renameTo moves the file without copying and returns false when it cannot. Such files
            // stay where they were and are not returned.
            if (from.renameTo(to)) {
                moved.add(to);
            }
        }
        return moved;
    }

    private static String pathOf(Context context, Uri uri) {
        // A uri that is not a content uri, such as a file uri, already carries the path.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // For a content uri, the media DATA column is queried, and try-with-resources closes the
        // cursor. A null cursor or an empty result gives null, and that file is skipped.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
