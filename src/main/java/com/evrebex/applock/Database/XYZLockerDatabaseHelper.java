/*
 * Stores and reads back lists of locked apps, hidden videos, documents and images in the SQLite
 * database opened by DatabaseHelper. Save methods run an insert statement taken from string
 * resources once per list item. Read methods run a select taken from resources and map each cursor
 * row into a model object. Delete methods remove rows by package name or URI. Most public methods
 * open the database themselves and close it before returning, so later calls reopen it through
 * getWritableDatabase or getReadableDatabase.
 */
package com.evrebex.applock.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evrebex.applock.Model.DocumentsModle;
import com.evrebex.applock.Model.GetPosition;
import com.evrebex.applock.Model.ImageModel;
import com.evrebex.applock.Model.VideoModle;
import com.evrebex.applock.R;

import java.util.ArrayList;
import java.util.List;

public class XYZLockerDatabaseHelper extends DatabaseHelper {

    /**
     * The database name and version come from resources through the parent constructor.
     */
    public XYZLockerDatabaseHelper(final Context context) {
        super(context);
    }

    //Saving all Locked Application's Label,Packname,Position,TF
    public void saveAppDetails(List<GetPosition> getAll_App) {

        SQLiteDatabase db = getWritableDatabase();
        String sql = resources.getString(R.string.insert_LockedApp_table);

        try {
            // Each item runs as its own statement with no surrounding transaction. If one insert
            // throws, the loop stops: rows already inserted stay and the rest of the list is
            // skipped. An empty list inserts nothing.
            for (int i = 0; i < getAll_App.size(); i++) {
                // Values are bound positionally, so their order must match the placeholders in the
                // insert_LockedApp_table resource.
                db.execSQL(sql, new Object[]{
                        getAll_App.get(i).appName,
                        getAll_App.get(i).packName,
                        getAll_App.get(i).position,
                        getAll_App.get(i).getTF()
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AppLock", Log.getStackTraceString(e));
        }
        db.close();
    }


    //Getting all Locked Application's Label,Packname,TF,Position
    public List<GetPosition> getLockedAppList() {

        SQLiteDatabase db = getReadableDatabase();

        String sql = resources.getString(R.string.select_LockedApp_data);

        // The cursor is closed before the database, after getAppForm has copied every row into
        // model objects.
        Cursor cursor = db.rawQuery(sql, null);
        List<GetPosition> ReLockedApp = getAppForm(cursor);
        cursor.close();
        db.close();
        return ReLockedApp;
    }

    //Getting All Form List Of Locked Application
    private List<GetPosition> getAppForm(Cursor aCursor) {

        List<GetPosition> appForm = new ArrayList<>();

        try {
            // moveToNext starts before the first row, so the loop visits each row once; on an
            // empty result it returns false at once and an empty list is returned.
            while (aCursor.moveToNext()) {
                GetPosition mLockedApps = new GetPosition();
                // getColumnIndex returns -1 for a column the select did not include, and the
                // following get then throws. The catch below absorbs this and returns only the
                // rows built before the failure.
                mLockedApps.setAppName(aCursor.getString(aCursor.getColumnIndex("APPNAME")));
                mLockedApps.setPackName(aCursor.getString(aCursor.getColumnIndex("APPPACKNAME")));
                mLockedApps.setTF(aCursor.getString(aCursor.getColumnIndex("TF")));
                mLockedApps.setPosition(aCursor.getInt(aCursor.getColumnIndex("POSITION")));

                appForm.add(mLockedApps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appForm;
    }

    //    Checking whether a row with the given field value exists
    public boolean CheckIsDataAlreadyInDBorNot(String TableName, String dbfield, String fieldValue) {

        SQLiteDatabase sqldb = getReadableDatabase();

        // Table and column names are concatenated into the text and only the value is bound. For
        // example, ("ALL_LOCKED_APP", "APPPACKNAME", pkg) yields "Select * from ALL_LOCKED_APP
        // where APPPACKNAME = ?".
        String Query = "Select * from " + TableName + " where " + dbfield + " = ?";
        // String.valueOf on a null String gives the text "null", which is then matched as an
        // ordinary value.
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(fieldValue)});
        // Any count above zero, including several duplicate rows, gives true.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }


    //Delete Locked Application From List By Packname
    public void deleteSystemRow(String entryName) {

        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row with this package name, so duplicates left by repeated saves are
        // removed together.
        db.execSQL("DELETE FROM ALL_LOCKED_APP WHERE APPPACKNAME=?", new Object[]{String.valueOf(entryName)});
        db.close();

    }


    //Save All Video's Name And Uri
    public void saveVideo(List<VideoModle> getAll_Video) {

        SQLiteDatabase db = getWritableDatabase();
        String sql = resources.getString(R.string.insert_VideoUri_table);

        try {
            for (int i = 0; i < getAll_Video.size(); i++) {
                // The uri is bound first and the name second, matching the placeholder order of
                // the insert_VideoUri_table resource.
                db.execSQL(sql, new Object[]{
                        getAll_Video.get(i).uri,
                        getAll_Video.get(i).name});
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AppLock", Log.getStackTraceString(e));
        }
        db.close();
    }

    //Getting All Videos List
    public List<VideoModle> getVideoList() {
        SQLiteDatabase db = getReadableDatabase();

        String sql = resources.getString(R.string.select_VideoList);

        Cursor cursor = db.rawQuery(sql, null);
        List<VideoModle> getVideoList = getVideoForm(cursor);
        cursor.close();
        db.close();
        return getVideoList;
    }

    //Getting All Videos' Name And Uri From DataBase
    private List<VideoModle> getVideoForm(Cursor aCursor) {

        List<VideoModle> videoForm = new ArrayList<>();

        try {
            while (aCursor.moveToNext()) {
                VideoModle videoModle = new VideoModle();
                // Columns are looked up by name, so their order in the select does not matter.
                videoModle.setName(aCursor.getString(aCursor.getColumnIndex("VideoName")));
                videoModle.setUri(aCursor.getString(aCursor.getColumnIndex("VideoUri")));
                videoForm.add(videoModle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoForm;
    }

    //Delete Video locked From List By Video Uri
    public void deleteVideo(String entryName) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches the stored uri exactly and removes every row with it.
        db.execSQL("DELETE FROM VideoDetails WHERE VideoUri=?", new Object[]{String.valueOf(entryName)});
        db.close();
    }


    //Hidden Document Files Saving
    public void saveDocuments(List<DocumentsModle> getAll_Documents) {

        SQLiteDatabase db = getWritableDatabase();
        String sql = resources.getString(R.string.insert_DocumentsUri_table);
        try {
            for (int i = 0; i < getAll_Documents.size(); i++) {
                // Path, name and image bytes are bound in that order.
                db.execSQL(sql, new Object[]{
                        getAll_Documents.get(i).path,
                        getAll_Documents.get(i).name,
                        getAll_Documents.get(i).img
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AppLock", Log.getStackTraceString(e));
        }
        db.close();
    }

    //    Get All Locked Document Save List
    public List<DocumentsModle> getDocumentsList() {
        SQLiteDatabase db = getReadableDatabase();

        String sql = resources.getString(R.string.select_DocumentList);

        Cursor cursor = db.rawQuery(sql, null);
        List<DocumentsModle> getDocumentList = getDocumentsForm(cursor);
        cursor.close();
        db.close();
        return getDocumentList;
    }

    //for Getting All Document List
    private List<DocumentsModle> getDocumentsForm(Cursor aCursor) {

        List<DocumentsModle> documentsForm = new ArrayList<>();

        try {
            while (aCursor.moveToNext()) {
                DocumentsModle documentsModle = new DocumentsModle();
                // Documents are read back from columns named VideoName, VideoUri and Image, so the
                // name comes from VideoName and the path from VideoUri. deleteDocument matches the
                // path against VideoUri in the same way.
                documentsModle.setName(aCursor.getString(aCursor.getColumnIndex("VideoName")));
                documentsModle.setPath(aCursor.getString(aCursor.getColumnIndex("VideoUri")));
                // getBlob returns the image bytes exactly as they were bound in saveDocuments.
                documentsModle.setImg(aCursor.getBlob(aCursor.getColumnIndex("Image")));
                documentsForm.add(documentsModle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return documentsForm;
    }

    //Delete Document From List By Document Uri
    public void deleteDocument(String entryName) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM DocumentsDetails WHERE VideoUri=?", new Object[]{String.valueOf(entryName)});
        db.close();
    }


    //Image's Name And Uri Saving
    public void saveImages(List<ImageModel> getAll_Photo) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = resources.getString(R.string.insert_ImageHide_table);

        try {
            for (int i = 0; i < getAll_Photo.size(); i++) {
                // The path is bound before the name, matching the insert_ImageHide_table
                // placeholders.
                db.execSQL(sql, new Object[]{
                        getAll_Photo.get(i).IMGpath,
                        getAll_Photo.get(i).IMGname
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AppLock", Log.getStackTraceString(e));
        }
        db.close();
    }

    //Receive All Images List
    public List<ImageModel> getImagesList() {

        SQLiteDatabase db = getReadableDatabase();

        String sql = resources.getString(R.string.select_ImaheList);

        Cursor cursor = db.rawQuery(sql, null);
        List<ImageModel> getImageList = getImagesForm(cursor);
        cursor.close();
        db.close();
        return getImageList;
    }

    //for Getting All Images List
    private List<ImageModel> getImagesForm(Cursor aCursor) {

        List<ImageModel> imagesForm = new ArrayList<>();

        try {
            while (aCursor.moveToNext()) {
                ImageModel photoModle = new ImageModel();
                // The name comes from ImageName and the path from ImageUri; deletePhoto matches
                // that path against ImageUri.
                photoModle.setIMGname(aCursor.getString(aCursor.getColumnIndex("ImageName")));
                photoModle.setIMGpath(aCursor.getString(aCursor.getColumnIndex("ImageUri")));
                imagesForm.add(photoModle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imagesForm;
    }


    //Delete Image From List By Image Uri
    public void deletePhoto(String entryName) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row whose ImageUri equals the given text.
        db.execSQL("DELETE FROM ImageHide WHERE ImageUri=?", new Object[]{String.valueOf(entryName)});
        db.close();
    }
}
