/*
 * Tests pieces away from MainActivity: FragmentAdapter2 paired with a TabLayout and a ViewPager2,
 * two list adapters, and SharedPreferencesUtils. Each test works in a bare AppCompatActivity.
 */
package com.game.asdwe.score;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.asdwe.score.adapter.*;
import com.game.asdwe.score.base.BaseFragment;
import com.game.asdwe.score.fragment.SettingFragment;
import com.game.asdwe.score.util.SharedPreferencesUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed, visible
     * activity.
     */
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();

    TabLayout tabs(BaseFragment f, String... titles) {
        LinearLayout root = new LinearLayout(a);
        a.setContentView(root);
        // TabLayout is built with a MaterialComponents theme wrapper, because the plain activity
        // context does not carry the theme it needs.
        TabLayout tl = new TabLayout(new ContextThemeWrapper(a, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        ViewPager2 vp = new ViewPager2(a);
        root.addView(tl);
        // A fixed 500 by 500 size gives the pager room to create its pages during the manual
        // layout below.
        root.addView(vp, 500, 500);
        // The first page is a fresh SettingFragment and the second is the given one, so selecting
        // tab 1 has to attach f.
        FragmentAdapter2 ad = new FragmentAdapter2(a, new ArrayList<>(asList(new SettingFragment(), f)), new ArrayList<>(asList(titles)));
        vp.setAdapter(ad);
        ad.setupWithViewPager(tl, vp);
        tl.getTabAt(1).select();
        // A manual measure and layout, then an idle looper, let the pager build and attach the
        // selected page without a real frame.
        root.measure(500, 800);
        root.layout(0, 0, 500, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, vp.getCurrentItem());
        return tl;
    }

    // FragmentAdapter2: tabs follow the pages, titled only with one title a page
    @Test
    public void fragmentAdapter2() {
        SettingFragment f = new SettingFragment();
        TabLayout tl = tabs(f, "A", "B");
        assertEquals(2, tl.getTabCount());
        assertEquals("B", tl.getTabAt(1).getText().toString());
        assertTrue(f.isAdded());
        // Calling tabs a second time replaces the content view with a new pager and tab row.
        assertNull(tabs(new SettingFragment(), "A").getTabAt(0).getText());
    }

    // BaseCheckPositionAdapter keeps one checked position and replaces its item; LoginMineAdapter shows the images
    @Test
    public void listAdapters() {
        BaseCheckPositionAdapter<String, BaseViewHolder> ad = new BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.login_item_mine, new ArrayList<>(asList("a", "b", "c"))) {
            protected void convert(BaseViewHolder h, String s) {
            }
        };
        // The expected returns are false for 0, false for 3 (no item at that index among three),
        // and true for 2; the next line shows that only 2 moved the checked position.
        assertFalse(ad.updateCheckPosition(0));
        assertFalse(ad.updateCheckPosition(3));
        assertTrue(ad.updateCheckPosition(2));
        assertEquals(2, ad.getBaseCheckPosition());
        // updateCheckData replaces the item at the checked position 2, so c becomes z and the list
        // keeps its size.
        ad.updateCheckData("z");
        assertEquals(asList("a", "b", "z"), ad.getData());
        LoginMineAdapter la = new LoginMineAdapter(new ArrayList<>(asList(R.drawable.point1, R.drawable.icon_audio)));
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        // The holder is created and bound by hand on a detached RecyclerView, which exercises the
        // binding without a layout pass. Position 1 holds icon_audio.
        BaseViewHolder h = la.createViewHolder(rv, 0);
        la.bindViewHolder(h, 1);
        ImageView iv = h.getView(R.id.iv_item);
        assertEquals(R.drawable.icon_audio, shadowOf(iv.getDrawable()).getCreatedFromResId());
    }

    // SharedPreferencesUtils: typed values in the named file
    @Test
    public void sharedPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // The name f is the preferences file itself, as the direct read through sp below shows.
        SharedPreferencesUtils u = new SharedPreferencesUtils(app, "f");
        u.putValue("s", "v");
        u.putValue("i", 3);
        u.putValue("b", true);
        u.putValue("fl", 1.5f);
        u.putValue("l", 7L);
        u.putValue("set", Collections.singleton("x"));
        SharedPreferences sp = app.getSharedPreferences("f", 0);
        assertEquals("v", sp.getString("s", null));
        // getValue returns the type of its default, so each read passes a default of the stored
        // type: 0, false, 0f, 0L or an empty set.
        assertEquals(3, u.getValue("i", 0));
        assertTrue(u.getValue("b", false));
        assertEquals(1.5f, u.getValue("fl", 0f), 0);
        assertEquals(7L, u.getValue("l", 0L));
        assertEquals(Collections.singleton("x"), u.getValue("set", Collections.emptySet()));
        // A key never stored yields the given default.
        assertEquals("d", u.getValue("none", "d"));
        u.remove("s");
        assertFalse(u.contains("s"));
        // Six keys were stored and one was removed, which leaves five.
        assertEquals(5, u.getAll().size());
        u.clear();
        // clear empties the file itself, which the direct SharedPreferences read confirms.
        assertTrue(sp.getAll().isEmpty());
    }
}
