/*
 * Fills the wedding video product page from a fetched video document. On a successful fetch of an
 * existing document, it writes the title and base price into the page's public fields and checks
 * the second price option. It then loads four image URLs into the preview and thumbnails, wiring
 * each thumbnail to its click listener, and embeds the video URL in an iframe in the sample
 * WebView. A failed fetch or missing document is only logged and leaves the page as it was. The
 * page's layout must already be set, since every view is looked up on the page.
 */
package listeners;

import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.lornelio.celebrare.R;
import com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage.ThumbnailOneClickListener;
import com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage.ThumbnailThreeClickListener;
import com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage.ThumbnailTwoClickListener;
import com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage.VideoSampleClickListener;
import com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage.WeddingVideoProductPage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class VideoDocumentListener
        implements OnCompleteListener<DocumentSnapshot> {

    public final int index;
    public final WeddingVideoProductPage page;

    public VideoDocumentListener(int index, WeddingVideoProductPage page) {
        this.index = index;
        this.page = page;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        // Success is tested first, so getResult is read only from a successful task.
        if (!task.isSuccessful() || !task.getResult().exists()) {
            Log.d("tag", "no video document for " + page.videoId, task.getException());
            return;
        }
        DocumentSnapshot document = task.getResult();
        // The list needs at least four entries, because indexes 1 to 3 go to the thumbnails.
        ArrayList images = (ArrayList) document.get("images");

        page.titleText.setText(document.getString("title"));
        // The price must be a whole number; the page keeps it as the base of its price options.
        page.basePrice = document.getLong("price").intValue();
        // Done after basePrice is stored, so the page's reaction to this option sees the fetched
        // price.
        page.checkBox2.setChecked(true);

        showImage(R.id.wedding_video_product_sample_image1, images, WeddingVideoProductPage.DEFAULT_INDEX);
        showImage(R.id.wedding_video_product_thumbnail1, images, 1)
                .setOnClickListener(new ThumbnailOneClickListener(page, images));
        showImage(R.id.wedding_video_product_thumbnail2, images, 2)
                .setOnClickListener(new ThumbnailTwoClickListener(page, images));
        showImage(R.id.wedding_video_product_thumbnail3, images, 3)
                .setOnClickListener(new ThumbnailThreeClickListener(page, images));
        page.findViewById(R.id.wedding_video_product_video_thumbnail)
                .setOnClickListener(new VideoSampleClickListener(page));

        // The document's video URL becomes the iframe source, sized to fill the WebView.
        String iframe = "<iframe width=\"100%\" height=\"100%\" src=\"" + document.getString("video") + "\" frameborder=\"0\" allowfullscreen></iframe>";
        page.sampleVideoView.loadData(iframe,
                "text/html", "utf-8");
        page.sampleVideoView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages opened from the embed inside this WebView rather than
        // handing them to a browser.
        page.sampleVideoView.setWebViewClient(new WebViewClient());
    }

    /**
     * Picasso loads the URL asynchronously; the view is returned at once so the caller can chain a
     * click listener. An index past the list's end throws.
     */
    private View showImage(int viewId, ArrayList images, int imageIndex) {
        ImageView view = page.findViewById(viewId);
        Picasso.get().load((String) images.get(imageIndex)).into(view);
        return view;
    }
}
