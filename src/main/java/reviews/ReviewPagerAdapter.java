/*
 * Binds four parallel lists to review cards in a RecyclerView: position n takes the nth
 * description, title, picture and rating. The description list sets the item count, so the other
 * three lists must be at least as long. Pictures and ratings are drawable resource ids, not URLs.
 * The lists are held by reference, and the adapter is not notified if they change.
 */
package reviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.celebrare.R;

import java.util.ArrayList;

public class ReviewPagerAdapter extends RecyclerView.Adapter<ReviewPagerAdapter.ReviewViewHolder> {

    public final ArrayList<String> descriptions;
    public final ArrayList<String> titles;
    public final ArrayList<Integer> images;
    public final ArrayList<Integer> ratings;

    public ReviewPagerAdapter(ArrayList<String> descriptions, ArrayList<String> titles,
                              ArrayList<Integer> images, ArrayList<Integer> ratings) {
        this.descriptions = descriptions;
        this.titles = titles;
        this.images = images;
        this.ratings = ratings;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wedding_video_product_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        holder.text.setText(descriptions.get(position));
        holder.name.setText(titles.get(position));
        holder.picture.setImageResource(images.get(position));
        holder.rating.setImageResource(ratings.get(position));
    }

    @Override
    public int getItemCount() {
        return descriptions.size();
    }

    /**
     * Looks up the four card views once, so binding a recycled card does no findViewById calls.
     */
    public static final class ReviewViewHolder extends RecyclerView.ViewHolder {

        public final TextView text;
        public final TextView name;
        public final ImageView picture;
        public final ImageView rating;

        public ReviewViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.review_item_text);
            name = view.findViewById(R.id.review_item_name);
            picture = view.findViewById(R.id.review_item_picture);
            rating = view.findViewById(R.id.review_item_rating);
        }
    }
}
