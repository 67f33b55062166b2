/*
 * Drives MainActivity's news pager under Robolectric. Once the pager has an adapter, the test
 * checks how many articles were kept, which page shows first and how many indicator dots exist. It
 * then taps the page with a known headline and follows the started intent into WebViewActivity,
 * checking that the same address reaches the WebView.
 */
package com.ixtador.dinno;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import me.relex.circleindicator.CircleIndicator;
import stubs.Telepon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The news pager.
@RunWith(RobolectricTestRunner.class)
public class BeritaTest {

    @Test
    public void newsKeepsCovidArticlesAndOpensTheTappedOne() throws Exception {
        Telepon.siapkan();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager vw_news = activity.findViewById(R.id.vw_news);
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return vw_news.getAdapter() != null;
            }
        });
        // covid or corona in the title or description, or no description at all
        assertEquals(4, vw_news.getAdapter().getCount());
        // The pager is expected to open on index 2, the third of four pages, not on the first.
        assertEquals(2, vw_news.getCurrentItem());
        assertEquals(4, ((CircleIndicator) activity.findViewById(R.id.circle)).getChildCount());

        // Only pages the pager has already created are its children, so the headline's page must
        // be among them; otherwise halaman stays null and the click throws.
        View halaman = null;
        for (int i = 0; i < vw_news.getChildCount(); i++) {
            TextView tv_news = vw_news.getChildAt(i).findViewById(R.id.tv_news);
            if (tv_news.getText().toString().equals("Klinik baru dibuka di Bandung")) {
                halaman = vw_news.getChildAt(i);
            }
        }
        halaman.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The address travels in the "URL" extra that WebViewActivity reads in onCreate.
        assertEquals("https://berita.example/klinik", intent.getStringExtra("URL"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The shadow WebView records the last loadUrl argument, so this shows the extra was loaded
        // unchanged.
        assertEquals("https://berita.example/klinik",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
