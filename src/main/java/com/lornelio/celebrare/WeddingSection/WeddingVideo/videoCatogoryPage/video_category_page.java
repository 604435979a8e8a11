/*
 * An Activity with no behaviour of its own; the product page's see-all-videos button starts it.
 */
package com.lornelio.celebrare.WeddingSection.WeddingVideo.videoCatogoryPage;

import android.app.Activity;

public class video_category_page extends Activity {
}
