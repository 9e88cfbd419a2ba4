package com.dalrizo.facturafree;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    @Test
    public void listsInvoices() {
        BaseActivity1 a = App.start();
        App.nav(a, R.id.nav_facturi);
        assertEquals("Facturi", App.title(a));
    }
}
