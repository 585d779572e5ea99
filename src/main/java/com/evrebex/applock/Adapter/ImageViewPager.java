/*
 * Pages through a list of ImageModel entries, building each page on demand: the image parsed as a
 * Uri from getIMGpath, its name, and a share button. The pager calls instantiateItem to create and
 * add a page and destroyItem to remove it. Both isViewFromObject and destroyItem cast the key
 * object to LinearLayout, so the root of image_viewpager_item must be a LinearLayout. Tapping
 * share stores "Stay" through AppSharedPrefrence.setImageBack and then opens a system chooser for
 * ACTION_SEND with that page's Uri.
 */
package com.evrebex.applock.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Model.ImageModel;
import com.evrebex.applock.R;

import java.util.ArrayList;

public class ImageViewPager extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<ImageModel> images;

    public ImageViewPager(Context context, ArrayList<ImageModel> images) {
        this.context = context;
        this.images = images;
        // The inflater is resolved once here and reused for every page.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return images.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a page to its key.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.image_viewpager_item, container, false);


        ImageView imageView = view.findViewById(R.id.full_image_view);
        TextView textView = view.findViewById(R.id.imageName);
        final ImageView shareImage = view.findViewById(R.id.shareImage);
        // The Uri is final so that the click listener shares this page's own image.
        final Uri uri = Uri.parse(images.get(position).getIMGpath());
        textView.setText(images.get(position).getIMGname());
        imageView.setImageURI(uri);

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is written before the chooser is started, so it is already stored when
                // the chooser opens.
                new AppSharedPrefrence(context).setImageBack("Stay");
                shareImage(uri);
            }
        });


        // The page has to be added to the container here because the pager does not add it.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view is what releases a page the pager no longer keeps.
        container.removeView((LinearLayout) object);

    }


    private void shareImage(Uri uri) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // A chooser is shown instead of a direct send, so the user picks the receiving app on each
        // share.
        context.startActivity(Intent.createChooser(share, "Share Image"));
    }

}
