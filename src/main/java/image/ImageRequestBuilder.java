/*
 * Collects Glide options (placeholder, error image, circle crop) on a fresh builder and applies
 * them when load or into is called with a view and URL. Every factory method returns a new builder
 * with no options set, so options never carry over between requests.
 */
package image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import util.ImageLoader;

/**
 * Glide request with options set step by step: placeholder (resource or drawable), error image,
 * circle crop; then load(view, url) / into(view, url). getInstance() gives the plain request.
 */
public class ImageRequestBuilder {

    /**
     * 0 means no placeholder resource; errorRes uses 0 the same way.
     */
    private int placeholderRes;
    private Drawable placeholderDrawable;
    private int errorRes;
    private boolean circle;

    public static ImageRequestBuilder getInstance() {
        return new ImageRequestBuilder();
    }

    public static ImageRequestBuilder create() {
        return new ImageRequestBuilder();
    }

    /**
     * Returns a new empty builder; options already set on this one are not copied.
     */
    public ImageRequestBuilder request() {
        return new ImageRequestBuilder();
    }

    public ImageRequestBuilder newRequest() {
        return new ImageRequestBuilder();
    }

    public ImageRequestBuilder withOptions() {
        return new ImageRequestBuilder();
    }

    public ImageLoader getImageLoader() {
        return new ImageLoader();
    }

    public ImageRequestBuilder placeholder(int resId) {
        placeholderRes = resId;
        return this;
    }

    public ImageRequestBuilder placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        return this;
    }

    public ImageRequestBuilder error(int resId) {
        errorRes = resId;
        return this;
    }

    public ImageRequestBuilder circle(boolean circle) {
        this.circle = circle;
        return this;
    }

    /**
     * Same as load.
     */
    public void into(ImageView view, String url) {
        load(view, url);
    }

    public void load(ImageView view, String url) {
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        RequestBuilder<Drawable> builder = Glide.with(view.getContext()).load(url);
        // A placeholder drawable wins over a placeholder resource when both are set.
        if (placeholderDrawable != null) {
            builder = builder.placeholder(placeholderDrawable);
        } else if (placeholderRes != 0) {
            builder = builder.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            builder = builder.error(errorRes);
        }
        if (circle) {
            builder = builder.circleCrop();
        }
        // The request starts only here; options set after this call do not affect it.
        builder.into(view);
    }
}
