// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer), written for this project.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

/**
 * A renderer stand-in: it draws no page. load() counts the file's pages with PDFBox and reports
 * them to the listeners; a file that can't be read is logged and reports nothing.
 */
public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The swipe, horizontal-swipe, annotation-rendering and scroll-handle settings are ignored
         * in this stub, unlike AndroidPdfViewer, which applies them to how pages are shown.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /**
         * This stub reads the file synchronously on the calling thread and renders nothing, unlike
         * AndroidPdfViewer, which decodes in the background and draws the pages.
         */
        public void load() {
            int pages;
            try (PDDocument document = Loader.loadPDF(file)) {
                pages = document.getNumberOfPages();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot read " + file, e);
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
            if (onPageChangeListener != null && pages > 0) {
                onPageChangeListener.onPageChanged(Math.max(0, Math.min(defaultPage, pages - 1)), pages);
            }
        }
    }
}
