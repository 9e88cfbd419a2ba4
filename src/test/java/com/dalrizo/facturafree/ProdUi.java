/*
 * Static helpers that drive a Robolectric-hosted activity the way a user would, and read back what
 * it shows or writes. The list and row helpers first measure and lay out a RecyclerView at a fixed
 * 1080x1920, so its view holders exist. The tap, menu and setting helpers end with App.idle before
 * the next read. The remaining readers take text from the last snackbar or the latest alert
 * dialog, from a PDF through PDFBox, or from the first sheet of an .xls workbook through jxl.
 */
package com.dalrizo.facturafree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

/** Screen helpers shared by the products, stocks, agents and users tests. */
final class ProdUi {

    /**
     * The class holds only static methods and is never instantiated.
     */
    private ProdUi() {
    }

    /** The list with the given id on the visible screen, laid out so its rows exist. */
    static RecyclerView list(BaseActivity1 a, int id) {
        RecyclerView rv = a.mainView.findViewById(id);
        // Exact measure specs force a real measure pass. Without it and the layout call, the
        // RecyclerView has no children and findViewHolderForAdapterPosition returns null; rows
        // that fall below the 1920 px height are not laid out either.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static int count(BaseActivity1 a, int id) {
        RecyclerView rv = a.mainView.findViewById(id);
        // A list that is not VISIBLE counts as 0 without its adapter being read, so a hidden list
        // reports no rows whatever its adapter holds.
        return rv.getVisibility() == View.VISIBLE ? rv.getAdapter().getItemCount() : 0;
    }

    static View row(BaseActivity1 a, int listId, int i) {
        // Lays the list out through list() first, then throws a NullPointerException when row i
        // has no laid-out holder, such as an index past the adapter's count.
        return list(a, listId).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(BaseActivity1 a, int id) {
        return text(a.mainView, id);
    }

    /** Taps row i as a finger does, for lists that listen through RecyclerTouchListener. */
    static void touch(BaseActivity1 a, int listId, int i) {
        RecyclerView rv = list(a, listId);
        View child = rv.findViewHolderForAdapterPosition(i).itemView;
        // Centre of the row in the RecyclerView's coordinates: a full-width row at top 200 with
        // height 100 gives x = 540 and y = 250.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the same point, with the UP 50 ms later and both sharing down
        // time t, is the sequence a gesture detector reads as a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        App.idle();
    }

    /** Picks an item of the popup menu the screen's imgMenu opened. */
    static void menu(BaseActivity1 a, int itemId) {
        App.click(a, R.id.imgMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the registered click listener directly with the menu item, so the popup never has
        // to be shown; findItem returns null for an id that is not in the menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        App.idle();
    }

    /** The text of the Snackbar on show, once an earlier one has had time to leave. */
    static String snackbar(BaseActivity1 a) {
        // Advancing the main looper's clock by one second runs the pending timed callbacks before
        // the view tree is searched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TextView t = find(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Depth-first search that keeps the last TextView with the id in traversal order, because each
     * later match overwrites the earlier one; returns null when there is none.
     */
    private static TextView find(View v, int id) {
        TextView last = null;
        if (v.getId() == id && v instanceof TextView) {
            last = (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), id);
                if (t != null) {
                    last = t;
                }
            }
        }
        return last;
    }

    static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no AlertDialog has been shown yet in this test.
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    /** Opens the settings list from the drawer and taps the entry with the given name. */
    static void setting(BaseActivity1 a, String name) {
        App.nav(a, R.id.nav_configurari);
        ListView lst = a.mainView.findViewById(R.id.lstSettings);
        for (int i = 0; i < lst.getAdapter().getCount(); i++) {
            // Each row is built afresh with a null convertView, so it is a detached copy used only
            // to read its name, and the click goes to its item view.
            View v = lst.getAdapter().getView(i, null, lst);
            View item = v.findViewById(R.id.item);
            if (item != null && name.equals(text(v, R.id.tvName))) {
                item.performClick();
                App.idle();
                return;
            }
        }
        // Reached only when no row with an item view carries exactly this name.
        throw new AssertionError("No setting " + name);
    }

    static String pdfText(File f) throws Exception {
        // try-with-resources closes the loaded document even if text extraction throws.
        try (org.apache.pdfbox.pdmodel.PDDocument doc = org.apache.pdfbox.pdmodel.PDDocument.load(f)) {
            return new org.apache.pdfbox.text.PDFTextStripper().getText(doc);
        }
    }

    static String cell(File f, int c, int r) throws Exception {
        jxl.Workbook w = jxl.Workbook.getWorkbook(f);
        try {
            // jxl takes the column first and then the row, both zero-based, and this reads only
            // the first sheet; the finally block closes the workbook on either path.
            return w.getSheet(0).getCell(c, r).getContents();
        } finally {
            w.close();
        }
    }
}
