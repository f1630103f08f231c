/*
 * Pager adapter that turns each Banner into a center-cropped ImageView and downloads the banner's
 * image in the background. instantiateItem adds the view at once and starts a thread that decodes
 * the URL stream, then posts the bitmap to the main looper, because views may only be changed on
 * the UI thread. The view itself serves as the page key, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.melvevia.rchanda.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melvevia.rchanda.Api.Response.Banner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    private ArrayList<Banner> images;
    private Context context;

    public CustomPagerAdapter(ArrayList<Banner> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The address is read before the thread starts, so the thread touches only this string and
        // not the list.
        final String address = images.get(position).getImage();
        new Thread(() -> {
            try (InputStream image = new URL(address).openStream()) {
                // decodeStream returns null for data it cannot decode, and setImageBitmap(null)
                // then leaves the page blank.
                final Bitmap bitmap = BitmapFactory.decodeStream(image);
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
            } catch (IOException e) {
                // A failed download leaves the page empty; the image is not fetched again.
                e.printStackTrace();
            }
        }).start();
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
