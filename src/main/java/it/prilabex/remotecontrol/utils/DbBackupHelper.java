/*
 * Copies the app's database file named "default" into the public Downloads directory, under the
 * same name plus ".sql". backupDatabase resolves the path and copyFileToDownloadDir streams the
 * bytes in 1 KB chunks, replacing any earlier file of that name.
 */
package it.prilabex.remotecontrol.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbBackupHelper {

    public static void backupDatabase(Context context) {
        File dbFile = context.getDatabasePath("default");
        copyFileToDownloadDir(dbFile);
    }

    private static void copyFileToDownloadDir(File dbFile) {

        Logs.model("Copying file: " + dbFile.getName());

        File outName = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                dbFile.getName() + ".sql");

        // Both streams are closed however the copy ends.
        try (InputStream myInput = new FileInputStream(dbFile);
             OutputStream myOutput = new FileOutputStream(outName)) {

            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop; an IOException from opening,
            // reading or writing is printed and not rethrown.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
