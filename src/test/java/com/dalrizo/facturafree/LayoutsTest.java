/*
 * One test starts the app and inflates each layout whose XML sits in the app's own res/layout
 * folder, collecting every failure before asserting. It then checks that the navigation drawer's
 * menu holds each listed entry, visible and titled.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The resources: every layout of the app inflates, and the drawer holds every entry BaseActivity1 handles. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndTheDrawerShowsEveryEntry() throws Exception {
        BaseActivity1 a = App.start();
        // The path is relative to the test's working directory; these file names decide which
        // R.layout fields count, so layouts that come from libraries are skipped.
        List<String> own = Arrays.asList(new File("src/main/res/layout").list());
        LayoutInflater inflater = LayoutInflater.from(a);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field f : R.layout.class.getFields()) {
            if (!own.contains(f.getName() + ".xml")) {
                continue;
            }
            try {
                // A throwaway FrameLayout parent with attachToRoot false lets root layout params
                // resolve without adding the view anywhere; exceptions are collected so one report
                // names every broken layout.
                assertNotNull(inflater.inflate(f.getInt(null), new FrameLayout(a), false));
                inflated++;
            } catch (Exception e) {
                failed.add(f.getName() + ": " + e);
            }
        }
        // Each own file must match exactly one R.layout field, either inflated or failed; a file
        // with no field makes this count fall short.
        assertEquals(own.size(), inflated + failed.size());
        assertTrue(failed.toString(), failed.isEmpty());

        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        int[] entries = {R.id.nav_dashboard, R.id.nav_clienti, R.id.nav_facturi, R.id.nav_proforme, R.id.nav_avize,
                R.id.nav_nir, R.id.nav_incasari_plati, R.id.nav_plati, R.id.nav_regdecasa, R.id.nav_agenti,
                R.id.nav_suppliers, R.id.nav_firme, R.id.nav_produse, R.id.nav_configurari, R.id.nav_info,
                R.id.nav_donate, R.id.nav_distribuie, R.id.nav_evaluareaplicatie};
        for (int id : entries) {
            MenuItem item = menu.findItem(id);
            // The message is the resource entry name, so a failure names the missing or hidden
            // drawer entry.
            assertTrue(a.getResources().getResourceEntryName(id), item != null && item.isVisible());
            assertFalse(item.getTitle().toString().isEmpty());
        }
    }
}
