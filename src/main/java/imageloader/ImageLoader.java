package imageloader;

import com.squareup.picasso.Picasso;

public final class ImageLoader {

    public static Picasso getInstance() {
        return Picasso.get();
    }
}
