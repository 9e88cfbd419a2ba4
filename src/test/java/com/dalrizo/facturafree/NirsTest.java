package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NirsTest {

    @Test
    public void opensFromDrawer() {
        BaseActivity1 a = App.start();
        App.nav(a, R.id.nav_nir);
        assertEquals("Niruri", App.title(a));
    }
}
