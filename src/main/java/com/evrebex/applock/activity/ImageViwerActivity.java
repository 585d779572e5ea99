/*
 * Shows the images passed in by the launching intent as a swipeable pager that opens at the tapped
 * image. onCreate reads the "Pmodel" list and the "POS" index, hands the list to an ImageViewPager
 * adapter and moves the pager to that index. onBackPressed and onStop share the VideoPlayer
 * preference flag. Back sets it to "Kill", so the onStop that follows only resets it to "No" and
 * does not exit the app.
 */
package com.evrebex.applock.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrebex.applock.Adapter.ImageViewPager;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Model.ImageModel;
import com.evrebex.applock.R;

import java.util.ArrayList;

public class ImageViwerActivity extends AppCompatActivity {
    int position;
    ArrayList<ImageModel> imageList=new ArrayList<ImageModel>();
    Uri imageUri;
    AppSharedPrefrence appPrefs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viwer);

        ButterKnife.bind(this);

        appPrefs = new AppSharedPrefrence(this);

        Intent intent = getIntent();
        imageList = intent.getParcelableArrayListExtra("Pmodel");
        Log.i("Dekho78",String.valueOf(imageList));
        Log.i("Dekho79",String.valueOf(imageList.size()));

        // POS must lie in 0..size-1, because get(position) throws for any other index.
        position=intent.getExtras().getInt("POS");
        imageUri=Uri.parse(imageList.get(position).getIMGpath());
        Log.i("Dekho",String.valueOf(imageUri));
        ImageViewPager adapter = new ImageViewPager(this, imageList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);

    }




    @Override
    public void onBackPressed() {
        // Marks the coming stop as in-app navigation. super is not called, so this viewer stays in
        // the back stack under ImageHideActivity.
        appPrefs.setVideoPlayer("Kill");
        startActivity(new Intent(ImageViwerActivity.this, ImageHideActivity.class));
    }
    protected void onStop() {
        super.onStop();
        // Acts only when CheckImgVal is "No". A "Kill" left by onBackPressed is used once and
        // reset. Any other stop, such as going home, closes the app through ExitActivity.
        if (appPrefs.getCheckImgVal().equals("No")){
            if (appPrefs.getVideoPlayer().equals("Kill")){
                appPrefs.setVideoPlayer("No");
                Log.i("Play1",appPrefs.getVideoPlayer());
            } else {
                ExitActivity.exitApplication(this);
                Log.i("Play2",appPrefs.getVideoPlayer());
            }

            }
    }


}
