/*
 * Tests picking a second-level class: the top list and the child list load, tapping the third top
 * entry (position 2) reloads the children to the single class with id 31, and tapping that child
 * returns result code 3 with the class name and id. The theme colour is set before the activity
 * starts.
 */
package com.evvitia.shop.mvp.activity.mine;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.Shoppers;
import com.evvitia.shop.TestSupport;
import com.evvitia.shop.mvp.adapter.home.ClassListAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    @BeforeClass
    public static void up() {
        TestSupport.server();
    }

    @Test
    public void choosesASecondLevelClass() {
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        ClassActivity a = Robolectric.buildActivity(ClassActivity.class).setup().get();
        ClassListAdapter top = a.classListAdapter, second = a.childListAdapter;
        // The child list is filled for the first top entry once loading ends; two items means it
        // has arrived.
        TestSupport.await(() -> second.getCount() == 2);
        assertEquals("五金", top.getItem(0).getTopic());
        assertEquals("锁具", second.getItem(1).getTopic());
        Shoppers.click(Merchant.row(a.classRv, 2));
        // A count of 1 alone would not prove the reload, so the id 31 is checked too.
        TestSupport.await(() -> second.getCount() == 1 && second.getItem(0).getId() == 31);
        Shoppers.click(Merchant.row(a.goodsRv, 0));
        assertTrue(a.isFinishing());
        assertEquals(3, shadowOf(a).getResultCode());
        assertEquals("厨房电器", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertEquals(31, shadowOf(a).getResultIntent().getIntExtra("id", 0));
    }
}
