/*
 * Every change reloads the whole list from the database helper. showDocuments rebuilds
 * documentList and hands a parallel list of pictures and a list of names to a new grid adapter, so
 * a grid position is a documentList index. A pick goes out through ImageHideActivity.pick and
 * comes back in onActivityResult, where ImageHideActivity.moveInto moves the files before they are
 * saved. The long-press index kept in selected ties the long click to the delete button that later
 * acts on it.
 */
package com.evrebex.applock.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.evrebex.applock.Adapter.DocumentaAdapter;
import com.evrebex.applock.Database.XYZLockerDatabaseHelper;
import com.evrebex.applock.Helper.LocaleHelper;
import com.evrebex.applock.Model.DocumentsModle;
import com.evrebex.applock.R;
import com.evrebex.applock.Utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Document vault: lists the hidden PDF files, moves picked PDFs into the hidden folder, opens one
 * in FileReaderActivity and deletes a long-pressed one. Rows are saved without a picture, so the
 * row layout's placeholder shows instead.
 */
public class DocumentsHideActivity extends AppCompatActivity {

    @BindView(R.id.docGrid)
    GridView gridView;
    @BindView(R.id.docFab)
    FloatingActionButton Fab;
    @BindView(R.id.tv_actionbar)
    TextView text;
    @BindView(R.id.DesciptionTextDoc)
    TextView Description;
    @BindView(R.id.DeleteDocLayout)
    RelativeLayout DeletDocLayut;
    @BindView(R.id.DeleteFromDeviceDoc)
    TextView DeleteDevice;
    @BindView(R.id.DeleteFinishDoc)
    TextView DeleteFinishDoc;
    private XYZLockerDatabaseHelper myDB;
    private ArrayList<DocumentsModle> documentList = new ArrayList<>();
    /**
     * Index into documentList from the last long press. The delete button reads it while the
     * delete layout is shown.
     */
    private int selected;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en "));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_hide);
        ButterKnife.bind(this);
        myDB = new XYZLockerDatabaseHelper(this);
        text.setText(R.string.documents);
        // Loads the list before any listener is attached, since every listener indexes
        // documentList.
        showDocuments();

        Fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageHideActivity.pick(DocumentsHideActivity.this, "application/pdf");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DocumentsHideActivity.this, FileReaderActivity.class);
                // The whole list goes with the tapped position so the reader can move between
                // documents. putParcelableArrayListExtra requires DocumentsModle to be Parcelable.
                intent.putParcelableArrayListExtra("Dmodel", documentList);
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                DeletDocLayut.setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so the item click that opens the reader
                // does not also fire.
                return true;
            }
        });
        DeleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = documentList.get(selected).getPath();
                // The file is removed from disk first, then its database row, matched by the same
                // path. The reload afterwards rebuilds the grid so positions match the list again.
                new File(path).delete();
                myDB.deleteDocument(path);
                DeletDocLayut.setVisibility(View.GONE);
                showDocuments();
            }
        });
        DeleteFinishDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeletDocLayut.setVisibility(View.GONE);
            }
        });
    }

    private void showDocuments() {
        // Copied into an ArrayList because the reader intent takes an ArrayList of parcelables.
        documentList = new ArrayList<>(myDB.getDocumentsList());
        List<Bitmap> bitmaps = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (DocumentsModle document : documentList) {
            byte[] img = document.getImg();
            // A document with no stored picture gets a null entry rather than being skipped, which
            // keeps the bitmap list the same length and order as the names. Three documents saved
            // without pictures give [null, null, null].
            bitmaps.add(img == null ? null : BitmapFactory.decodeByteArray(img, 0, img.length));
            names.add(document.getName());
        }
        gridView.setAdapter(new DocumentaAdapter(this, bitmaps, names));
        // The description text shows only while there are no documents.
        Description.setVisibility(documentList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's pick request with a successful result and data is handled, so a
        // cancelled picker saves nothing.
        if (requestCode == ImageHideActivity.PICK && resultCode == RESULT_OK && data != null) {
            List<DocumentsModle> documents = new ArrayList<>();
            for (File file : ImageHideActivity.moveInto(this, data, Constant.DocumentsFiles)) {
                // Each moved file is saved with its new path inside the hidden folder and its file
                // name, without a picture.
                documents.add(new DocumentsModle(file.getPath(), file.getName()));
            }
            myDB.saveDocuments(documents);
            showDocuments();
        }
    }

    @Override
    public void onBackPressed() {
        // Starts home explicitly before finishing, so back lands on MainActivity whatever started
        // this screen.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }
}
