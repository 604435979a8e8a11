/*
 * Shrinks each page vertically by its distance from the centred page: 1.0 at position 0, 0.85 at
 * ±1.
 */
package transformers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ReviewPageTransformer
        implements ViewPager2.PageTransformer {

    public final int index;

    public ReviewPageTransformer(int index) {
        this.index = index;
    }

    @Override
    public void transformPage(View page, float position) {
        // Example: position 0.5 gives 0.85 + 0.15 × 0.5 = 0.925; position 2 gives 0.7.
        page.setScaleY(0.85f + 0.15f * (1 - Math.abs(position)));
    }
}
