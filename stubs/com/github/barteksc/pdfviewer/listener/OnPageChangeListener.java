// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer), written for this project.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
