/*
 * Click handler that reverses the thumbnail listeners' visibility swap: it hides the sample image
 * view and shows the view with id wedding_video_product_sample_image_2, which the page binds as
 * its sample video WebView.
 */
package com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage;

import android.view.View;

import com.lornelio.celebrare.R;

public final class VideoSampleClickListener
        implements View.OnClickListener {

    public final WeddingVideoProductPage page;

    public VideoSampleClickListener(WeddingVideoProductPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.findViewById(R.id.wedding_video_product_sample_image1).setVisibility(View.GONE);
        page.findViewById(R.id.wedding_video_product_sample_image_2).setVisibility(View.VISIBLE);

    }
}
