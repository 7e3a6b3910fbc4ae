package com.mobile.phone.locator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Overwrites the app database file with the asset named dbName.
 */
public class DatabaseCopier {

    Context context;
    static String dbName = "findmobilenumberlocation";
    private DbHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * The copy is written to getDatabasePath's file, the one that DbSetupTask checks and DbHelper
     * opens.
     */
    String dbPath;

    @SuppressLint("SdCardPath")
    DatabaseCopier(Context context) {
        this.context = context;
        dbHelper = new DbHelper(context);
        dbPath = context.getDatabasePath(dbName).getParent() + "/";

    }

    /**
     * The database is opened through DbHelper first, so database is non-null when it is checked
     * after the copy.
     */
    public void copyDatabaseFromAssets() {
        openDatabase();
        try {
            // Open the database in the assets folder
            InputStream myInput = context.getAssets().open(dbName);

            // Get the path of our actual app database
            String outputFileName = dbPath + dbName;

            // Open the empty database as the output stream
            OutputStream myOutput = new FileOutputStream(outputFileName);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. The data is copied in chunks of up to 1024 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            // close the streams
            if(database.isOpen())
            {
                database.close();
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (FileNotFoundException e) {
            // Every failure is rethrown as a RuntimeException, which a caller's catch (Exception)
            // catches.
            throw new RuntimeException("file not found --  " + e.getMessage());
        } catch (IOException e) {
            throw new RuntimeException("io exception " + e.getMessage());
        } catch (Exception e) {
            throw new RuntimeException(" exception " + e.getMessage());
        }
    }

    /**
     * Returns this so that calls can be chained.
     */
    public DatabaseCopier openDatabase() {
        database = dbHelper.getWritableDatabase();
        return this;
    }

}
