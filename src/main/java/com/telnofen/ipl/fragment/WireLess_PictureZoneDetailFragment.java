/*
 * Displays one article's image full-size, tagged with a shared-element transition name.
 * newInstance packs the article and the name into the arguments, and onViewCreated reads both
 * back, tags the image view and loads the image URL with Glide.
 */
package com.telnofen.ipl.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnofen.ipl.R;
import com.telnofen.ipl.model.WireLess_Article;

public class WireLess_PictureZoneDetailFragment extends Fragment {
    ImageView imageView;

    private Context mContext;
    private static final String EXTRA_ARTICLE = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";

    /**
     * This is the only place the arguments are set, and onViewCreated reads them with no null
     * check, so a fragment made through the bare constructor throws NullPointerException when its
     * view is created.
     */
    public static WireLess_PictureZoneDetailFragment newInstance(WireLess_Article article, String transitionName) {
        WireLess_PictureZoneDetailFragment fragment = new WireLess_PictureZoneDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_ARTICLE, article);
        arguments.putString(EXTRA_TRANSITION_NAME, transitionName);
        fragment.setArguments(arguments);
        return fragment;
    }

    public WireLess_PictureZoneDetailFragment() {
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wireless_fragment_picture_zone_detail, container, false);
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        WireLess_Article article = getArguments().getParcelable(EXTRA_ARTICLE);
        String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
        imageView = (ImageView)view.findViewById(R.id.gallery_detail_image_view);
        // setTransitionName exists only from API 21 onward, so older devices skip it and get no
        // shared-element animation.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView.setTransitionName(transitionName);
        }
        // Glide ties the load to this fragment's lifecycle. The image is kept out of the memory
        // cache but stored on disk with DiskCacheStrategy.ALL, so a reopened image can be served
        // from disk.
        Glide.with(this).load(article.getImgUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
