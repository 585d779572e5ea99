// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer), written for this project.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** Accepted by PDFView.Configurator.scrollHandle; the stand-in shows no scroll handle. */
public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
