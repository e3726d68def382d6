// Stand-in for android-pdf-viewer's PDFView (not served by Maven Central): only the members this app calls. No renderer of its own.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Shows one page of a PDF file: the configured default page is drawn with the platform's
 * PdfRenderer when it works (else the view stays blank and the document counts as one page).
 * The obfuscated {@code a(File)} is {@code fromFile(File)}.
 */
public class PDFView extends RelativeLayout {

    private final ImageView pageView;
    private File file;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_START);
        pageView.setAdjustViewBounds(true);
        addView(pageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Obfuscated {@code fromFile(File)}. */
    public Configurator a(File file) {
        return new Configurator(file);
    }

    private void load(Configurator config) {
        file = config.file;
        Bitmap page = null;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            currentPage = Math.max(0, Math.min(config.defaultPage, pageCount - 1));
            try (PdfRenderer.Page p = renderer.openPage(currentPage)) {
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, width * p.getHeight() / Math.max(1, p.getWidth()));
                page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                page.eraseColor(Color.WHITE);
                p.render(page, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
        } catch (Throwable e) {
            // no usable renderer (or not a PDF): one blank page
            pageCount = 1;
            currentPage = 0;
            page = null;
        }
        pageView.setImageBitmap(page);
        pageView.setPadding(0, 0, 0, (int) (config.spacing * getResources().getDisplayMetrics().density + 0.5f));
        if (config.scrollHandle != null) {
            if (config.scrollHandle.getParent() == null) {
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.addRule(CENTER_VERTICAL);
                addView(config.scrollHandle, lp);
            }
            config.scrollHandle.setPage(currentPage, pageCount);
        }
    }

    /** Obfuscated {@code PDFView.Configurator}: options for one document, applied by {@code a()} (load). */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean enableSwipe = true;
        private com.github.barteksc.pdfviewer.c.a scrollHandle;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        /** Obfuscated {@code defaultPage(int)}, counted from 0. */
        public Configurator a(int page) {
            defaultPage = page;
            return this;
        }

        /** Obfuscated {@code enableSwipe(boolean)}; one page is shown, so there is nothing to swipe. */
        public Configurator a(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        /** Obfuscated {@code scrollHandle(ScrollHandle)}. */
        public Configurator a(com.github.barteksc.pdfviewer.c.a handle) {
            scrollHandle = handle;
            return this;
        }

        /** Obfuscated {@code spacing(int)}: space under the page, in dp. */
        public Configurator b(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Obfuscated {@code load()}. */
        public void a() {
            load(this);
        }
    }
}
