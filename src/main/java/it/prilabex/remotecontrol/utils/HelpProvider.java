/*
 * Opens the general documentation PDF. It builds a documentation URL from the flavor's company
 * constant and a language string resource, then offers a chooser of PDF-capable apps to view it,
 * or shows a toast when none can.
 */
package it.prilabex.remotecontrol.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import it.prilabex.remotecontrol.R;

public class HelpProvider {

    private static String getGeneralPdfUrl(String company, String language) {
        return new Uri.Builder()
                .scheme("http")
                .authority("heater-docs.example")
                .appendPath("api")
                .appendPath("Documentation")
                .appendQueryParameter("type", company)
                .appendQueryParameter("lang", language)
                .build()
                .toString();
    }

    public static void openGeneralHelp(Context context) {
        Uri pdfUri = Uri.parse(getGeneralPdfUrl(
                FlavorConstants.COMPANY_NAME,
                context.getString(R.string.default_language_for_alarms)));

        Log.i("PDF", "Opening pdf: " + pdfUri.toString());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");

        Intent chooser = Intent.createChooser(
                intent,
                context.getResources().getString(R.string.pdf_chooser_title));

        // Resolving the plain VIEW intent rather than the chooser tests whether any installed app
        // handles application/pdf for this URI.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, R.string.pdf_chooser_no_pdf_readers, Toast.LENGTH_SHORT).show();
        }
    }
}
