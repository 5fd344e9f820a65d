/*
 * Most static loaders start from request, which picks Glide for the given context, or for the
 * view's context when that is null. They then add size, scale, placeholder or corner options
 * before into(view). Many public names only forward to a few real builders: load,
 * loadWithPlaceholder, sized and the two-size loadImage. The instance methods take the context
 * from the view and call the static ones.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import listener.OnSimpleListener;

/**
 * The app's Glide wrapper: loads a URL (or a resource id) into an ImageView, optionally at a fixed
 * pixel size, with a placeholder/error image, cropped, rounded or fitted. Sizes are pixels.
 * The boolean of the sized variants asks the image to fit inside the size (fitCenter) instead of
 * filling it (centerCrop).
 */
public class ImageLoader {

    public static void load(Context context, ImageView view, String url) {
        request(context, view, url).into(view);
    }

    public static void load(Context context, ImageView view, String url, int size) {
        // override with one size asks for a size-by-size square.
        request(context, view, url).override(size).into(view);
    }

    public static void load(Context context, ImageView view, String url, int placeholder, int width, int height) {
        loadWithPlaceholder(context, view, url, placeholder, width, height);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    public static void loadImage(Context context, ImageView view, String url, int size) {
        load(context, view, url, size);
    }

    public static void loadImage(Context context, ImageView view, String url, int width, int height) {
        // centerCrop fills the whole width by height box and cuts off what overflows.
        request(context, view, url).override(width, height).centerCrop().into(view);
    }

    public static void loadImage(Context context, ImageView view, String url, int width, int height, boolean fit) {
        sized(request(context, view, url), width, height, fit).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder, int width, int height) {
        loadWithPlaceholder(context, view, url, placeholder, width, height);
    }

    /** Loads the image and tells the listener once it is on screen. */
    public static void loadImage(Context context, ImageView view, String url, OnSimpleListener listener) {
        // Both callbacks return false, so Glide still shows the image or the error itself. The
        // listener is called only on success, never on failure.
        request(context, view, url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onListen();
                }
                return false;
            }
        }).into(view);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView view, String url, int placeholder, int width, int height) {
        loadWithPlaceholder(context, view, url, placeholder, width, height);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView view, String url, int size, int placeholder) {
        // The same drawable is used while loading and on error.
        request(context, view, url).override(size).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImageWithSize(Context context, ImageView view, String url, int width, int height) {
        // These four names all forward to the two-size loadImage, so they crop to fill.
        loadImage(context, view, url, width, height);
    }

    public static void loadImageSized(Context context, ImageView view, String url, int width, int height) {
        loadImage(context, view, url, width, height);
    }

    public static void loadSized(Context context, ImageView view, String url, int width, int height) {
        loadImage(context, view, url, width, height);
    }

    public static void loadSizedImage(Context context, ImageView view, String url, int width, int height) {
        loadImage(context, view, url, width, height);
    }

    public static void loadWithPlaceholder(Context context, ImageView view, String url, int placeholder, int width, int height) {
        RequestBuilder<Drawable> builder = request(context, view, url).override(width, height).centerCrop();
        // A placeholder of 0 means none, so neither a placeholder nor an error image is set.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.into(view);
    }

    public static void loadWithSize(Context context, ImageView view, String url, int size) {
        load(context, view, url, size);
    }

    public static void loadWithSize(Context context, ImageView view, String url, int placeholder, int width, int height, boolean fit) {
        sized(request(context, view, url), width, height, fit).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadWithBounds(Context context, ImageView view, String url, int width, int height, boolean fit) {
        sized(request(context, view, url), width, height, fit).into(view);
    }

    public static void loadResized(Context context, ImageView view, String url, int width, int height, boolean fit) {
        sized(request(context, view, url), width, height, fit).into(view);
    }

    public static void loadResizedWithPlaceholder(Context context, ImageView view, String url, int width, int height, boolean fit, int placeholder) {
        sized(request(context, view, url), width, height, fit).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Round icon when circle is true, else corners rounded by a quarter of the width. */
    public static void loadRounded(Context context, ImageView view, String url, int width, int height, boolean circle) {
        RequestBuilder<Drawable> builder = request(context, view, url).override(width, height);
        if (circle) {
            builder = builder.circleCrop();
        } else {
            // The radius is a quarter of the width and at least 1, because RoundedCorners needs a
            // radius above zero. A width of 200 gives 50 px; a width of 3 gives 0, which is raised
            // to 1.
            builder = builder.transform(new RoundedCorners(Math.max(1, width / 4)));
        }
        builder.into(view);
    }

    public static void loadSquare(Context context, ImageView view, String url, int size) {
        request(context, view, url).override(size, size).centerCrop().into(view);
    }

    public static void loadPreviewImage(Context context, ImageView view, String url, int size, boolean fit) {
        sized(request(context, view, url), size, size, fit).into(view);
    }

    public static void loadIcon(Context context, ImageView view, String url) {
        request(context, view, url).fitCenter().into(view);
    }

    /** Banner picture with rounded corners (radius in px), placeholder and error images. */
    public static void loadBanner(Context context, ImageView view, String url, int placeholder, int error, int radius, int width, int height) {
        // The radius is clamped to at least 1, as in loadRounded; the placeholder and error images
        // can differ here.
        request(context, view, url).override(width, height).placeholder(placeholder).error(error)
                .transform(new RoundedCorners(Math.max(1, radius))).into(view);
    }

    /** Rank background from a bundled resource id. */
    public static void loadRankBackground(Context context, ImageView view, int resId) {
        // Loads a bundled resource id instead of a URL, at the view's own size.
        Glide.with(context != null ? context : view.getContext()).load(resId).into(view);
    }

    public static void loadWithActivity(Activity activity, ImageView view, String url) {
        // Glide refuses to start a load for a destroyed activity, so such calls return without
        // loading.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(url).into(view);
    }

    // Instance side, used through ImageRequestBuilder.getImageLoader().

    public void loadImage(ImageView view, String url) {
        // Passes the view's context, so the load follows the view's host.
        load(view.getContext(), view, url);
    }

    public void loadIcon(ImageView view, String url) {
        loadIcon(view.getContext(), view, url);
    }

    private static RequestBuilder<Drawable> request(Context context, ImageView view, String url) {
        // A null context falls back to the view's context.
        return Glide.with(context != null ? context : view.getContext()).load(url);
    }

    private static RequestBuilder<Drawable> sized(RequestBuilder<Drawable> builder, int width, int height, boolean fit) {
        builder = builder.override(width, height);
        // For a 400x200 image in 100x100, fitCenter scales it to 100x50 and shows all of it.
        // centerCrop scales it to 200x100 and crops to 100x100.
        return fit ? builder.fitCenter() : builder.centerCrop();
    }
}
