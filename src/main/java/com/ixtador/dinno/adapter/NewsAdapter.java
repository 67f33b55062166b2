/*
 * Pages through news articles in a ViewPager, inflating one page per article with its title and an
 * image loaded by Picasso. Each page's View is itself the key object returned by instantiateItem,
 * which is why isViewFromObject compares by equality and destroyItem removes that same View.
 * Tapping a page opens WebViewActivity with the article link under the "URL" extra.
 */
package com.ixtador.dinno.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtador.dinno.R;
import com.ixtador.dinno.WebViewActivity;
import com.ixtador.dinno.model.Articles;

import java.util.List;

public class NewsAdapter extends PagerAdapter {

    private List<Articles> list_articles;
    private Activity activity;
    private LayoutInflater mLayout;

    public NewsAdapter(List<Articles> list_articles, Activity activity) {
        this.list_articles = list_articles;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list_articles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        mLayout = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh page is inflated on every call with no parent and is not reused; the container
        // adds it further down.
        View view = mLayout.inflate(R.layout.news_row, null);

        TextView tvNews = view.findViewById(R.id.tv_news);
        ImageView ivNews = view.findViewById(R.id.iv_news);

        Picasso.with(activity).load(list_articles.get(position).getUrlToImage()).into(ivNews);
        tvNews.setText(list_articles.get(position).getTitle());
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        ivNews.setScaleType(ImageView.ScaleType.FIT_XY);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, WebViewActivity.class);
                // position is fixed when the page is created, so a click reads whatever article
                // sits at that index in the list at click time.
                i.putExtra("URL", list_articles.get(position).getUrl());
                activity.startActivity(i);
            }
        });

        // The ViewPager places the page by its page index, so inserting it at child index 0 does
        // not change where it appears.
        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
