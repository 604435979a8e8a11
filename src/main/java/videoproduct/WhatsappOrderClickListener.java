/*
 * Opens WhatsApp's wa.me link with a prefilled order message. The message reads the page's video
 * id, title and price text at click time, so it carries whichever price option is currently shown.
 */
package videoproduct;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage.WeddingVideoProductPage;

public final class WhatsappOrderClickListener
        implements View.OnClickListener {

    public final WeddingVideoProductPage page;
    public final int index;

    public WhatsappOrderClickListener(WeddingVideoProductPage page, int index) {
        this.page = page;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        String message = "Hello, I would like to order the wedding invitation video " + page.videoId
                + " (" + page.titleText.getText() + ") at " + page.priceText.getText() + ".";
        // Uri.encode escapes spaces, parentheses and other symbols, so the whole message arrives
        // as the single text query parameter.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/?text=" + Uri.encode(message))));
    }
}
