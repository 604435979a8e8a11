/*
 * Click handler for the product page that switches the sample area from the video WebView back to
 * the image view and shows one image from the supplied list in it.
 */
package com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage;

import android.view.View;
import android.widget.ImageView;

import com.lornelio.celebrare.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class ThumbnailOneClickListener
        implements View.OnClickListener {

    public final WeddingVideoProductPage page;
    public final ArrayList images;
    public ThumbnailOneClickListener(WeddingVideoProductPage page, ArrayList images) {
        this.page = page;
        this.images = images;

    }

    @Override
    public void onClick(View view) {
        page.findViewById(R.id.wedding_video_product_sample_image1).setVisibility(View.VISIBLE);
        page.findViewById(R.id.wedding_video_product_sample_image_2).setVisibility(View.GONE);

        // Index 1 is read on every click, so the list needs at least two entries or get throws
        // IndexOutOfBoundsException. The raw element is cast to String and used as the URL.
        Picasso.get().load((String) images.get(1))
                .into((ImageView) page.findViewById(R.id.wedding_video_product_sample_image1), null);
    }
}
