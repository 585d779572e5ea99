/*
 * Shows one PDF, picked from a document list passed in by intent, and offers to share it. onCreate
 * reads the list and index, shows the document's name in the title view and loads the file into
 * the PDF viewer, which reports page moves back through onPageChanged. Back and onStop coordinate
 * through shared-preference flags: back marks the player value "Kill" so the next onStop skips the
 * app exit once. Any other stop exits the app when the image check value is "No".
 */
package com.evrebex.applock.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Model.DocumentsModle;
import com.evrebex.applock.R;

import java.io.File;
import java.util.ArrayList;

public class FileReaderActivity extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener {
    PDFView pdfView;
    ImageView shareView;
    TextView titleText;
    ArrayList<DocumentsModle> documentList = new ArrayList<>();
    int currentPage = 0;
    File pdfFile;
    private AppSharedPrefrence appSharedPrefrence;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_reader);
        ButterKnife.bind(this);
        this.pdfView = findViewById(R.id.pdfView);
        titleText = findViewById(R.id.pdfTitle);
        shareView = findViewById(R.id.sharePdf);
        this.appSharedPrefrence = new AppSharedPrefrence(this);
        Intent intent = getIntent();
        // Both extras are required. A missing list yields null, and an index outside 0..size-1
        // throws when the entry is read, before anything is shown.
        documentList = intent.getParcelableArrayListExtra("Dmodel");
        int position = intent.getExtras().getInt("POSITION");
        // The stored path is used both as a URI for sharing and as a File for the viewer.
        Uri fileUri = Uri.parse(documentList.get(position).getPath());
        this.pdfFile = new File(documentList.get(position).getPath());
        String fileName = documentList.get(position).getName();
        titleText.setText(fileName);

        // currentPage starts at 0, the first page, and is the page shown on load. After that,
        // onPageChanged keeps it current.
        pdfView.fromFile(pdfFile).defaultPage(currentPage).enableSwipe(true).swipeHorizontal(false).onPageChange(this).enableAnnotationRendering(true).onLoad(this).scrollHandle(new DefaultScrollHandle(this)).load();
        this.shareView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FileReaderActivity.this.appSharedPrefrence.setImageBack("Stay");
                FileReaderActivity.this.sharePdf(fileUri);
            }
        });
    }

    public void onBackPressed() {
        // Marks "Kill" before leaving, so the onStop that follows when DocumentsHideActivity
        // covers this one resets the flag and skips the app exit. The default back handling is not
        // called, so this activity is not finished here.
        this.appSharedPrefrence.setVideoPlayer("Kill");
        startActivity(new Intent(this, DocumentsHideActivity.class));
    }

    public void onPageChanged(int page, int pageCount) {
        this.currentPage = page;
        setTitle(String.format("%s %s/ %s", this.pdfFile, page + 1, pageCount));
    }

    public void loadComplete(int nbPages) {
    }

    private void sharePdf(Uri fileUri) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own task in recents.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.setType("application/pdf");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(sharingIntent, "Share Image Using"));
    }

    protected void onStop() {
        super.onStop();
        // The exit applies only when the check value is "No". The "Kill" mark is consumed by
        // resetting it to "No", so only the stop right after back is spared.
        if (this.appSharedPrefrence.getCheckImgVal().equals("No")) {
            if (this.appSharedPrefrence.getVideoPlayer().equals("Kill")) {
                this.appSharedPrefrence.setVideoPlayer("No");
                return;
            }
            ExitActivity.exitApplication(this);
        }
    }
}
