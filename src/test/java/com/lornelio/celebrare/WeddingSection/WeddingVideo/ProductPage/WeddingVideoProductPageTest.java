/*
 * Robolectric tests of the wedding video product page against a JSON database on disk. Before each
 * test, a temporary folder gets four PNGs and a firestore.json holding video v7. The system
 * property firestore.data then points the Firestore client at that file. start launches the page
 * for an id and drains the main looper so the fetched document is applied. The helpers read a
 * TextView's text, a WebView's last loaded HTML, or the width of the image Picasso delivered. That
 * width shows which of the four images reached a view.
 */
package com.lornelio.celebrare.WeddingSection.WeddingVideo.ProductPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.celebrare.R;
import com.lornelio.celebrare.WeddingSection.WeddingVideo.videoCatogoryPage.video_category_page;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WeddingVideoProductPageTest {

    /**
     * The folder and its files are deleted after each test, so every test starts from a fresh
     * database.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A database holding video "v7", whose four images are PNGs 10, 20, 30 and 40 pixels wide.
    @Before
    public void writeDatabase() throws Exception {
        StringBuilder images = new StringBuilder();
        // Each image URI is quoted, and a comma goes before every one except the first: i=0 adds
        // "uri0", i=1 adds ,"uri1".
        for (int i = 0; i < 4; i++) {
            File png = folder.newFile(i + ".png");
            // Widths are 10 × (i + 1), giving 10, 20, 30 and 40, so a delivered width identifies
            // the list index.
            ImageIO.write(new BufferedImage(10 * (i + 1), 10, BufferedImage.TYPE_INT_RGB), "png", png);
            images.append(i == 0 ? "\"" : ",\"").append(png.toURI()).append('"');
        }
        File data = folder.newFile("firestore.json");
        // The nesting video_invite → allVideos → video → v7 is the path the client walks to find
        // the document; 1500 is a whole number and comes back as a Long.
        Files.write(data.toPath(), ("{\"video_invite\":{\"allVideos\":{\"video\":{\"v7\":{\"title\":\"Rose\","
                + "\"price\":1500,\"images\":[" + images + "],\"video\":\"https://www.youtube.com/embed/v7\"}}}}}").getBytes());
        // The client rereads this property on every get, so setting it before start is enough.
        System.setProperty("firestore.data", data.getPath());
    }

    private WeddingVideoProductPage start(String videoId) {
        // Registering PicassoProvider hands Picasso the context that Picasso.get() needs inside
        // Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        WeddingVideoProductPage page = Robolectric.buildActivity(WeddingVideoProductPage.class,
                new Intent().putExtra("video_id", videoId)).setup().get();
        // Runs work posted to the main looper, including the fetch's completion listener, so the
        // document's fields are on screen before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private String text(WeddingVideoProductPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String loaded(WeddingVideoProductPage page, int id) {
        // The shadow records the data of the last loadData call, which is the iframe HTML for
        // these views.
        return shadowOf((WebView) page.findViewById(id)).getLastLoadData().data;
    }

    // Width of the image Picasso delivers to the view, waiting a bounded time for its batches.
    private int imageWidth(WeddingVideoProductPage page, int id) throws InterruptedException {
        ImageView view = page.findViewById(id);
        // Picasso decodes on background threads and delivers through the main looper. Each round
        // sleeps in real time and then advances the looper, for at most 50 rounds. A missing image
        // returns 0, so the test fails on the value instead of a null.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
    }

    @Test
    public void startShowsTheVideoDocumentAndTheSamples() throws Exception {
        WeddingVideoProductPage page = start("v7");

        // The page shows the requested id in the help button (after two spaces) and in a toast.
        assertEquals("  v7", text(page, R.id.wedding_section_screen_need_help_button));
        assertEquals("v7", ShadowToast.getTextOfLatestToast());
        assertEquals("Rose", text(page, R.id.wedding_video_product_video_title));
        assertEquals("Rs 1500", text(page, R.id.wedding_video_product_video_price));
        // The strike price is twice the price plus one: 1500 gives 3001 here, and 1600 gives 3201
        // below.
        assertEquals("Rs 3001", text(page, R.id.wedding_video_product_video_strike_price));
        assertTrue(loaded(page, R.id.wedding_video_product_sample_image_2).contains("src=\"https://www.youtube.com/embed/v7\""));
        // The five sample WebViews only need some YouTube embed iframe; none depends on v7.
        for (int id : new int[] {R.id.imageRectangleFourteen8, R.id.wedding_video_product_sample1,
                R.id.wedding_video_product_sample2, R.id.wedding_video_product_sample3, R.id.wedding_video_product_sample4})
            assertTrue(loaded(page, id).startsWith("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/"));
        // Width 10 is image 0 in the main preview; width 40 is image 3 in the third thumbnail.
        assertEquals(10, imageWidth(page, R.id.wedding_video_product_sample_image1));
        assertEquals(40, imageWidth(page, R.id.wedding_video_product_thumbnail3));
    }

    @Test
    public void unknownVideoLeavesThePageAsItIs() {
        WeddingVideoProductPage page = start("no-such-video");

        // An unknown id makes the listener return early, so title and price keep their empty
        // layout text.
        assertEquals("", text(page, R.id.wedding_video_product_video_title));
        assertEquals("", text(page, R.id.wedding_video_product_video_price));
    }

    @Test
    public void thumbnailsSwitchThePreview() throws Exception {
        WeddingVideoProductPage page = start("v7");
        View image = page.findViewById(R.id.wedding_video_product_sample_image1);
        View video = page.findViewById(R.id.wedding_video_product_sample_image_2);
        // Waits for the first image to arrive before clicking, so a late delivery cannot overwrite
        // the image the click loads.
        imageWidth(page, R.id.wedding_video_product_sample_image1);

        page.findViewById(R.id.wedding_video_product_thumbnail2).performClick();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, video.getVisibility());
        // Thumbnail two shows image index 2, which is 30 px wide.
        assertEquals(30, imageWidth(page, R.id.wedding_video_product_sample_image1));

        page.findViewById(R.id.wedding_video_product_video_thumbnail).performClick();
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.VISIBLE, video.getVisibility());
    }

    @Test
    public void priceOptionsAreExclusiveAndSetThePrice() {
        WeddingVideoProductPage page = start("v7");

        // Option three is base 1500 + 100 = 1600, and option one below is 1500 − 100 = 1400;
        // checking either one clears the rest.
        page.checkBox3.setChecked(true);
        assertFalse(page.checkBox1.isChecked() || page.checkBox2.isChecked()
                || page.checkBox4.isChecked() || page.checkBox5.isChecked());
        assertEquals("Rs 1600", text(page, R.id.wedding_video_product_video_price));
        assertEquals("Rs 3201", text(page, R.id.wedding_video_product_video_strike_price));

        page.checkBox1.setChecked(true);
        assertFalse(page.checkBox3.isChecked());
        assertEquals("Rs 1400", text(page, R.id.wedding_video_product_video_price));
    }

    @Test
    public void reviewsShowInAScaledCarousel() {
        WeddingVideoProductPage page = start("v7");
        // ViewPager2 holds its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) page.reviewPager.getChildAt(0);

        assertEquals(4, pages.getAdapter().getItemCount());
        View first = pages.getLayoutManager().findViewByPosition(0);
        assertEquals("Aman Kapoor", ((TextView) first.findViewById(R.id.review_item_name)).getText());
        assertEquals("Thank you for creating my invitation video so wonderfully.",
                ((TextView) first.findViewById(R.id.review_item_text)).getText());
        assertEquals(1f, first.getScaleY(), 0.001f);
        // The neighbouring page sits at position about 1, so its scale is near 0.85, which is
        // below 0.9.
        assertTrue(pages.getLayoutManager().findViewByPosition(1).getScaleY() < 0.9f);
    }

    @Test
    public void faqOpensOneQuestionAtATime() {
        WeddingVideoProductPage page = start("v7");

        assertEquals(5, page.faqAdapter.getGroupCount());
        assertEquals("Customize song possible ?", page.faqAdapter.getGroup(1));
        assertEquals(6, page.faqAdapter.getChildrenCount(1));
        assertEquals("It's a super easy process to create a wedding invitation with Invitely:",
                page.faqAdapter.getChild(1, 0));

        // Expanding group 3 must collapse group 1, since the page keeps only one question open.
        page.faqList.expandGroup(1);
        page.faqList.expandGroup(3);
        assertFalse(page.faqList.isGroupExpanded(1));
        assertTrue(page.faqList.isGroupExpanded(3));
    }

    @Test
    public void seeAllVideosOpensTheCategoryPage() {
        WeddingVideoProductPage page = start("v7");

        page.findViewById(R.id.wedding_video_product_see_all_videos).performClick();
        assertEquals(video_category_page.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothOrderButtonsOpenWhatsappWithTheShownPrice() {
        WeddingVideoProductPage page = start("v7");
        page.checkBox3.setChecked(true);

        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // its own click started.
        for (int id : new int[] {R.id.wedding_video_product_order_on_whatsapp, R.id.btnOrderOnWhatsappThree}) {
            page.findViewById(id).performClick();
            Intent order = shadowOf(page).getNextStartedActivity();
            Uri uri = order.getData();
            assertEquals(Intent.ACTION_VIEW, order.getAction());
            assertEquals("wa.me", uri.getHost());
            assertTrue(uri.getQueryParameter("text").contains("v7"));
            // The message carries the 1600 price set by option three, not the base 1500.
            assertTrue(uri.getQueryParameter("text").contains("Rs 1600"));
        }
    }

    @Test
    public void backClosesThePage() {
        WeddingVideoProductPage page = start("v7");

        page.findViewById(R.id.wedding_section_list_view_back_button).performClick();
        // The back button finishes the activity rather than starting another one.
        assertTrue(page.isFinishing());
    }
}
